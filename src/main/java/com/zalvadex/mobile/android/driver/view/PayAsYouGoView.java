/*
 * Shows a vertical form for a pay-as-you-go top-up amount and optional automatic recharge
 * settings. Construction injects the service locators, inflates and binds the layout, and attaches
 * a check to the amount and auto-amount fields that requires at least 1. setCurrency stores the
 * currency that each later formatting call uses and adds a minimum-threshold check to the "when"
 * field. setRange swaps the field checks for a range check, and setAmount and setFixedInitalamount
 * switch between an editable amount and a fixed read-only one. isValid and the getters read back
 * what was entered.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.widget.currencyedittext.CurrencyEditText;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.mobsandgeeks.saripaar.Validator;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.rey.material.widget.Switch;

import java.math.BigDecimal;

import javax.inject.Inject;

public class PayAsYouGoView extends LinearLayout {

    @Inject
    AndroidSystemServiceLocator systemServiceLocator;

    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @BindView(R.id.view_pay_as_go_change_text)
    TextView changeText;

    @BindView(R.id.view_pay_as_go_amount)
    CurrencyEditText amount;

    @BindView(R.id.view_pay_as_go_fixed_amount)
    TextView fixedAmount;

    @BindView(R.id.view_pay_as_go_auto_container)
    ViewGroup autoContainer;

    @BindView(R.id.view_pay_as_go_auto_switch)
    Switch autoSwitch;

    @BindView(R.id.view_pay_as_go_auto_amount)
    CurrencyEditText autoAmount;

    @BindView(R.id.view_pay_as_go_auto_when)
    CurrencyEditText autoWhen;

    @BindView(R.id.view_pay_as_go_range_hint_container)
    ViewGroup rangeHintContainer;

    @BindView(R.id.view_pay_as_go_range_hint)
    TextView rangeHint;

    /**
     * Set only by setRange; valueInRange reads them each time the range check runs, not when the
     * check is created.
     */
    Double min, max;
    Currency currency;

    /**
     * When non-null, this value stands in for the typed amount: getAmount returns it, and isValid
     * skips the hidden amount field.
     */
    BigDecimal fixedInitalamount;

    public PayAsYouGoView(Context context) {
        super(context);
        init();
    }

    public PayAsYouGoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayAsYouGoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        setOrientation(LinearLayout.VERTICAL);

        // Injection fills applicationServiceLocator, which setCurrency later needs to look up the
        // minimum threshold.
        ZalvadexApplication.getApplicationComponent(getContext()).injectPayAsYouGoView(this);

        //main layout
        LayoutInflater.from(getContext()).inflate(R.layout.view_pay_as_you_go, PayAsYouGoView.this);
        // Binding has to follow inflation, because the bound ids exist only in the inflated
        // layout; until then every @BindView field is null.
        ButterKnife.bind(this);

        // Shows the auto-charge fields only while the switch is on; setAutoChargeEnabled also sets
        // this visibility directly.
        autoSwitch.setOnCheckedChangeListener((switcher, isChecked) -> autoContainer.setVisibility(isChecked ? VISIBLE : GONE));

        validator = new Validator(this);

        // only the digits of the entered text are taken into account
        METValidator requiredValidator = new METValidator(getContext().getString(R.string.common_required)) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // With text such as "$" or "", stripping leaves an empty string, new BigDecimal
                // throws NumberFormatException, and the field is reported invalid.
                if (isEmpty) return false;
                try {
                    String raw = text.toString().replaceAll("[^0-9]", "");
                    BigDecimal potentialRequestBigDecimal = new BigDecimal(raw);
                    // Example: "$12" gives 12 and passes, while "$0" gives 0 and fails.
                    return potentialRequestBigDecimal.compareTo(BigDecimal.ONE) >= 0;
                } catch (NumberFormatException numberFormatException) {
                    return false;
                }

            }
        };

        // One instance serves both fields, which works because it keeps no state of its own.
        amount.addValidator(requiredValidator);
        autoAmount.addValidator(requiredValidator);

    }

    public void focusOnFirstField() {
        amount.requestFocus();
        // Puts the caret after the last character so that typing appends to the current value.
        int pos = amount.getText().length();
        amount.setSelection(pos);
    }


    Validator validator;

    public boolean isValid() {
        boolean amountValid = true;
        // When a fixed amount is set, the short-circuit means the hidden field's validate is never
        // run.
        if (fixedInitalamount != null || amount.validate()) {
            amountValid = true;
        } else {
            amountValid = false;
        }

        boolean autoAmountValid = true;
        boolean autoWhenValid = true;
        if (isAutoChargeEnabled()) {
            // both fields are validated so that each shows its own error
            autoAmountValid = autoAmount.validate();
            autoWhenValid = autoWhen.validate();
        }

        // With auto-charge off, the result depends only on the amount; for example, a valid amount
        // gives true whatever the auto fields contain.
        return amountValid && ((!isAutoChargeEnabled()) || (autoAmountValid && autoWhenValid));
    }

    public BigDecimal getAmount() {
        // Uses the fixed amount when one is set; otherwise it converts the field's raw value.
        return fixedInitalamount != null ? fixedInitalamount : BigDecimal.valueOf(amount.getRawValue());
    }

    /**
     * Returns the view to editable mode, undoing setFixedInitalamount by clearing the fixed value
     * and showing the field and range hint.
     */
    public void setAmount(BigDecimal amountVal) {
        fixedInitalamount = null;
        amount.setVisibility(VISIBLE);
        setRangeHintVisible(true);

        fixedAmount.setVisibility(GONE);

        if (amountVal != null) {
            // Formats with the currency stored by setCurrency; a null amount empties the field.
            amount.setText(CurrencyUtils.formatWholeAmount(amountVal, currency));
        } else {
            amount.setText("");
        }
    }

    public BigDecimal getAutoAmount() {
        return BigDecimal.valueOf(this.autoAmount.getRawValue());
    }

    public void setAutoAmount(BigDecimal autoAmountVal) {
        if (autoAmountVal != null) {
            autoAmount.setText(CurrencyUtils.formatWholeAmount(autoAmountVal, currency));
        } else {
            autoAmount.setText("");
        }
    }

    public BigDecimal getAutoWhenAmount() {
        return BigDecimal.valueOf(this.autoWhen.getRawValue());
    }

    /**
     * The threshold set by setCurrency; when it is null, no minimum check is attached to autoWhen.
     */
    BigDecimal minWhenAmount;

    public void setAutoWhenAmount(BigDecimal autoWhenAmountVal) {
        if (autoWhenAmountVal != null) {
            autoWhen.setText(CurrencyUtils.formatWholeAmount(autoWhenAmountVal, currency));
        } else {
            autoWhen.setText("");
        }
    }

    public boolean isAutoChargeEnabled() {
        return autoSwitch.isChecked();
    }

    public void setAutoChargeEnabled(Boolean enabled) {
        // A null argument leaves both the switch and the container as they are.
        if (enabled != null) {
            autoSwitch.setChecked(enabled);
            autoContainer.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
        amount.setLocale(currency);
        autoAmount.setLocale(currency);
        autoWhen.setLocale(currency);

        // The minimum comes from the billing price service for the given currency.
        minWhenAmount = applicationServiceLocator.getBillingSPGlobalProductPricesService().getPotentialAllocatedThresholdCharge(currency);
        if (minWhenAmount != null) {
            String minErrMsg = getResources().getString(R.string.view_pay_as_go_min_validation_error, CurrencyUtils.formatPlainPrice(getContext(), minWhenAmount, currency));
            METValidator minValidator = new METValidator(minErrMsg) {
                @Override
                public boolean isValid(CharSequence text, boolean isEmpty) {
                    if (isEmpty) return false;
                    try {
                        String raw = text.toString().replaceAll("[^0-9]", "");
                        BigDecimal potentialRequestBigDecimal = new BigDecimal(raw);
                        // This uses the same digit stripping as the required check, so with a
                        // minimum of 5, "10" passes and "4" fails.
                        return potentialRequestBigDecimal.compareTo(minWhenAmount) >= 0;
                    } catch (NumberFormatException numberFormatException) {
                        return false;
                    }
                }
            };

            autoWhen.addValidator(minValidator);
        }
    }

    public void setFixedInitalamount(BigDecimal amount) {
        // In fixed mode, the editable field and the range hint are hidden and the amount is shown
        // as text instead.
        this.fixedInitalamount = amount;

        this.amount.setVisibility(GONE);

        setRangeHintVisible(false);
        fixedAmount.setVisibility(VISIBLE);

        // Formats with the currency stored by setCurrency, so the currency should be set before
        // this call.
        String amountStr = CurrencyUtils.formatWholeAmount(amount, currency);
        fixedAmount.setText(getResources().getString(R.string.view_pay_as_go_initial_amount, amountStr));
    }

    public void setRangeHintVisible(boolean value) {
        rangeHintContainer.setVisibility(value ? VISIBLE : GONE);
    }

    public void setRange(Double min, Double max, Currency currency) {
        this.min = min;
        this.max = max;

        // A null bound formats as an empty string in both the hint and the error message.
        String rangeStr = String.format(getResources().getString(R.string.activity_account_auto_top_up_range),
                min == null ? "" : CurrencyUtils.formatWholeAmount(new BigDecimal(min), currency),
                max == null ? "" : CurrencyUtils.formatWholeAmount(new BigDecimal(max), currency));

        // range validators replace the previously added ones
        amount.clearValidators();
        autoAmount.clearValidators();

        // One instance serves both fields and reads the current min and max when it runs.
        METValidator numericValidator = new METValidator(rangeStr) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                if (isEmpty) return false;
                double value;
                try {
                    String numericValue = text.toString().replaceAll("[^0-9]", "");
                    // Example: with min 10 and max 500, "$25" gives 25.0 and passes, while "$600"
                    // fails.
                    value = Double.valueOf(numericValue);
                } catch (NumberFormatException numberFormatException) {
                    return false;
                }
                return valueInRange(value);
            }
        };

        amount.addValidator(numericValidator);
        autoAmount.addValidator(numericValidator);

        // The hint shows the same text that the range check uses as its error message.
        rangeHint.setText(rangeStr);
    }

    // a missing bound is treated as unlimited
    boolean valueInRange(Double value) {
        // Both bounds are inclusive, so with min 10 a value of 10 passes because compareTo returns
        // 0.
        return (min == null || (min != null && min.compareTo(value) <= 0)) &&
                (max == null || (max != null && max.compareTo(value) >= 0));
    }

}
