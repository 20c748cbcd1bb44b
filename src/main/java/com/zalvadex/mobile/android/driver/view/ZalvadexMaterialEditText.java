package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zalvadex.mobile.android.validation.EditTextValidateRule;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

/**
 * The app's material edit text. Besides the library's own validators it takes the app's edit text
 * rules, which then run in validate() and show their message as the field's error.
 */
public class ZalvadexMaterialEditText extends MaterialEditText {

    public ZalvadexMaterialEditText(Context context) {
        super(context);
    }

    public ZalvadexMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZalvadexMaterialEditText(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    /**
     * The rule is tied to this field, so its isValid() validates this field.
     */
    public ZalvadexMaterialEditText addValidator(final EditTextValidateRule rule) {
        rule.setEditText(this);
        addValidator(new METValidator(rule.getMessage(getContext())) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                return rule.isValid(ZalvadexMaterialEditText.this);
            }
        });
        return this;
    }

    /**
     * Removes the error shown under the field, e.g. after its rules were removed.
     */
    public void clearErrorText() {
        setError(null);
    }
}
