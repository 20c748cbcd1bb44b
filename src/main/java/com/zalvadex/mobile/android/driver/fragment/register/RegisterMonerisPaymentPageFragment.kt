/*
 * Runs the payment step of a registration wizard around a card-entry gateway view. onViewCreated
 * reads the selected currency, country and station owner from the registration service and wires
 * the view's card, error and cancel callbacks. initialize() later starts the gateway with those
 * values, so it only works after onViewCreated has filled them. A received card is written into
 * the registration form and the wizard is moved forward with a published event. Payment-method
 * service events are handled only between onStart and onStop, while the fragment is subscribed.
 */
package com.zalvadex.mobile.android.driver.fragment.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.core.wizard.ValidationWizardStep
import com.zalvadex.mobile.android.driver.event.RegisterPageFragmentEvent
import com.zalvadex.mobile.android.driver.model.RegisterPageFragmentEventType
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.android.driver.view.MonerisPaymentGatewayView
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto
import com.zalvadex.mobile.core.model.api.enums.Currency
import com.zalvadex.mobile.core.model.api.error.ErrorMessage
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.util.ObjUtil
import com.zalvadex.mobile.core.util.StringUtil
import com.zalvadex.mobile.driver.core.event.service.PaymentMethodServiceEvent
import com.zalvadex.mobile.driver.core.model.PaymentMethodServiceEventType
import com.mobsandgeeks.saripaar.ValidationError
import javax.inject.Inject
import net.engio.mbassy.listener.Filter
import net.engio.mbassy.listener.Handler

@SuppressLint("NonConstantResourceId")
class RegisterMonerisPaymentPageFragment : ValidationWizardStep() {
    /**
     * Filled by the injection call in onCreate; reading either locator before then throws, as the
     * fields are lateinit.
     */
    @Inject
    lateinit var systemServiceLocator: AndroidSystemServiceLocator

    @Inject
    lateinit var applicationServiceLocator: AndroidDriverApplicationServiceLocator

    @BindView(R.id.mobile_fragment_sign_up_payments_gateway_view)
    lateinit var monerisPaymentGatewayView: MonerisPaymentGatewayView

