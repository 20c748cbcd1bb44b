/*
 * Wraps an autocomplete field around a place-suggestion adapter: filter requests are debounced
 * through a Handler, and a selection or a plain search action becomes a SearchEvent. initialize
 * must run before the adapter-dependent methods, because it creates the adapter and installs the
 * search, clear and focus listeners plus the result callback that opens the dropdown. Typing goes
 * through performFiltering, which shows the loading indicator, hides the search icon and queues
 * the text for autoCompleteDelay ms. onFilterComplete hides the indicator and restores the icon
 * 300 ms later. CustomOnSearchListener picks a place from the adapter's items, may resolve it to
 * coordinates asynchronously, and records it in lastSearchResult so a repeated search for the same
 * text reuses it.
 */
package com.zalvadex.mobile.android.core.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.widget.ProgressBar
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.widget.adapter.PlaceAutocompleteAdapter
import com.zalvadex.mobile.core.client.PlacesApi
import com.zalvadex.mobile.core.event.SearchEvent
import com.zalvadex.mobile.core.event.SearchHandler
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.SearchResult
import com.zalvadex.mobile.core.model.api.geo.AbstractPlaceDto
import com.zalvadex.mobile.core.model.api.geo.LocationPlaceDto
import com.zalvadex.mobile.core.model.api.geo.RecentSearchPlaceDto
import com.zalvadex.mobile.core.model.api.geo.SiteListDataPlaceDto
import com.zalvadex.mobile.core.model.api.geo.StationPlaceDto
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo
import com.zalvadex.mobile.core.service.AuthenticationService
import java.util.Locale

class DisplayAutoCompleteTextView : ClearableAutoCompleteTextView {
    /**
     * Created in initialize; members that dereference it with !! (setHideSuggestions, the search
     * listener) throw if called before initialize.
     */
    private var adapter: PlaceAutocompleteAdapter? = null

    private var loadingIndicator: ProgressBar? = null

    /**
     * Set in initialize; decides how gaining focus triggers the empty-query filter.
     */
    private var isSamsungSmDevice: Boolean = false

    private var searchHandler: SearchHandler? = null

    private var focusChangeListener: OnFocusChangeListener? = null
    /**
     * Set true by scheduleDropDown once isPopupShowing is true, and cleared by dismissDropDown.
     */
    private var dropDownVisible = false

    /**
     * Debounce time in milliseconds. With 350, three keystrokes 100 ms apart cause one real
     * filter, 350 ms after the third.
     */
    private var autoCompleteDelay = 350



    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // Keeps re-checking every 200 ms until the popup is showing
    fun scheduleDropDown() {
        dropDownVisible = isPopupShowing
        if (!dropDownVisible) {
            // Each call posts at most one follow-up, but every performFiltering call starts its
            // own chain, so several chains can poll until the popup opens.
            postDelayed({ scheduleDropDown() }, 200)
        }
    }

    /**
     * Does nothing before initialize, since the adapter is still null.
     */
    fun setQueryInfo(queryInfo: SiteMapDataQueryInfo?) {
        if (adapter != null) {
            adapter!!.setQueryInfo(queryInfo)
        }
    }

    override fun dismissDropDown() {
        dropDownVisible = false
        super.dismissDropDown()
    }

    /**
     * Runs when the framework filter finishes. Only when a loading indicator was supplied does it
     * hide it and schedule the search icon to reappear.
     */
    override fun onFilterComplete(count: Int) {
        if (this.loadingIndicator != null) {
            this.loadingIndicator!!.visibility = GONE

            // Removing pending what=200 messages first means rapid completions restore the icon
            // once, 300 ms after the last one.
            searchIconHandler.removeMessages(200)
            searchIconHandler.sendMessageDelayed(
                filterHandler.obtainMessage(200, null),
                300
            )
        }
        super.onFilterComplete(count)
    }


    /**
     * Defers the real filter: this call only updates the UI, starts dropdown polling and queues
     * the text.
     */
    override fun performFiltering(text: CharSequence, keyCode: Int) {
        if (this.loadingIndicator != null) {
            this.loadingIndicator!!.visibility = VISIBLE


            // Setting the end drawable to none hides the search icon while a query is pending;
            // searchIconHandler puts it back.
            searchEnabled = false
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (clearVisible) clearDrawable else null,
                null,
                null,
                null
            )
        }

        scheduleDropDown()

