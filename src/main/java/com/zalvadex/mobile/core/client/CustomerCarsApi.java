/*
 * Creates, deletes, lists and updates the customer's cars, delegating each request to the
 * CustomerCarsApiService proxy and enqueueing it with the caller's callback. initialize must have
 * run, since it configures the base and then creates the proxy that all four methods use.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;

public class CustomerCarsApi extends BaseApi {

    /**
     * Null until initialize assigns it; every request method dereferences it.
     */
    private CustomerCarsApiService service;

    @Override
    public void initialize(String url, ObjectMapper mapper, OkHttpClient client) {
        super.initialize(url, mapper, client);
        this.service = createService(CustomerCarsApiService.class);
    }

    /**
     * Create and update post the whole DTO as the body, while delete sends only the id.
     */
    public void createCustomerCar(CustomerCarDto customerCarDto, ZalvadexCallback<ControllerResponse<CustomerCarDto>> callback) {
        enqueue(this.service.createCustomerCar(customerCarDto), callback);
    }

    public void deleteCustomerCar(Long customerCarId, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(this.service.deleteCustomerCar(customerCarId), callback);
    }

    public void findCustomerCars(ZalvadexCallback<ControllerResponse<List<CustomerCarDto>>> callback) {
        enqueue(this.service.findCustomerCars(), callback);
    }

    public void updateCustomerCar(CustomerCarDto customerCarDto, ZalvadexCallback<ControllerResponse<CustomerCarDto>> callback) {
        enqueue(this.service.updateCustomerCar(customerCarDto), callback);
    }
}
