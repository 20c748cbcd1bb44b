/*
 * Shows a driver's billing account screen: wallet balance, credit, monthly usage limit,
 * anniversary day, auto-charge settings and a swipeable slider of active contracts, with actions
 * to top up, add, swap or end a plan. Data comes from the customer billing account service.
 * fetchAccountData runs on resume and on socket reconnect, and on success calls onDataFetched,
 * which renders the wallet fields, then the plans, then decides the swap button. Service progress
 * and results arrive as bus events in onWalletServiceEvent and onBillingPlanServiceEvent, which
 * toggle progress views, re-render or refetch. The save menu item leads to submit, which validates
 * the auto-charge inputs and sends the edited wallet to updateWallet, while the slider's tag
 * carries the active-contract count that the end-contract flow reads.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.view.CustomerContractSliderView;
import com.zalvadex.mobile.android.driver.widget.currencyedittext.CurrencyEditText;
import com.zalvadex.mobile.android.slider.layout.SliderLayout;
import com.zalvadex.mobile.android.slider.layout.indicator.PagerIndicator;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractDto;
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractProductDto;
import com.zalvadex.mobile.core.model.api.billing.BillingSPGlobalProductPricesDto;
import com.zalvadex.mobile.core.model.api.enums.BalanceType;
import com.zalvadex.mobile.core.model.api.enums.BillingProductType;
import com.zalvadex.mobile.core.model.api.enums.ContractStatus;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.WalletDto;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.BillingPlanServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.CustomerBillingAccountServiceEvent;
import com.zalvadex.mobile.driver.core.service.BillingPlanService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.rey.material.widget.Button;
import com.rey.material.widget.Switch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * The first data load happens in onResume, not onCreate, so onCreate only binds views, prefills
 * defaults and wires listeners that later renders fill in.
 */
@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda"})
public class AccountPageActivity extends ApiAwareActionBarActivity {

    // Null until onCreateOptionsMenu inflates the menu, and that can happen before or after data
    // arrives, so every render path checks it for null before changing its visibility.
    private MenuItem saveMenuItem;

    // Filled by component().injectAccountPageActivity in onCreate and set to null in onDestroy;
    // onDataFetched checks it for null for that reason.
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    // Used by renderWalletFields to force a layout pass and by checkBrokenLayout, which compares
    // its first child's height with the slider container's bottom.
    @BindView(R.id.activity_account_root_scroll)
    ScrollView rootScroll;
    @BindView(R.id.activity_account_top_up_note)
    TextView topUpNote;
    @BindView(R.id.activity_account_account_number_container)
    public ViewGroup accountNumberContainer;
    @BindView(R.id.activity_account_account_number_text)
    public TextView accountNumberText;

    @BindView(R.id.activity_account_account_balance_container)
    public LinearLayout accountBalanceContainer;
    @BindView(R.id.activity_account_account_balance_text)
    public TextView accountBalanceText;

    @BindView(R.id.activity_account_account_credit_container)
    public ViewGroup accountCreditContainer;
    @BindView(R.id.activity_account_account_credit_text)
    public TextView accountCreditText;

    @BindView(R.id.activity_account_monthly_credit_used_layout)
    public ViewGroup monthlyCreditUsedLayout;
    @BindView(R.id.activity_account_monthly_credit_used_text)
    public TextView monthlyCreditUsedText;

    @BindView(R.id.activity_account_anniversary_day_container)
    public ViewGroup anniversaryDayContainer;
    @BindView(R.id.activity_account_anniversary_day_text)
    public TextView anniversaryDayText;
    @BindView(R.id.activity_account_new_anniversary_day_text)
    public TextView newAnniversaryDayText;

    // Its raw value becomes the wallet's monthly credit limit in submit, whether or not
    // auto-charge is on; onCreateOptionsMenu enables it only for a paying entity.
    @BindView(R.id.activity_account_monthly_usage_limit_text)
    public CurrencyEditText monthlyUsageLimitText;

    @BindView(R.id.activity_account_auto_charge_container)
    public LinearLayout autoChargeContainer;
    @BindView(R.id.activity_account_auto_charge_value_container)
    public LinearLayout autoChargeValueContainer;
    // Toggling it shows or hides autoChargeValueContainer through the listener set in onCreate;
    // submit reads its checked state to decide whether to validate and send the threshold and
    // value.
    @BindView(R.id.activity_account_auto_charge_switch)
    public Switch autoChargeSwitch;
    @BindView(R.id.activity_account_auto_charge_value)
    public CurrencyEditText autoChargeValue;
    // Carries the minimum-threshold validator added in onCreate when a minimum exists; submit
    // checks the same rule again by hand before sending.
    @BindView(R.id.activity_account_auto_charge_threshold)
    public CurrencyEditText autoChargeThreshold;
    @BindView(R.id.activity_account_plans_progress_bar)
    public ProgressBar plansProgressBar;

    @BindView(R.id.activity_account_top_up_button)
    public Button topUpButton;

    @BindView(R.id.activity_account_swap_button)
    public Button swapButton;
    @BindView(R.id.activity_account_subscribe_button)
    public Button subscribeButton;
    @BindView(R.id.activity_account_remove_plan_button)
    public Button removePlanButton;

    @BindView(R.id.activity_account_account_plans_title)
    public TextView accountPlansTitle;

    @BindView(R.id.activity_account_no_plans_text)
    public TextView noPlansText;

    // Shown only when the wallet's last calculated balance type is prepaid.
    @BindView(R.id.activity_account_balance_type_label)
    public View balanceTypeLabel;

    // Its tag holds the Integer count of active contracts written by renderBillingPlans; the
    // end-contract dialog casts it to int to choose between one and two confirmations.
    @BindView(R.id.activity_account_slider_layout)
    public SliderLayout sliderLayout;
    @BindView(R.id.activity_account_slider_container)
    public ViewGroup sliderContainer;

    @BindView(R.id.activity_account_slider_pager_indicator)
    public PagerIndicator sliderPagerIndicator;