        // Cancelling the queued what=100 message before queuing the new text is the debounce, so
        // only the latest text reaches super.performFiltering. arg1 stays 0, so keyCode is not
        // passed on.
        filterHandler.removeMessages(100)
        filterHandler.sendMessageDelayed(
            filterHandler.obtainMessage(100, text),
            autoCompleteDelay.toLong()
        )
    }

    /**
     * Any message it handles restores the search icon, whatever its what value, and re-enables
     * search.
     */
    private val searchIconHandler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                searchEnabled = true
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (clearVisible) clearDrawable else null,
                    null,
                    searchDrawable,
                    null
                )
            }
        }

    /**
     * Runs the deferred framework filtering. The cast relies on the message coming from
     * performFiltering, which puts the text in obj.
     */
    private val filterHandler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                super@DisplayAutoCompleteTextView.performFiltering(msg.obj as CharSequence, msg.arg1)
            }
        }

    /**
     * Call once after construction. It builds the adapter from the given API, auth service and
     * query info, then wires every listener the rest of the class relies on.
     */
    fun initialize(
        placesApi: PlacesApi?,
        authService: AuthenticationService?,
        queryInfo: SiteMapDataQueryInfo?
    ) {
        adapter = PlaceAutocompleteAdapter(
            context,
            R.layout.autocomplete_list_item,
            R.id.autocomplete_list_item_text,
            placesApi,
            authService,
            queryInfo
        )

        // True only when the lowercased model starts with sm- and the manufacturer starts with
        // samsung; for example, model SM-G991B from Samsung gives true.
        isSamsungSmDevice = Build.MODEL.lowercase(Locale.getDefault())
            .startsWith("sm-") && Build.MANUFACTURER.lowercase(Locale.getDefault())
            .startsWith("samsung")

        setAdapter(adapter)

        // Threshold 0, together with enoughToFilter returning true, lets an empty field filter and
        // show suggestions.
        setThreshold(0)
        setOnSearchListener(CustomOnSearchListener())

        setDropDownBackgroundResource(R.drawable.background_dropdown)


        // Clearing also resets lastSearchResult to an empty SearchResult, so a later blank search
        // reports no earlier place.
        setOnClearListener {
            this.setText("")
            lastSearchResult = SearchResult()
        }

        // Uses the super setter because this class's own setter only stores the caller's listener.
        // That stored listener runs first; then gaining focus triggers an empty filter and losing
        // focus closes the dropdown.
        super.setOnFocusChangeListener { v, hasFocus ->
            if (focusChangeListener != null) {
                focusChangeListener!!.onFocusChange(v, hasFocus)
            }

            if (hasFocus) {
                if (this.isSamsungSmDevice) {
                    // On these devices the adapter filter runs directly, which skips the debounce,
                    // the loading indicator and dropdown polling.
                    this.adapter!!.filter.filter("")
                } else {
                    performFiltering("", 0)
                }
            } else {
                dismissDropDown()
            }
        }

        // Non-empty results post showDropDownIfAttached so the popup opens after the adapter
        // update; null or empty results leave the popup unchanged.
        adapter!!.setResultsCallback { result ->
            if (result != null && result.size > 0) {
                post { this.showDropDownIfAttached() }
            }
        }
    }

    private fun showDropDownIfAttached() {
        // Shows only while the field has focus and the host Activity is not finishing.
        if (isFocused && isActivityAlive()) {
            showDropDown()
        }
    }

    fun isActivityAlive(): Boolean {
        // Returns false when the context is not itself an Activity, for example a wrapper, so the
        // dropdown then never opens.
        val activity: Activity? = if (context is Activity) context as Activity else null
        return activity != null && !activity.isFinishing
    }

    fun fitDropDownToScreen() {
        val displayMetrics = resources.displayMetrics
        setDropDownWidth(displayMetrics.widthPixels)
    }


    override fun enoughToFilter(): Boolean {
        return true
    }

    /**
     * Takes effect on the next performFiltering call.
     */
    fun setAutoCompleteDelay(delay: Int) {
        this.autoCompleteDelay = delay
    }

    fun setDropDownVisible(dropDownVisible: Boolean) {
        this.dropDownVisible = dropDownVisible
    }

    /**
     * Requires initialize first.
     */
    fun setHideSuggestions(hideSuggestions: Boolean) {
        this.adapter!!.setHideSuggestions(hideSuggestions)
    }

    /**
     * The last place reported. It is re-sent for blank text and reused when the text equals its
     * placeDto description.
     */
    private var lastSearchResult: SearchResult? = SearchResult()

    fun setLoadingIndicator(loadingIndicator: ProgressBar?) {
        this.loadingIndicator = loadingIndicator
    }

    /**
     * Only stores the listener. The focus handler installed in initialize forwards to it, so it
     * works whether set before or after initialize.
     */
    override fun setOnFocusChangeListener(focusChangeListener: OnFocusChangeListener) {
        this.focusChangeListener = focusChangeListener
    }

    fun setSearchHandler(searchHandler: SearchHandler?) {
        this.searchHandler = searchHandler
    }

    /**
     * index is the chosen suggestion's position, or negative when search is triggered without a
     * selection.
     */
    inner class CustomOnSearchListener : OnSearchListener {
        override fun onSearch(index: Int) {
            Log.d("DEBUG", "selected Index $index")

            // Sorts the adapter's current items by type so the no-selection branch can take the
            // first item of each kind.
            val recentSearchItems: MutableList<AbstractPlaceDto> = ArrayList()
            val siteListDataItems: MutableList<AbstractPlaceDto> = ArrayList()
            val stationListDataItems: MutableList<AbstractPlaceDto> = ArrayList()

            for (i in 0..<adapter!!.count) {
                val item = adapter!!.getItem(i)

                when (item) {
                    is RecentSearchPlaceDto -> recentSearchItems.add(item)
                    is SiteListDataPlaceDto -> siteListDataItems.add(item)
                    is StationPlaceDto -> stationListDataItems.add(item)
                }
            }

            val result = SearchResult()

            // Blank text re-sends the previous result instead of searching.
            if (text.isBlank()) {
                searchHandler?.onSearch(SearchEvent(lastSearchResult))
            } else if (index >= 0) {
                val dto = adapter!!.getItem(index)

                result.placeDto = dto

                // Recent searches are reported as they are. A LocationPlaceDto is resolved by
                // placeId, and its event fires from the callback with coordinates and bounds.
                if (dto !is RecentSearchPlaceDto) {
                    val placeDto = dto as? LocationPlaceDto

                    if (placeDto != null) {
                        adapter!!.getItemWithReference(placeDto.placeId) { resolved ->
                            val location = LocationDto(
                                resolved!!.latitude!!.toDouble(),
                                resolved.longitude!!.toDouble()
                            )

                            location.bounds = resolved.bounds

                            result.placeDto = resolved
                            result.address = (dto as? LocationPlaceDto)?.description
                            result.location = location
                            searchHandler?.onSearch(SearchEvent(result))

                            lastSearchResult = result
                        }
                    } else {
                        searchHandler?.onSearch(SearchEvent(result))
                        lastSearchResult = result
                    }
                } else {
                    searchHandler?.onSearch(SearchEvent(result))
                    lastSearchResult = result
                }
            } else {
                // Without a selection it tries, in order: the earlier result if its description
                // equals the text, the first recent search, the first site or station item when
                // the first adapter item is of that type, and finally an address lookup.
                val firstItem = adapter!!.getItem(0)

                if (lastSearchResult != null && lastSearchResult?.placeDto != null && lastSearchResult?.placeDto?.description != null && lastSearchResult?.placeDto?.description == text.toString()) {
                    result.placeDto = lastSearchResult!!.placeDto
                    searchHandler?.onSearch(SearchEvent(result))
                } else if (!recentSearchItems.isEmpty()) {
                    result.placeDto = recentSearchItems[0]
                    searchHandler?.onSearch(SearchEvent(result))
                } else if (firstItem is SiteListDataPlaceDto) {
                    // Since firstItem is a SiteListDataPlaceDto, this list already holds it, so
                    // the first item is the one reported.
                    if (siteListDataItems.size > 0) {
                        result.placeDto = siteListDataItems[0]
                    }

                    searchHandler?.onSearch(SearchEvent(result))
                } else if (firstItem is StationPlaceDto) {
                    if (stationListDataItems.size > 0) {
                        result.placeDto = stationListDataItems[0]
                    }

                    searchHandler?.onSearch(SearchEvent(result))
                } else {
                    // Looks up the raw text as an address. A LocationPlaceDto result is resolved
                    // to coordinates as in the selection path; any other result is reported
                    // directly.
                    adapter!!.getItemWithAddress(text.toString()) { dto ->
                        if (dto is LocationPlaceDto) {
                            adapter!!.getItemWithReference(dto.placeId) { item ->
                                val location = LocationDto(
                                    item!!.latitude!!.toDouble(),
                                    item.longitude!!.toDouble()
                                )

                                location.bounds = item.bounds

                                result.address = dto.description
                                result.placeDto = item
                                result.location = location

                                searchHandler?.onSearch(SearchEvent(result))

                                lastSearchResult = result
                            }
                        } else {
                            result.placeDto = dto
                            searchHandler?.onSearch(SearchEvent(result))
                            lastSearchResult = result
                        }
                    }
                }
            }
        }
    }

    companion object
}
