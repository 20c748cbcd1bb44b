/*
 * Sets up the about screen. Each button logs an analytics event, then opens a configured URL, an
 * email chooser, or a terms or privacy-policy intent. onCreate injects dependencies, fills the
 * view model's text through populateInfo, then attaches listeners. It also sets the FAQ, website
 * and commercial-transaction visibility values in the view model from whether their URLs are
 * blank. Every launch in this class goes through the overridden startActivity, which catches
 * ActivityNotFoundException, so a missing handler prints a stack trace and nothing opens. If the
 * wallet has a plan logo and the configuration allows it, Picasso replaces the logo button image
 * with one from the API server.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.zalvadex.mobile.android.core.utils.selectVisibilityOrGone
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.ActivityAboutPageBinding
import com.zalvadex.mobile.android.driver.factory.WebIntentsFactory
import com.zalvadex.mobile.android.driver.mvvm.base.activity.BindingActivity
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.MultiLangUtil
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService
import com.squareup.picasso.Picasso
import javax.inject.Inject

class AboutPageActivity : BindingActivity<ActivityAboutPageBinding, AboutPageVM>() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var configManager: ConfigurationManager
    @Inject lateinit var authService: AuthenticationService
    @Inject lateinit var billingSPGlobalProductPricesService: BillingSPGlobalProductPricesService
    @Inject lateinit var serviceProviderManager: ServiceProviderManager
    @Inject lateinit var customerBillingAccountService: CustomerBillingAccountService
    @Inject lateinit var apiService: ApiService

    override val viewModel: AboutPageVM by viewModels { viewModelFactory }

    override val layoutId: Int
        get() =  com.zalvadex.mobile.android.afcon.driver.R.layout.activity_about_page

    override fun requiresLoggedInAuthentication(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that the lateinit fields, including viewModelFactory read by the
        // viewModels delegate, are set before super.onCreate or any later line can read them.
        component().injectAboutPageActivity(this)
        super.onCreate(savedInstanceState)
        // When shouldAbortCreation reports true, return before views are injected, so no text or
        // listeners are set.
        if (shouldAbortCreation()) return
        injectViews()
        this.setTitle(com.zalvadex.mobile.android.afcon.driver.R.string.about_title)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setHomeButtonEnabled(true)
        viewModel.populateInfo(this)

        binding.logoButton.setOnClickListener {
            AnalyticsUtil.get().log(DrAnalyticEvent.about_logo_click)
            val logoClickUrl = configManager.logoClickUrl
            // A null or blank configured URL means the tap only logs the event.
            if (logoClickUrl.isNullOrBlank()) return@setOnClickListener
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        MultiLangUtil.resolveLocalizedStringForCustomer(logoClickUrl, authService, billingSPGlobalProductPricesService)
                    )
                )
            )
        }

        binding.feedbackButton.setOnClickListener {
            AnalyticsUtil.get().log(DrAnalyticEvent.about_feedback_button_click)
            // EXTRA_EMAIL takes an array of addresses; here it is the single provider email,
            // localized for the customer, and the message/rfc822 type narrows the chooser to email
            // apps.
            val feedbackIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(
                    Intent.EXTRA_EMAIL, arrayOf(
                        MultiLangUtil.resolveLocalizedStringForCustomer(
                            serviceProviderManager.serviceProvider.email, authService, billingSPGlobalProductPricesService
                        )
                    )
                )
                putExtra(Intent.EXTRA_SUBJECT, getString(com.zalvadex.mobile.android.afcon.driver.R.string.app_email_subject))
                putExtra(Intent.EXTRA_TEXT, "")
                type = "message/rfc822"
            }

            val chooser = Intent.createChooser(
                feedbackIntent,
                getString(com.zalvadex.mobile.android.afcon.driver.R.string.activity_about_choose_email)
            )
            startActivity(chooser)
        }

        binding.privacyPolicyButton.setOnClickListener {
            AnalyticsUtil.get().log(DrAnalyticEvent.about_privacy_policy_button_click)
            val intent = WebIntentsFactory.createUrlIntent(
                configManager.defaultPrivacyPolicyMobileLink, authService, billingSPGlobalProductPricesService)
            // createUrlIntent can return null, in which case the listener returns without
            // launching anything.
            startActivity(intent ?: return@setOnClickListener)
        }

        binding.termsButton.setOnClickListener {
            AnalyticsUtil.get().log(DrAnalyticEvent.about_terms_conditions_button_click)
            WebIntentsFactory.createTermsIntent(
                this, configManager, authService, billingSPGlobalProductPricesService)?.let { startActivity(it) }
        }

        // faqUrl is stored once here, and the FAQ tap below reads it back at click time.
        viewModel.faqUrl.value =
            MultiLangUtil.resolveLocalizedStringForCustomer(configManager.externalFaqUrl, authService, billingSPGlobalProductPricesService)
        // The FAQ entry shows only when the configuration flag is on and the localized URL is
        // non-blank; otherwise it stays GONE.
        viewModel.faqVisibility.value =
            selectVisibilityOrGone(configManager.isExternalFAQShowed && !viewModel.faqUrl.value.isNullOrBlank())

        // secondaryButton acts as the FAQ entry.
        binding.secondaryButton.setOnClickListener {
            AnalyticsUtil.get().log(DrAnalyticEvent.about_faq_button_click)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(viewModel.faqUrl.value)
                )
            )
        }

        // Visibility is tested on the localized website URL, while the tap below passes the stored
        // configuration value to openUrl.
        viewModel.websiteVisibility.value =
            selectVisibilityOrGone(
                !MultiLangUtil.resolveLocalizedStringForCustomer(
                    configManager.showVisitOurWebsiteUrl, authService, billingSPGlobalProductPricesService
                ).isNullOrBlank())

        // closeButton acts as the visit-website entry and logs that event.
        binding.closeButton.setOnClickListener {
            AnalyticsUtil.get().log(DrAnalyticEvent.about_visit_website_button_click)
            openUrl(configManager.showVisitOurWebsiteUrl)
        }

        // Read once into a local, so later taps open the value captured during onCreate.
        val externalTxUrl = configManager.commercialTransactionDisplayUrl
        viewModel.commercialTransactionVisibility.value = selectVisibilityOrGone(!externalTxUrl.isNullOrBlank())
        binding.aboutButton.setOnClickListener { openUrl(externalTxUrl) }

        // Each call hides its view when the URL is blank; the container is bound to the Twitter
        // URL and the icon to the Facebook URL.
        bindSocialButton(binding.socialButtons.socialContainer, configManager.twitterUrl)
        bindSocialButton(binding.socialButtons.socialIcon, configManager.facebookUrl)

        customerBillingAccountService.walletDto?.let { walletDto ->
            walletDto.dynamicPlanLogo?.let { dynamicPlanLogo ->
                if (dynamicPlanLogo.isNotBlank()&& configManager.isDynamicPlanLogoShowed) {
                    // For apiServerUrl S, provider id 7 and logo "plan.png", this yields
                    // "S/apiServer/images/7/plan.png".
                    val picassoUrl = "%s/apiServer/images/%d/%s".format(
                        apiService.apiServerUrl,
                        serviceProviderManager.serviceProviderId,
                        walletDto.dynamicPlanLogo
                    )
                    // Picasso loads asynchronously and sets the image on the logo button when the
                    // download finishes.
                    Picasso.get().load(picassoUrl).into(binding.logoButton)
                }
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in onCreate is handled as a back press.
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * A blank URL hides the view and attaches no listener. Otherwise the tap logs an event chosen
     * by the clicked view's id, then opens the URL. Views with any other id log nothing but still
     * open it.
     */
    fun bindSocialButton(btn: View, s: String?) {
        if (s.isNullOrBlank()) {
            btn.visibility = View.GONE
            return
        }
        btn.visibility = View.VISIBLE
        btn.setOnClickListener {
            when (it.id) {
                com.zalvadex.mobile.android.afcon.driver.R.id.facebook_button ->
                    AnalyticsUtil.get()
                        .log(DrAnalyticEvent.about_facebook_button_click)
                com.zalvadex.mobile.android.afcon.driver.R.id.twitter_button ->
                    AnalyticsUtil.get()
                        .log(DrAnalyticEvent.about_twitter_button_click)
            }
            openUrl(s)
        }
    }

    /**
     * API service status changes leave this screen unchanged.
     */
    override fun updateViewWithApiServiceStatus(status: Boolean) {}

    /**
     * Only ActivityNotFoundException is caught; other exceptions from launching still propagate.
     */
    override fun startActivity(intent: Intent) {
        try { super.startActivity(intent) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
    }

    /**
     * Builds a plain view intent with the URL as data and sends it through the catching
     * startActivity above.
     */
    private fun openUrl(url: String?) {
        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
    }

    companion object {
        private val tag = AboutPageActivity::class.java.simpleName
    }
}
