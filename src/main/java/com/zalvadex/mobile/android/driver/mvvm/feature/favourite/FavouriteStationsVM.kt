/*
 * Loads the signed-in user's favourite stations through FavouriteStationsService and publishes
 * them as live data, along with several visibility flags for the screen. Construction subscribes
 * to the event bus and registers a login callback that reloads the list. onCleared undoes both.
 * Service calls report through VMApiCallback: progress shows the bar, complete hides it, and
 * errors post a message id. A removal edits the current list in place and then reassigns it, so
 * observers see the change. updateVisibility derives the flags from a list that it is given.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.favourite

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.selectVisibilityOrGone
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.FragmentVM
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.driver.core.service.FavouriteStationsService

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import net.engio.mbassy.bus.MBassador

class FavouriteStationsVM @Inject constructor(
        private val favouriteStationsService: FavouriteStationsService,
        private val authService: AuthenticationService,
        private val eventBus: MBassador<Event<*>>
) : FragmentVM() {

    /**
     * Held so that the login callback registration is released with the other disposables in
     * onCleared.
     */
    private val loginSubscription: Disposable
    private val disposables: CompositeDisposable

    val stations = KotlinLiveData<MutableList<StationDto>>(mutableListOf())
    val progressBarVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val stationsListVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val emptyTextVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val titleTextVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val emptyListVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)

    init {
        // Paired with the unsubscribe in onCleared. Without that call, the bus would keep a
        // reference to this cleared view model.
        eventBus.subscribe(this)
        loginSubscription = authService.registerToLoggedInSubject {
            loadFavouriteStations()
        }
        // The composite starts out holding only the login subscription, so disposing it in
        // onCleared stops login-triggered reloads.
        disposables = CompositeDisposable(loginSubscription)
    }

    fun loadFavouriteStations() {
        favouriteStationsService.findFavouriteStations(
                VMApiCallback<List<StationDto>?>()
                        .progress {
                            progressBarVisibility.value = true.selectVisibilityOrGone()
                        }
                        .complete {
                            progressBarVisibility.value = false.selectVisibilityOrGone()
                        }
                        .success { stations ->
                            stations?.let {
                                // Stored as a mutable copy, because removeFavouriteStation later
                                // removes from this list in place.
                                this@FavouriteStationsVM.stations.value = it.toMutableList()
                            }
                        }
                        .error { _, _ ->
                            stations.value = mutableListOf()
                            messageId.value = R.string.network_default_error_text
                        }
        )
    }

    fun removeFavouriteStation(stationDto: StationDto) {
        favouriteStationsService.removeStation(
                stationDto,
                VMApiCallback<StationDto?>()
                        .progress {
                            progressBarVisibility.value = true.selectVisibilityOrGone()
                        }
                        .complete {
                            progressBarVisibility.value = false.selectVisibilityOrGone()
                        }
                        .error { _, _ ->
                            messageId.value = R.string.toast_charger_unfavorite_error

                        }
                        .success { station ->
                            toastResId.value = R.string.toast_charger_unfavorite

                            station?.let {
                                // Removes by equality with the returned station, then reassigns
                                // the same list so observers are notified. If nothing matches, the
                                // list is unchanged but still reassigned.
                                stations.value = stations.value.apply {
                                    this.remove(station)
                                }
                            }
                        }
        )
    }

    /**
     * loggedIn defaults to the auth state at the moment of the call. For example, with an empty
     * list while logged in: empty text on, list off, empty-list view on, title off.
     */
    fun updateVisibility(
            stations: List<StationDto>,
            loggedIn: Boolean = authService.isLoggedIn()
    ) {
        emptyTextVisibility.value = stations.isEmpty().selectVisibilityOrGone()
        stationsListVisibility.value = stations.isEmpty().not().selectVisibilityOrGone()
        emptyListVisibility.value = loggedIn.selectVisibilityOrGone()
        titleTextVisibility.value = loggedIn.not().selectVisibilityOrGone()
    }

    override fun onCleared() {
        super.onCleared()

        eventBus.unsubscribe(this)
        // Checked so that dispose is only called on a composite that is still active.
        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }
}
