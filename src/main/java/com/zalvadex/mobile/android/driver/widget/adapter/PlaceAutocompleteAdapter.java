/*
 * Supplies place suggestions to an autocomplete field by sending the typed text to PlacesApi, and
 * also resolves one place from a reference or an address. The filter's performFiltering starts an
 * asynchronous query and returns an empty result at once. The suggestion list is replaced later,
 * inside the query callback, which then notifies the adapter and the optional ResultsCallback.
 * publishResults only clears the list when performFiltering returned early. The filter and
 * getItemWithAddress share one queryInfo and each overwrites its free text before querying. The
 * single-place lookups hand their result to the UI thread through the current activity, and only
 * while the app is in the foreground.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.core.client.PlacesApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.client.http.JEESessionCookieManager;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.geo.AbstractPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.LocationPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.RecentSearchPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.StationPlaceDto;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.zalvadex.mobile.core.service.AuthenticationService;

import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Adapter that handles autocomplete requests through the PlacesApi.
 **/

public class PlaceAutocompleteAdapter
        extends ArrayAdapter<AbstractPlaceDto> {
    /**
     * Checked by hideSuggestions(): when no user is logged in, empty input sends no query and
     * clears the list.
     */
    AuthenticationService authenticationService;
    /**
     * Built by getFilter on its first call and reused after that.
     */
    ZalvadexFilter filter;
    /**
     * Current results returned by this adapter.
     */
    private ArrayList<AbstractPlaceDto> mResultList;

    /**
     * Kept because getView inflates and fills each row itself, so it needs both ids again.
     */
    private int resource, textViewResourceId;
    /**
     * Set through setHideSuggestions and read only together with the login state in
     * hideSuggestions().
     */
    private boolean hideSuggestions = false;
    /**
     * Never null once the constructor has run. Each query writes its text into this one object, so
     * it holds the text that was sent last.
     */
    private SiteMapDataQueryInfo queryInfo;
    private PlacesApi placesApi;
    /**
     * Optional listener that receives the data list of every successful query unchanged, which can
     * be null.
     */
    private ResultsCallback<AbstractPlaceDto> resultsCallback;

    /**
     * Constructor.
     *
     * @param context                Context.
     * @param resource               Layout resource.
     * @param textViewResourceId     A resource identifier for a TextView used to display the
     *                               content of the field.
     * @param placesApi              The API used to look up places.
     * @param authenticationService  Used to check whether the user is logged in.
     * @param queryInfo              QueryInfo information object; a new one is used when null.
     */
    public PlaceAutocompleteAdapter(Context context, int resource, int textViewResourceId,
                                    PlacesApi placesApi,
                                    AuthenticationService authenticationService,
                                    SiteMapDataQueryInfo queryInfo) {
        // ArrayAdapter's own list is never filled; getCount and getItem are overridden to read
        // mResultList instead.
        super(context, resource, textViewResourceId);
        setQueryInfo(queryInfo);
        this.authenticationService =authenticationService;
        this.placesApi = placesApi;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
    }


    @Override
    public Filter getFilter() {
        // Creates the filter on the first call and returns that same instance on every later call.
        return (filter == null) ? filter = new ZalvadexFilter() : filter;
    }

    /**
     * Loads the place details for the given reference, sending the session cookies along.
     *
     * @param reference - the places reference
     * @param callback  - call back function to when place is loaded
     */
    public void getItemWithReference(String reference, final ResultCallback<AbstractPlaceDto> callback) {
        // A null reference does nothing, and the callback is never called.
        if (reference != null) {
            // Needs the process-wide CookieHandler to be a JEESessionCookieManager, or the cast
            // fails.
            JEESessionCookieManager cookieManager = (JEESessionCookieManager) CookieHandler.getDefault();
            String sessionCookie = cookieManager.getSessionCookie();
            String rememberCookie = cookieManager.getRememberMeCookie();
            List<String> cookies = new ArrayList<>();
            if (sessionCookie != null) {
                cookies.add(sessionCookie);
            }
            if (rememberCookie != null) {
                cookies.add(rememberCookie);
            }
            //noinspection RedundantCast
            String cookiesString = !cookies.isEmpty() ? TextUtils.join("; ", (String[]) cookies.toArray(new String[cookies.size()])) : null;
            placesApi.findPlaceDetails(cookiesString, reference, new ZalvadexCallback<ControllerResponse<AbstractPlaceDto>>() {
                @Override
                public void success(ControllerResponse<AbstractPlaceDto> abstractPlaceDtoControllerResponse, Response response) {
                    // A null callback, a null response or an unsuccessful response ends here
                    // without any call.
                    if (callback != null && abstractPlaceDtoControllerResponse != null
                            && abstractPlaceDtoControllerResponse.isSuccess()) {
                        final AbstractPlaceDto abstractPlaceDto = abstractPlaceDtoControllerResponse.getData();

                        // The result is delivered only while the app is in the foreground and a
                        // current activity exists; otherwise it is dropped. runOnUiThread moves
                        // the call onto the main thread.
                        if (ZalvadexApplication.isAppInForeground(getContext())) {
                            Activity activity = ((ZalvadexApplication) getContext().getApplicationContext()).getCurrentActivity();
                            if (activity != null) {
                                activity.runOnUiThread(() -> callback.onResult(abstractPlaceDto));
                            }
                        }
                    }
                }

                // Failures are ignored, so the callback never fires for a failed request.
                @Override
                public void onFailure(Throwable error, Response response) {

                }
            });
        }
    }

    /**
     * Looks up places by the given address and delivers the first match.
     *
     * @param address  - the places address
     * @param callback - call back function to when place is loaded
     */
    public void getItemWithAddress(String address, final ResultCallback<AbstractPlaceDto> callback) {
        // A null address does nothing and calls no callback.
        if (address != null) {

            // This also changes the shared queryInfo that later filter queries start from.
            queryInfo.setFilterByFreeText(address);

            placesApi.findPlacesByQuery(queryInfo, new ZalvadexCallback<ControllerResponse<List<AbstractPlaceDto>>>() {
                @Override
                public void success(ControllerResponse<List<AbstractPlaceDto>> listControllerResponse, Response response) {
                    if (callback != null && listControllerResponse != null && listControllerResponse.isSuccess()) {
                        final List<AbstractPlaceDto> listOfPlaces = listControllerResponse.getData();
                        // Only the first match is delivered. A null or empty list produces no
                        // callback.
                        if (listOfPlaces != null && listOfPlaces.size() > 0 && ZalvadexApplication.isAppInForeground(getContext())) {
                            Activity activity = ((ZalvadexApplication) getContext().getApplicationContext()).getCurrentActivity();
                            if (activity != null) {
                                activity.runOnUiThread(() -> callback.onResult(listOfPlaces.get(0)));
                            }
                        }
                    }
                }

                // As in getItemWithReference, a failed request calls nothing back.
                @Override
                public void onFailure(Throwable error, Response res) {

                }
            });

        }
    }

    @Override
    public int getCount() {
        // Returns 0 before the first result arrives and after publishResults has cleared the list.
        return mResultList != null ? mResultList.size() : 0;
    }

    @Override
    public AbstractPlaceDto getItem(int position) {
        // Returns null when the list is missing or empty. Otherwise the index goes straight to the
        // list.
        return mResultList != null && !mResultList.isEmpty() ? mResultList.get(position) : null;
    }

    // we override the view to reflect the image of state/location for this prediction
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses the recycled row when one is given and inflates the resource layout only when
        // there is none.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(resource, parent, false);
        }
        TextView textView = view.findViewById(textViewResourceId);
        // The row layout must contain this image view in addition to the text view named by
        // textViewResourceId.
        ImageView imageView = view.findViewById(R.id.autocomplete_list_item_image);
        AbstractPlaceDto abstractPlace = getItem(position);
        textView.setText(abstractPlace.getDescription());

        // Picks the icon from the item's concrete subclass. Any other subclass keeps whatever
        // image the recycled view already showed.
        if (abstractPlace instanceof RecentSearchPlaceDto) {
            imageView.setImageResource(R.drawable.ic_access_time_black_24dp);
        } else if (abstractPlace instanceof LocationPlaceDto) {
            imageView.setImageResource(R.drawable.ic_location_on_black_24dp);
        } else if (abstractPlace instanceof StationPlaceDto) {
            imageView.setImageResource(R.drawable.ic_ev_station_black_24dp);
        }

        return view;
    }

    private boolean hideSuggestions(){
        // Suggestions are hidden when the flag is set or when no user is logged in.
        return hideSuggestions || !authenticationService.isLoggedIn() ;
    }


    public void setHideSuggestions(boolean hideSuggestions) {
        this.hideSuggestions = hideSuggestions;
    }

    public void setQueryInfo(SiteMapDataQueryInfo queryInfo) {
        // Replaces null with a new SiteMapDataQueryInfo so the queries can always write to it.
        this.queryInfo = queryInfo == null ? new SiteMapDataQueryInfo() : queryInfo;
    }

    public class ZalvadexFilter extends Filter {
        private boolean isFetching = false;

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Supplies the text put into the field when a suggestion is picked, and "" for null.
            return resultValue != null ? ((AbstractPlaceDto) resultValue).getDescription() : "";
        }

        //Executed in thread
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Skip the query for empty input when suggestions are hidden.
            constraint = constraint != null ? constraint : "";
            // For empty text with hidden suggestions, this returns results with null values.
            // publishResults reads that null as the signal to clear the list.
            if (constraint.length() == 0 && hideSuggestions()) {
                return results;
            }

            queryInfo.setFilterByFreeText(constraint.toString());
            // The call is asynchronous, and performFiltering returns without waiting for it.
            placesApi.findPlacesByQuery(queryInfo, new ZalvadexCallback<ControllerResponse<List<AbstractPlaceDto>>>() {
                @Override
                public void onFailure(Throwable error, Response response) {
                    // String.valueOf turns a null message into "null" so the log call still works.
                    Log.d("AC", String.valueOf(error.getMessage()));
                    isFetching = false;
                }

                @Override
                public void success(ControllerResponse<List<AbstractPlaceDto>> listControllerResponse, Response response) {
                    if (listControllerResponse != null && listControllerResponse.isSuccess()) {
                        List<AbstractPlaceDto> data = listControllerResponse.getData();
                        // Copies the data into a new list, and null data becomes an empty list. A
                        // non-empty result redraws the list; an empty one invalidates it.
                        mResultList = data != null ? new ArrayList<>(data) : new ArrayList<>();
                        if (data != null && data.size() > 0) {
                            notifyDataSetChanged();
                        } else {
                            notifyDataSetInvalidated();
                        }
                        if (resultsCallback != null) {
                            // The listener gets the raw data, which may be null, after the adapter
                            // has been notified.
                            resultsCallback.onResults(data);
                        }
                    }
                }
            });

            // publishResults leaves mResultList alone for this empty list. The populated list only
            // arrives through the query callback above.
            results.values = new ArrayList<AbstractPlaceDto>();
            // A count of 0 with non-null values makes publishResults leave the current list alone.
            results.count = 0;
            return results;
        }

        //Executed in main thread
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // This is null when performFiltering returned early for empty input. Query results are
            // set by the query callback, so only the early return clears the list here.
            if (results.values == null) {
                // Dropping the list makes getCount return 0 until the next query result arrives.
                mResultList = null;
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * The listener is read inside each query callback, so it also applies to queries that are
     * already running.
     */
    public void setResultsCallback(ResultsCallback<AbstractPlaceDto> resultsCallback) {
        this.resultsCallback = resultsCallback;
    }

    /**
     * Receives the full result list of each successful suggestion query.
     */
    public interface ResultsCallback<T> {
        void onResults(List<T> results);
    }

    /**
     * Receives one resolved place from getItemWithReference or getItemWithAddress, on the UI
     * thread.
     */
    public interface ResultCallback<T> {
        void onResult(T result);
    }
}
