/*
 * Backs the charge history screen. It turns a period tab choice into a date range and a graph
 * grouping, then loads charge transactions for that range and the chosen customer. The results
 * switch the screen between an empty view and a list. On first init it builds the customer list. A
 * paying entity gets its member list from the server, and any other user gets only their own
 * customer. Each path then sets monthSelected to true. Progress and failures go to the
 * loadingState, error and messageId fields inherited from ActivityVM.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.android.core.utils.startOfWeek
import com.zalvadex.mobile.android.core.utils.startOfYear
import com.zalvadex.mobile.android.driver.model.GraphGroupMode
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData
import com.zalvadex.mobile.android.driver.mvvm.base.StateField
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ActivityVM
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.model.api.station.StationChargeTransactionGridListViewDto
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.CustomerDetailService
import com.hadilq.liveevent.LiveEvent
import java.util.Date
import javax.inject.Inject

class ChargeHistoryPageVM @Inject constructor(
    private val authService: AuthenticationService,
    private val chargeHistoryService: ChargeHistoryService,
    val configManager: ConfigurationManager,
    private val customerDetailService: CustomerDetailService
) : ActivityVM() {

    /**
     * Fires only when loading the member list fails, after the error or message field has been
     * set.
     */
    val completionEvent = LiveEvent<Unit>()
    val weekSelected = MutableLiveData<Boolean>(false)
    val monthSelected = MutableLiveData<Boolean>(false)
    val yearSelected = MutableLiveData<Boolean>(false)
    val loading = MutableLiveData<Boolean>(false)
    /**
     * Placeholder text until onPeriodTabChanged formats real dates into these fields.
     */
    val fromDateText = MutableLiveData("0000. 00. 00")
    val toDateText = MutableLiveData("0000. 00. 00")
    val selectedCustomer = StateField<CustomerDetailDto?, Int>()
    val customerList = MutableLiveData<List<CustomerDetailDto?>>()
    /**
     * The starting range is the current month, so a load before any tab change covers this month.
     */
    var fromDate = DateUtil.startOfMonth(Date())
    var toDate = DateUtil.endOfCurrentMonth().time
    /**
     * Only onPeriodTabChanged changes this, so other classes can read it but not set it.
     */
    var groupMode = GraphGroupMode.MONTH; private set

    val emptyVisibility = MutableLiveData<Int>(View.VISIBLE)
    val listVisibility = MutableLiveData<Int>(View.GONE)
    val transactions = KotlinLiveData(emptyList<StationChargeTransactionGridListViewDto>())

    /**
     * Checks the week, month and year flags in that order, and the first true one wins. If none is
     * true, the custom case runs. It changes only groupMode and keeps whatever fromDate and toDate
     * already hold.
     */
    fun onPeriodTabChanged(group: RadioGroup, it: Int) {
        if (weekSelected.value.isTrue) {
            AnalyticsUtil.get().log(DrAnalyticEvent.charge_history_week_tab_click)
            groupMode = GraphGroupMode.DAYS
            // For the week tab the range runs from the start of the week containing today to the
            // end of today. The week start is worked out through configManager.
            toDate = DateUtil.endOfDayLocal(Date()).time
            fromDate = startOfWeek(toDate, configManager)
        } else if (monthSelected.value.isTrue) {
            AnalyticsUtil.get().log(DrAnalyticEvent.charge_history_month_tab_click)
            groupMode = GraphGroupMode.WEEKS
            toDate = DateUtil.endOfCurrentMonth().time
            fromDate = DateUtil.startOfMonth(toDate)
        } else if (yearSelected.value.isTrue) {
            AnalyticsUtil.get().log(DrAnalyticEvent.charge_history_year_tab_click)
            groupMode = GraphGroupMode.MONTH
            // The year tab runs from the start of this year to the end of today, not to the end of
            // the year.
            toDate = DateUtil.endOfDayLocal(Date()).time
            fromDate = startOfYear(toDate)
        } else {
            AnalyticsUtil.get().log(DrAnalyticEvent.charge_history_custom_tab_click)
            groupMode = GraphGroupMode.CUSTOM
        }

        // Preset periods reload right away; the custom range does not
        if (!loading.value.isTrue) {
            // Uses the date format for the locale of the radio group's context.
            val dateFormat = DateFormat.getDateFormat(group.context)
            fromDateText.value = dateFormat.format(fromDate)
            toDateText.value = dateFormat.format(toDate)
            loadTransactions()
        }
    }

    /**
     * The defaults are read at call time, so a call with no arguments uses the current range and
     * the selected customer. The customer id is null when nothing is selected or the null entry is
     * selected.
     */
    fun loadTransactions(
        from: Date = fromDate,
        to: Date = toDate,
        customerId: Long? = selectedCustomer.value?.id
    ) {
        chargeHistoryService.fetchTransactions(
            from, to, customerId,
            VMApiCallback<List<StationChargeTransactionGridListViewDto>>()
                .progress { loadingState.value = true }
                .complete { loadingState.value = false }
                .error { errorType, errorMessage ->
                    when (errorType) {
                        // A consent error goes to the error field, which is separate from the
                        // message ids used for every other error type.
                        ErrorType.DRIVER_MUST_APPROVE_CONSENTS ->
                            error.value = errorType
                        ErrorType.INVALID_DATE_RANGE_FOR_LIVE_LOG ->
                            messageId.value = R.string.act_usage_history_invalid_date_range
                        else ->
                            messageId.value = R.string.act_usage_history_find_error
                    }
                }
                .success { list ->
                    if (list.isNullOrEmpty()) {
                        emptyVisibility.value = View.VISIBLE
                        listVisibility.value = View.GONE
                        transactions.value = emptyList()
                    } else {
                        emptyVisibility.value = View.GONE
                        listVisibility.value = View.VISIBLE
                        transactions.value = list
                    }
                }
        )
    }

    private var initialized = false

    fun init(savedInstanceState: Bundle?) {
        // Runs once per view model; a retained view model keeps what it had and skips reloading.
        if (!initialized) {
            initialized = true
            // A paying entity loads its members asynchronously, and the month tab is selected only
            // after that load succeeds. Other users get their own customer and the month tab right
            // away.
            if (authService.isLoggedInPayingEntity()) {
                loadCustomerMembers()
            } else {
                customerList.value = listOf(authService.loggedInCustomer)
                monthSelected.value = true
            }

            // The customer picker is enabled only for a paying entity. Other users have a
            // single-entry list.
            selectedCustomer.enabledData.value = authService.isLoggedInPayingEntity()
        }
    }

    private fun loadCustomerMembers() {
        customerDetailService.findCustomerDetailMembers(
            VMApiCallback<List<CustomerDetailDto>>()
                .progress { loadingState.value = true }
                .complete { loadingState.value = false }
                .error { errorType, errorMessage ->
                    if (errorType == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                        error.value = errorType
                    } else
                        messageId.value = R.string.act_usage_history_find_members_error
                    // Fires after either error branch. In that case monthSelected is never set, so
                    // no transaction load follows from here.
                    completionEvent.value = Unit
                }
                .success { retrievedCustomerList ->
                    val list = mutableListOf<CustomerDetailDto?>()
                    retrievedCustomerList?.apply {
                        // A null entry goes first only when there are two or more members. Three
                        // members become [null, a, b, c], and one member stays [a].
                        if (size > 1) {
                            list.add(0, null)
                        }
                        list.addAll(retrievedCustomerList)
                    }

                    // A null response leaves the customer list empty.
                    customerList.value = list
                    monthSelected.value = true
                }
        )
    }

}
