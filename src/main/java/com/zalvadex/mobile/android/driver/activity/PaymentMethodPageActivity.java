/*
 * Lets a driver add a payment card, or view, edit, delete and make default an existing one, by
 * keeping one BillingCardDto in sync with PaymentMethodService. onCreate chooses add mode or edit
 * mode from the card id extra and draws the card if it is already loaded; otherwise it asks the
 * service to fetch all cards. Fetch results come back asynchronously through
 * onPaymentMethodServiceEvent, which shows progress, redraws, shows errors or closes the page.
 * Saving runs Saripaar validation first. On success the card goes either through Stripe setup,
 * finished in onActivityResult and updateBillingCard, or straight to updateBillingCard with values
 * from the card widget and edit fields. renderPaymentMethodFields sets every view's visibility
 * from whether the card has a number, which gateway is active and the edit mode.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.ValidateOnFocusListener;
import com.zalvadex.mobile.android.core.utils.ValidatorErrorUtil;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.service.payment.StripeCardParamsKt;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.BillingCardType;
import com.zalvadex.mobile.core.model.api.enums.DeviceType;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.core.util.StringUtil;
import com.zalvadex.mobile.driver.core.event.service.PaymentMethodServiceEvent;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.rengwuxian.materialedittext.validation.RegexpValidator;
import com.rey.material.widget.Button;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.CardValidCallback;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * Implements Validator.ValidationListener so that validator.validate(), started from the save menu
 * or onActivityResult, reports back through onValidationSucceeded or onValidationFailed.
 */
public class PaymentMethodPageActivity extends ApiAwareActionBarActivity implements Validator.ValidationListener
{

    /**
     * The last set of incomplete fields reported by the card widget callback. Only
     * showCardNotValidErrorMessage reads it, to pick a specific error message.
     */
    private Set<? extends CardValidCallback.Fields> invalidFields;

    @BindView(R.id.activity_payment_method_delete)
    public Button deletePaymentButton;

    @BindView(R.id.activity_payment_method_default)
    public Button defaultPaymentButton;

    @BindView(R.id.activity_payment_method_card_container)
    public LinearLayout creditCardFormContainer;

    @BindView(R.id.activity_payment_method_card_view_container)
    public LinearLayout cardViewContainer;

    @BindView(R.id.activity_payment_method_card_view_number)
    public TextView cardViewNumber;

    @BindView(R.id.activity_payment_method_card_view_date)
    public TextView cardViewDate;

    @BindView(R.id.activity_payment_method_card_view_type)
    public ImageView cardViewTypeImage;

    /**
     * Checked by the Saripaar Validator through this annotation. A blank name makes the validator
     * report through onValidationFailed, so the save path never runs.
     */
    @BindView(R.id.activity_payment_method_nameoncard_text)
    @NotEmpty (messageResId
               = R.string.
                     validation_name_on_card_required)
    public ZalvadexEditText nameOnCardText;

    @BindView(R.id.activity_payment_method_nameoncard_container)
    public LinearLayout nameOnCardContainer;

    @BindView(R.id.activity_payment_method_credit_card_widget)
    public CardInputWidget creditCardWidget;

    @BindView(R.id.activity_payment_method_edit_message)
    TextView editMessage;

    @BindView(R.id.activity_payment_method_edit_fields_container)
    ViewGroup editFieldsContainer;

    @BindView(R.id.activity_payment_method_expiration_date)
    ZalvadexEditText expirationDate;

    @BindView(R.id.activity_payment_method_cvv)
    ZalvadexEditText cvv;

    @BindView(R.id.activity_payment_method_powered_logos)
    ViewGroup poweredLogos;

    /**
     * The card being shown or edited. In add mode it starts as an empty BillingCardDto. It is
     * replaced on FIND_SUCCESS, UPDATE_SUCCESS and a card result in onActivityResult, and it is
     * set to null in onDestroy.
     */
    private BillingCardDto billingCardDto;

    /**
     * True only when an existing card id was passed in. It controls the edit fields, the edit
     * message, which analytics event the save logs, and whether expiry and CVV are parsed on save.
     */
    boolean isInEditMode = false;

    /**
     * Extra key used both for the launch intent and for the saved instance state bundle, so a
     * recreated activity finds the same card id.
     */
    private static final String
        CARD_ID
        = "com.zalvadex.mobile.android.driver.billingCardId";

    /**
     * The card id from the intent or saved state. A value of -1 means add mode. FIND_SUCCESS
     * reloads it from the intent when it is null.
     */
    private Long billingCardId;

    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    /**
     * Created in onCreate and cancelled and cleared in onDestroy, so it only exists while the
     * activity is alive.
     */
    private Validator validator;

