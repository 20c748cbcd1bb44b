/*
 * Loads and saves the driver's notification subscriptions through UserRequestedEventService and
 * exposes the results as observable state. Both calls build a VMApiCallback chain with four steps.
 * Progress posts a loading or saving dialog event, and success updates state. Error maps the
 * failure either to the consent error or to a screen-specific message, and complete posts a
 * progress event that clears the dialog. eventsLiveData starts as an empty list and is replaced
 * only by a successful, non-null load; saving never writes to it.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.notifications

import android.content.Intent
import android.os.Bundle
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ActivityVM
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ProgressEvent
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.model.api.user.UserRequestedEventDto
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.driver.core.service.UserRequestedEventService
import javax.inject.Inject

class NotificationsPageVM @Inject constructor(private val userRequestedEventService: UserRequestedEventService) : ActivityVM() {

    val eventsLiveData: KotlinLiveData<List<UserRequestedEventDto>> = KotlinLiveData(emptyList())

    /**
     * Stops a second load when onCreate is called again on the same view model instance.
     */
    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?, deepLinkIntent: Intent?) {
        super.onCreate(savedInstanceState, deepLinkIntent)
        // Loads once per view model, so a recreated screen with a new view model fetches again.
        if (!initialized) {
            initialized = true
            loadEvents()
        }
    }

    /**
     * Public so the activity can refetch after a socket reconnect. A successful call with a null
     * body leaves the current list untouched.
     */
    fun loadEvents() {
        userRequestedEventService.findUserRequestedEvents(VMApiCallback<List<UserRequestedEventDto>>()
                .progress {
                    progress.setValue(
                            ProgressEvent(
                                true,
                                R.string.activity_notifications_loading_title,
                                R.string.activity_notifications_loading_message
                            )
                        )
                }
                .success { if (it != null) eventsLiveData.setValue(it) }
                .error { errorType, message ->
                    if (errorType == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                        // Only DRIVER_MUST_APPROVE_CONSENTS is forwarded as the error type itself.
                        // Every other type collapses to the single find-failure string, and the
                        // message argument is ignored.
                        error.setValue(errorType)
                    } else {
                        messageId.setValue(R.string.activity_notifications_error_find)
                    }
                }
                .complete { progress.setValue(ProgressEvent(false, null, null)) })
    }

    /**
     * Success only raises a toast. The server response is not written to eventsLiveData, so the
     * screen keeps showing the locally edited list.
     */
    fun saveEvents(userRequestedEventsDto: List<UserRequestedEventDto>) {
        userRequestedEventService.saveUserRequestedEvents(userRequestedEventsDto, VMApiCallback<List<UserRequestedEventDto>>()
                .progress {
                    progress.setValue(ProgressEvent(
                        true,
                        R.string.activity_notifications_saving_title,
                        R.string.activity_notifications_saving_message
                    ))
                }
                .success { toastResId.setValue(R.string.activity_notifications_save_success)  }
                .error { errorType, message ->
                    if (errorType == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                        error.setValue(errorType)
                    } else {
                        // Same error split as loadEvents, but with the save-failure string.
                        messageId.setValue(R.string.activity_notifications_error_save)
                    }
                }
                .complete { progress.setValue(ProgressEvent(false, null, null)) })
    }
}
