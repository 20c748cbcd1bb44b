/*
 * Wraps the customer car endpoints of CustomerCarsApi so that create, delete, find and update each
 * report their progress on the shared MBassador bus and keep a local list of cars in step with the
 * server. Each operation publishes a BEGIN event and starts the asynchronous call. Its callback
 * later publishes SUCCESS or ERROR and then END, so listeners can hold a loading state between
 * BEGIN and END. Successful responses change customerCarDtos in place and then hand a car list to
 * the logged-in customer held by AuthenticationService, which is how the rest of the app sees the
 * change.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.client.CustomerCarsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.CustomerCarServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerCarServiceEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;

import retrofit2.Response;

/**
 * Marked deprecated, yet DriverApplicationServiceLocator still returns this type from
 * getCustomerCarService.
 */
@Deprecated
public class CustomerCarServiceOld {

    /**
     * Simple class name, used as the logger name on the next line.
     */
    private static final String TAG = CustomerCarServiceOld.class.getSimpleName();
    private static final Logger logger = Logger.getLogger(TAG);

    /**
     * Local cache of the customer's cars, created once in the constructor and never reassigned.
     * The reference returned by getCustomerCarDtos therefore stays valid, and every callback
     * changes this same list in place.
     */
    private List<CustomerCarDto> customerCarDtos;
    MBassador<Event<?>> eventService;
    CustomerCarsApi customerCarsApi;
    AuthenticationService authenticationService;

    /**
     * The bus, the API client taken from apiService and the authentication service must be ready
     * here; the API client is fetched once and reused for every later request.
     */
    public CustomerCarServiceOld(MBassador<Event<?>> eventService, ApiService apiService, AuthenticationService authenticationService) {
        super();
        customerCarDtos = new ArrayList<CustomerCarDto>();
        this.eventService = eventService;
        this.customerCarsApi = apiService.getCustomerCarsApi();
        this.authenticationService = authenticationService;
        // Registers this instance as a listener on the bus as soon as it is built.
        eventService.subscribe(this);
    }