    private static final String TAG = "PaymentMethodPageActivity";
    /**
     * Set in onCreateOptionsMenu. updateMenu and updateViewWithApiServiceStatus check it for null
     * because they can run before the menu is built.
     */
    private MenuItem saveMenuItem;
    /**
     * Read from the payment service once in onCreate. It chooses the Stripe save path in
     * onValidationSucceeded and the Stripe result handling in onActivityResult.
     */
    private boolean isStripe;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When the base class asks to abort, nothing is injected, bound or subscribed. Later
        // callbacks guard against the missing state this leaves.
        if (shouldAbortCreation())
        {
            return;
        }
        component().injectPaymentMethodPageActivity(this);
        setContentView(R.layout.activity_payment_method_page);
        injectViews();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Subscribes this activity to the event bus. Payment service results arrive only through
        // onPaymentMethodServiceEvent.
        systemServiceLocator.getEventService().subscribe(this);
        // Looks in both the intent and the saved state, so a recreated activity keeps the same
        // card.
        billingCardId
            = ActivityUtil.getLongExtra(getIntent(),
                                        savedInstanceState,
                                        CARD_ID);
        // -1 marks add mode. Any other id opens the existing card in edit mode, with the page
        // title depending on whether the gateway allows edits.
        if (!(billingCardId == -1))
        {
            AnalyticsUtil
                .get()
                .log(DrAnalyticEvent.payment_method_edit_page_show);
            // May yield null here. The check at the end of onCreate then fetches all cards, and
            // the card is drawn later on FIND_SUCCESS.
            this.billingCardDto
                = applicationServiceLocator.getPaymentMethodService()
                                           .getBillingCardById(billingCardId);
            setTitle(getString(isEditable() ?
                                   R.string.
                                       activity_payment_method_title_update :
                                   R.string.
                                       activity_payment_method_title_update_worldpay));
            isInEditMode = true;
        }
        else
        {
            AnalyticsUtil
                .get()
                .log(DrAnalyticEvent.payment_method_add_page_show);
            this.billingCardDto = new BillingCardDto();
            setTitle(getString(R.string.
                                   activity_payment_method_title_new));
        }

        validator = new Validator(this);
        validator.setValidationListener(this);

        // Marks these three inputs as required. nameOnCardText also gets a regex validator that
        // needs at least one character, so an empty name fails.
        ValidationPostfixUtil.addRequiredMarks(nameOnCardText,
                                               cvv,
                                               expirationDate);


        nameOnCardText.addValidator(new RegexpValidator(getString(R.string.common_required),
                                                        ".{1,}?"));

        nameOnCardText.setOnFocusChangeListener(new ValidateOnFocusListener());

        // Starts disabled. renderPaymentMethodFields enables it only when there is no existing
        // card and the payment is not external.
        nameOnCardText.setEnabled(false);


