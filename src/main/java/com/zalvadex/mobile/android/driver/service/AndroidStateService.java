/*
 * Keeps the list of US states fetched from the server and answers index lookups into it by state
 * code, by id, or by standard UTC offset. Loading runs in an AsyncTask and starts only through
 * refreshRegionsIfUnavailable, which the bus handlers call when the API comes online or when the
 * server URL preference is applied. A load starts only when the list is empty and no load is
 * running. Results are appended to usaStates in onPostExecute, between FETCH_BEGIN and FETCH_END
 * events on the bus, while offsets come from a fixed table instead of the server.
 */
package com.zalvadex.mobile.android.driver.service;

import android.os.AsyncTask;

import com.zalvadex.mobile.core.client.StatesApi;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.event.PreferenceChangeEvent;
import com.zalvadex.mobile.core.event.service.ApiServiceEvent;
import com.zalvadex.mobile.core.model.ApiServiceEventType;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.address.UsaStateDto;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.driver.core.event.service.StateServiceEvent;
import com.zalvadex.mobile.driver.core.model.StateServiceEventType;
import com.zalvadex.mobile.driver.core.service.StateService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

public class AndroidStateService implements StateService {

    private static final String USA = "USA";
    private static final String IRELAND = "IRL";
    private static final String CANADA = "CAN";

    private static final String TAG = AndroidStateService.class.getSimpleName();
    private static final Logger logger = Logger.getLogger(TAG);

    MBassador<Event<?>> eventService;
    StatesApi statesApi;
    ServiceProviderManager serviceProviderManager;

    /**
     * Guard against overlapping loads. It is set in onPreExecute, which AsyncTask runs on the
     * calling thread during execute, so a second refresh made right after the first already sees
     * it as true.
     */
    private boolean isFetching = false;

