/*
 * Shows one payment card for a member: it orders a new card when the card has no id, and otherwise
 * offers activation, reporting, suspension, reassignment or deletion. onCreate reads the member
 * id, the card id and the activate flag from the intent or saved state. It resolves a CardDto,
 * preferring the object passed in the intent over a search of the member's cards, and otherwise
 * makes an empty one. It then sets view and button visibility from the card's id, type and status
 * and from whether the user is a paying entity. Each onResume fetches customer contracts; bus
 * events then fetch members and call setupCardCreation or setupReassign. Card operations report
 * begin, end, success and error events that drive progress dialogs, toasts and leaving the page,
 * while the Saripaar validator enables or disables the order button.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.widget.TextInputDialog;
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter;
import com.zalvadex.mobile.android.validation.ValidatedSpinnerSelectRule;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractDto;
import com.zalvadex.mobile.core.model.api.enums.CardStatus;
import com.zalvadex.mobile.core.model.api.enums.CardType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.FormFactor;
import com.zalvadex.mobile.core.model.api.enums.ValidationPattern;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.CardDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.BillingPlanServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.CardServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerDetailServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerDetailServiceEventType;
import com.zalvadex.mobile.driver.core.service.CardService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;
import com.mobsandgeeks.saripaar.annotation.Checked;
import com.mobsandgeeks.saripaar.annotation.Select;
import com.mobsandgeeks.saripaar.exception.ConversionException;
import com.rey.material.widget.Button;
import com.rey.material.widget.Switch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * The validator calls back through Validator.ValidationListener to toggle the order button.
 * systemServiceLocator, component(), shouldAbortCreation and injectViews are not declared here, so
 * they come from ApiAwareActionBarActivity.
 */
public class CardPageActivity extends ApiAwareActionBarActivity implements Validator.ValidationListener {
    /**
     * The first three keys are read in onCreate from the intent or saved state and written back in
     * onSaveInstanceState. KEY_CARD_OBJECT is read only from the intent and is never saved.
     */
    public static final String KEY_CUSTOMER_DETAIL_ID = "com.zalvadex.mobile.android.driver.customerDetailId";
    public static final String KEY_CARD_ID = "com.zalvadex.mobile.android.driver.cardId";
    public static final String KEY_ACTIVATE_CARD = "com.zalvadex.mobile.android.driver.activateCard";
    public static final String KEY_CARD_OBJECT = "com.zalvadex.mobile.android.driver.cardDto";
    /**
     * Request code for CardReportActivity; onActivityResult closes this page when that activity
     * returns RESULT_OK with this code.
     */
    public static final int REQUEST_REPORT = 1;
    /**
     * Filled by component().injectCardPageActivity in onCreate, so it is usable only after that
     * call; onDestroy sets it back to null.
     */
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;
    @BindView(R.id.activity_card_order_button)
    public Button orderButton;
    @BindView(R.id.activity_card_card_status_text)
    public TextView cardStatusText;
    @BindView(R.id.activity_card_status_container)
    public LinearLayout cardStatusContainer;
    @BindView(R.id.activity_card_form_factor_spinner)
    @Select(messageResId = R.string.validation_form_factor_required)
    public ValidatedSpinner formFactorSpinner;
    @BindView(R.id.activity_card_form_factor_spinner_container)
    public ViewGroup formFactorSpinnerContainer;
    @BindView(R.id.activity_card_form_factor_text)
    public TextView formFactorText;
    @BindView(R.id.activity_card_form_factor_text_container)
    public LinearLayout formFactorTextContainer;
    @BindView(R.id.activity_card_agree_switch_label)
    public TextView agreeSwitchLabel;
    @BindView(R.id.activity_card_cost_container)
    public LinearLayout cardCostTextContainer;
    @BindView(R.id.activity_card_cost_text)
    public TextView costText;
    @BindView(R.id.activity_card_cost_icon)
    public ImageView costIcon;
    @BindView(R.id.activity_card_agree_container)
    public LinearLayout agreeContainer;
    @BindView(R.id.activity_card_agree_switch)
    @Checked(messageResId = R.string.validation_agree_required)
    public Switch agreeSwitch;
    @BindView(R.id.activity_card_oem_message)
    public TextView oemMessage;
    /**
     * Has no annotation; setupCardCreation adds a required-selection rule for it at run time only
     * when there is more than one contract, and removes the rule otherwise.
     */
    @BindView(R.id.activity_card_plan_spinner)
    public ValidatedSpinner contractSpinner;
    @BindView(R.id.activity_card_activate_button)
    public Button activateButton;
    @BindView(R.id.activity_card_reactivate_button)
    public Button reactivateButton;
    @BindView(R.id.activity_card_report_button)
    public Button reportButton;
    @BindView(R.id.activity_card_suspend_button)
    public Button suspendButton;
    @BindView(R.id.activity_card_reassign_button)
    public Button reassignButton;
    @BindView(R.id.activity_card_delete_button)
    public Button deleteBtn;
    /**
     * Built in onCreate from the configured form-factor names; onDestroy detaches it from the
     * spinner and empties it.
     */
    private TextFormatSpinnerItemAdapter<FormFactor> formFactorsAdapter;
    @BindView(R.id.activity_card_assigne_spinner)
    public ValidatedSpinner asigneeSpinner;
    private TextFormatSpinnerItemAdapter<BillingCustomerContractDto> contractAdapter;
    private TextFormatSpinnerItemAdapter<CustomerDetailDto> asigneeAdapter;
    private Validator validator;
    /**
     * Member that owns the card. It is used to find the member, preselect the assignee, leave the
     * owner out of the reassign list and name the source member in reassignCard.
     */
    private Long currentCustomerDetailId;
    /**
     * Looked up among the member's cards in onCreate; -1L skips that lookup.
     */
    private Long cardId;
    /**
     * When true and the resolved card has an id, the activation dialog opens as soon as onCreate
     * reaches that step.
     */
    private boolean activateCard;
    /**
     * False when only one form factor is configured; the form-factor spinner and its container
     * then stay hidden.
     */
    private boolean isFormFactorVisible = true;
    /**
     * After onCreate it is never null until onDestroy; a null id means the page is in order mode
     * rather than edit mode.
     */
    private CardDto cardDto;