    /**
     * CREATE_BEGIN goes out before the request starts, and every path through the callback ends
     * with CREATE_END.
     */
    public void createCustomerCar(CustomerCarDto customerCarDto) {
        eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.CREATE_BEGIN));
        customerCarsApi.createCustomerCar(customerCarDto, new ZalvadexCallback<ControllerResponse<CustomerCarDto>>() {
            @Override
            public void onFailure(Throwable throwable, Response httpResponse) {
                // A transport failure carries no server error, so CREATE_ERROR is published
                // without setError and CREATE_END follows at once.
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.CREATE_ERROR));
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.CREATE_END));
            }

            @Override
            public void success(ControllerResponse<CustomerCarDto> response, Response httpResponse) {
                if (response != null && response.isSuccess()) {
                    CustomerCarDto carDto = response.getData();
                    // A success flag with null data publishes no CREATE_SUCCESS and leaves the
                    // cache alone. For example, success true with data null gives only
                    // CREATE_BEGIN, then CREATE_END.
                    if (carDto != null) {
                        CustomerCarServiceEvent customerCarServiceEvent = new CustomerCarServiceEvent(CustomerCarServiceEventType.CREATE_SUCCESS);
                        customerCarServiceEvent.setCar(carDto);
                        // The new car is appended and the whole list is pushed to the logged-in
                        // customer before the event, so listeners that read the customer already
                        // see the added car.
                        customerCarDtos.add(carDto);
                        authenticationService.getLoggedInCustomer().setCustomerCars(customerCarDtos);
                        eventService.publish(customerCarServiceEvent);
                    }

                } else {

                    CustomerCarServiceEvent customerCarServiceEvent = new CustomerCarServiceEvent(CustomerCarServiceEventType.CREATE_ERROR);
                    // Only the first error is attached. With two errors the second is dropped, and
                    // with no errors or a null response the event carries no error.
                    if (response != null && response.getErrors() != null && response.getErrors().size() > 0)
                        customerCarServiceEvent.setError(response.getErrors().get(0));
                    eventService.publish(customerCarServiceEvent);
                }
                // Reached from both the success branch and the error branch, so each server answer
                // ends with exactly one CREATE_END.
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.CREATE_END));
            }
        });
    }

    public void deleteCustomerCar(final Long customerCarId) {
        eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.DELETE_BEGIN));
        // The response type is ControllerResponse<Object> because delete returns no car; the
        // removed car is taken from the cache instead.
        customerCarsApi.deleteCustomerCar(customerCarId, new ZalvadexCallback<ControllerResponse<Object>>() {

            @Override
            public void onFailure(Throwable throwable, Response httpResponse) {
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.DELETE_ERROR));
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.DELETE_END));
            }

            @Override
            public void success(ControllerResponse response, Response httpResponse) {
                if (response != null && response.isSuccess()) {
                    CustomerCarServiceEvent customerCarServiceEvent = new CustomerCarServiceEvent(CustomerCarServiceEventType.DELETE_SUCCESS);
                    CustomerCarDto carDto;
                    // Linear search by id that stops at the first match, so with duplicate ids
                    // only the first is removed. If nothing matches, the list is unchanged and
                    // DELETE_SUCCESS still goes out with no car set.
                    for (int i = 0; i < customerCarDtos.size(); i++) {
                        carDto = customerCarDtos.get(i);
                        if (carDto.getId().equals(customerCarId)) {
                            customerCarServiceEvent.setCar(carDto);
                            customerCarDtos.remove(i);
                            break;
                        }
                    }
                    authenticationService.getLoggedInCustomer().setCustomerCars(customerCarDtos);
                    eventService.publish(customerCarServiceEvent);
                } else {
                    CustomerCarServiceEvent customerCarServiceEvent = new CustomerCarServiceEvent(CustomerCarServiceEventType.DELETE_ERROR);
                    if (response != null && response.getErrors() != null && response.getErrors().size() > 0)
                        customerCarServiceEvent.setError((ErrorMessage) response.getErrors().get(0));
                    eventService.publish(customerCarServiceEvent);
                }
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.DELETE_END));
            }
        });
    }

    /**
     * Reloads the full car list from the server and replaces the cache contents with it.
     */
    public void findCustomerCars() {
        eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.FIND_BEGIN));
        customerCarsApi.findCustomerCars(new ZalvadexCallback<ControllerResponse<List<CustomerCarDto>>>() {
            @Override
            public void onFailure(Throwable throwable, Response httpResponse) {
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.FIND_ERROR));
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.FIND_END));
            }

            @Override
            public void success(ControllerResponse<List<CustomerCarDto>> response, Response httpResponse) {
                if (response != null && response.isSuccess()) {
                    List<CustomerCarDto> customers = response.getData();
                    if (customers != null) {
                        // Clears and refills the list rather than reassigning it, so the list
                        // object that callers hold keeps working. A null data list leaves the old
                        // cache intact and publishes only FIND_END.
                        customerCarDtos.clear();
                        customerCarDtos.addAll(customers);
                        // Here the customer is updated only when logged in, and receives the
                        // response list itself rather than the cache.
                        if (authenticationService.isLoggedIn())
                            authenticationService.getLoggedInCustomer().setCustomerCars(customers);
                        eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.FIND_SUCCESS));
                    }
                } else {
                    CustomerCarServiceEvent customerCarServiceEvent = new CustomerCarServiceEvent(CustomerCarServiceEventType.FIND_ERROR);
                    if (response != null && response.getErrors() != null && response.getErrors().size() > 0)
                        customerCarServiceEvent.setError(response.getErrors().get(0));
                    eventService.publish(customerCarServiceEvent);
                }
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.FIND_END));
            }
        });
    }

    public void updateCustomerCar(final CustomerCarDto customerCarDto) {
        eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.UPDATE_BEGIN));
        customerCarsApi.updateCustomerCar(customerCarDto, new ZalvadexCallback<ControllerResponse<CustomerCarDto>>() {
            @Override
            public void onFailure(Throwable throwable, Response httpResponse) {
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.UPDATE_ERROR));
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.UPDATE_END));
            }

            @Override
            public void success(ControllerResponse<CustomerCarDto> response, Response httpResponse) {
                if (response != null && response.isSuccess()) {
                    CustomerCarDto carDto = response.getData();
                    if (carDto != null) {
                        CustomerCarServiceEvent customerCarServiceEvent = new CustomerCarServiceEvent(CustomerCarServiceEventType.UPDATE_SUCCESS);
                        customerCarServiceEvent.setCar(carDto);
                        for (int i = 0; i < customerCarDtos.size(); i++) {
                            // Replaces the cached car whose id matches the returned one and keeps
                            // its position. If no id matches, the cache is left as it is, yet
                            // UPDATE_SUCCESS still carries the returned car.
                            if (customerCarDtos.get(i).getId().equals(carDto.getId())) {
                                customerCarDtos.set(i, carDto);
                                break;
                            }
                        }
                        authenticationService.getLoggedInCustomer().setCustomerCars(customerCarDtos);
                        eventService.publish(customerCarServiceEvent);
                    }

                } else {

                    CustomerCarServiceEvent customerCarServiceEvent = new CustomerCarServiceEvent(CustomerCarServiceEventType.UPDATE_ERROR);
                    if (response != null && response.getErrors() != null && response.getErrors().size() > 0)
                        customerCarServiceEvent.setError(response.getErrors().get(0));
                    eventService.publish(customerCarServiceEvent);
                }
                eventService.publish(new CustomerCarServiceEvent(CustomerCarServiceEventType.UPDATE_END));
            }
        });
    }

    public void clear() {
        // Delegates to ObjUtil.clearList on the cached list. The field keeps pointing at the same
        // list object, and no event is published.
        ObjUtil.clearList(customerCarDtos);
    }

    public List<CustomerCarDto> getCustomerCarDtos() {
        // Returns the live cached list rather than a copy. Callers see later changes, and any
        // change they make alters the cache.
        return customerCarDtos;
    }
}