    /**
     * Linear scan over the loaded list; returns -1 when the code is absent or nothing has been
     * loaded yet.
     */
    @Override public int getUsaStateIndexByCode(String code) {
        for(int i = 0 ; i < usaStates.size() ; i++) {
            if(usaStates.get(i).getCode().equals(code)) {
                return i;
            }
        }
        return -1;
    }
    @Override public int getUsaStateIndexById(Long id) {
        for(int i = 0 ; i < usaStates.size() ; i++) {
            if(usaStates.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Walks the table in insertion order and resolves the first code with that offset; for
     * example, -300 stops at NY, -360 at AL and -480 at CA. If that first code is not in usaStates
     * the result is -1, even when a later code with the same offset is present.
     */
    @Override public int getUsaStateIndexByTimezoneOffset(long offset) {
        for (Map.Entry<String, Long> entry : stateCodeToTimezoneOffsetMap.entrySet()){
            String code = entry.getKey();
            Long timeOffset = entry.getValue();

            if(timeOffset.equals(offset)) {
                return getUsaStateIndexByCode(code);
            }
        }
        return -1;
    }
    @Handler
    public void onApiServiceEvent(ApiServiceEvent event) {
        if (event.getEventType() == ApiServiceEventType.API_ONLINE) {
            refreshRegionsIfUnavailable();
        }
    }
    @Handler
    public void onPreferenceChange(PreferenceChangeEvent event) {
        String key = event.getPreferenceKey();

        switch (key) {

            // Re-checks the regions after the API server address is applied; other preference keys
            // are ignored.
            case "api_server_url_apply":

                refreshRegionsIfUnavailable();

                break;
            default:
                break;
        }
    }
    // Standard UTC offsets in minutes per state code
    Map<String, Long> stateCodeToTimezoneOffsetMap = new LinkedHashMap<String, Long>() {{
        // Insertion order matters: NY comes first, so getUsaStateIndexByTimezoneOffset picks it
        // for -300. Each value is negative hours times 60, e.g. -1 * 10 * 60 = -600 for HI.
        put("NY", Long.valueOf(-1 * 5 * 60));
        put("AL", Long.valueOf(-1 * 6 * 60));
        put("AK", Long.valueOf(-1 * 9 * 60));
        put("AZ", Long.valueOf(-1 * 7 * 60));
        put("AR", Long.valueOf(-1 * 6 * 60));
        put("CA", Long.valueOf(-1 * 8 * 60));
        put("CO", Long.valueOf(-1 * 7 * 60));
        put("CT", Long.valueOf(-1 * 5 * 60));
        put("DE", Long.valueOf(-1 * 5 * 60));
        put("FL", Long.valueOf(-1 * 5 * 60));
        put("GA", Long.valueOf(-1 * 5 * 60));
        put("HI", Long.valueOf(-1 * 10 * 60));
        put("ID", Long.valueOf(-1 * 7 * 60));
        put("IL", Long.valueOf(-1 * 6 * 60));
        put("IN", Long.valueOf(-1 * 5 * 60));
        put("IA", Long.valueOf(-1 * 6 * 60));
        put("KS", Long.valueOf(-1 * 6 * 60));
        put("KY", Long.valueOf(-1 * 6 * 60));
        put("LA", Long.valueOf(-1 * 6 * 60));
        put("ME", Long.valueOf(-1 * 5 * 60));
        put("MD", Long.valueOf(-1 * 5 * 60));
        put("MA", Long.valueOf(-1 * 5 * 60));
        put("MI", Long.valueOf(-1 * 5 * 60));
        put("MN", Long.valueOf(-1 * 6 * 60));
        put("MS", Long.valueOf(-1 * 6 * 60));
        put("MO", Long.valueOf(-1 * 6 * 60));
        put("MT", Long.valueOf(-1 * 7 * 60));
        put("NE", Long.valueOf(-1 * 6 * 60));
        put("NV", Long.valueOf(-1 * 8 * 60));
        put("NH", Long.valueOf(-1 * 5 * 60));
        put("NJ", Long.valueOf(-1 * 5 * 60));
        put("NM", Long.valueOf(-1 * 7 * 60));
        put("NC", Long.valueOf(-1 * 5 * 60));
        put("ND", Long.valueOf(-1 * 6 * 60));
        put("OH", Long.valueOf(-1 * 5 * 60));
        put("OK", Long.valueOf(-1 * 6 * 60));
        put("OR", Long.valueOf(-1 * 8 * 60));
        put("PA", Long.valueOf(-1 * 5 * 60));
        put("RI", Long.valueOf(-1 * 5 * 60));
        put("SC", Long.valueOf(-1 * 5 * 60));
        put("SD", Long.valueOf(-1 * 6 * 60));
        put("TN", Long.valueOf(-1 * 5 * 60));
        put("TX", Long.valueOf(-1 * 6 * 60));
        put("UT", Long.valueOf(-1 * 7 * 60));
        put("VT", Long.valueOf(-1 * 5 * 60));
        put("VA", Long.valueOf(-1 * 5 * 60));
        put("WA", Long.valueOf(-1 * 8 * 60));
        put("WV", Long.valueOf(-1 * 5 * 60));
        put("WI", Long.valueOf(-1 * 6 * 60));
        put("WY", Long.valueOf(-1 * 7 * 60));
    }};
    private List<UsaStateDto> usaStates;


    private class StatesLoader extends AsyncTask<Void, Void, Boolean> {

        /**
         * Filled only on the background thread; its contents reach usaStates in onPostExecute, so
         * the shared list is changed only there.
         */
        ArrayList<UsaStateDto> localUsa = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            isFetching = true;

            eventService.publish(new StateServiceEvent(StateServiceEventType.FETCH_BEGIN));
        }

        /**
         * Appends the response data when the reply is marked successful. The raw types mean the
         * element type of the data is not checked here.
         */
        boolean process(List data, ControllerResponse response) {
            if (response.isSuccess()) {
                data.addAll((Collection) response.getData());
                return true;
            }
            return false;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // When USA is not among the available countries nothing is fetched and the load
                // still counts as a success, which leaves usaStates empty so the next trigger
                // tries again.
                if(serviceProviderManager.getAvailableCountriesIso3().contains(USA)) {

                    if (!process(localUsa, statesApi.fetchStates())) return false;
                }

                return true;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            isFetching = false;

            if(success) {
                // This does not duplicate entries, because a load starts only on an empty list and
                // isFetching blocks a second load while one runs.
                usaStates.addAll(localUsa);
                eventService.publish(new StateServiceEvent(StateServiceEventType.FETCH_SUCCESS));
            }
            else {
                eventService.publish(new StateServiceEvent(StateServiceEventType.FETCH_ERROR));
            }

            // FETCH_END follows the outcome event on both paths.
            eventService.publish(new StateServiceEvent(StateServiceEventType.FETCH_END));
        }
    }

    @Override
    public void refreshRegionsIfUnavailable() {

        if(usaStates.isEmpty() && !isFetching) {
            findAllRegions();
        }
    }
    private void findAllRegions() {
        new StatesLoader().execute();
    }

    public AndroidStateService(MBassador<Event<?>> eventService, ApiService apiService, ServiceProviderManager serviceProviderManager) {
        this.eventService = eventService;
        this.usaStates = new ArrayList<>();
        this.statesApi = apiService.getStatesApi();
        this.serviceProviderManager = serviceProviderManager;
        eventService.subscribe(this);
    }

    @Override
    public long getTimezoneOffsetByStateCode(String code) {
        // The code must be a key of the table; for any other code, get returns null and the
        // unboxing throws NullPointerException.
        return stateCodeToTimezoneOffsetMap.get(code).longValue();
    }

    @Override
    public List<UsaStateDto> getUsaStates() {
        // Returns the live list, which fills once a load succeeds.
        return usaStates;
    }
}
