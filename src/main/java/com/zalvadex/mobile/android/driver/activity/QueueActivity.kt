/*
 * Runs a site's charging-queue flow by swapping one full-screen fragment at a time into the
 * content view. onCreate reads the site id, name and starting screen from the intent that
 * getIntent builds, then either validates a join or fetches the current queue status. The join
 * screen is shown only from onInRadiusServiceEvent, after a site status update arrives. A status
 * with a positive position shows the waiting screen; any other position shows the success screen,
 * whose actions open the station socket page and finish. The siteId and socketService fields are
 * set in onCreate and read by every later callback, so requests must not start before it runs.
 */
package com.zalvadex.mobile.android.driver.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.driver.fragment.queue.ErrorQueueFragment
import com.zalvadex.mobile.android.driver.fragment.queue.JoinQueueFragment
import com.zalvadex.mobile.android.driver.fragment.queue.StatusQueueFragment
import com.zalvadex.mobile.android.driver.fragment.queue.SuccessQueueFragment
import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsPagingService
import com.zalvadex.mobile.core.model.api.JoinQueueResponse
import com.zalvadex.mobile.core.model.api.SiteChargingQueueStatusDto
import com.zalvadex.mobile.core.model.api.enums.SocketType
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto
import com.zalvadex.mobile.core.service.SimpleApiCallback
import com.zalvadex.mobile.driver.core.event.service.InRadiusServiceEvent
import com.zalvadex.mobile.driver.core.model.InRadiusServiceEventType
import com.zalvadex.mobile.driver.core.service.QueueService

import javax.inject.Inject

import net.engio.mbassy.listener.Handler

class QueueActivity : ApiAwareActionBarActivity() {
    companion object {
        const val KEY_SITE_ID = "site"

        const val KEY_SITE_NAME = "name"

        const val KEY_INITIAL_SCREEN = "initial"

        /**
         * Uses the application context, so the caller's context is not held. The type should be
         * SCREEN_JOIN or SCREEN_STATUS; any other value makes onCreate start no request and leaves
         * the screen empty.
         */
        fun getIntent(context: Context, siteId: Long, name : String, type : Int): Intent {
            val intent = Intent(context.applicationContext, QueueActivity::class.java)

            intent.putExtra(KEY_SITE_ID, siteId)

            intent.putExtra(KEY_SITE_NAME, name)

            intent.putExtra(KEY_INITIAL_SCREEN, type)

            return intent
        }

        /**
         * These values are read back from KEY_INITIAL_SCREEN in onCreate and in the event handler.
         */
        const val SCREEN_JOIN = 0

        const val SCREEN_STATUS = 1
    }

    @Inject
    lateinit var queueService: QueueService

    /**
     * Holds -1 when the extra is missing. It is nullable, but onCreate always assigns it before
     * any request.
     */
    var siteId: Long? = null

    /**
     * Built in onCreate, so the event handler and success callbacks that use it must run after
     * onCreate.
     */
    lateinit var socketService: AndroidSiteInBoundsPagingService

