/*
 * Client for user-requested events. initialize creates the service proxy, fetchUserRequestedEvents
 * reads the list, and saveUserRequestedEvent submits a form. Both pass their Call to enqueue with
 * the caller's callback, and both callbacks receive a list of UserRequestedEventDto, so a save
 * hands back a list rather than only the saved event.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.SaveUserRequestedEventFormDto;
import com.zalvadex.mobile.core.model.api.user.UserRequestedEventDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;

public class UserRequestedEventsApi extends BaseApi {

    private UserRequestedEventsApiService userRequestedEventsService;

    @Override
    public void initialize(String baseUrl, ObjectMapper objectMapper, OkHttpClient client) {
        super.initialize(baseUrl, objectMapper, client);
        // userRequestedEventsService is assigned only here, so neither fetch nor save works before
        // initialize.
        userRequestedEventsService = createService(UserRequestedEventsApiService.class);
    }

    public void fetchUserRequestedEvents(ZalvadexCallback<ControllerResponse<List<UserRequestedEventDto>>> callback) {
        enqueue(userRequestedEventsService.findUserRequestedEvents(), callback);
    }

    public void saveUserRequestedEvent(SaveUserRequestedEventFormDto eventForm,
                                       ZalvadexCallback<ControllerResponse<List<UserRequestedEventDto>>> callback) {
        enqueue(userRequestedEventsService.saveUserRequestedEvent(eventForm), callback);
    }
}
