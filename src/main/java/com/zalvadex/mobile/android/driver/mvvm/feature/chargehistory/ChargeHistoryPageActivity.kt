/*
 * Shows charge history for a chosen date range and member, and reloads transactions when the
 * selected customer, either date, or the socket connection changes. onCreate connects the view
 * model's LiveData to a recycler adapter and a member spinner. Two date-picker dialogs edit
 * fromDate and toDate. When DateUtil.fullYearsBetween reports more than one year, each dialog
 * moves the other bound to one year away. Injection must come before super.onCreate, and
 * viewModel.init runs only after every observer is registered.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.android.driver.config.ActivityScope
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.ActivityChargeHistoryPageBinding
import com.zalvadex.mobile.android.driver.mvvm.base.activity.BindingActivity
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto
import java.util.Calendar
import javax.inject.Inject
import dagger.android.AndroidInjection

@ActivityScope
class ChargeHistoryPageActivity :
    BindingActivity<ActivityChargeHistoryPageBinding, ChargeHistoryPageVM>() {

    override val viewModel: ChargeHistoryPageVM by viewModels { viewModelFactory }

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var chargeHistoryRecyclerAdapter: ChargeHistoryRecyclerAdapter

    /**
     * Lazy, so the anonymous adapter is built on first use in onCreate, with this activity as its
     * context.
     */
    private val membersAdapter: TextFormatSpinnerItemAdapter<CustomerDetailDto> by lazy {
        object : TextFormatSpinnerItemAdapter<CustomerDetailDto>(this) {
            override fun getText(dto: CustomerDetailDto?): String {
                return "${dto?.firstName} ${dto?.lastName}"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelFactory and the recycler adapter are lateinit, and the viewModels delegate
        // reads the factory on first access, so injection must run before anything touches
        // viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The segmented group gets the view model at binding variable id 4 and is bound
        // immediately, before the abort check below.
        binding.usageSegmentedGroup.setVariable(4, viewModel)
        binding.usageSegmentedGroup.executePendingBindings()
        // When this returns true, the title, adapters, observers and viewModel.init are all
        // skipped.
        if (shouldAbortCreation()) return
        setTitle(R.string.menu_item_usage_history)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        binding.recyclerView.apply {
            setLayoutManager(LinearLayoutManager(binding.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false))

            adapter = chargeHistoryRecyclerAdapter
        }

        membersAdapter.apply {
            setEmptySelectionText(getString(R.string.act_usage_history_select_all))
            setSpinner(binding.validatedSpinner)
        }

        // Each selected-customer emission triggers a reload, including the value LiveData delivers
        // on first observe; the emitted value itself is unused.
        viewModel.selectedCustomer.valueData.observe(this, { changeDriver ->
            viewModel.loadTransactions()
        })

        binding.fromDateContainer.setOnClickListener { onFromDateButtonClick(this, it) }
        binding.toDateContainer.setOnClickListener { onToDateButtonClick(this, it) }

        // The range and group mode passed to the adapter are read from the view model when the
        // list arrives.
        viewModel.transactions.observe(this, { chargeHistoryList ->
            chargeHistoryRecyclerAdapter.updateItems(
                items = chargeHistoryList,
                startDate = viewModel.fromDate,
                endDate = viewModel.toDate,
                groupMode = viewModel.groupMode
            )
        })
        // Any completion event closes the screen.
        viewModel.completionEvent.observe(this, { finish() })

        // Runs last so the observers above already receive whatever init publishes.
        viewModel.init(savedInstanceState)
    }

    override val layoutId: Int
        get() = R.layout.activity_charge_history_page

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar home arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The dialog opens on the current fromDate. Only the positive button changes state: it updates
     * the date and its text, may pull toDate forward, then reloads.
     */
    private fun onFromDateButtonClick(activity: ChargeHistoryPageActivity, view: View) {
        AnalyticsUtil.get().log(DrAnalyticEvent.charge_history_from_date_button_click)
        val firstDayOfWeek = activity.viewModel.configManager.getFirstDayOfWeek()
        val datePickerDialog = DateUtil.createDatePickerDialog(activity, viewModel.fromDate.time,
            R.string.common_cancel, firstDayOfWeek)
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.act_usage_history_choose)) { di, i ->
            val datePicker = datePickerDialog.datePicker
            val calendar = Calendar.getInstance()
            // set(year, month, day) keeps the current time of day, which startOfDay then clears.
            calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)

            viewModel.fromDate = DateUtil.startOfDay(calendar.time)

            viewModel.fromDateText.value = DateFormat.getDateFormat(view.context).format(viewModel.fromDate)

            // loading is raised before the reload starts.
            viewModel.loading.value = true
            // Keep the selected range within one year
            if (DateUtil.fullYearsBetween(viewModel.fromDate, viewModel.toDate) > 1) {
                // calendar still holds the picked from-day, so for from-day D the to-date becomes
                // the end of day D one year later.
                calendar.add(Calendar.YEAR, 1)
                viewModel.toDate = DateUtil.endOfDayLocal(calendar.time).time
                viewModel.toDateText.value = DateFormat.getDateFormat(view.context).format(viewModel.toDate)
            }

            viewModel.loadTransactions()
        }
        datePickerDialog.show()
    }

    /**
     * Mirrors the from-date handler, but it edits toDate and may pull fromDate back.
     */
    private fun onToDateButtonClick(activity: ChargeHistoryPageActivity, view: View) {
        AnalyticsUtil.get().log(DrAnalyticEvent.charge_history_to_date_button_click)

        val firstDayOfWeek = activity.viewModel.configManager.getFirstDayOfWeek()
        val datePickerDialog = DateUtil.createDatePickerDialog(activity, viewModel.toDate.time,
            R.string.common_cancel, firstDayOfWeek)
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.act_usage_history_choose)) { di, i ->
            val datePicker = datePickerDialog.datePicker
            val calendar = Calendar.getInstance()
            // The time of day left by Calendar.getInstance is replaced by endOfDayLocal below.
            calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)

            viewModel.toDate = DateUtil.endOfDayLocal(calendar.time).time
            viewModel.toDateText.value = DateFormat.getDateFormat(view.context).format(viewModel.toDate)

            // Keep the selected range within one year
            if (DateUtil.fullYearsBetween(viewModel.fromDate, viewModel.toDate) > 1) {
                // The new from-date is one year before to-date, normalized to start of day.
                calendar.time = viewModel.toDate
                // For to-day D, the from-date becomes the start of day D one year earlier.
                calendar.add(Calendar.YEAR, -1)

                viewModel.fromDate = DateUtil.startOfDay(calendar.time)
                viewModel.fromDateText.value = DateFormat.getDateFormat(view.context).format(viewModel.fromDate)
            }
            viewModel.loadTransactions()
            viewModel.loading.value = true
        }
        datePickerDialog.show()
    }

    /**
     * Transactions are fetched again after the socket reconnects.
     */
    override fun onSocketReconnected() {
        viewModel.loadTransactions()
    }


    override fun requiresLoggedInAuthentication(): Boolean {
        return true
    }

    override fun updateViewWithApiServiceStatus(enabled: Boolean) {
        // launchWhenResumed delays these updates until the activity is resumed, so a status change
        // that arrives while paused is applied on return.
        lifecycleScope.launchWhenResumed {
            binding.fromDateContainer.setEnabled(enabled)
            binding.toDateContainer.setEnabled(enabled)
            // All four segment buttons are toggled together with both date containers, so no range
            // or grouping can be chosen while the service is disabled.
            binding.usageSegmentedGroup.firstButton.setEnabled(enabled)
            binding.usageSegmentedGroup.thirdButton.setEnabled(enabled)
            binding.usageSegmentedGroup.secondButton.setEnabled(enabled)
            binding.usageSegmentedGroup.fourthButton.setEnabled(enabled)
        }
    }
}