    /**
     * Back navigation runs first, then the result of the super call is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ApiAwareActionBarActivity>.onCreate(savedInstanceState)

        // An empty placeholder. Fragments are placed into android.R.id.content, not into this
        // frame.
        setContentView(FrameLayout(this))

        // Must run before the initial request below, because that request uses the injected
        // queueService.
        ZalvadexApplication.getAppComponent().injectQueueActivity(this)

        siteId = getIntent().getLongExtra(KEY_SITE_ID, -1L)

        // The service locators are nullable, so the paging service may be constructed with null
        // collaborators.
        val eventBus = systemServiceLocator?.eventBus

        socketService = AndroidSiteInBoundsPagingService(
            applicationContext,
            eventBus,
            systemServiceLocator?.apiService,
            applicationServiceLocator?.driverPreferencesService,
            systemServiceLocator?.locationService,
            applicationServiceLocator?.configurationManager,
            systemServiceLocator?.serviceProviderManager
        )

        val actionBar = supportActionBar

        if (actionBar != null) {
            // Enable up navigation.
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.queue_title, getIntent().getStringExtra(KEY_SITE_NAME)))
        }

        // The default -1 matches neither constant, so a missing extra starts nothing.
        val initialType = getIntent().getIntExtra(KEY_INITIAL_SCREEN, -1)

        when(initialType) {
            SCREEN_JOIN -> { validateJoinSiteChargingQueue() } //Start on join screen
            SCREEN_STATUS -> { findSiteChargingQueue() } //Start on status screen
        }
    }

    override fun requiresLoggedInAuthentication() = false

    /**
     * On success this shows no screen itself; it asks socketService for fresh site info, and the
     * join screen appears later when the event handler gets SITE_STATUS_UPDATE.
     */
    private fun validateJoinSiteChargingQueue() {
        val siteId = siteId
        val activity = this

        queueService.validateJoinSiteChargingQueue(
            siteId,
            (SimpleApiCallback<Any>(baseContext))
                .success(object: SimpleApiCallback.OnSuccess<Any> {
                    override fun onSuccess(data: Any?) {
                        //Fetch site list to get any updated socket statuses

                        activity.socketService.fetchItemInfoOnMessage(activity.siteId)
                    }
                }).error(object: SimpleApiCallback.OnError {
                    override fun onError(errorType: ErrorType?, errorMessage: String?) {
                        // Both branches give the same text, so every error type ends in the
                        // no-chargers error screen.
                        val errorMessage = if (errorType == ErrorType.UNEXPECTED_ERROR) {

                            activity.getString(R.string.queue_error_no_chargers)

                        } else {
                            activity.getString(R.string.queue_error_no_chargers)
                        }

                        activity.showQueueError(errorMessage)
                    }
                })
        )
    }

    /**
     * The fragment replaces any earlier screen in the content view.
     */
    private fun showFragment(fragment: Fragment, bundle: Bundle?) {
        // The bundle may be null, leaving the fragment without arguments.
        fragment.setArguments(bundle)

        // Replace keeps one queue screen in the container. No back-stack entry is added, so Back
        // leaves the activity instead of returning to an earlier step. The commit is applied
        // asynchronously.
        supportFragmentManager
            .beginTransaction()
            .replace(android.R.id.content, fragment)
            .commit()
    }

    // Step 1 - prompt user to join the queue or cancel.

    private fun showJoinQueue(site: SiteListDataDto) {
        // Step 1. Choosing a socket sends a join request; on success the status is fetched again,
        // which leads to step 2 or step 3.
        val fragment = JoinQueueFragment()

        fragment.onSocketSelectedCallback = (object : JoinQueueFragment.OnSocketSelectedCallback {
            override fun onSocketSelected(socketType: SocketType?) {
                val siteId = siteId

                queueService.joinSiteChargingQueue(
                    siteId,
                    socketType,
                    (SimpleApiCallback<JoinQueueResponse>(this@QueueActivity))
                        .success(object: SimpleApiCallback.OnSuccess<JoinQueueResponse> {
                            override fun onSuccess(data: JoinQueueResponse) {
                                findSiteChargingQueue()
                            }
                        })
                )
            }
        })

        val bundle = Bundle()

        // Passes the whole site object to the join fragment as a serializable argument.
        bundle.putSerializable("site", site)

        showFragment(fragment, bundle)
    }

    private fun findSiteChargingQueue() {
        val siteId = siteId

        // Only a success handler is attached, and it routes the result through showQueueStatus.
        queueService.findSiteChargingQueue(
            siteId,
            (SimpleApiCallback<SiteChargingQueueStatusDto>(baseContext))
                .success(object: SimpleApiCallback.OnSuccess<SiteChargingQueueStatusDto> {
                    override fun onSuccess(data: SiteChargingQueueStatusDto) {
                        showQueueStatus(data)
                    }
                })
        )
    }

    private fun showQueueStatus(queue: SiteChargingQueueStatusDto) {
        // A null position throws here. For example, a position of 3 shows the waiting screen,
        // while 0 or a negative value shows the success screen.
        if (queue.positionInQueue!! > 0) {
            // User is still waiting on the queue.
            showOngoingQueue(queue)
        } else {
            // User's queue has finished.
            showQueueSuccess(queue)
        }
    }