    /**
     * Stays null until onViewCreated sets it; while null, initialize starts nothing.
     */
    private var currency: Currency? = null
    private var countryIso2Code: String? = null
    /**
     * Set to "CUSTOMER" only when onViewCreated gets past both of its early returns; otherwise it
     * is passed to the gateway as null.
     */
    private var entityType: String? = null
    private var stationOwnerId: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_register_moneris_payment_page, container, false)

    /**
     * Injection happens here, before onViewCreated and onStart read the injected locators.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Inject
        ZalvadexApplication.getAppComponent().injectRegisterMonerisPaymentPageFragment(this)

        //ValidationWizardStep methods
        isAlwaysValid = true
    }

    /**
     * AliveObjectFilter screens delivery; UPDATE_BEGIN and UPDATE_END show and hide progress,
     * UPDATE_SUCCESS toasts and moves the wizard forward, UPDATE_ERROR picks one message and
     * reloads the gateway.
     */
    @Handler(filters = [Filter(value = AliveObjectFilter::class)])
    fun onPaymentMethodServiceEvent(event: PaymentMethodServiceEvent) {
        val applicationDisplayFactory =
            systemServiceLocator.applicationDisplayFactory

        // Any other event type is ignored.
        when (event.type) {
            PaymentMethodServiceEventType.UPDATE_BEGIN -> applicationDisplayFactory?.showProgress(
                requireContext()
            )

            PaymentMethodServiceEventType.UPDATE_END -> applicationDisplayFactory?.dismissProgress()
            PaymentMethodServiceEventType.UPDATE_SUCCESS -> {
                applicationDisplayFactory?.showToast(getString(R.string.activity_payment_method_update_success))

                systemServiceLocator.eventService?.publish(
                    RegisterPageFragmentEvent(
                        RegisterPageFragmentEventType.EVENT_WIZARD_FORWARD
                    )
                )
            }
            // Message choice runs from most to least specific: text after "Message:", then the
            // error type's label, then the raw message key, and finally the generic update-error
            // string.
            PaymentMethodServiceEventType.UPDATE_ERROR -> {
                val error: ErrorMessage? = event.error
                if (error != null) {
                    if (error.errorType == ErrorType.INVALID_REQUEST_DATA) {
                        // the readable part of the message follows "Message:"
                        val message: List<String> = error.messageKey?.split(regex = "Message:".toRegex())
                            ?: listOf("")
                        // Only the piece between the first and second "Message:" is used. For
                        // "Code 5 Message: Card declined" the split gives ["Code 5 ", " Card
                        // declined"], so " Card declined" is shown, leading space included. A null
                        // key becomes [""] and yields an empty detail.
                        val messageDetail = if (1 < message.size) message[1] else ""
                        if (messageDetail.isNotEmpty()) {
                            applicationDisplayFactory?.showError(messageDetail)
                            // Returning here skips the gateway reload at the end of the error
                            // branch.
                            return
                        } else if (error.errorType != null) {
                            applicationDisplayFactory?.showError(
                                EnumUtil.getEnumLabel(
                                    context,
                                    error.errorType
                                )
                            )
                        } else {
                            applicationDisplayFactory?.showError(error.messageKey)
                        }
                    } else if (error.errorType != null) {
                        applicationDisplayFactory?.showError(
                            EnumUtil.getEnumLabel(
                                context,
                                error.errorType
                            )
                        )
                    } else {
                        applicationDisplayFactory?.showError(error.messageKey)
                    }
                } else {
                    // With no ErrorMessage attached, the event's own error type supplies the label
                    // if present.
                    if (event.errorType != null) {
                        applicationDisplayFactory?.showError(
                            EnumUtil.getEnumLabel(
                                context,
                                event.errorType
                            )
                        )
                    } else {
                        applicationDisplayFactory?.showError(getString(R.string.activity_payment_method_update_error))
                    }
                }
                // The gateway view is reloaded after each shown error, except when the "Message:"
                // detail was shown.
                monerisPaymentGatewayView.reload()
            }
            else -> {}
        }
    }

    /**
     * The step does not react to validation results.
     */
    override fun onValidationSucceeded() {
        //DO NOTHING
    }

    override fun onValidationFailed(errors: List<ValidationError?>?) {
        //DO NOTHING
    }

    //BEGIN LIFE CYCLE METHODS
    override fun onStart() {
        super.onStart()

        // Subscribes on every start. It is undone in onStop, so events arriving while stopped are
        // not handled by this instance.
        systemServiceLocator.eventService?.subscribe(this)
    }

    override fun onStop() {
        super.onStop()

        // Pairs with onResume, which resumes the gateway view.
        monerisPaymentGatewayView.onPause()

        // The gateway is paused and events are dropped while stopped. onStart subscribes
        // again.
        systemServiceLocator.eventService?.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()

        monerisPaymentGatewayView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // without a selected billing plan the wizard is cancelled
        if (applicationServiceLocator.customerRegistrationService?.selectedBillingPlan == null) {
            // Posting queues the cancel event on the view's message queue, so it is published
            // after onViewCreated returns. Returning leaves currency null and no callbacks set, so
            // initialize then does nothing.
            view.post {
                systemServiceLocator.eventService?.publish(
                    RegisterPageFragmentEvent(
                        RegisterPageFragmentEventType.EVENT_WIZARD_CANCEL
                    )
                )
            }
            return
        }

        currency = applicationServiceLocator.customerRegistrationService?.selectedCurrency
        val customerDetailDto =
            applicationServiceLocator.customerRegistrationService?.customerRegistrationFormDto?.customerDetailDto
                ?: return
        countryIso2Code = customerDetailDto.billingAddressCountryIso2Code

        stationOwnerId = customerDetailDto.stationOwnerId
        entityType = "CUSTOMER"

        // The preselected country takes precedence; if it has no text, the service provider's
        // country is used.
        countryIso2Code =
            applicationServiceLocator.customerRegistrationService?.preselectedCountryIso2
        if (!ObjUtil.hasText(countryIso2Code)) {
            // The non-null assertion throws if the service provider manager is absent.
            countryIso2Code = systemServiceLocator.serviceProviderManager!!
                .serviceProvider.countryIso2Code
        }

        // A null result is ignored.
        monerisPaymentGatewayView.setOnBillingCardReceivedCallback { result ->
            if (result != null) {
                val customerRegistrationFormDto =
                    applicationServiceLocator.customerRegistrationService?.customerRegistrationFormDto
                var billingCardDto = customerRegistrationFormDto?.billingCardDto
                // The card DTO is created on demand. If the form itself is null, the new DTO is
                // filled but not attached anywhere.
                if (billingCardDto == null) {
                    billingCardDto = BillingCardDto()
                    customerRegistrationFormDto?.billingCardDto = billingCardDto
                }
                billingCardDto.nameOnCard = result.nameOnCard
                // Only the masked number is stored, while the token is kept as received.
                billingCardDto.cardNumber = StringUtil.maskCardNumber(result.cardNumber)
                billingCardDto.cardType = result.cardType
                billingCardDto.expiryMonth = result.expiryMonth
                billingCardDto.expiryYear = result.expiryYear
                billingCardDto.token = result.token
                //notify validation completed
                notifyCompleted()

                // Forwarding the wizard happens after notifyCompleted, so the step is already
                // marked complete when the forward event is published.
                systemServiceLocator.eventService?.publish(
                    RegisterPageFragmentEvent(
                        RegisterPageFragmentEventType.EVENT_WIZARD_FORWARD
                    )
                )
                   callIsValidCallbackOnce()
                AnalyticsUtil.get().log(DrAnalyticEvent.signup_payment_method_submitted)
            }
        }

        // A message for which isNotEmpty().isTrue holds is shown as received. Otherwise a fixed
        // resubmit error is shown and any progress indicator is dismissed.
        monerisPaymentGatewayView.setOnErrorReceivedCallback { error ->
            if (error?.isNotEmpty().isTrue) {
                error?.let {
                    systemServiceLocator.applicationDisplayFactory.showError(
                        it
                    )
                }
            } else {
                val applicationDisplayFactory =
                    systemServiceLocator.applicationDisplayFactory
                applicationDisplayFactory?.showErrorRes(R.string.error_type_BILLING_GATEWAY_RESUBMIT_TRANSACTION)
                applicationDisplayFactory?.dismissProgress()
            }
        }

        // Cancelling inside the gateway view cancels the whole wizard.
        monerisPaymentGatewayView.setOnCancelCallback {
            systemServiceLocator.eventService?.publish(
                RegisterPageFragmentEvent(RegisterPageFragmentEventType.EVENT_WIZARD_CANCEL)
            )
        }
    }
    //END LIFE CYCLE METHODS

    //Custom Public APIs
    //BEGIN 	BEGIN Fragment API
    fun initialize() {
        // Depends on onViewCreated having run. entityType, countryIso2Code and stationOwnerId may
        // still be null when the gateway is started.
        currency?.let {
            monerisPaymentGatewayView.start(it, entityType, countryIso2Code, stationOwnerId)
        }
    }

    fun reload() {
        monerisPaymentGatewayView.reload()
    }
    //END 	BEGIN Fragment API


    //END	Custom Public APIs
}
