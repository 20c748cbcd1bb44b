/*
 * Shows a form for reporting an issue, together with optional support phone numbers and an FAQ
 * link. The issue is sent through ReportIssueVM from a toolbar menu button, and the activity
 * finishes when the view model emits issueSubmitted. onCreate injects dependencies before calling
 * super, because the view model is created lazily from the injected factory. setupSupportNumbers
 * decides whether to show one support number or two, and that choice also decides what tapping the
 * text does.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.reportissue

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.selectVisibilityOrGone
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.ActivityReportIssuePageBinding
import com.zalvadex.mobile.android.driver.mvvm.base.activity.BindingActivity
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.ActivityUtil
import com.zalvadex.mobile.android.driver.util.MultiLangUtil
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil
import com.zalvadex.mobile.android.driver.widget.CallSupportDialog
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter
import com.zalvadex.mobile.android.driver.widget.filter.IgnoreEmoticonsInputFilter
import com.zalvadex.mobile.core.model.api.enums.IssueType
import javax.inject.Inject

class ReportIssuePageActivity : BindingActivity<ActivityReportIssuePageBinding, ReportIssueVM>() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    /**
     * Resolved on first access to viewModel, so viewModel must not be read before injection sets
     * viewModelFactory.
     */
    private val viewModelLazy = ViewModelLazy(ReportIssueVM::class, { this.viewModelStore }, { viewModelFactory }, { this.defaultViewModelCreationExtras })

    override val viewModel: ReportIssueVM
        get() = viewModelLazy.value

    override val layoutId = R.layout.activity_report_issue_page

    private var stationId: Long = 0

    private var reportMenuItem: MenuItem? = null

    /**
     * Lazy because the adapter needs the activity's resources, which are only usable once the
     * activity has been created.
     */
    private val issueTypesAdapterLazy =
            lazy {
                object : TextFormatSpinnerItemAdapter<IssueType>(this) {
                    override fun getText(type: IssueType?): String {
                        // Looks up a string resource named "issue_type_" followed by the enum
                        // value's text, for example issue_type_X for value X. getIdentifier
                        // returns 0 when no such resource exists, and getString then throws, so
                        // every listed type needs a matching string.
                        return resources.getString(resources.getIdentifier(String.format("issue_type_%s", type), "string", packageName))
                    }
                }
            }
    private val issueTypesAdapter by issueTypesAdapterLazy

    override fun requiresLoggedInAuthentication(): Boolean {
        return false
    }

    private fun openFaq(view: View) {
        openUrl(MultiLangUtil.resolveLocalizedStringForCustomer(viewModel.configurationManager.externalFaqUrl, viewModel.authService, viewModel.billingSPGlobalProductPricesService))
    }

    private fun openUrl(url: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }


    @SuppressLint("StringFormatInvalid", "StringFormatMatches")
    private fun setupSupportNumbers() {
        val customerSupportNumber: String? = MultiLangUtil.resolveLocalizedStringForCustomer(viewModel.serviceProviderManager.getServiceProvider().customerSupportPhoneNumber,
                viewModel.authService, viewModel.billingSPGlobalProductPricesService)

        val customerSupportNumber2: String? = MultiLangUtil.resolveLocalizedStringForCustomer(viewModel.serviceProviderManager.getServiceProvider().customerSupportPhoneNumber2,
                viewModel.authService, viewModel.billingSPGlobalProductPricesService)

        val customerCountry: String? = MultiLangUtil.resolveLocalizedStringForCustomer(viewModel.serviceProviderManager.getServiceProvider().customerSupportCountry,
                viewModel.authService, viewModel.billingSPGlobalProductPricesService)

        val customerCountry2: String? = MultiLangUtil.resolveLocalizedStringForCustomer(viewModel.serviceProviderManager.getServiceProvider().customerSupportCountry2,
                viewModel.authService, viewModel.billingSPGlobalProductPricesService)

        var isShow2Numbers = true
        // Two-number mode needs both numbers to be non-blank. The country labels are not checked
        // and are formatted as they are, even if null.
        if (customerSupportNumber.isNullOrBlank() || customerSupportNumber2.isNullOrBlank()) {
            isShow2Numbers = false
        }
        if (isShow2Numbers) {
            binding.secondTextView.text = getString(R.string.report_issue_support_2_numbers, customerCountry, customerSupportNumber, customerCountry2, customerSupportNumber2)
            viewModel.secondTextVisibility.value = View.VISIBLE
        } else if (!customerSupportNumber.isNullOrBlank()) {
            viewModel.secondTextVisibility.value = View.VISIBLE
            binding.secondTextView.text = getString(R.string.report_issue_support_number, customerSupportNumber)
        } else {
            viewModel.secondTextVisibility.value = View.GONE
        }
        // The click handler is attached only on devices with telephony, so tablets without it get
        // plain text.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            binding.secondTextView.setOnClickListener { callSupport(isShow2Numbers, customerSupportNumber, it) }
        }
    }

    /**
     * In two-number mode a dialog is shown. Otherwise ACTION_DIAL opens the dialer with the first
     * number filled in but does not place the call.
     */
    private fun callSupport(isShow2Numbers: Boolean, customerSupportNumber: String?, it: View) {
        AnalyticsUtil.get().log(DrAnalyticEvent.report_call_button_click)
        if (isShow2Numbers) {
            CallSupportDialog(this).show()
        } else {
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$customerSupportNumber"))
            startActivity(callIntent)
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so that viewModelFactory is set before anything reads
        // viewModel.
        component().injectReportIssuePageActivity(this)
        super.onCreate(savedInstanceState)
        // Stops setup when the base activity signals that creation should not continue, so no
        // binding or view model work is done.
        if (shouldAbortCreation()) {
            return
        }
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.menu_item_report_issue)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        ValidationPostfixUtil.addRequiredMarks(binding.validatedSpinner, binding.thirdEditText, binding.secondEditText, binding.textView)
        // Read from the intent, or from the saved state after recreation.
        stationId = ActivityUtil.getLongExtra(intent, savedInstanceState, "stationId")
        binding.validatedSpinner.setAdapter(issueTypesAdapter)
        binding.firstEditText.filters = arrayOf<InputFilter>(IgnoreEmoticonsInputFilter())
        binding.fourthEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        setupSupportNumbers()

        // The FAQ section is visible only when the configuration enables it and provides a
        // non-blank URL.
        viewModel.contentVisibility.value = (viewModel.configurationManager.isExternalFAQShowed &&
                !viewModel.configurationManager.externalFaqUrl.isNullOrBlank()).selectVisibilityOrGone()
        binding.linearLayout.setOnClickListener { openFaq(it) }
        // Any emission of issueSubmitted closes the screen, whatever its value.
        viewModel.issueSubmitted.observe(this) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first prevents duplicate items when the menu is rebuilt. The item is kept so
        // updateViewWithApiServiceStatus can enable or disable it.
        menu.clear()
        menuInflater.inflate(R.menu.report_menu, menu)
        reportMenuItem = menu.findItem(R.id.report_menu_button)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
            when (item.itemId) {
                android.R.id.home -> {
                    onBackPressed()
                    true
                }

                // Logs the analytics event before the view model validates and sends the issue.
                R.id.report_menu_button -> {
                    AnalyticsUtil.get().log(DrAnalyticEvent.report_report_button_click
                    )
                    viewModel.sendIssue(this)
                    true
                }

                else -> super.onOptionsItemSelected(item)
            }

    override fun updateViewWithApiServiceStatus(isActivated: Boolean) {
        // The safe call handles a status update that arrives before the menu has been created. In
        // that case the menu item keeps its default state while the fields are still updated.
        reportMenuItem?.isEnabled = isActivated
        binding.firstEditText.isEnabled = isActivated
        binding.validatedSpinner.isEnabled = isActivated
    }
}