    // Step 2 - Show queue status with current position and option to leave queue.

    private fun showOngoingQueue(queue: SiteChargingQueueStatusDto) {
        val fragment = StatusQueueFragment()

        // Cancel sends a leave request; stay closes the activity without changing the queue.
        fragment.cancelCallback = (object : StatusQueueFragment.OnQueueCancelCallback {
            override fun onQueueCancel() {
                cancelQueue()
            }

            override fun onStayInQueue() {
                stayInQueue()
            }
        })

        val bundle = Bundle()

        bundle.putSerializable("queuedto", queue)

        showFragment(fragment, bundle)
    }

    // Step 3 - prompt user to navigate to allocated socket.

    private fun showQueueSuccess(queue: SiteChargingQueueStatusDto) {
        val fragment = SuccessQueueFragment()

        fragment.callback = (object : SuccessQueueFragment.QueueSuccessCallback {
            override fun onQueueAccept(queueDto: SiteChargingQueueStatusDto) {
                // The ids are captured before the request, so the success lambda opens the page
                // for this matched station and socket.
                val stationId = queueDto.matchedStation?.id
                val socketId = queueDto.matchedSocketId

                // Shows a loading indicator. Only a successful accept opens the socket page and
                // closes this activity; on failure the success screen stays.
                queueService.acceptQueue(
                    (SimpleApiCallback<Any>(baseContext))
                        .progress(R.string.common_loading)
                        .success {
                            startActivity(
                                StationSocketPageActivity.makeIntent(
                                    baseContext,
                                    stationId,
                                    socketId,
                                    false)
                            )

                            finish()
                        }
                )
            }

            override fun onQueueCancel() {
                cancelQueue()
            }

            // Opens the same page as accept but sends no accept request first.
            override fun onGoToCharger(queueDto: SiteChargingQueueStatusDto) {
                val stationId = queueDto.matchedStation?.id
                val socketId = queueDto.matchedSocketId

                startActivity(
                    StationSocketPageActivity.makeIntent(
                        baseContext,
                        stationId,
                        socketId,
                        false)
                )

                finish()
            }
        })

        val bundle = Bundle()

        bundle.putSerializable("queue", queue)

        showFragment(fragment, bundle)
    }

    //Error

    private fun showQueueError(errorMessage: String) {
        val fragment = ErrorQueueFragment()

        val bundle = Bundle()

        // The String is stored as a serializable argument under the error_text key.
        bundle.putSerializable("error_text", errorMessage)

        showFragment(fragment, bundle)
    }

    fun cancelQueue() {
        val activity = this

        // No site id is sent with this request. On success the site info is refreshed and then the
        // activity finishes; on failure the current screen remains.
        queueService.leaveSiteChargingQueue(
            (SimpleApiCallback<Any>(baseContext))
                .success(object: SimpleApiCallback.OnSuccess<Any> {
                    override fun onSuccess(data: Any?) {
                        //Fetch site list to get any updated socket statuses

                        activity.socketService.fetchItemInfoOnMessage(activity.siteId)

                        activity.finish()
                    }
                })
        )
    }

    fun stayInQueue() {
        finish()
    }

    /**
     * Connectivity changes cause no UI change on this screen.
     */
    override fun updateViewWithApiServiceStatus(isOnline: Boolean) {}

    /**
     * For SITE_STATUS_UPDATE, the site is read from socketService and the join screen is shown
     * only when the flow began on SCREEN_JOIN; status-first flows ignore these updates. Any other
     * event type shows the no-chargers error, whatever screen is current.
     */
    @Handler
    fun onInRadiusServiceEvent(event: InRadiusServiceEvent) {
        when (event.type) {
            InRadiusServiceEventType.SITE_STATUS_UPDATE -> {
                val site = socketService.getItemInRadius(siteId)

                if (intent.getIntExtra(KEY_INITIAL_SCREEN, -1) == SCREEN_JOIN)
                    showJoinQueue(site)
            }
            else -> {
                val errorMessage = getString(R.string.queue_error_no_chargers)

                showQueueError(errorMessage)
            }
        }
    }
}