    /**
     * Used by the activate and reactivate buttons and by onCreate's activate flag. On accept it
     * sends the card's member id, card id and the typed number to CardService.activateCard, and
     * the outcome comes back as ACTIVATE_* card events.
     */
    private void showCardActivationDialog() {

        TextInputDialog dialog = new TextInputDialog(CardPageActivity.this,
                R.style.ZalvadexAlertDialog)
                .title(R.string.activity_card_dialog_activate_title)
                .content(R.string.activity_card_dialog_activate_content)
                .hint(R.string.activity_card_dialog_activate_hint)
                .negativeAction(R.string.common_cancel).positiveAction(R.string.activity_card_dialog_activate_action)
                .listener((text, accepted) -> {
                    // Cancelling the dialog sends nothing to the service.
                    if (!accepted) {
                        return;
                    }
                    // An empty entry never reaches the service; the user sees a number-required
                    // error instead.
                    if (text.length() > 0) {
                        applicationServiceLocator.getCardService().activateCard(cardDto.getCustomerDetailId(), cardDto
                                .getId(), text.getText().toString());
                    } else {
                        systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.activity_card_dialog_activate_number_required));
                    }
                });


        // A limit is applied only when configured and positive; null or 0 leaves the dialog
        // without a length cap.
        Integer maxLen = applicationServiceLocator.getConfigurationManager().getMaxCardVisibleNumberLength();
        if (maxLen != null && maxLen > 0) {
            dialog.inputMaxLength(maxLen);
        }
        ValidationPattern currentValidationPattern = applicationServiceLocator.getConfigurationManager().getCardVisibleNumberPattern();

        // NUMERIC selects a number keyboard with the decimal flag, and any other pattern selects
        // text input with the visible-password variation. Either way the pattern string is handed
        // to the dialog; with no pattern configured, neither input type nor pattern is set.
        if (currentValidationPattern != null) {
            dialog.inputType(currentValidationPattern == ValidationPattern.NUMERIC ? InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    .inputPattern(currentValidationPattern.getPatternAsString());
        }

        dialog.show();
    }

    /**
     * Fills the form-factor, status and price labels from cardDto and the cached currency and RFID
     * price. It runs at the end of onCreate and again on FIND_RFID_CARD_PRICE_SUCCESS, so it must
     * tolerate a price that is still null.
     */
    private void updateFormValues() {

        Resources resources = getResources();
        Currency currency = applicationServiceLocator.getCustomerBillingAccountService().getCurrency();
        BigDecimal rfidCardPrice = applicationServiceLocator.getBillingPlanService().getRfidCardPrice();

        if (cardDto.getFormFactor() != null) {
            // The +1 matches the list built in onCreate with a null placeholder at index 0; for
            // example, ordinal 1 selects position 2.
            formFactorSpinner.setSelection(cardDto.getFormFactor().ordinal() + 1);
            formFactorText.setText(EnumUtil.getEnumLabel(this, cardDto.getFormFactor()));
        } else {
            // A card without a form factor is labelled as WALLET_SIZE.
            formFactorText.setText(EnumUtil.getEnumLabel(this, FormFactor.WALLET_SIZE));
        }

        if (cardDto.getCardStatus() != null) {
            cardStatusText.setText(EnumUtil.getEnumLabel(this, cardDto.getCardStatus()));
        }

        // While no price is cached the cost text keeps its current value; setupInternal later
        // overwrites it with the contract-specific price.
        if (rfidCardPrice != null) {
            costText.setText(CurrencyUtils.formatPlainPrice(this, rfidCardPrice, currency));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful report closes this page; cancelling the report screen leaves the card
        // page open.
        if (requestCode == REQUEST_REPORT && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Receives billing-plan events from the mbassy bus through AliveObjectFilter. It covers two
     * request families: customer contracts, which start the setup chain, and the RFID card price,
     * which refreshes labels.
     */
    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onBillingPlanServiceEvent(BillingPlanServiceEvent event) {

        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

        switch (event.getType()) {
            case FIND_CUSTOMER_CONTRACTS_BEGIN:
                applicationDisplayFactory.showAlert(CardPageActivity.this, getString(R.string.common_loading), null);
                break;
            case FIND_CUSTOMER_CONTRACTS_END:
                applicationDisplayFactory.dismissProgress();
                break;
            // Starts a member fetch and, if members are already cached, sets up at once.
            // FIND_MEMBERS_SUCCESS calls the same setup methods, so both may run more than once;
            // each run builds fresh adapters and listeners.
            case FIND_CUSTOMER_CONTRACTS_SUCCESS:
                applicationServiceLocator.getCustomerDetailService().findCustomerDetailMembers();
                if (!applicationServiceLocator.getCustomerDetailService().getCustomerMembers().isEmpty()) {
                    // A card without an id goes through order setup; an existing card only gets
                    // the reassign button set up.
                    if (cardDto == null || cardDto.getId() == null) {
                        setupCardCreation();
                    } else {
                        setupReassign();
                    }
                }
                break;
            // A consent error shows its enum label, and any other failure shows a generic fetch
            // error. Either way the page is left, because without contracts nothing can be
            // ordered.
            case FIND_CUSTOMER_CONTRACTS_ERROR:
                ErrorMessage error = event.getError();
                applicationDisplayFactory.showError(error != null && error.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS ? EnumUtil.getEnumLabel(this,
                        error.getErrorType()
                ) : getString(R.string.activity_account_fetch_error));
                onBackPressed();
                break;
            case FIND_RFID_CARD_PRICE_BEGIN:
                applicationDisplayFactory.showAlert(CardPageActivity.this, getString(R.string.common_loading), getString(R.string.activity_card_loading_price));
                break;
            case FIND_RFID_CARD_PRICE_END:
                applicationDisplayFactory.dismissProgress();
                break;
            case FIND_RFID_CARD_PRICE_SUCCESS:
                updateFormValues();
                break;
            // A missing error or error type shows a network message, a missing billing product
            // shows a wrong-plan message, and any other type shows a generic message. In every
            // case the page closes afterwards.
            case FIND_RFID_CARD_PRICE_ERROR:
                if (event.getError() == null || event.getError().getErrorType() == null) {
                    applicationDisplayFactory.showError(getString(R.string.activity_card_price_network_problem));
                } else if (event.getError().getErrorType() == ErrorType.BILLING_PLAN_PRODUCT_NOT_FOUND) {
                    applicationDisplayFactory.showError(getString(R.string.activity_card_wrong_plan));
                } else {
                    applicationDisplayFactory.showError(getString(R.string.activity_card_network_problem));
                }
                onBackPressed();
                break;
        }
    }

    /**
     * Each card operation follows a begin → end → success/error sequence. BEGIN opens a loading
     * alert with an operation-specific text, END dismisses it, SUCCESS toasts and leaves the page,
     * and ERROR shows a message but keeps the page open so the user can retry.
     */
    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onCardServiceEvent(CardServiceEvent event) {

        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();


        switch (event.getType()) {
            case ORDER_BEGIN:
                applicationDisplayFactory.showAlert(CardPageActivity.this, getString(R.string.common_loading), getString(R.string.activity_card_ordering));
                break;
            case ACTIVATE_BEGIN:
                applicationDisplayFactory.showAlert(CardPageActivity.this, getString(R.string.common_loading), getString(R.string.activity_card_activating));
                break;
            case REASSIGN_BEGIN:
                applicationDisplayFactory.showAlert(CardPageActivity.this, getString(R.string.common_loading), getString(R.string.activity_card_reassigning));
                break;
            case SUSPEND_BEGIN:
                applicationDisplayFactory.showAlert(CardPageActivity.this, getString(R.string.common_loading), getString(R.string.activity_card_suspending));
                break;

            // All four END events share one branch, since each only has to close the progress
            // alert opened by its BEGIN.
            case ACTIVATE_END:
            case ORDER_END:
            case REASSIGN_END:
            case SUSPEND_END:
                applicationDisplayFactory.dismissProgress();
                break;
            case ORDER_SUCCESS:
                applicationDisplayFactory.showToast(getString(R.string.activity_card_success_order));
                onBackPressed();
                break;
            case ACTIVATE_SUCCESS:
                applicationDisplayFactory.showToast(getString(R.string.activity_card_success_activate));
                onBackPressed();
                break;
            case REASSIGN_SUCCESS:
                applicationDisplayFactory.showToast(getString(R.string.activity_card_success_reassign));
                onBackPressed();
                break;
            case SUSPEND_SUCCESS:
                applicationDisplayFactory.showToast(getString(R.string.activity_card_success_suspend));
                onBackPressed();
                break;
            case ORDER_ERROR:
                showError(event.getError(), getString(R.string.activity_card_error_order));
                break;
            // A null error is shown as CARD_NOT_FOUND, and a card owned by someone else gets its
            // own message. Any other type shows its enum label.
            case ACTIVATE_ERROR:
                if (event.getError() != null) {
                    if (event.getError().getErrorType() == ErrorType.CARD_DOES_NOT_BELONG_TO_USER) {
                        systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.activity_card_not_match));
                    } else {
                        systemServiceLocator.getApplicationDisplayFactory().showError(EnumUtil.getEnumLabel(this, event.getError().getErrorType()));
                    }
                } else {
                    systemServiceLocator.getApplicationDisplayFactory().showError(EnumUtil.getEnumLabel(this, ErrorType.CARD_NOT_FOUND));
                }
                break;
            case REASSIGN_ERROR:
                showError(event.getError(), getString(R.string.activity_card_error_reassign));
                break;
            case SUSPEND_ERROR:
                showError(event.getError(), getString(R.string.activity_card_error_suspend));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the base class aborts creation, nothing below runs, including injection and view
        // binding.
        if (shouldAbortCreation()) {
            return;
        }
        // Injection has to come before the first use of applicationServiceLocator a few lines
        // below.
        component().injectCardPageActivity(this);

        setContentView(R.layout.activity_card_page);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        injectViews();

        costIcon.setImageResource(R.drawable.currency);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // ActivityUtil takes each value from the intent or the saved-state bundle written by
        // onSaveInstanceState.
        currentCustomerDetailId = ActivityUtil.getLongExtra(getIntent(), savedInstanceState, KEY_CUSTOMER_DETAIL_ID);
        cardId = ActivityUtil.getLongExtra(getIntent(), savedInstanceState, KEY_CARD_ID);
        activateCard = ActivityUtil.getBooleanExtra(getIntent(), savedInstanceState, KEY_ACTIVATE_CARD);
        CustomerDetailDto customerDetailDto = applicationServiceLocator.getCustomerDetailService().getCustomerMemberById(currentCustomerDetailId);

        CardDto cardDtoFromIntent = (CardDto) getIntent().getSerializableExtra(KEY_CARD_OBJECT);
        // A card object in the intent wins. If there is none and the member is unknown, cardDto
        // stays null and the page falls through to order mode below.
        if (cardDtoFromIntent != null || customerDetailDto == null) {
            cardDto = cardDtoFromIntent;
            AnalyticsUtil.get().log(DrAnalyticEvent.card_edit_page_show);
        } else {
            List<CardDto> cards = customerDetailDto.getCards();
            // Scans the member's cards for a matching id; if several match, the last one wins, and
            // with no match cardDto stays null.
            if (cards != null && !cardId.equals(-1L)) {
                for (CardDto dto : cards) {
                    if (dto.getId().equals(cardId)) {
                        cardDto = dto;
                    }
                }
            }
        }
        // The dialog opens before the remaining views are configured, and only for a card that
        // already exists.
        if (activateCard && (cardDto != null && cardDto.getId() != null)) {
            showCardActivationDialog();
        }

        // From here on cardDto is never null; an empty CardDto with no id stands for a card to be
        // ordered.
        if (cardDto == null) {
            AnalyticsUtil.get().log(DrAnalyticEvent.card_order_page_show);
            cardDto = new CardDto();
        }

        // Ordered or sent cards get a generic page title, other existing cards are titled with
        // their visible number, and new cards get the order title.
        if (cardDto.getId() != null && (cardDto.getCardStatus() == CardStatus.ORDERED
                || cardDto.getCardStatus() == CardStatus.SENT)) {
            setTitle(getString(R.string.activity_card_page_title));
        } else {
            if (cardDto.getId() != null) {
                setTitle(cardDto.getVisibleNumber());
            } else {
                setTitle(R.string.card_order_title);
            }
        }
        // Adds the required marker to the four inputs that carry validation rules, whether static
        // or added later.
        ValidationPostfixUtil.addRequiredMarks(new View[]{contractSpinner, formFactorSpinner, asigneeSpinner, agreeSwitchLabel});
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Saripaar needs these adapters to read the custom views. A spinner yields its selected
        // position, or 0 when absent, which fails @Select. A switch yields its checked state, or
        // false when absent.
        validator.registerAdapter(ValidatedSpinner.class, new ViewDataAdapter<ValidatedSpinner, Integer>() {
            @Override
            public Integer getData(ValidatedSpinner spinner) throws ConversionException {
                return spinner == null ? 0 : spinner.getSelectedItemPosition();
            }
        });
        validator.registerAdapter(Switch.class, new ViewDataAdapter<Switch, Boolean>() {
            @Override
            public Boolean getData(Switch aSwitch) throws ConversionException {
                return aSwitch == null ? false : aSwitch.isChecked();
            }
        });
        // Labels come from a string resource named form_factor_ plus the enum name, for example
        // form_factor_WALLET_SIZE. A missing resource gives identifier 0, for which getString
        // throws Resources.NotFoundException.
        formFactorsAdapter = new TextFormatSpinnerItemAdapter<FormFactor>(this) {

            @Override
            protected String getText(FormFactor item) {
                Resources resources = getResources();
                return item == null ? getString(R.string.empty_select) : resources.getString(resources.getIdentifier(String.format("form_factor_%s", item), "string", getPackageName()));
            }
        };

        // With several configured form factors a null placeholder comes first, so the user must
        // choose. With one, that single entry counts as a valid first item and the selector is
        // hidden.
        ArrayList<FormFactor> valuesList = new ArrayList<>();
        String[] formFactors = getResources().getStringArray(R.array.card_form_factor_available_types);
        if (formFactors.length > 1) {
            valuesList.add(0, null);
            isFormFactorVisible = true;
        } else {
            formFactorSpinner.setFirstItemValid(true);
            isFormFactorVisible = false;
        }
        // FormFactor.valueOf throws IllegalArgumentException for any configured name that is not
        // an enum constant.
        for (String cardLookupType : formFactors) {
            valuesList.add(FormFactor.valueOf(cardLookupType));
        }

        formFactorsAdapter.addAll(valuesList);
        formFactorsAdapter.setSpinner(formFactorSpinner);

        // When selection is disabled by configuration, the first real entry is locked in. Two
        // names give a list of three, so index 1 is chosen; one name gives a list of one, so index
        // 0.
        if (!getResources().getBoolean(R.bool.card_form_factor_enabled)) {
            formFactorSpinner.setSelection(valuesList.size() > 1 ? 1 : 0);
            formFactorSpinner.setEnabled(false);
            formFactorSpinner.setClickable(false);
        }
        // Status and form-factor text are shown only for existing cards; agreement and cost are
        // shown only when ordering.
        cardStatusContainer.setVisibility(cardDto.getId() != null ? View.VISIBLE : View.GONE);
        formFactorTextContainer.setVisibility(cardDto.getId() != null ? View.VISIBLE : View.GONE);
        formFactorSpinnerContainer.setVisibility(cardDto.getId() != null && cardDto.getCardType() != CardType.VEHICLE_ID ?
                View.VISIBLE : View.GONE);
        formFactorSpinner.setVisibility(cardDto.getId() == null && isFormFactorVisible ? View
                .VISIBLE : View.GONE);
        agreeContainer.setVisibility(cardDto.getId() != null ? View.GONE : View.VISIBLE);
        cardCostTextContainer.setVisibility(cardDto.getId() != null ? View.GONE : View.VISIBLE);

        // For a new card the order inputs stay hidden until a contract is chosen in
        // setupCardCreation.
        if (cardDto.getId() == null) {
            setCardInputFieldsVisible(false);
        }

        AuthenticationService authenticationService = systemServiceLocator.getAuthenticationService();

        orderButton.setVisibility(cardDto != null && cardDto.getId() != null ? View.GONE : View.VISIBLE);
        orderButton.setOnClickListener((View view) -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.card_order_order_button_click);
            orderCard();
        });


        // Deletion applies only to VEHICLE_ID cards and only for a paying entity.
        boolean deleteBtn_isVisible = cardDto.getCardType() == CardType.VEHICLE_ID && authenticationService
                .isLoggedInPayingEntity();
        deleteBtn.setVisibility(deleteBtn_isVisible ? View.VISIBLE : View.GONE);

        // VEHICLE_ID cards get no status actions. For other cards with an id, activate applies to
        // ORDERED, STOLEN, SENT and LOST, while report and suspend need ACTIVE and a paying
        // entity. Reactivate needs SUSPENDED and a paying entity.
        if (cardDto.getCardType() == CardType.VEHICLE_ID) {
            activateButton.setVisibility(View.GONE);
            reportButton.setVisibility(View.GONE);
            suspendButton.setVisibility(View.GONE);
            reactivateButton.setVisibility(View.GONE);
        } else {
            activateButton.setVisibility(cardDto.getId() != null && (cardDto.getCardStatus() == CardStatus.ORDERED
                            || cardDto.getCardStatus() == CardStatus.STOLEN
                            || cardDto.getCardStatus() == CardStatus.SENT || cardDto.getCardStatus() == CardStatus.LOST)
                    ? View.VISIBLE : View.GONE);
            reportButton.setVisibility(cardDto.getId() != null && authenticationService.isLoggedInPayingEntity()
                    && cardDto.getCardStatus() == CardStatus.ACTIVE ? View.VISIBLE : View.GONE);
            suspendButton.setVisibility(cardDto.getId() != null && authenticationService.isLoggedInPayingEntity()
                    && cardDto.getCardStatus() == CardStatus.ACTIVE ? View.VISIBLE : View.GONE);
            reactivateButton.setVisibility(cardDto.getId() != null && authenticationService.isLoggedInPayingEntity
                    ()
                    && cardDto.getCardStatus() == CardStatus.SUSPENDED ? View.VISIBLE : View.GONE);
        }
        activateButton.setOnClickListener((View view) -> {
            showCardActivationDialog();
        });

        // Reactivation uses the same activation dialog, so the user re-enters the card number.
        reactivateButton.setOnClickListener((View view) -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.card_edit_reactivate_button_click);
            showCardActivationDialog();
        });

        reportButton.setOnClickListener((View view) -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.card_edit_report_button_click);
            // The outcome is handled in onActivityResult under REQUEST_REPORT.
            startActivityForResult(CardReportActivity.getIntent(this, cardDto), REQUEST_REPORT);
        });

        suspendButton.setOnClickListener((View view) -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.card_edit_suspend_button_click);

            // Confirmation sends the suspend request with an empty third argument; the result
            // comes back as SUSPEND_* card events.
            new AlertDialog.Builder(this, R.style.ZalvadexAlertDialog)
                    .setTitle(R.string.activity_card_dialog_report_suspend_title)
                    .setMessage(R.string.activity_card_dialog_suspend_content)
                    .setNegativeButton(R.string.common_cancel, null)
                    .setPositiveButton(R.string.activity_card_dialog_report_suspend_action, (di, i) -> {
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            applicationServiceLocator.getCardService().putMemberCardInSuspendStatus(cardDto
                                    .getCustomerDetailId(), cardDto.getId(), "");
                        }
                    }).show();
        });

        deleteBtn.setOnClickListener((View v) -> {

            AnalyticsUtil.get().log(DrAnalyticEvent.card_edit_delete_button_click);

            new AlertDialog.Builder(this, R.style.ZalvadexAlertDialog).setMessage(R.string.activity_card_dialog_delete_action)
                    .setNegativeButton(R.string.common_no, null)
                    .setPositiveButton(R.string.common_yes, (dialog, i) -> {
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            // Unlike the other operations, deletion reports through this callback
                            // rather than bus events. The callback shows a loading state, then
                            // toasts and leaves the page on success.
                            applicationServiceLocator.getCardService().deleteByVehicleId(cardDto.getId(), new
                                    SimpleApiCallback<Object>(CardPageActivity.this)
                                    .progress(R.string.common_loading)
                                    .success(v1 -> {
                                        systemServiceLocator.getApplicationDisplayFactory().showToast(getString(R.string.activity_card_success_delete));
                                        onBackPressed();
                                    }));
                        }
                    }).show();


        });
        // Runs after the form-factor adapter is attached, so the setSelection inside acts on a
        // populated list.
        updateFormValues();
    }

    /**
     * Member fetches are started by the contracts success branch. Success runs order or reassign
     * setup, while failure shows a message and leaves the page.
     */
    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onCustomerDetailServiceEvent(CustomerDetailServiceEvent event) {

        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        CustomerDetailServiceEventType eventType = event.getType();
        switch (eventType) {
            case FIND_MEMBERS_BEGIN:
                applicationDisplayFactory.showAlert(this, getString(R.string.activity_members_loading_title), getString(R.string.activity_members_loading_message));
                break;
            case FIND_MEMBERS_END:
                applicationDisplayFactory.dismissProgress();
                break;
            case FIND_MEMBERS_SUCCESS:
                if (cardDto == null || cardDto.getId() == null) {
                    setupCardCreation();
                } else {
                    setupReassign();
                }
                break;
            case FIND_MEMBERS_ERROR:
                ErrorMessage error = event.getError();
                applicationDisplayFactory.showError(error != null && error.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS ? EnumUtil.getEnumLabel(this,
                        error.getErrorType()
                ) : getString(R.string.activity_members_error));
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared together with the bound views so that this finished activity no longer
        // references the services or views.
        applicationServiceLocator = null;

        if (formFactorsAdapter != null) {
            formFactorsAdapter.setSpinner(null);
            // Notifications are turned off before clear, so emptying the adapter does not trigger
            // a spinner redraw during teardown.
            formFactorsAdapter.setNotifyOnChange(false);
            formFactorsAdapter.clear();
            formFactorsAdapter = null;
        }
        cardStatusText = null;
        cardStatusContainer = null;
        formFactorSpinner = null;
        formFactorTextContainer = null;
        formFactorText = null;
        cardCostTextContainer = null;
        costText = null;
        agreeContainer = null;
        agreeSwitch = null;
        activateButton = null;
        applicationServiceLocator = null;

        if (validator != null) {
            // Stops any validation still running in the background before the validator is
            // dropped.
            validator.cancelAsync();
            validator = null;
        }

        cardDto = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        return true;
    }

    @Override
    public void onSocketReconnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume and starts the chain from contracts to members to setup; returning
        // to the page therefore rebuilds the order form.
        applicationServiceLocator.getBillingPlanService().findBillingCustomerContracts();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the three values that onCreate reads back through ActivityUtil; the card object
        // itself is not saved.
        outState.putLong(KEY_CUSTOMER_DETAIL_ID, currentCustomerDetailId);
        outState.putLong(KEY_CARD_ID, cardId);
        outState.putBoolean(KEY_ACTIVATE_CARD, activateCard);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Order button state follows the latest validation run, which is triggered from
        // setupInternal and its listeners.
        orderButton.setEnabled(false);

    }

    @Override
    public void onValidationSucceeded() {

        orderButton.setEnabled(true);
    }

    /**
     * Sends the selected contract id, assignee id and form factor; the result comes back as
     * ORDER_* card events. It expects real selections, since the placeholder keeps the button
     * disabled.
     */
    void orderCard() {

        CardService cardService = applicationServiceLocator.getCardService();
        CustomerDetailDto asignee = (CustomerDetailDto) asigneeSpinner.getSelectedItem();
        cardService.orderCard(((BillingCustomerContractDto) contractSpinner.getSelectedItem()).getId(), asignee.getId(),
                (FormFactor) formFactorSpinner
                        .getSelectedItem()
        );
    }

    /**
     * Shows or hides the order inputs as a group; the form-factor container also needs
     * isFormFactorVisible, so a single configured form factor stays hidden.
     */
    void setCardInputFieldsVisible(boolean visible) {

        formFactorSpinnerContainer.setVisibility(visible && isFormFactorVisible ? View
                .VISIBLE : View.GONE);
        cardCostTextContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        agreeContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        asigneeSpinner.setVisibility((!visible ? View.GONE : View.VISIBLE));
    }

    /**
     * Used when an external OEM fulfils cards: the order inputs are hidden and the order button is
     * disabled, leaving only a message with the OEM link.
     */
    void setupAsOEM(BillingCustomerContractDto customerContractDto) {
        setCardInputFieldsVisible(false);

        oemMessage.setVisibility(View.VISIBLE);
        String link = customerContractDto.getBillingPlanExternalFullfillmentOemUrl();
        if (!link.startsWith("http") && !link.startsWith("https")) {
            link = String.format("http://%s", link);
        }
        oemMessage.setText(getString(R.string.activity_card_oem_message, link));
        orderButton.setEnabled(false);
    }

    /**
     * Rebuilds the contract and assignee spinners. Two or more contracts get a placeholder and a
     * required-selection rule, while zero or one contract gets neither. The order button is then
     * disabled until setupFromContract and validation enable it.
     */
    void setupCardCreation() {

        ArrayList<BillingCustomerContractDto> contracts = new ArrayList<>();

        List<BillingCustomerContractDto> allContracts = applicationServiceLocator.getBillingPlanService().getCustomerContracts();

        if (allContracts.size() > 1) {
            contracts.add(0, null);
            validator.put(contractSpinner, new ValidatedSpinnerSelectRule(R.string.validation_contract_required));
        } else {
            validator.removeRules(contractSpinner);
        }
        contracts.addAll(allContracts);

        contractAdapter = new TextFormatSpinnerItemAdapter<BillingCustomerContractDto>(this) {

            @Override
            protected String getText(BillingCustomerContractDto item) {
                // A contract is labelled as its plan display code followed by (#contract id).
                return item == null ? getString(R.string.empty_select) : String.format("%s (#%s)",
                        item.getBillingPlanDisplayCode(),
                        item.getContractId()
                );
            }
        };
        contractAdapter.addAll(contracts);
        contractSpinner.setAdapter(contractAdapter);
        // Picking the placeholder disables ordering and hides the inputs; picking a contract
        // reconfigures the form for it.
        contractSpinner.setOnItemSelectedListener((adapterView, view, i, l) -> {
            BillingCustomerContractDto customerContractDto = contractAdapter.getItem(i);
            if (customerContractDto == null) {
                orderButton.setEnabled(false);
                setCardInputFieldsVisible(false);
            } else {
                setupFromContract(customerContractDto);
            }
        });

        contractSpinner.setVisibility(View.VISIBLE);
        // A single contract needs no choice and is selected straight away.
        if (contracts.size() == 1) {
            contractSpinner.setSelection(0);
        }

        asigneeAdapter = new TextFormatSpinnerItemAdapter<CustomerDetailDto>(this) {

            @Override
            protected String getText(CustomerDetailDto item) {
                return item == null ? getString(R.string.empty_select) : String.format("%s %s", item.getFirstName(), item.getLastName());
            }
        };
        asigneeAdapter.addAll(applicationServiceLocator.getCustomerDetailService().getCustomerMembers());
        asigneeSpinner.setAdapter(asigneeAdapter);
        // Preselects the member whose page this is as the default assignee.
        asigneeSpinner.setSelection(asigneeAdapter.getPosition(applicationServiceLocator.getCustomerDetailService().getCustomerMemberById
                (currentCustomerDetailId)));

        orderButton.setEnabled(false);

        // Covers a selection that exists before the listener fires; with a placeholder at position
        // 0 the item is null and nothing is configured yet.
        if (contractAdapter.getCount() > 0) {
            BillingCustomerContractDto customerContractDto = contractAdapter.getItem(contractSpinner.getSelectedItemPosition());
            if (customerContractDto != null) {
                setupFromContract(customerContractDto);
            }
        }
    }

    /**
     * OEM mode needs both the fulfilment flag set and a non-blank URL; a flag without a URL falls
     * back to internal ordering.
     */
    void setupFromContract(BillingCustomerContractDto customerContractDto) {

        if (ObjUtil.isTrue(customerContractDto.getBillingPlanCardFulfilledByExternalOem()) && ObjUtil.hasText
                (customerContractDto.getBillingPlanExternalFullfillmentOemUrl())) {
            setupAsOEM(customerContractDto);
        } else {
            setupInternal(customerContractDto);
        }
    }

    void setupInternal(BillingCustomerContractDto customerContractDto) {
        setCardInputFieldsVisible(true);
        oemMessage.setVisibility(View.GONE);

        Currency currency = applicationServiceLocator.getCustomerBillingAccountService().getCurrency();
        BigDecimal cardPrice = applicationServiceLocator.getBillingPlanService().getRFIDPriceFromContract(customerContractDto);
        costText.setText(CurrencyUtils.formatPrice(this, cardPrice, currency, true));
        agreeContainer.setVisibility(ObjUtil.isPositiveNumber(cardPrice) ? View.VISIBLE : View.GONE);
        asigneeSpinner.setVisibility(View.VISIBLE);
        // Changing the form factor revalidates, which enables or disables the order button through
        // the listener methods.
        formFactorSpinner.setOnItemSelectedListener((adapterView, view2, i2, l2) -> {
            validator.validate();
        });
        // The switch triggers revalidation only when agreement is needed; otherwise it stays
        // hidden and pre-checked.
        if (ObjUtil.isPositiveNumber(cardPrice)) {
            agreeSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(Switch v, boolean isChecked) {
                    validator.validate();
                }
            });
        }
        agreeSwitch.setChecked(!ObjUtil.isPositiveNumber(cardPrice));
        validator.validate();
    }

    /**
     * Only configures the reassign button. It is shown for an existing, non-vehicle card that is
     * ordered, active or sent, for a paying entity, when at least one other member exists.
     */
    void setupReassign() {

        Collection<CustomerDetailDto> members = applicationServiceLocator.getCustomerDetailService().getCustomerMembersWithoutCustomerId
                (currentCustomerDetailId);
        reassignButton.setVisibility(cardDto.getId() != null && cardDto.getCardType() != CardType.VEHICLE_ID &&
                systemServiceLocator.getAuthenticationService().isLoggedInPayingEntity() && members.size() > 0 && (
                (cardDto.getCardStatus() == CardStatus.ORDERED) || cardDto.getCardStatus() == CardStatus.ACTIVE
                        || cardDto.getCardStatus() == CardStatus.SENT) ? View.VISIBLE : View.GONE
        );

        reassignButton.setOnClickListener((View view) -> {

            AnalyticsUtil.get().log(DrAnalyticEvent.card_edit_resign_button_click);

            // The member list is read again on each click, so the dialog reflects members loaded
            // after setup.
            Collection<CustomerDetailDto> _members = applicationServiceLocator.getCustomerDetailService()
                    .getCustomerMembersWithoutCustomerId(currentCustomerDetailId);

            MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
                @Override
                public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                    if (item != null) {
                        // The list item id is the member id set in the builder below, which is
                        // looked up again to get the target for reassignCard; the result comes
                        // back as REASSIGN_* card events.
                        long selectedId = item.getId();
                        PersistentEntityDto customerDetailDto = applicationServiceLocator.getCustomerDetailService()
                                .getCustomerMemberById(selectedId);

                        applicationServiceLocator.getCardService().reassignCard(cardDto.getId(), currentCustomerDetailId,
                                customerDetailDto.getId());
                    }
                }
            });

            for (CustomerDetailDto dto : _members) {
                adapter.add(new MaterialSimpleListItem.Builder(this)
                        .content(String.format("%s %s", dto.getFirstName(), dto.getLastName()))
                        .id(dto.getId())
                        .build());
            }

            new MaterialDialog.Builder(this).title(R.string.activity_card_dialog_reassign_title).titleColorRes(R.color.primary)
                    .positiveColorRes(R.color.dialog_positive).negativeColorRes(R.color.dialog_negative).adapter(adapter, null).negativeText(R.string
                    .common_cancel).autoDismiss(true).show();
        });
    }

    /**
     * Prefers the enum label of the server error type and uses the given fallback text only when
     * no error object was delivered.
     */
    void showError(ErrorMessage error, String message) {
        if (error != null) {
            systemServiceLocator.getApplicationDisplayFactory().showError(EnumUtil.getEnumLabel
                    (this, error.getErrorType()));
        } else {
            systemServiceLocator.getApplicationDisplayFactory().showError(message);
        }
    }

    /**
     * Enables or disables these controls as the API service comes and goes. The null checks cover
     * calls made before views are bound or after onDestroy has cleared them.
     */
    @Override
    protected void updateViewWithApiServiceStatus(boolean isApiServiceAvailable) {

        if (cardStatusContainer != null) {
            cardStatusContainer.setEnabled(isApiServiceAvailable);
        }

        if (formFactorSpinner != null) {
            formFactorSpinner.setEnabled(isApiServiceAvailable);
        }
        if (agreeContainer != null) {
            agreeContainer.setEnabled(isApiServiceAvailable);
        }

        if (activateButton != null) {
            activateButton.setEnabled(isApiServiceAvailable);
        }
    }
}
