/*
 * Shows billing transactions in a list for a date range, and reloads through the view model
 * whenever either end of the range changes. Two date pickers write the bounds into the view model,
 * and a reload reads them from there. Tapping a row asks the view model for that transaction's
 * line items. Tapping an invoice first opens a save-document screen and records the transaction id
 * in pdfTransactionId. When that screen returns, the PDF for the recorded id is downloaded into
 * the chosen location and then opened, so onInvoiceClick must run before the result arrives.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.task.DownloadPDFUtil
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.android.core.utils.FileUtils
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.ActivityBillingTransactionPageBinding
import com.zalvadex.mobile.android.driver.mvvm.base.activity.BindingActivity
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto
import com.zalvadex.mobile.core.service.ApiService
import dagger.android.AndroidInjection
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingTransactionPageActivity : BindingActivity<ActivityBillingTransactionPageBinding, BillingTransactionVM>(),
    BillingTransactionsRecyclerAdapter.ItemClickCallback,
    BillingTransactionsRecyclerAdapter.InvoiceClickCallback {

    @Inject override lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var billingTransactionsRecyclerAdapter: BillingTransactionsRecyclerAdapter
    @Inject lateinit var apiService: ApiService

    /**
     * Links the invoice tap to the later save result: onInvoiceClick sets it and onActivityResult
     * reads it when it downloads the PDF.
     */
    var pdfTransactionId: Long? = null
        private set

    override val viewModel: BillingTransactionVM by viewModels { viewModelFactory }
    override val layoutId = R.layout.activity_billing_transaction_page
    override fun requiresLoggedInAuthentication() = true

    /**
     * The dispatcher that downloadPdf runs on; it is public and mutable, so it can be replaced.
     */
    var dispatcher = Dispatchers.IO

    /**
     * The end of the current local day; fromDate below is derived from it.
     */
    private var toDate: Date = DateUtil.endOfDayLocal(Date()).time
    private var fromDate: Date =  DateUtil.startOfMonth(toDate) // Default to start of the current month

    /**
     * Both layouts act as date buttons: emptyLayout opens the "from" picker and footerLayout opens
     * the "to" picker.
     */
    private fun setupDateButtons() {
        binding.emptyLayout.setOnClickListener { showFromDatePicker(this, it) }
        binding.footerLayout.setOnClickListener { showToDatePicker(this, it) }
    }

    /**
     * Only the dialog's Choose button applies a date; it stores it in the view model, updates the
     * label and reloads.
     */
    private fun showFromDatePicker(activity: BillingTransactionPageActivity, view: View) {
        AnalyticsUtil.get().log(DrAnalyticEvent.billing_tran_from_date_button_click)
        val firstDayOfWeek = activity.viewModel.configManager.firstDayOfWeek
        // The picker opens at the view model's fromDate, the date shown in the label.
        val dialog = DateUtil.createDatePickerDialog(activity, activity.viewModel.fromDate.value.time, R.string.common_cancel, firstDayOfWeek)
        dialog.setButton(
            DatePickerDialog.BUTTON_POSITIVE,
            activity.getString(R.string.common_choose)
        ) { dialogInterface, i ->
            val cal = Calendar.getInstance()
            // Calendar.getInstance() starts at the current time, and set(year, month, day) keeps
            // that time of day, so startOfDay below normalizes it. DatePicker and Calendar both
            // count months from zero, so the month passes through unchanged.
            cal.set(
                dialog.datePicker.year,
                dialog.datePicker.month,
                dialog.datePicker.dayOfMonth
            )
            // The view model value is set before the label is formatted and before
            // loadTransactions runs, because both of them read it.
            activity.viewModel.fromDate.value = DateUtil.startOfDay(cal.time)
            activity.binding.emptyTextView.text =
                DateFormat.getDateFormat(activity).format(activity.viewModel.fromDate.value)
            activity.viewModel.loadTransactions()
        }
        dialog.show()
    }

    private fun showToDatePicker(activity: BillingTransactionPageActivity, view: View) {
        AnalyticsUtil.get().log(DrAnalyticEvent.billing_tran_to_date_button_click)
        val firstDayOfWeek = activity.viewModel.configManager.firstDayOfWeek
        val dialog = DateUtil.createDatePickerDialog(activity, activity.viewModel.toDate.value.time,
            R.string.common_cancel, firstDayOfWeek)
        dialog.setButton(
            DatePickerDialog.BUTTON_POSITIVE,
            activity.getString(R.string.common_choose)
        ) { dialogInterface, i ->
            val cal = Calendar.getInstance()
            cal.set(
                dialog.datePicker.year,
                dialog.datePicker.month,
                dialog.datePicker.dayOfMonth
            )
            // Using the end of the chosen day keeps that whole day inside the range.
            activity.viewModel.toDate.value = DateUtil.endOfDayLocal(cal.time).time
            activity.binding.footerTextView.text =
                DateFormat.getDateFormat(activity).format(activity.viewModel.toDate.value)
            activity.viewModel.loadTransactions()
        }
        dialog.show()
    }

    override fun onInvoiceClick(transactionId: Long) {
        pdfTransactionId = transactionId

        // The file name is the resource string followed by the id and ".pdf"; for example, id 42
        // gives "<name>42.pdf".
        val fileName = String.format(
            "%s%s.pdf",
            getString(R.string.activity_statement_pdf_name),
            pdfTransactionId?.toString() ?: "current"
        )
        AnalyticsUtil.get().log(DrAnalyticEvent.billing_transaction_pdf_page_show)
        val intentSave = FileUtils.createDocumentIntent(fileName)
        // Request code 18 is the same code that onActivityResult checks for.
        startActivityForResult(intentSave, 18)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled save or a missing result skips the download entirely.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK && data != null) {
            val uri: Uri? = data?.data

            uri?.let {
                // The coroutine is bound to the activity's lifecycle, so it is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch {
                    applicationDisplayFactory.showProgress(this@BillingTransactionPageActivity)
                    try {
                        // The PDF for the transaction recorded in pdfTransactionId is fetched from
                        // the API server and written to the URI the user chose.
                        val file = DownloadPDFUtil.downloadPdf(this@BillingTransactionPageActivity,
                            this@BillingTransactionPageActivity.apiService.apiServerUrl,
                            pdfTransactionId,
                            "renderCustomerInvoicePdf", it, dispatcher)
                        DownloadPDFUtil.openPdf(this@BillingTransactionPageActivity, file)
                    } catch (e: ActivityNotFoundException) {
                        applicationDisplayFactory.showToast("Could not find an application to open the PDF file.")
                    }
                    applicationDisplayFactory.dismissProgress()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory, adapter and service are set before
        // anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // If the base class reports that creation should stop, none of the screen setup below
        // runs.
        if (shouldAbortCreation()) {
            return
        }
        // The title depends on a configuration flag that controls whether invoices are shown with
        // transactions.
        if (viewModel.configManager.isShowInvoicesWithTransactions) {
            setTitle(R.string.menu_item_billing_transaction_and_invoice)
        } else {
            setTitle(R.string.menu_item_billing_transaction)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setHomeButtonEnabled(true)

        binding.transactionList.setLayoutManager(LinearLayoutManager(binding.transactionList.getContext()))
        binding.transactionList.setAdapter(billingTransactionsRecyclerAdapter)

        // Each emission of loading logs an analytics event and reloads the transactions.
        viewModel.loading.observe(this) {
            AnalyticsUtil.get().log(DrAnalyticEvent.billing_tran_invoices_only_button_click)
            viewModel.loadTransactions()
        }

        // Each new list replaces the adapter's items.
        viewModel.transactions.observe(this) {
            billingTransactionsRecyclerAdapter.setItems(it)
        }
        // The labels start from the view model's current dates, before the buttons that change
        // those dates are wired up.
        binding.footerTextView.text = DateFormat.getDateFormat(this).format(viewModel.toDate.value)
        binding.emptyTextView.text = DateFormat.getDateFormat(this).format(viewModel.fromDate.value)
        setupDateButtons()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The date labels and the checkbox are enabled only while the API service is available.
     */
    override fun updateViewWithApiServiceStatus(enabled: Boolean) {
        binding.emptyTextView.isEnabled = enabled
        binding.footerTextView.isEnabled = enabled
        binding.checkBox.isEnabled = enabled
    }

    /**
     * After the socket reconnects, transactions are fetched again for the current range.
     */
    override fun onSocketReconnected() {
        viewModel.loadTransactions()
    }

    /**
     * A row tap asks the view model to load that transaction's line items.
     */
    override fun onItemClick(transaction: BillingTransactionCustomerGridListViewDto) {
        viewModel.loadLineItems(transaction)
    }

    companion object
}
