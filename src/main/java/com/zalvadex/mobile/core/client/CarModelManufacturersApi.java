/*
 * Loads the car manufacturer list through one retried public endpoint; findAll needs initialize
 * first, because the service it calls is only created there.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.CarModelManufacturerDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;

public class CarModelManufacturersApi extends BaseApi {

    private CarModelManufacturersApiService service;

    @Override
    public void initialize(String url, ObjectMapper mapper, OkHttpClient client) {
        super.initialize(url, mapper, client);
        this.service = createService(CarModelManufacturersApiService.class);
    }

    /**
     * Every manufacturer with its car models.
     */
    public void findAll(ZalvadexCallback<ControllerResponse<List<CarModelManufacturerDto>>> callback) {
        // A null callback is allowed: enqueue still sends the call and drops the answer.
        enqueue(this.service.findAllCarModelManufacturers(), callback);
    }
}