    @BindView(R.id.activity_account_monthly_usage_limit_layout)
    public ViewGroup monthlyUsageLimitLayout;
    @BindView(R.id.activity_account_monthly_usage_limit_hint_layout)
    public ViewGroup monthlyUsageLimitHintLayout;

    @BindView(R.id.activity_account_limits_settings_container)
    public LinearLayout limitsSettingsContainer;
    @BindView(R.id.activity_account_limits_settings_title)
    public TextView limitsSettingsTitle;

    // Lower bound read by the threshold validator's isValid each time it runs; it is a field so
    // the anonymous validator can reach it. When the service returns null no validator is added,
    // so any threshold passes the field check.
    BigDecimal minAutoThreshold;

    @Override
    public void onSocketReconnected() {
        // Runs the same fetch as onResume, so the screen is re-rendered with data fetched after
        // the socket comes back.
        fetchAccountData();
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        // Declares that the screen needs a logged-in user.
        return true;
    }

    // Left empty, so the call made from onCreateOptionsMenu has no visible effect on this screen.
    @Override
    protected void updateViewWithApiServiceStatus(boolean apiStatusOnline) {
        // Do nothing
    }

    private void fetchAccountData() {
        // The callback's result type is Void; onDataFetched reads everything back through the
        // service's getters, such as getWalletDto and getCustomerContracts, rather than from the
        // callback.
        applicationServiceLocator.getCustomerBillingAccountService().fetchCustomerBillingAccountData(
                new SimpleApiCallback<Void>(this)
                        .onStart()
                        .success(result -> {
                            onDataFetched();
                        })
        );
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returns before injection and view binding, so no field set later in this method is ready
        // when creation is aborted.
        if (shouldAbortCreation()) {
            return;
        }

        // Injection must run before anything below touches applicationServiceLocator, which is
        // null until then.
        component().injectAccountPageActivity(this);

        // The layout must be set before injectViews binds the annotated view fields; reversing the
        // two would leave them unbound.
        setContentView(R.layout.activity_account_page);
        injectViews();

        setTitle(R.string.menu_item_account);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Balance and credit show zero in the account's currency until the first fetch replaces
        // them.
        final Currency currency = applicationServiceLocator.getCustomerBillingAccountService().getCurrency();
        accountBalanceText.setText(CurrencyUtils.formatPlainPrice(this, BigDecimal.ZERO, currency));
        accountCreditText.setText(CurrencyUtils.formatPlainPrice(this, BigDecimal.ZERO, currency));

        // The three amount fields are given the account currency so the text written into them and
        // the raw values read back in submit use one currency.
        monthlyUsageLimitText.setLocale(currency);
        autoChargeThreshold.setLocale(currency);
        autoChargeValue.setLocale(currency);

        // Unlike the top-up dialog, which falls back to a range-less text when a bound is null,
        // the note is always filled, each bound going through toBigDecimalOrZero.
        final Double maxTopAmount = this.applicationServiceLocator.getConfigurationManager().getBillingMaxTopAmount();
        final Double minTopAmount = this.applicationServiceLocator.getConfigurationManager().getBillingMinTopAmount();
        topUpNote.setText(getString(R.string.activity_account_dialog_top_up_content_range,
                CurrencyUtils.formatWholeAmount(ObjUtil.toBigDecimalOrZero(minTopAmount), currency),
                CurrencyUtils.formatWholeAmount(ObjUtil.toBigDecimalOrZero(maxTopAmount), currency)));

        // Looked up once for the account currency; submit looks it up again with the wallet's own
        // currency when it validates.
        minAutoThreshold = applicationServiceLocator.getBillingSPGlobalProductPricesService().getPotentialAllocatedThresholdCharge(currency);
        if (minAutoThreshold != null) {
            final String validationError = getResources().getString(R.string.view_pay_as_go_min_validation_error, CurrencyUtils.formatPlainPrice(this, minAutoThreshold, currency));
            final METValidator minValueValidator = new METValidator(validationError) {

                @Override
                public boolean isValid(CharSequence charSequence, boolean isEmpty) {
                    // An empty field never passes, so auto-charge cannot be saved with a blank
                    // threshold while this validator is attached.
                    if (isEmpty) {
                        return false;
                    } else {
                        try {
                            // Every non-digit is stripped before parsing, so "1,500" becomes 1500
                            // and, with a minimum of 20, passes while "15" fails. Text with no
                            // digits leaves an empty string, new BigDecimal throws
                            // NumberFormatException, and the catch returns false.
                            final String stringValue = charSequence.toString().replaceAll("[^0-9]", "");
                            final BigDecimal value = new BigDecimal(stringValue);
                            return value.compareTo(minAutoThreshold) >= 0;
                        } catch (NumberFormatException e) {
                            return false;
                        }
                    }
                }
            };

            autoChargeThreshold.addValidator(minValueValidator);
        }

        // Only the value container is hidden when the switch is off; the threshold and value texts
        // stay as they are and are just not sent by submit.
        autoChargeSwitch.setOnCheckedChangeListener((compoundButton, value) -> {
            autoChargeValueContainer.setVisibility(value ? View.VISIBLE : View.GONE);
        });

        // Global prices give default threshold and amount texts; renderWalletFields later
        // overwrites either one only when the wallet holds a positive whole part for it.
        final BillingSPGlobalProductPricesDto currentPrices = applicationServiceLocator.getBillingSPGlobalProductPricesService().getBillingSPGlobalProductPricesDto(currency);
        if (currentPrices != null) {
            if (currentPrices.getAutomaticTopUpThreshold() != null) {
                autoChargeThreshold.setText(CurrencyUtils.formatWholeAmount(currentPrices.getAutomaticTopUpThreshold(), currency));
            }
            if (currentPrices.getAutomaticTopUpSum() != null) {
                autoChargeValue.setText(CurrencyUtils.formatWholeAmount(currentPrices.getAutomaticTopUpSum(), currency));
            }
        }

        topUpButton.setOnClickListener(view -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.account_topup_button_click);

            // Bounds are read again at click time rather than reusing the note's values, and a
            // range counts only when both bounds are non-null.
            final Double topUpMaxAmount = applicationServiceLocator.getConfigurationManager().getBillingMaxTopAmount();
            final Double topUpMinAmount = applicationServiceLocator.getConfigurationManager().getBillingMinTopAmount();
            final boolean hasTopUpRange = topUpMaxAmount != null && topUpMinAmount != null;
            String contentText = getString(R.string.activity_account_dialog_top_up_content);

            if (hasTopUpRange) {
                // With bounds 10 and 500 the content becomes the range text filled with those two
                // whole amounts; without both bounds the plain content string is used.
                contentText = String.format(getString(R.string.activity_account_dialog_top_up_content_range),
                        CurrencyUtils.formatWholeAmount(new BigDecimal(topUpMinAmount), currency),
                        CurrencyUtils.formatWholeAmount(new BigDecimal(topUpMaxAmount), currency));
            }

            // Built with a decimal number input type and an input callback;
            // alwaysCallInputCallback makes onInput run on every change, so the positive button
            // follows the typed value live.
            @SuppressWarnings("ConstantConditions") final MaterialDialog dialog = new MaterialDialog.Builder(AccountPageActivity.this)
                    .title(R.string.activity_account_dialog_top_up_title).content(contentText)
                    .titleColorRes(R.color.primary).positiveColorRes(R.color.dialog_positive).negativeColorRes(R.color.dialog_negative)
                    .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    .input(getString(R.string.activity_account_dialog_top_up_hint), "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Empty input counts as 0. With a range of 10 to 500, "5" or empty
                            // disables the positive button and "50" enables it; with no range
                            // every value enables it.
                            final Double value = input.length() > 0 ? Double.valueOf(input.toString()) : 0;
                            final boolean enabled;
                            if (!hasTopUpRange || (value <= topUpMaxAmount && value >= topUpMinAmount)) {
                                enabled = true;
                            } else {
                                enabled = false;
                            }
                            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(enabled);
                        }
                    }
                    ).alwaysCallInputCallback()
                    .negativeText(R.string.common_cancel).positiveText(R.string.activity_account_dialog_top_up_action)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The text is parsed again on confirm, and only an amount above zero
                            // reaches confirmTopUp; empty input or zero closes the dialog with no
                            // top-up.
                            if (dialog.getInputEditText() != null) {
                                final String text = dialog.getInputEditText().getText().toString();
                                if (text.length() > 0) {
                                    final Double amount = Double.valueOf(text);
                                    if (amount > 0) {
                                        confirmTopUp(BigDecimal.valueOf(amount));
                                    }
                                }
                            }
                        }
                    }).show();

            // After show, the input type is replaced with the plain number class alone, without
            // the decimal flag set in the builder.
            if (dialog.getInputEditText() != null) {
                dialog.getInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        });

        // Opens the plan list to add a plan; the button is shown or hidden by renderBillingPlans
        // using the self-service and maximum-plan settings.
        subscribeButton.setOnClickListener(view -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.account_add_plan_button_click);
            startActivity(new Intent(this, AvailableBillingPlanSubscriptionActivity.class));
        });

        swapButton.setOnClickListener(view -> {
            AnalyticsUtil.get().log(DrAnalyticEvent.account_swap_plan_button_click);

            // The button is visible only when the slider has at least one slide, per
            // onDataFetched, so a current slider exists when it can be tapped; its plan id and
            // minimum term end date go into the swap intent.
            final CustomerContractSliderView slider = (CustomerContractSliderView) sliderLayout.getCurrentSlider();
            startActivity(AvailableBillingPlanSubscriptionActivity.getSwapIntent(this, slider.getPlanDto().getId(), slider.getPlanDto().getMinimumTermEndDate()));
        });

        removePlanButton.setOnClickListener(view -> {

            AnalyticsUtil.get().log(DrAnalyticEvent.account_end_contract_button_click);

            // The contract that is about to be terminated is held in a final variable
            final BillingCustomerContractDto selectedBillingPlanDto
                    = ((CustomerContractSliderView) sliderLayout.getCurrentSlider()).getPlanDto();

            // Nothing happens if the current slide has no contract attached.
            if (selectedBillingPlanDto != null) {

                // fetch ETF
                systemServiceLocator.getApplicationDisplayFactory().showAlert(this, "", getString(R.string.common_loading));
                // A loading alert is shown first; the listener's onEnd dismisses the progress
                // display and onError shows the label for the error type, while onEtfReceived
                // builds the confirmation.
                applicationServiceLocator.getBillingPlanService().findEtfForContract(selectedBillingPlanDto.getId(),
                        new BillingPlanService.OnETFReceivedListener() {
                            @SuppressLint("StringFormatInvalid")
                            @Override
                            public void onEtfReceived(BigDecimal etf) {
                                final StringBuilder message = new StringBuilder();
                                String title = getString(R.string.activity_account_terminate_title);

                                // Check for ETF
                                if (shouldShowEtfWarning(etf)) {
                                    // With an ETF the title changes and the message names the
                                    // minimum term end date and the ETF amount in the account
                                    // currency.
                                    title = getString(R.string.activity_account_terminate_etf_title);
                                    message.append(getString(R.string.activity_account_dialog_remove_with_etf,
                                            DateUtil.formatDateAbbrev(AccountPageActivity.this, selectedBillingPlanDto.getMinimumTermEndDate()),
                                            CurrencyUtils.formatPlainPrice(AccountPageActivity.this, etf, currency)));
                                } else {
                                    // Without an ETF the message is two strings joined by a single
                                    // space.
                                    message.append(getString(R.string.activity_account_terminate_active));
                                    message.append(" ");
                                    message.append(getString(R.string.activity_account_terminate_postfix_text));
                                }

                                // show alert
                                //noinspection ConstantConditions
                                new MaterialDialog.Builder(AccountPageActivity.this)
                                        .title(title).content(message.toString())
                                        .titleColorRes(R.color.primary).positiveColorRes(R.color.dialog_positive).negativeColorRes(R.color.dialog_negative)
                                        .negativeText(R.string.common_cancel).positiveText(R.string.activity_account_terminate_confirm_action)
                                        .onPositive((dialog, which) -> {
                                            // With a tag of 1, ending the only active contract
                                            // needs a second confirmation through
                                            // showDeleteLastWarning; with a tag of 3 the first
                                            // confirmation deletes at once.
                                            if ((int) sliderLayout.getTag() == 1) {
                                                showDeleteLastWarning(selectedBillingPlanDto);
                                            } else {
                                                deleteContract(selectedBillingPlanDto);
                                            }
                                        }).show();
                            }

                            @Override
                            public void onEnd() {
                                systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
                            }

                            @Override
                            public void onError(ErrorType errorType) {
                                systemServiceLocator.getApplicationDisplayFactory().showError(EnumUtil.getEnumLabel(AccountPageActivity.this, errorType));
                            }
                        }
                );
            }
        });

        // The bound indicator is attached here; renderBillingPlans styles the layout's pager
        // indicator on each render.
        sliderLayout.setCustomIndicator(sliderPagerIndicator);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Read before the menu is rebuilt; it decides whether the auto-charge and monthly limit
        // inputs can be edited.
        final boolean loggedInPayingEntity = systemServiceLocator.getAuthenticationService().isLoggedInPayingEntity();

        // Clearing before inflating keeps repeated calls from stacking duplicate items; the save
        // item starts hidden until a wallet render decides.
        menu.clear();
        getMenuInflater().inflate(R.menu.save_menu, menu);
        saveMenuItem = menu.findItem(R.id.save_menu_button);
        saveMenuItem.setVisible(false);

        if (systemServiceLocator != null) {
            updateViewWithApiServiceStatus(systemServiceLocator.getApiService().isApiOnline());
        }

        // Each input is checked for null because onDestroy sets these fields to null.
        if (monthlyUsageLimitText != null) {
            monthlyUsageLimitText.setEnabled(loggedInPayingEntity);
        }
        if (autoChargeSwitch != null) {
            autoChargeSwitch.setEnabled(loggedInPayingEntity);
        }
        if (autoChargeValue != null) {
            autoChargeValue.setEnabled(loggedInPayingEntity);
        }
        if (autoChargeThreshold != null) {
            autoChargeThreshold.setEnabled(loggedInPayingEntity);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @SuppressWarnings("ConstantConditions")
    protected void onDataFetched() {

        // applicationServiceLocator is null after onDestroy, so a fetch that completes after that
        // renders nothing.
        if (applicationServiceLocator == null) {
            return;
        }

        // Order matters: wallet fields set the save item and section visibility, and the plans
        // render fills the slider whose slide count the swap check reads next.
        renderWalletFields();
        renderCustomerBillingPlans();

        // Swap shows only with at least one slide, a paying entity, and the swap setting passed
        // through isTrue.
        final boolean showSwap = sliderLayout.getSlideCount() > 0
                && systemServiceLocator.getAuthenticationService().isLoggedInPayingEntity()
                && ObjUtil.isTrue(applicationServiceLocator.getConfigurationManager().isAllowedSwapPlans());
        swapButton.setVisibility(showSwap ? VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Clearing these references is what the null checks in onCreateOptionsMenu and
        // onDataFetched guard against.
        super.onDestroy();

        // Clear references
        accountBalanceText = null;

        autoChargeContainer = null;
        autoChargeValueContainer = null;
        autoChargeSwitch = null;
        autoChargeValue = null;
        autoChargeThreshold = null;

        topUpButton = null;
        sliderLayout = null;
        plansProgressBar = null;

        applicationServiceLocator = null;

        saveMenuItem = null;

        noPlansText = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The home button behaves like back, which matches the up navigation enabled in onCreate.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Save logs its analytics event and then submits, which may stop early on validation
        // errors without sending anything.
        if (itemId == R.id.save_menu_button) {
            AnalyticsUtil.get().log(DrAnalyticEvent.account_save_button_click);
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onWalletServiceEvent(final CustomerBillingAccountServiceEvent walletServiceEvent) {
        final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        final ErrorMessage message = walletServiceEvent.getError();

        switch (walletServiceEvent.getType()) {

            case UPDATE_WALLET_BEGIN:
            case FIND_WALLET_BEGIN:
                // Update and find share one loading alert with an empty message; top-up adds its
                // own message.
                applicationDisplayFactory.showAlert(this, getString(R.string.common_loading), "");
                break;

            case TOP_UP_BEGIN:
                applicationDisplayFactory.showAlert(this, getString(R.string.common_loading), getString(R.string.activity_account_top_up_begin));
                break;

            case TOP_UP_END:
            case UPDATE_WALLET_END:
            case FIND_WALLET_END:
                applicationDisplayFactory.dismissProgress();
                break;

            case TOP_UP_SUCCESS:
                // Top-up and update success re-render only the wallet fields, not the plans
                // slider.
                renderWalletFields();
                applicationDisplayFactory.showToast(getString(R.string.activity_account_top_up_success));
                break;

            case UPDATE_WALLET_SUCCESS:
                renderWalletFields();
                applicationDisplayFactory.showToast(getString(R.string.activity_account_update_success));
                break;

            case UPDATE_WALLET_ERROR:
                // Only the consents error gets its enum label; any other type, or a null message,
                // shows the generic update error and the user stays on the screen.
                applicationDisplayFactory.showError(
                        (message != null && message.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) ?
                                EnumUtil.getEnumLabel(this, message.getErrorType()) :
                                getString(R.string.activity_account_update_error)
                );
                break;

            case FIND_WALLET_ERROR:
                applicationDisplayFactory.showError(
                        (message != null && message.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) ?
                                EnumUtil.getEnumLabel(this, message.getErrorType()) :
                                getString(R.string.activity_account_find_error)
                );
                // A failed fetch also leaves the screen, unlike a failed update.
                onBackPressed();
                break;

            case TOP_UP_ERROR:
                // A null error or null error type is shown as a network error, as is any type
                // other than consents, invalid card and unexpected error.
                if (walletServiceEvent.getError() != null && walletServiceEvent.getError().getErrorType() != null) {
                    final ErrorType error = walletServiceEvent.getError().getErrorType();
                    if (error == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                        applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, message.getErrorType()));
                    } else if (error == ErrorType.CREDIT_CARD_IS_NOT_VALID) {
                        applicationDisplayFactory.showError(getString(R.string.activity_account_card_invalid));
                    } else {
                        if (error == ErrorType.UNEXPECTED_ERROR) {
                            applicationDisplayFactory.showError(getString(R.string.activity_account_unexpected_error));
                        } else {
                            applicationDisplayFactory.showError(getString(R.string.activity_account_network_error));
                        }
                    }
                } else {
                    applicationDisplayFactory.showError(getString(R.string.activity_account_network_error));
                }
                break;
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onBillingPlanServiceEvent(final BillingPlanServiceEvent billingPlanServiceEvent) {

        // Handles delete events for contracts; only the begin, end and success types are acted on,
        // and the default case ignores the rest.
        final ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

        switch (billingPlanServiceEvent.getType()) {

            case DELETE_CUSTOMER_PLAN_BEGIN:
                // The progress bar covers the delete request from its begin event to its end
                // event.
                plansProgressBar.setVisibility(VISIBLE);
                break;

            case DELETE_CUSTOMER_PLAN_END:
                plansProgressBar.setVisibility(GONE);
                break;

            case DELETE_CUSTOMER_PLAN_SUCCESS:
                // After a delete the whole account is fetched again, so the slider, its tag and
                // the buttons are rebuilt from new data.
                fetchAccountData();
                String terminateMessage = getString(R.string.activity_account_terminate_success);
                // A positive amount on the event appends the ETF sentence to the success toast.
                if (ObjUtil.isPositiveNumber(billingPlanServiceEvent.getAmount())) {
                    terminateMessage += getString(R.string.activity_account_terminate_success_etf);
                }
                applicationDisplayFactory.showToast(terminateMessage);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen refetches, which also makes this the first load after
        // onCreate.
        fetchAccountData();
    }

    public void submit() {
        // The switch state alone decides whether threshold and value are validated and sent.
        final boolean isEnabled = autoChargeSwitch.isChecked();
        final CustomerBillingAccountService customerBillingAccountService = applicationServiceLocator.getCustomerBillingAccountService();
        // Edits are applied to the clone of the service's wallet and handed to updateWallet at the
        // end; results come back as UPDATE_WALLET events.
        WalletDto currentWalletDto = customerBillingAccountService.getWalletDto().clone();

        boolean valid = true;

        // Auto-charge on or off is always written; with it off the threshold and value are not
        // touched and keep what the clone held.
        currentWalletDto.setAutoCharge(isEnabled);

        if (isEnabled) {
            // The threshold is written before validation, but an invalid form returns below
            // without sending anything.
            BigDecimal threshold = BigDecimal.valueOf(autoChargeThreshold.getRawValue());
            currentWalletDto.setAutoChargeThreshold(threshold);
            BigDecimal value = BigDecimal.valueOf(autoChargeValue.getRawValue());

            // With bounds 10 and 500, a value of 600 or 5 sets an error on the value field and
            // marks the form invalid.
            if (isAutoChargeValueOutOfRange(value)) {
                autoChargeValue.setError(getString(R.string.activity_account_top_up_invalid_range));
                valid = false;
            }

            // The currency comes from the wallet's currency name; a wallet without one passes null
            // to the minimum lookup.
            Currency userCurrency = null;
            if (customerBillingAccountService.getWalletDto().getCurrency() != null) {
                userCurrency = Currency.valueOf(customerBillingAccountService.getWalletDto().getCurrency().name());
            }
            final BigDecimal minAutoThreshold = applicationServiceLocator.getBillingSPGlobalProductPricesService().getPotentialAllocatedThresholdCharge(userCurrency);
            // With a minimum of 20, a threshold of 15 sets an error. Both checks run before the
            // early return, so range and threshold errors can show together.
            if (minAutoThreshold != null && BigDecimal.valueOf(autoChargeThreshold.getRawValue()).compareTo(minAutoThreshold) < 0) {
                final String validationError = getResources().getString(R.string.view_pay_as_go_min_validation_error, CurrencyUtils.formatPlainPrice(this, minAutoThreshold, userCurrency));
                autoChargeThreshold.setError(validationError);
                valid = false;
            }

            if (!valid) {
                return;
            }

            // The value is written only after every check has passed.
            currentWalletDto.setAutoChargeValue(value);
        }

        // The monthly limit is sent whether or not auto-charge is enabled.
        currentWalletDto.setMonthlyCreditLimit(BigDecimal.valueOf(monthlyUsageLimitText.getRawValue()));

        customerBillingAccountService.updateWallet(currentWalletDto);
    }

    @SuppressLint("StringFormatInvalid")
    void confirmTopUp(final BigDecimal submittedTopUpDefaultValue) {

        // No dialog is built once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        // The confirmation shows the amount formatted in the account currency; confirming calls
        // topUpWalletWithAmount, whose progress arrives as TOP_UP events in onWalletServiceEvent.
        String content = getString(R.string.activity_account_dialog_top_up_confirm_message,
                CurrencyUtils.formatPlainPrice(this,
                        submittedTopUpDefaultValue,
                        applicationServiceLocator.getCustomerBillingAccountService().getCurrency())
        );

        //noinspection ConstantConditions
        new MaterialDialog.Builder(this)
                .title(getString(R.string.activity_account_dialog_top_up_confirm_title)).content(content)
                .titleColorRes(R.color.primary).positiveColorRes(R.color.dialog_positive).negativeColorRes(R.color.dialog_negative)
                .negativeText(R.string.common_cancel).positiveText(R.string.activity_account_dialog_top_up_confirm_action)
                .onPositive((dialog, which) ->
                        applicationServiceLocator.getCustomerBillingAccountService().topUpWalletWithAmount(submittedTopUpDefaultValue)
                ).show();
    }

    private void deleteContract(final BillingCustomerContractDto selectedBillingPlanDto) {
        // Only the contract id is sent; progress and the outcome arrive as DELETE_CUSTOMER_PLAN
        // events in onBillingPlanServiceEvent.
        applicationServiceLocator.getBillingPlanService().deleteBillingCustomerPlan(selectedBillingPlanDto.getId());
    }

    @SuppressWarnings("ConstantConditions")
    private void showDeleteLastWarning(final BillingCustomerContractDto selectedBillingPlanDto) {
        // A second confirmation used only when the contract being ended is the only active one.
        String content = getString(R.string.activity_account_terminate_confirm_message);

        new MaterialDialog.Builder(this)
                .title(R.string.activity_account_terminate_confirm_title).content(content)
                .titleColorRes(R.color.primary).positiveColorRes(R.color.dialog_positive).negativeColorRes(R.color.dialog_negative)
                .negativeText(R.string.common_cancel).positiveText(R.string.activity_account_terminate_confirm_action)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        deleteContract(selectedBillingPlanDto);
                    }
                }).show();
    }

    private boolean shouldShowEtfWarning(BigDecimal etf) {
        // Needs both isPositiveNumber and a float value above zero; an ETF of 0.01 passes, zero or
        // null does not.
        return ObjUtil.isPositiveNumber(etf) && etf.floatValue() > 0;
    }

    // Fills the wallet section from the service's cached wallet; section visibility is settled by
    // updateComponentsVisibility before the texts are written.
    private void renderWalletFields() {
        final CustomerBillingAccountService customerBillingAccountService = this.applicationServiceLocator.getCustomerBillingAccountService();
        final AuthenticationService authenticationService = systemServiceLocator.getAuthenticationService();
        final WalletDto walletDto = customerBillingAccountService.getWalletDto();
        final boolean loggedInPayingEntity = authenticationService.isLoggedInPayingEntity();
        final Currency currency = this.applicationServiceLocator.getCustomerBillingAccountService().getCurrency();

        if (saveMenuItem != null) {
            // Shown here for a paying entity with a prepaid wallet; updateComponentsVisibility may
            // then also show it for a prepaid wallet with a valid payment method, so it ends
            // visible when either holds.
            saveMenuItem.setVisible(loggedInPayingEntity && isPrepaid(walletDto));
        }

        updateComponentsVisibility();

        // With no account number the previous text stays.
        if (walletDto.getAccountNumber() != null) {
            accountNumberText.setText(walletDto.getAccountNumber().toString());
        }
        accountBalanceText.setText(CurrencyUtils.formatPlainPrice(this, walletDto.getAccountBalance(), currency));

        // Credit is written only when the wallet has an active monthly usage contract, the same
        // rule that shows its container.
        if (walletDto.getHaveActiveMonthlyUsageContract() != null && walletDto.getHaveActiveMonthlyUsageContract()) {
            accountCreditText.setText(CurrencyUtils.formatPlainPrice(this, walletDto.getCurrentCreditOnAllAccount(), currency));
        }

        BigDecimal currentLimitUsedAmount;
        //The amount of money that this user has already used from the monthly usage limit
        if (walletDto.getUsedMonthlyCreditLimit() != null) {
            // A missing used amount is shown as zero rather than left blank.
            currentLimitUsedAmount = walletDto.getUsedMonthlyCreditLimit();
        } else {
            currentLimitUsedAmount = BigDecimal.ZERO;
        }
        monthlyCreditUsedText.setText(CurrencyUtils.formatPlainPrice(this, currentLimitUsedAmount, currency));

        // Anniversary days are written only for a paying entity, matching the container rule; the
        // new day, when present, is filled into its own format string.
        if (systemServiceLocator.getAuthenticationService().isLoggedInPayingEntity()) {
            anniversaryDayText.setText(walletDto.getAnniversaryDay().toString());
            if (walletDto.getNewAnniversaryDay() != null) {
                newAnniversaryDayText.setText(getString(R.string.activity_account_new_anniversary, walletDto.getNewAnniversaryDay().toString()));
            }
        }

        // The switch is enabled just long enough to set its checked state and then disabled again,
        // so the enabled state set in onCreateOptionsMenu is kept.
        boolean enabledAwait = false;
        if (!autoChargeSwitch.isEnabled()) {
            autoChargeSwitch.setEnabled(true);
            enabledAwait = true;
        }

        // A null auto-charge flag shows as off.
        if (walletDto.getAutoCharge() == null) {
            autoChargeSwitch.setChecked(false);
        } else {
            autoChargeSwitch.setChecked(walletDto.getAutoCharge());
        }

        if (enabledAwait)
            autoChargeSwitch.setEnabled(false);

        // The test uses the whole part: a stored value of 0.50 has intValue 0 and is skipped,
        // leaving the global default in the field, while 5.00 is written.
        if (walletDto.getAutoChargeValue() != null && walletDto.getAutoChargeValue().intValue() > BigDecimal.ZERO.intValue()) {
            autoChargeValue.setText(CurrencyUtils.formatWholeAmount(walletDto.getAutoChargeValue(), currency));
        }
        if (walletDto.getAutoChargeThreshold() != null && walletDto.getAutoChargeThreshold().intValue() > BigDecimal.ZERO.intValue()) {
            autoChargeThreshold.setText(CurrencyUtils.formatWholeAmount(walletDto.getAutoChargeThreshold(), currency));
        }

        // A missing monthly limit is shown as zero.
        if (walletDto.getMonthlyCreditLimit() != null) {
            monthlyUsageLimitText.setText(CurrencyUtils.formatWholeAmount(walletDto.getMonthlyCreditLimit(), currency));
        } else {
            monthlyUsageLimitText.setText(CurrencyUtils.formatWholeAmount(BigDecimal.ZERO, currency));
        }

        // Forces a new layout of the scroll view after the texts change.
        rootScroll.forceLayout();
    }

    // Sets each section's visibility from the paying-entity state, the wallet's balance type, the
    // payment method and configuration flags.
    private void updateComponentsVisibility() {
        final AuthenticationService authenticationService = systemServiceLocator.getAuthenticationService();

        // The account number container is always shown
        accountNumberContainer.setVisibility(VISIBLE);

        final CustomerBillingAccountService customerBillingAccountService = this.applicationServiceLocator.getCustomerBillingAccountService();
        this.applicationServiceLocator.getPaymentMethodService();

        final boolean isHideBillingCapabilitiesFromDriver = applicationServiceLocator.getConfigurationManager().isHideBillingCapabilitiesFromDriver();
        final boolean isHideMonthlyCreditLimit = applicationServiceLocator.getConfigurationManager().isHideMonthlyCreditLimit();

        final WalletDto walletDto = customerBillingAccountService.getWalletDto();
        final boolean hasValidPaymentMethod = customerBillingAccountService.getHasValidPaymentMethod();
        // Settings are not hidden only for a paying entity whose wallet is not prepaid and whose
        // configuration does not hide limits; a prepaid wallet or a non-paying user hides them.
        final boolean isHideSettings = !(authenticationService.isLoggedInPayingEntity() && !isPrepaid(walletDto)
                && !applicationServiceLocator.getConfigurationManager().isHideLimitsAndSettings());
        // The hide-billing flag hides the settings container even when the rule above would show
        // it.
        limitsSettingsContainer.setVisibility((isHideBillingCapabilitiesFromDriver || isHideSettings) ? GONE : VISIBLE);

        // The used-credit row is hidden for postpaid wallets or when the monthly limit is hidden;
        // a wallet of neither type still shows it.
        monthlyCreditUsedLayout.setVisibility((isPostpaid(walletDto) || isHideMonthlyCreditLimit) ? GONE : VISIBLE);

        monthlyUsageLimitHintLayout.setVisibility(isHideMonthlyCreditLimit ? GONE : VISIBLE);

        monthlyUsageLimitLayout.setVisibility(isHideMonthlyCreditLimit ? GONE : VISIBLE);

        // The balance is hidden when billing is hidden, the plan is immediate, or the user is not
        // a paying entity.
        accountBalanceContainer.setVisibility((isHideBillingCapabilitiesFromDriver ||
                customerBillingAccountService.isImmediatePlan() ||
                !authenticationService.isLoggedInPayingEntity()) ?
                GONE
                : VISIBLE);

        balanceTypeLabel.setVisibility(isPrepaid(walletDto) ? VISIBLE : GONE);
        // Top-up and auto-charge share one rule: a valid payment method, a prepaid wallet, and
        // billing not hidden.
        topUpButton.setVisibility(hasValidPaymentMethod && isPrepaid(walletDto) && !isHideBillingCapabilitiesFromDriver ? VISIBLE : GONE);

        autoChargeContainer.setVisibility((hasValidPaymentMethod && isPrepaid(walletDto) && !isHideBillingCapabilitiesFromDriver) ?
                VISIBLE : GONE);

        if (walletDto.getHaveActiveMonthlyUsageContract() != null && walletDto.getHaveActiveMonthlyUsageContract()) {
            accountCreditContainer.setVisibility(VISIBLE);
        } else {
            accountCreditContainer.setVisibility(GONE);
        }

        // Anniversary days need a paying entity and billing not hidden.
        if (systemServiceLocator.getAuthenticationService().isLoggedInPayingEntity() && !isHideBillingCapabilitiesFromDriver) {
            anniversaryDayContainer.setVisibility(VISIBLE);
        } else {
            anniversaryDayContainer.setVisibility(GONE);
        }

        // Only ever shows the save item, never hides it, so a prepaid wallet with a valid payment
        // method gets it even when renderWalletFields hid it.
        if (saveMenuItem != null && !saveMenuItem.isVisible() && hasValidPaymentMethod && isPrepaid(walletDto)) {
            saveMenuItem.setVisible(true);
        }
    }

    private void renderCustomerBillingPlans() {

        // Renders the contracts cached by the billing account service.
        renderBillingPlans(applicationServiceLocator.getCustomerBillingAccountService().getCustomerContracts());
    }

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    private void renderBillingPlans(final List<BillingCustomerContractDto> billingPlans) {
        boolean isShowSimplePlanContract = applicationServiceLocator.getConfigurationManager().isShowSimplePlanContract();
        boolean showFullPriceDetailsButton = applicationServiceLocator.getConfigurationManager().showFullPriceDetailsButton();
        boolean showOnlyPriceDetailsButton = applicationServiceLocator.getConfigurationManager().showOnlyPriceDetailsButton();
        // Only the first contract's flag is read; a null or empty list counts as not immediate.
        final boolean isImmediatelyFlow = ObjUtil.isNullOrEmpty(billingPlans) ? false : billingPlans.get(0).getBillingPlanAllowSelectionWithoutPaymentMethod();

        // In simple mode with an immediate first contract the slider container is hidden and the
        // method returns, so the slider, its tag and the buttons keep whatever state they had.
        if (isShowSimplePlanContract && isImmediatelyFlow) {
            sliderContainer.setVisibility(GONE);
            return;
        }

        final AuthenticationService authenticationService = systemServiceLocator.getAuthenticationService();
        final WalletDto walletDto = applicationServiceLocator.getCustomerBillingAccountService().getWalletDto();
        final boolean isLoggedInPayingEntity = authenticationService.isLoggedInPayingEntity();

        // Old slides are removed first so repeated renders do not pile up.
        sliderLayout.removeAllSliders();

        final Currency currency = applicationServiceLocator.getCustomerBillingAccountService().getCurrency();

        List sliders = new ArrayList<>();
        int count = 0;

        // Only ACTIVE contracts become slides, so count is the number of slides added; three
        // contracts with one active give a count of 1.
        for (final BillingCustomerContractDto contract : billingPlans) {
            if (contract.getContractStatus() == ContractStatus.ACTIVE) {
                final CustomerContractSliderView slider = new CustomerContractSliderView(this, currency, contract);
                if (showFullPriceDetailsButton) {
                    // The details button opens openPriceMoreDetailsPage for that slide's own
                    // contract.
                    slider.showPriceMoreDetailsBtn(true, showOnlyPriceDetailsButton, view -> openPriceMoreDetailsPage(contract));
                }
                // Prepaid fields are hidden only for prepaid contracts when configuration asks for
                // it.
                boolean hidePrepaidContractFields =
                        contract.getBillingPlanBalanceType() == BalanceType.PRE_PAID &&
                                applicationServiceLocator.getConfigurationManager().isHidePrepaidContractFields();
                slider.setHidePrepaidFields(hidePrepaidContractFields);
                slider.setSimpleMode(isShowSimplePlanContract);
                sliders.add(slider);
                count++;
            }
        }

        sliderLayout.addAllSliders(sliders);

        // The end-contract dialog later reads this tag to decide whether a second warning is
        // needed.
        sliderLayout.setTag(count);

        final Resources resources = getResources();
        final PagerIndicator indicator = sliderLayout.getPagerIndicator();
        // Selected dots are 16 dp and unselected ones 8 dp, oval and centered.
        indicator.setDefaultSelectedIndicatorSize(16, 16, PagerIndicator.Unit.DP);
        indicator.setDefaultUnselectedIndicatorSize(8, 8, PagerIndicator.Unit.DP);

        indicator.setDefaultIndicatorColor(resources.getColor(R.color.accent), resources.getColor(R.color.accent_dark));

        indicator.setDefaultIndicatorShape(PagerIndicator.Shape.Oval);
        indicator.setGravity(Gravity.CENTER);
        indicator.setPadding(0, 35, 0, 0);
        indicator.redraw();

        accountPlansTitle.setVisibility(VISIBLE);
        // No active contracts show the no-plans text and hide the slider; any active contract does
        // the reverse.
        noPlansText.setVisibility(count == 0 ? VISIBLE : GONE);
        sliderLayout.setVisibility(count == 0 ? GONE : VISIBLE);

        sliderPagerIndicator.setDefaultIndicatorColor(getResources().getColor(R.color.pager_indicator_selected), getResources().getColor(R.color.pager_indicator_unselected));
        // With one contract the indicator is hidden and scrolling is off; with two or more both
        // are on.
        indicator.setVisibility(count > 1 ? VISIBLE : GONE);

        if (count > 1) {
            sliderLayout.enableScrolling();
        } else {
            sliderLayout.disableScrolling();
        }

        final boolean allowDriverSelfServiceAddPlan = applicationServiceLocator.getConfigurationManager().getAllowDriverSelfServiceAddPlan();
        final int maximumPlansPerDriver = applicationServiceLocator.getConfigurationManager().getMaximumPlansPerDriver();
        // This flag is true when the add-plan button must be hidden. That
        // happens for a non-paying user, when self-service add is off, or when the limit is
        // reached. A maximum of 0 or less means no limit. For example, with a maximum of 2, two
        // active plans hide the button and one shows it.
        final boolean hideAddPlan = !isLoggedInPayingEntity || !allowDriverSelfServiceAddPlan ||
                (maximumPlansPerDriver > 0 && count >= maximumPlansPerDriver);
        subscribeButton.setVisibility(hideAddPlan ? GONE : VISIBLE);


        // The remove button needs the self-service setting, a paying entity and at least one
        // active contract.
        if (applicationServiceLocator.getConfigurationManager().isAllowSelfServiceUnSubscribePlan()) {
            removePlanButton.setVisibility((!isLoggedInPayingEntity || count <= 0) ? GONE : VISIBLE);
        } else {
            removePlanButton.setVisibility(GONE);
        }

        if (saveMenuItem != null && saveMenuItem.isVisible() && walletDto != null &&
                isPrepaid(walletDto)) {
            saveMenuItem.setVisible(true);
        }

        // The layout check runs only while the slider is visible.
        if (sliderLayout.getVisibility() == VISIBLE) {
            checkBrokenLayout();
        }
    }

    /**
     * Requests layout again until the scroll content reaches the bottom of the plans slider.
     */
    void checkBrokenLayout() {
        // Every 100 ms, while the scroll view's first child is shorter than the slider container's
        // bottom, layout is requested again and another check is posted; it stops the first time
        // the child is tall enough.
        rootScroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                View child = rootScroll.getChildAt(0);
                if (child.getHeight() < sliderContainer.getBottom()) {
                    rootScroll.requestLayout();
                    checkBrokenLayout();
                }
            }
        }, 100);
    }

    // Returns true only when a value exists, both bounds exist and the value lies outside them:
    // with 10 and 500, 5 and 600 are out of range and 250 is not, and a missing bound never flags
    // anything.
    private boolean isAutoChargeValueOutOfRange(BigDecimal submittedAutoChargeValue) {
        final Double topUpMaxAmount = this.applicationServiceLocator.getConfigurationManager().getBillingMaxTopAmount();
        final Double topUpMinAmount = this.applicationServiceLocator.getConfigurationManager().getBillingMinTopAmount();
        final boolean hasTopUpRange = topUpMaxAmount != null && topUpMinAmount != null;
        return submittedAutoChargeValue != null && hasTopUpRange &&
                (submittedAutoChargeValue.doubleValue() < topUpMinAmount || submittedAutoChargeValue.doubleValue() > topUpMaxAmount);
    }

    // Compares against the last calculated balance type; a wallet with neither type is neither
    // postpaid nor prepaid, so it hides top-up and shows the used-credit row.
    boolean isPostpaid(WalletDto walletDto) {
        return walletDto.getLastCalculatedBalanceType() == BalanceType.POST_PAID;
    }

    boolean isPrepaid(WalletDto walletDto) {
        return walletDto.getLastCalculatedBalanceType() == BalanceType.PRE_PAID;
    }

    // Starts a pricing activity for each TRANSACTION_FEE product on the plan, so two such products
    // start two activities; a null product list does nothing, and calling equals on the constant
    // makes a null product type simply not match.
    private void openPriceMoreDetailsPage(BillingCustomerContractDto plan) {
        final Currency currency = applicationServiceLocator.getCustomerBillingAccountService().getCurrency();
        if (plan.getBillingCustomerContractProductDtos() != null) {
            for (final BillingCustomerContractProductDto product : plan.getBillingCustomerContractProductDtos()) {
                if (BillingProductType.TRANSACTION_FEE.equals(product.getBillingPlanProductBillingProductType())) {
                    startActivity(PricingDetailsActivity.Companion.createPricingDetailsIntent(this, currency, product));
                }
            }
        }
    }
}
