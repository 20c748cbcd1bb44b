/*
 * Declares two Retrofit endpoints for user-requested events; both return a list of events, and
 * only the read carries the RequestRetry marker.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.SaveUserRequestedEventFormDto;
import com.zalvadex.mobile.core.model.api.user.UserRequestedEventDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserRequestedEventsApiService {

    @RequestRetry
    @POST("secured/findUserRequestedEvents")
    Call<ControllerResponse<List<UserRequestedEventDto>>> findUserRequestedEvents();

    /**
     * The form DTO is sent as the JSON body, and the response type matches
     * findUserRequestedEvents.
     */
    @POST("secured/saveUserRequestedEvent")
    Call<ControllerResponse<List<UserRequestedEventDto>>> saveUserRequestedEvent(
            @Body SaveUserRequestedEventFormDto eventFormDto);
}