        // Both branches delete the same card after a yes. They differ only in the dialog text: the
        // first warns when this is the only card and it is the default.
        deletePaymentButton.setOnClickListener((View view) -> {
            if (billingCardDto != null)
            {
                final PaymentMethodService
                    paymentMethodService
                    = applicationServiceLocator.getPaymentMethodService();
                // The warning dialog needs both conditions. For example, with one card that is not
                // the default, the plain removal dialog is shown.
                if (paymentMethodService.getBillingCards()
                                        .size() == 1 &&
                    billingCardDto.isDefault())
                {
                    new MaterialDialog.Builder(PaymentMethodPageActivity.this)
                        .title(R.string.activity_payment_method_remove_last_title)
                        .content(R.string.activity_payment_method_remove_last_content)
                        .titleColorRes(R.color.primary)
                        .positiveColorRes(R.color.dialog_positive)
                        .negativeColorRes(R.color.dialog_negative)
                        .negativeText(R.string.common_no)
                        .positiveText(R.string.common_yes)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog)
                            {
                                paymentMethodService
                                    .deleteBillingCard(billingCardDto.getId());
                            }
                        })
                        .show();
                }
                else
                {
                    new MaterialDialog.Builder(PaymentMethodPageActivity.this)
                        .title(R.string.activity_payment_method_remove_title)
                        .content(R.string.activity_payment_method_remove_content)
                        .titleColorRes(R.color.primary)
                        .positiveColorRes(R.color.dialog_positive)
                        .negativeColorRes(R.color.dialog_negative)
                        .negativeText(R.string.common_no)
                        .positiveText(R.string.common_yes)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog)
                            {
                                paymentMethodService
                                    .deleteBillingCard(billingCardDto.getId());
                            }
                        })
                        .show();
                }
            }
        });

        // Asks for confirmation before marking this card as default. The result arrives as
        // SET_DEFAULT_* events.
        defaultPaymentButton.setOnClickListener((View view) -> {

            new MaterialDialog.Builder(PaymentMethodPageActivity.this)
                .title(R.string.activity_payment_method_default)
                .content(R.string.activity_payment_method_default_content)
                .titleColorRes(R.color.primary)
                .positiveColorRes(R.color.dialog_positive)
                .negativeColorRes(R.color.dialog_negative)
                .negativeText(R.string.common_no)
                .positiveText(R.string.common_yes)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog)
                    {
                        applicationServiceLocator.getPaymentMethodService()
                                                 .setBillingCardAsDefault(
                                                     billingCardDto.getId());
                    }
                })
                .show();
        });

        // Keeps the widget's latest invalid fields so a failed save can name the incomplete part,
        // such as the CVC, instead of showing a generic message.
        creditCardWidget.setCardValidCallback((isValid, invalidFields) -> {
            if (billingCardDto != null)
            {
                this.invalidFields = invalidFields;
            }
        });
        // With the card already available it is drawn right away. In edit mode with no cached
        // card, a fetch is started and drawing waits for FIND_SUCCESS.
        if (billingCardDto != null)
        {
            renderPaymentMethodFields();
        }
        else if (billingCardId != null)
        {
            applicationServiceLocator.getPaymentMethodService()
                                     .findBillingCards();
        }
        isStripe = applicationServiceLocator.getPaymentMethodService()
                                            .isStripe();
        if (isStripe)
        {
            // On a Stripe gateway this calls addCustomerPaymentMethod when the page opens, before
            // any save. confirmCardSetup is called later, from onValidationSucceeded.
            applicationServiceLocator.getStripeGatewayService().addCustomerPaymentMethod();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // Clears the menu first so a rebuilt menu does not hold a second save item.
        menu.clear();
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.save_menu, menu);
        saveMenuItem = menu.findItem(R.id.save_menu_button);
        // updateMenu reads billingCardDto.getId(), so it is skipped until a card exists.
        // FIND_SUCCESS calls it again once the card loads.
        if (billingCardDto != null)
        {
            updateMenu();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy()
    {
        // Clears the views, service locator and validator after the base teardown. The event
        // handler treats a null applicationServiceLocator as a sign the page is gone and ignores
        // late events.
        super.onDestroy();
        nameOnCardText = null;
        if (creditCardWidget != null)
        {
            creditCardWidget.removeAllViews();
        }

        creditCardWidget = null;
        applicationServiceLocator = null;
        if (validator != null)
        {
            // Stops any asynchronous validation still running, so no validation callback reaches a
            // destroyed activity.
            validator.cancelAsync();
            validator = null;
        }
        billingCardDto = null;
        saveMenuItem = null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Logs add or edit analytics, then starts validation. Saving happens only if
            // validation succeeds.
            case R.id.save_menu_button:
                if (isInEditMode)
                {
                    AnalyticsUtil
                        .get()
                        .log(DrAnalyticEvent.payment_method_edit_save_button_click);
                }
                else
                {
                    AnalyticsUtil
                        .get()
                        .log(DrAnalyticEvent.payment_method_add_save_button_click);
                }
                addPaymentMethod();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * AliveObjectFilter filters events before they reach this handler. The null check below also
     * ignores events that arrive after onDestroy cleared the locator.
     */
    @Handler (filters = { @Filter (value = AliveObjectFilter.class) })
    public void onPaymentMethodServiceEvent(final PaymentMethodServiceEvent paymentMethodServiceEvent)
    {
        if (applicationServiceLocator == null)
        {
            return;
        }
        final ApplicationDisplayFactory
            applicationDisplayFactory
            = this.systemServiceLocator.getApplicationDisplayFactory();

        switch (paymentMethodServiceEvent.getType())
        {
            // Every *_BEGIN shows a loading alert and the matching *_END dismisses it, so each
            // service call wraps its result in that pair.
            case FIND_BEGIN:
            case UPDATE_BEGIN:
            case DELETE_BEGIN:
            case SET_DEFAULT_BEGIN:
                applicationDisplayFactory.showAlert(PaymentMethodPageActivity.this,
                                                    getString(R.string.
                                                                  common_loading),
                                                    "");
                break;
            case FIND_END:
            case UPDATE_END:
            case DELETE_END:
            case SET_DEFAULT_END:
                applicationDisplayFactory.dismissProgress();
                break;
            case FIND_SUCCESS:
                // If no id was kept, the intent extra is used, defaulting to -1. A card that
                // cannot be found after the fetch closes the page.
                if (billingCardId == null)
                {
                    billingCardId = getIntent().getLongExtra(CARD_ID, -1);
                }
                this.billingCardDto
                    = applicationServiceLocator.getPaymentMethodService()
                                               .getBillingCardById(
                                                   billingCardId);
                if (billingCardDto != null)
                {
                    renderPaymentMethodFields();
                    updateMenu();
                }
                else
                {
                    finish();
                }
                break;
            // Takes the card returned by the service as the new state, confirms success and leaves
            // the page.
            case UPDATE_SUCCESS:
                this.billingCardDto = paymentMethodServiceEvent.getCard();
                renderPaymentMethodFields();
                applicationDisplayFactory.showToast(getString(R.string.
                                                                  activity_payment_method_update_success));
                onBackPressed();
                break;
            case DELETE_SUCCESS:
                applicationDisplayFactory.showToast(getString(R.string.
                                                                  activity_payment_method_delete_success));
                onBackPressed();
                break;
            case SET_DEFAULT_SUCCESS:
                // Marks the local copy as default without fetching it again, because the page
                // closes right after.
                this.billingCardDto.setDefault(true);
                applicationDisplayFactory.showToast(getString(R.string.
                                                                  activity_payment_method_set_default_success));
                onBackPressed();
                break;
            // Only the consent error gets its own message. Every FIND_ERROR closes the page, since
            // there is no card to show.
            case FIND_ERROR:
                ErrorMessage findError = paymentMethodServiceEvent.getError();
                if (findError != null &&
                    findError.getErrorType() ==
                    ErrorType.DRIVER_MUST_APPROVE_CONSENTS)
                {
                    applicationDisplayFactory
                        .showError(EnumUtil.getEnumLabel(this,
                                                         findError.
                                                             getErrorType()));
                }
                finish();
                break;
            case UPDATE_ERROR:
                if (paymentMethodServiceEvent.getError() != null)
                {
                    // Priority order: a readable text after the marker, then the error type's
                    // label, then the raw message key; without an error object, the event's own
                    // type label, then a generic message.
                    if (paymentMethodServiceEvent.getError().
                            getErrorType() != null &&
                        paymentMethodServiceEvent.getError().
                            getErrorType() ==
                        ErrorType.INVALID_REQUEST_DATA &&
                        paymentMethodServiceEvent.getError().
                            getMessageKey() != null)
                    {
                        // The readable message follows the "Message:" marker in the message key
                        String[] messageParts
                            = paymentMethodServiceEvent.getError().
                            getMessageKey().
                            split("Message:");
                        String errorMessage
                            = messageParts.length > 1 ? messageParts[1] : "";
                        if (!errorMessage.isEmpty())
                        {
                            applicationDisplayFactory.showError(errorMessage);
                            // Returns early, so this branch alone skips the refresh below.
                            return;
                        }
                    }
                    if (paymentMethodServiceEvent.getError().
                            getErrorType() != null)
                    {
                        applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this,
                                                                                  paymentMethodServiceEvent.
                                                                                      getError().
                                                                                      getErrorType()));
                    }
                    else
                    {
                        applicationDisplayFactory.showError(paymentMethodServiceEvent.getError().
                            getMessageKey());
                    }
                }
                else if (paymentMethodServiceEvent.getErrorType() != null)
                {
                    applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this,
                                                                              paymentMethodServiceEvent.
                                                                                  getErrorType()));
                }
                else
                {
                    applicationDisplayFactory.showError(getString(R.string.
                                                                      activity_payment_method_update_error));
                }
                // Fetches the cards again. The resulting FIND_SUCCESS redraws the page from the
                // service's current data.
                refresh();
                break;
            case DELETE_ERROR:
                ErrorMessage deleteError
                    = paymentMethodServiceEvent.getError();
                // Shows the consent label only for DRIVER_MUST_APPROVE_CONSENTS and a generic
                // delete failure message otherwise. It then refetches, as the set-default error
                // case below does too.
                applicationDisplayFactory.showError(deleteError != null &&
                                                    deleteError.getErrorType()
                                                    ==
                                                    ErrorType.DRIVER_MUST_APPROVE_CONSENTS ?
                                                        EnumUtil.getEnumLabel(this,
                                                                              deleteError.
                                                                                  getErrorType()) :
                                                        getString(R.string.
                                                                      activity_payment_method_delete_error));
                refresh();
                break;
            case SET_DEFAULT_ERROR:
                ErrorMessage defaultError
                    = paymentMethodServiceEvent.getError();
                applicationDisplayFactory.showError(defaultError != null &&
                                                    defaultError.getErrorType()
                                                    ==
                                                    ErrorType.DRIVER_MUST_APPROVE_CONSENTS ?
                                                        EnumUtil.getEnumLabel(this,
                                                                              defaultError.
                                                                                  getErrorType()) :
                                                        getString(R.string.activity_payment_method_set_default_error));
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the id again after recreation. In edit mode it starts a fetch, because the card
        // may not be cached in the new instance.
        billingCardId
            = ActivityUtil.getLongExtra(getIntent(),
                                        savedInstanceState,
                                        CARD_ID);
        if (!(billingCardId == -1))
        {
            applicationServiceLocator.getPaymentMethodService()
                                     .findBillingCards();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // putLong takes a primitive, so billingCardId is unboxed here and must hold a value when
        // the state is saved.
        outState.putLong(CARD_ID, billingCardId);
    }

    @Override
    protected boolean requiresLoggedInAuthentication()
    {
        return true;
    }

    @Override
    public void onValidationSucceeded()
    {
        final ApplicationDisplayFactory
            displayFactory
            = systemServiceLocator.getApplicationDisplayFactory();
        final PaymentMethodService
            paymentMethodService =
            applicationServiceLocator.getPaymentMethodService();

        // A copy of the current card that the non-Stripe path fills in and sends. The stored
        // billingCardDto is not changed until the service answers.
        final InternalBillingCardDto windcaveCard
            = new InternalBillingCardDto(billingCardDto);

        if (isStripe)
        {
            final PaymentMethodCreateParams.Card
                stripeCard
                = creditCardWidget.getPaymentMethodCard();
            if (stripeCard == null)
            {
                showCardNotValidErrorMessage();
            }
            else
            {
                applicationServiceLocator.getStripeGatewayService().
                    confirmCardSetup(this, stripeCard);
            }
        }
        else
        {
            // A new card on a non-external gateway takes every field from the widget. For an
            // existing card, a missing number means details were never entered, and an error is
            // shown.
            if (windcaveCard.getId() == null &&
                !paymentMethodService.isExternalPayment())
            {
                if (creditCardWidget.getCardParams() == null)
                {
                    showCardNotValidErrorMessage();
                    return;
                }
                final CardParams cardParamsToSave;
                cardParamsToSave = creditCardWidget.getCardParams();

                windcaveCard.setNameOnCard(cardParamsToSave.getName());
                windcaveCard.setCardNumber(
                    StripeCardParamsKt.number(cardParamsToSave));
                windcaveCard.setCardType(
                    fromCardType(cardParamsToSave.getBrand().getCode()));
                windcaveCard.setExpMonth(
                    StripeCardParamsKt.expMonth(cardParamsToSave));
                windcaveCard.setExpYear(
                    StripeCardParamsKt.expYear(cardParamsToSave));
                windcaveCard.setCvv(
                    StripeCardParamsKt.cvc(cardParamsToSave));
            }
            else if (windcaveCard.getCardNumber() == null)
            {
                displayFactory
                    .showError(
                        getString(R.string.
                            activity_payment_method_payment_details_required));
                return;
            }

            if (isInEditMode)
            {
                // Both validate() calls run before the && check, so both fields show their error
                // at once.
                final boolean expirationDateIsValid
                    = expirationDate.validate();
                final boolean cvvIsValid = cvv.validate();

                if (expirationDateIsValid && cvvIsValid)
                {
                    final Integer[]
                        parsedExpirationDate
                        = parseExpirationDate(expirationDate.getText().
                        toString());

                    if (parsedExpirationDate == null)
                    {
                        return;
                    }
                    final int expMonth = parsedExpirationDate[0];
                    // The field holds a two-digit year. For example, "07/27" gives month 7 and
                    // year 2027.
                    final int expYear = parsedExpirationDate[1] + 2000;

                    windcaveCard.setExpMonth(expMonth);
                    windcaveCard.setExpYear(expYear);
                    windcaveCard.setCvv(cvv.getText().toString());
                }
                else
                {
                    return;
                }
            }

            // The name field is written last on every non-Stripe save, so it replaces any name
            // copied from the widget parameters.
            windcaveCard.setNameOnCard(nameOnCardText.getText().toString());
            paymentMethodService.updateBillingCard(windcaveCard);
        }
    }

    public Integer[] parseExpirationDate(final String dateString)
    {
        // Splits "MM/YY" on the slash and parses the first two parts. "12/" splits to one part and
        // returns null. A non-numeric part makes Integer.parseInt throw NumberFormatException,
        // which this method does not catch.
        final String[]
            expirationDateParts
            = dateString.split("/");
        int expMonth;
        int expYear;
        if (expirationDateParts.length > 1)
        {
            expMonth = Integer.parseInt(expirationDateParts[0]);
            expYear = Integer.parseInt(expirationDateParts[1]);

            return new Integer[] { expMonth, expYear };
        }
        return null;
    }

    @Override
    public void onValidationFailed(final List<ValidationError> errors)
    {
        // Shows the Saripaar errors without scrolling to the failing field.
        ValidatorErrorUtil.showErrorsWithoutScroll(this,
                                                   this.systemServiceLocator,
                                                   errors);
    }


    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (isStripe)
        {
            // Hands the result to the Stripe gateway service. Its callback passes the setup client
            // secret to updateBillingCard, which builds and saves the card.
            applicationServiceLocator.getStripeGatewayService()
                                     .onSetupResult(requestCode,
                                                           data,
                                                           clientSecret -> updateBillingCard(clientSecret));
        }

        // For request codes 99 or 89 with RESULT_OK, a card in the "paymentmethod.result" extra
        // replaces the current one. It is drawn, then validated, and a successful validation
        // continues into the save path.
        if ((requestCode == 99 || requestCode == 89)
            && resultCode == RESULT_OK)
        {
            Bundle extras = data.getExtras();
            if (extras != null)
            {
                BillingCardDto
                    billingCard
                    = (BillingCardDto) extras.
                    getSerializable("paymentmethod.result");
                if (billingCard != null)
                {
                    billingCardDto = billingCard;
                    this.renderPaymentMethodFields();
                    validator.validate();
                }
            }
        }
    }

    private void updateBillingCard(@NonNull String clientSecret)
    {
        final PaymentMethodService
            paymentMethodService
            = applicationServiceLocator.getPaymentMethodService();
        // Reads the card parameters again from the widget after setup. An incomplete widget at
        // this point shows the same invalid card error as before setup.
        final CardParams cardParamsToSave
            = creditCardWidget.getCardParams();
        if (cardParamsToSave == null)
        {
            showCardNotValidErrorMessage();
            return;
        }

        // Builds a fresh DTO rather than changing the field. It holds a masked number, the setup
        // client secret as its token, the expiry and the Android device type; no CVV or card id is
        // set.
        final BillingCardDto
            billingCardDto
            = new BillingCardDto();

        billingCardDto.setNameOnCard(nameOnCardText.getText().toString());
        billingCardDto.setCardNumber(
            StringUtil.maskCardNumber(
                StripeCardParamsKt.number(cardParamsToSave)));
        billingCardDto.setCardType(
            fromCardType(cardParamsToSave.getBrand().getCode()));
        billingCardDto.setToken(clientSecret);
        billingCardDto.setExpiryMonth(
            StripeCardParamsKt.expMonth(cardParamsToSave));
        billingCardDto.setExpiryYear(
            StripeCardParamsKt.expYear(cardParamsToSave));

        billingCardDto.setCustomerDetailUserDeviceType(DeviceType.ANDROID);
        paymentMethodService.updateBillingCard(billingCardDto);
    }

    private void showCardNotValidErrorMessage()
    {
        // Uses whichever field the set's iterator gives first. Only Cvc, Expiry and Number have
        // messages, so any other field value shows nothing. An empty or missing set falls back to
        // the generic invalid card message.
        if (invalidFields != null && invalidFields.size() > 0)
        {
            final CardValidCallback.Fields field = invalidFields.iterator().next();
            if (field == CardValidCallback.Fields.Cvc)
            {
                systemServiceLocator.getApplicationDisplayFactory()
                                    .showError(
                                        getString(R.string.incomplete_cvc));
            }
            else if (field == CardValidCallback.Fields.Expiry)
            {
                // This string resource comes from the Stripe library's R class, not from the app's
                // own resources.
                systemServiceLocator.getApplicationDisplayFactory()
                                    .showError(
                                        getString(com.stripe.android.link.R.
                                                      string.
                                                      incomplete_expiry_date));
            }
            else if (field == CardValidCallback.Fields.Number)
            {
                systemServiceLocator.getApplicationDisplayFactory()
                                    .showError(
                                        getString(R.string.
                                                      incomplete_card_number));
            }
        }
        else
        {
            systemServiceLocator.getApplicationDisplayFactory()
                                .showError(
                                    getString(R.string.
                                                  activity_payment_method_card_invalid));
        }
    }

    /**
     * Maps Stripe brand codes to the app's card types. Any brand besides American Express,
     * Discover, MasterCard and Visa returns null.
     */
    private BillingCardType fromCardType(String cardType)
    {
        BillingCardType billingCardType = null;

        if (cardType.equals(CardBrand.AmericanExpress.getCode()))
        {
            billingCardType = BillingCardType.AMERICAN_EXPRESS;
        }
        else if (cardType.equals(CardBrand.Discover.getCode()))
        {
            billingCardType = BillingCardType.DISCOVER;
        }
        else if (cardType.equals(CardBrand.MasterCard.getCode()))
        {
            billingCardType = BillingCardType.MASTERCARD;
        }
        else if (cardType.equals(CardBrand.Visa.getCode()))
        {
            billingCardType = BillingCardType.VISA;
        }

        return billingCardType;
    }

    private void renderPaymentMethodFields()
    {
        PaymentMethodService
            paymentMethodService
            = applicationServiceLocator.getPaymentMethodService();

        // A card counts as present only when it has a number. Most visibility rules below, and
        // whether the name can be edited, depend on this flag.
        final boolean hasCard = billingCardDto.getCardNumber() != null;

        boolean isAdyen = paymentMethodService.isAdyen();
        nameOnCardText.setEnabled(!(paymentMethodService.
            isExternalPayment() || hasCard));

        nameOnCardText.setText(billingCardDto.getNameOnCard());

        // Hides the name row only when there is no name and the payment is external or Adyen. In
        // every other case the row stays visible, even when it is empty.
        nameOnCardContainer
            .setVisibility((billingCardDto.getNameOnCard() == null &&
                            (paymentMethodService.isExternalPayment() ||
                             isAdyen)) ? View.GONE : View.VISIBLE);

        deletePaymentButton.setVisibility(hasCard ? View.VISIBLE :
                                              View.GONE);

        cardViewContainer.setVisibility(hasCard ? View.VISIBLE :
                                            View.GONE);

        // The card input widget is shown only for adding a card through a gateway that takes card
        // details here: no existing card, not external, not Adyen.
        creditCardWidget.setVisibility(
            !hasCard && !paymentMethodService.isExternalPayment() && !isAdyen
            ? View.VISIBLE : View.GONE);

        final boolean isWorldPay = this.isWorldPay();
        poweredLogos.setVisibility(isWorldPay ? View.VISIBLE : View.GONE);

        creditCardFormContainer
            .setVisibility((!hasCard && paymentMethodService.
                isExternalPayment()) ? View.GONE : View.VISIBLE);
        if (hasCard)
        {
            cardViewTypeImage.setImageResource(AndroidDriverImageFactory.
                getCardImageRes(
                    billingCardDto.getCardType()));
            cardViewNumber.setText(billingCardDto.getCardNumber());

            final Integer
                expMonth
                = billingCardDto.getExpiryMonth();
            final Integer expYear = billingCardDto.getExpiryYear();

            if (expMonth != null && expYear != null)
            {
                // Shows the expiry without zero padding. For example, month 7 and year 2027 show
                // as "7/2027". The date is hidden unless both parts exist.
                cardViewDate.setText(expMonth + "/" + expYear);
                cardViewDate.setVisibility(View.VISIBLE);
            }
            else
            {
                cardViewDate.setVisibility(View.GONE);
            }
        }

        // Offers "set as default" only for a stored card that is neither default already nor
        // expired.
        defaultPaymentButton.setVisibility(
            !hasCard || ObjUtil.isTrue(
                billingCardDto.isDefault()) ||
            ObjUtil.isTrue(billingCardDto.isExpired())
            ? View.GONE : View.VISIBLE);

        // Sets the delete button's visibility again, overriding the earlier setting: the default
        // card cannot be deleted from this page.
        deletePaymentButton.setVisibility(
            !hasCard || ObjUtil.isTrue(billingCardDto.isDefault())
            ? View.GONE : View.VISIBLE);

        // Expiry and CVV editing needs all three: a non-external payment, an editable gateway and
        // edit mode.
        editFieldsContainer.setVisibility(
            paymentMethodService.isExternalPayment() || !isEditable() ||
            !isInEditMode ? View.GONE : View.VISIBLE);

        editMessage.setText(isEditable() ?
                                R.string.
                                    activity_payment_method_edit_message :
                                R.string.
                                    activity_payment_method_no_edit_message);
        editMessage.setVisibility(isInEditMode ?
                                      View.VISIBLE :
                                      View.GONE);
        if (isInEditMode)
        {
            setupEditFields();
        }
    }

    public void setupEditFields()
    {
        // The digit filter runs before the length filter. Deletions pass because their source text
        // is empty, which isDigitsOnly accepts. A typed slash is rejected, so the separator comes
        // only from the insertion below, and LengthFilter(5) keeps the text to "MM/YY".
        expirationDate.setFilters(new InputFilter[] {
            (source,
             sourceStart,
             sourceEnd,
             dest,
             destStart,
             destEnd) -> {

                if (!TextUtils.isDigitsOnly(source))
                {
                    return "";
                }
                // Insert the MM/YY separator once the month has been typed
                if (destStart == destEnd && destStart == 2 && destEnd == 2)
                {
                    return "/" + source.toString();
                }
                return null;
            }, new InputFilter.LengthFilter(5)
        });

        // Requires full "MM/YY" text with a two-digit year mapped into the 2000s, and rejects past
        // years.
        expirationDate.addValidator(new METValidator(getString(R.string.activity_payment_method_expiration_date_invalid))
        {
            @Override
            public boolean isValid(@NonNull CharSequence text,
                                   boolean isEmpty)
            {
                final String dateString = text.toString();
                if (dateString.length() < 5)
                {
                    return false;
                }
                final Integer[]
                    expirationDateParts = parseExpirationDate(dateString);
                if (expirationDateParts == null)
                {
                    return false;
                }
                final int expMonth = expirationDateParts[0];
                final int expYear = expirationDateParts[1] + 2000;

                final Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH);

                if (expYear < currentYear)
                {
                    return false;
                }
                // Calendar.MONTH is zero-based, so the current month is still valid
                return
                    (expYear != currentYear || expMonth > currentMonth);
            }
        });

        final boolean isAmex
            = billingCardDto.getCardType() != null &&
            billingCardDto.getCardType().equals(
                BillingCardType.AMERICAN_EXPRESS);

        // American Express cards get a 4-character CVV limit. Every card type needs at least 3
        // characters to pass the validator below.
        if (isAmex)
        {
            cvv.setMaxCharacters(4);
        }
        cvv.addValidator(new METValidator(getString(R.string.activity_payment_method_cvv_invalid))
        {
            @Override
            public boolean isValid(@NonNull CharSequence text,
                                   boolean isEmpty)
            {
                return !isEmpty && text.length() >= 3;
            }
        });
    }

    public void updateMenu()
    {
        final PaymentMethodService
            paymentMethodService
            = applicationServiceLocator.getPaymentMethodService();
        if (saveMenuItem != null)
        {
            // Save is shown for a card that is not yet stored (no id), or for an editable stored
            // card in edit mode, and never for external payments.
            saveMenuItem.setVisible(
                !paymentMethodService.
                    isExternalPayment() &&
                (billingCardDto.getId() == null || (isInEditMode && isEditable())));
        }
        if (systemServiceLocator != null)
        {
            // Applies the API's current online state right away, instead of waiting for the next
            // status change.
            updateViewWithApiServiceStatus(systemServiceLocator.
                                               getApiService().isApiOnline());
        }
    }

    @Override
    protected void updateViewWithApiServiceStatus(final boolean isOnline)
    {
        // Both views are checked for null because this can run before the menu is built or after
        // onDestroy has cleared the widget.
        if (saveMenuItem != null)
        {
            saveMenuItem.setEnabled(isOnline);
        }
        if (creditCardWidget != null)
        {
            creditCardWidget.setEnabled(isOnline);
        }
    }

    void refresh()
    {
        // Starts a fetch whose FIND_* events redraw the page or close it.
        applicationServiceLocator.getPaymentMethodService()
                                 .findBillingCards();
    }

    public static Intent getIntent(final Context context,
                                   final Long billingCardId)
    {

        // Uses the application context. The card id goes under CARD_ID, where onCreate treats -1
        // as adding a new card.
        final Intent
            intent
            = new Intent(context.getApplicationContext(),
                         PaymentMethodPageActivity.class);

        intent.putExtra(CARD_ID, billingCardId);
        return intent;
    }

    private void addPaymentMethod()
    {
        // Saripaar reports the outcome through onValidationSucceeded or onValidationFailed. Those
        // callbacks do the saving or show the errors.
        validator.validate();
    }

    boolean isEditable()
    {
        // Asks the gateway service each time it is called, so the answer follows the current
        // gateway rather than a value cached here.
        return applicationServiceLocator.getPaymentGatewayService()
                                        .isEditable();
    }

    boolean isWorldPay()
    {
        return applicationServiceLocator.getPaymentGatewayService().
            isWorldPay();
    }
}
