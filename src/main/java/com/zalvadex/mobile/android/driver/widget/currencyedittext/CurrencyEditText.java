package com.zalvadex.mobile.android.driver.widget.currencyedittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.driver.view.ZalvadexMaterialEditText;
import com.zalvadex.mobile.core.model.api.enums.Currency;

import java.util.Locale;

/**
 * An amount field. The amount is the number made of the digits of the text, so "€ 1.250" gives
 * 1250 and the caller decides whether that counts whole units or cents.
 */
public class CurrencyEditText extends ZalvadexMaterialEditText {

    public CurrencyEditText(Context context) {
        super(context);
        init();
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * A field without a hint gets a zero amount in the given currency as its hint.
     */
    public void setLocale(Currency currency) {
        if (getHint() != null && getHint().length() > 0) {
            return;
        }
        Locale currencyLocale = CurrencyUtils.localeFor(currency);
        try {
            setHint(CurrencyTextFormatter.formatText(getContext(), "0", Locale.getDefault(), currencyLocale,
                    CurrencyUtils.isRoundedCurrency(Locale.getDefault(), currency)));
        } catch (IllegalArgumentException e) {
            // a locale without a country has no currency; the hint is left as it is
        }
    }

    /**
     * 0 when the text has no digits.
     */
    public long getRawValue() {
        String digits = getText() == null ? "" : getText().toString().replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        if (digits.length() >= CurrencyTextFormatter.MAX_RAW_INPUT_LENGTH) {
            digits = digits.substring(0, CurrencyTextFormatter.MAX_RAW_INPUT_LENGTH - 1);
        }
        return Long.parseLong(digits);
    }
}
