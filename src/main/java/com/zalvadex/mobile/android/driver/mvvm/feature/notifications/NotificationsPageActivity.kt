/*
 * Shows the signed-in driver's notification subscriptions as a list and sends the user's edits
 * back for saving. On create, the activity injects its dependencies and sets which delivery
 * channels the adapter shows, based on ConfigurationManager. It then attaches the adapter to the
 * RecyclerView and observes the view model's event list, switching between the list and an
 * empty-state container. Row taps change the adapter's items in place, so the save menu button
 * hands that same list to the view model. The save button is enabled or disabled to follow the API
 * online status, and a socket reconnect reloads the events.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.notifications

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.ActivityNotificationsPageBinding
import com.zalvadex.mobile.android.driver.mvvm.base.activity.BindingActivity
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.core.model.api.user.UserRequestedEventDto
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import javax.inject.Inject

class NotificationsPageActivity : BindingActivity<ActivityNotificationsPageBinding, NotificationsPageVM>() {
    @Inject
    lateinit var configurationManager: ConfigurationManager

    @Inject
    lateinit var apiService: ApiService

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    override val viewModel: NotificationsPageVM by viewModels { viewModelFactory }

    override val layoutId: Int
        get() = R.layout.activity_notifications_page

    private val userRequestedEventItemCellAdapter: UserRequestedEventItemCellAdapter by lazy { UserRequestedEventItemCellAdapter() }

    private var saveMenuItem: MenuItem? = null

    /**
     * Pushes the channel flags into the adapter. The SMS column needs both the SMS feature flag
     * and the driver-facing SMS subscription flag. The adapter reads these flags only in
     * onBindViewHolder, so calling this after rows are bound changes nothing visible until they
     * rebind.
     */
    fun applyConfiguration(configurationManager: ConfigurationManager = this.configurationManager) {
        val adapter = userRequestedEventItemCellAdapter
        adapter.setEmailVisible(configurationManager.isEmailNotificationsEnabled)
        adapter.setSmsVisible(
            configurationManager.isSmsNotificationsEnabled
                && configurationManager.isShowSmsSubsriptionToDriver
        )
        adapter.setCellVisible(configurationManager.isCellNotificationsEnabled)
    }

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate so that fields such as viewModelFactory, which the
        // viewModel delegate needs, are set before any later code can reach them.
        component().injectNotificationsPageActivity(this)
        super.onCreate(bundle)
        setTitle(R.string.menu_item_notifications)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // Runs before the adapter is attached, so the first bind already uses the configured icon
        // visibility.
        applyConfiguration()
        binding.notificationsRv.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.notificationsRv.adapter = userRequestedEventItemCellAdapter
        // Each emission replaces the adapter's contents wholesale. The list is asserted non-null,
        // so a null value would throw here. An empty list hides the RecyclerView and shows the
        // empty container instead.
        viewModel.eventsLiveData
            .observe(this) { eventList: List<UserRequestedEventDto>? ->
                userRequestedEventItemCellAdapter.items.clear()
                userRequestedEventItemCellAdapter.items.addAll(eventList!!)
                if (eventList.isEmpty()) {
                    binding.notificationsRv.visibility = View.GONE
                    binding.notificationsListEmptyContainer.visibility = View.VISIBLE
                } else {
                    binding.notificationsRv.visibility = View.VISIBLE
                    binding.notificationsListEmptyContainer.visibility = View.GONE
                }
                userRequestedEventItemCellAdapter.notifyDataSetChanged()
            }
    }

    /**
     * Override to inflate and bind menu items
     *
     * @param menu Menu to inflate menu item
     * @return boolean
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first stops repeated menu creation from stacking duplicate save items.
        menu.clear()
        menuInflater.inflate(R.menu.save_menu, menu)
        saveMenuItem = menu.findItem(R.id.save_menu_button)
        // Applies the current API status straight away, because updateViewWithApiServiceStatus
        // does nothing while saveMenuItem is still null.
        updateViewWithApiServiceStatus(apiService.isApiOnline)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Manage application behavior on menu item press
     *
     * @param item Menu item to get it's identifier
     * @return boolean
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isHandled = false
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                isHandled = true
            }
            R.id.save_menu_button -> {
                AnalyticsUtil.get()
                    .log(DrAnalyticEvent.notifications_save_button_click)
                // Sends the adapter's own list, which the row icon toggles have changed in place,
                // so what is saved matches what the user sees.
                viewModel.saveEvents(userRequestedEventItemCellAdapter.items)
                isHandled = true
            }
        }
        // Any item not matched above falls through to the framework's handling.
        if (!isHandled) {
            isHandled = super.onOptionsItemSelected(item)
        }
        return isHandled
    }

    /**
     * Refetches after a reconnect; when the new list arrives, the observer replaces any unsaved
     * toggles.
     */
    override fun onSocketReconnected() {
        viewModel.loadEvents()
    }

    /**
     * Null-safe because the API status can be reported before the menu exists.
     */
    override fun updateViewWithApiServiceStatus(enabled: Boolean) {
        saveMenuItem?.setEnabled(enabled)
    }

    override fun requiresLoggedInAuthentication(): Boolean {
        return true
    }
}
