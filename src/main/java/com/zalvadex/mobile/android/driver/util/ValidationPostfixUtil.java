package com.zalvadex.mobile.android.driver.util;

import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.view.ZalvadexMaterialEditText;

/**
 * Adds or strips a " *" required mark on a view's text, hint or label. Adding does not check for
 * an existing mark, so marking a view twice leaves two marks.
 */
public class ValidationPostfixUtil {
    /**
     * Sets required marks for views.
     *
     * @param required true for required, false for removal of required mark
     * @param views    text, edit text or spinner views to be marked
     */
    public static void setRequiredMarks(boolean required, View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    // EditText is tested before TextView because EditText is a TextView. With the
                    // order reversed, edit texts would get the mark in their text instead of their
                    // hint.
                    if (view instanceof EditText) {
                        markEditText((EditText) view, required);
                    } else if (view instanceof TextView) {
                        markTextView((TextView) view, required);
                    } else if (view instanceof ValidatedSpinner) {
                        markSpinner((ValidatedSpinner) view, required);
                    }
                }
            }

        }
    }

    /**
     * Sets required marks for views.
     *
     * @param required true for required, false for removal of required mark
     * @param edit     edit text
     */
    private static void markEditText(EditText edit, boolean required) {
        // A view without a hint is left untouched, both when adding and when removing.
        if ((edit.getHint() != null) && (edit.getHint().length() != 0)) {
            var model = Build.MODEL.toLowerCase();
            var manufacturer = Build.MANUFACTURER.toLowerCase();
            var isSamsungModern = manufacturer.contains("samsung") && model.contains("sm-");
            var isPasswordField = (edit.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
            var isNumericField = (edit.getInputType() & InputType.TYPE_CLASS_PHONE) == InputType.TYPE_CLASS_PHONE;
            // The star goes in front only in RTL layouts, only for password or phone-class input,
            // and never on Samsung "sm-" models. Every other case gets a trailing star.
            var canUseStarPrefix = edit.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL && (isPasswordField || isNumericField) && !isSamsungModern;
            if (required) {
                if (canUseStarPrefix) {
                    edit.setTextDirection(View.TEXT_DIRECTION_RTL);
                    edit.setHint("* " + edit.getHint());

                } else {
                    edit.setHint(edit.getHint() + " *");
                }
            } else {
                // Removal repeats the same prefix/suffix choice. If layout direction or input type
                // changed since marking, the mark is not found and stays.
                edit.setHint(edit.getHint().toString().replace(canUseStarPrefix ? "* " : " *", ""));
            }
            if (edit instanceof ZalvadexMaterialEditText) {
                // When marked, the floating label ends with the star, so a prefixed hint "* Name"
                // becomes the label "Name *".
                if (canUseStarPrefix) {
                    ((ZalvadexMaterialEditText) edit).setFloatingLabelText(edit.getHint().toString().replace("* ", "") + (required ? " *" : ""));
                } else {
                    ((ZalvadexMaterialEditText) edit).setFloatingLabelText(edit.getHint());
                }
            }
        }
    }

    /**
     * Adds "*" with no space, unlike the view marks. Removal strips every "*", so "Rate *5*"
     * becomes "Rate 5".
     */
    private static String toggleAsterisk(String text, boolean required) {
        String result;
        if (required) {
            result = text + "*";
        } else {
            result = text.replace("*", "");
        }
        return result;
    }

    /**
     * Sets required marks for views.
     *
     * @param required true for required, false for removal of required mark
     * @param textView text views to be marked
     */
    private static void markTextView(TextView textView, boolean required) {
        if (required) {
            textView.setText(textView.getText() + " *");
        } else {
            // Strips every " *" in the text, not just a trailing one.
            textView.setText(textView.getText().toString().replace(" *", ""));
        }
    }

    /**
     * Sets required marks for views.
     *
     * @param required true for required, false for removal of required mark
     * @param spinner  SPINNER views to be marked
     */
    private static void markSpinner(ValidatedSpinner spinner, boolean required) {
        if (required) {
            spinner.setLabel(spinner.getLabel() + " *");
        } else {
            spinner.setLabel(spinner.getLabel().replace(" *", ""));
        }
    }

    /**
     * Simply return text as text with "*" mark.
     *
     * @param text in edit text Field String
     * @return string with "*"
     */
    public static String addRequiredMark(String text) {
        return applyMarkToText(true, text);
    }

    /**
     * Sets "*" marks for views.
     *
     * @param views text or edit text views to be marked
     */
    public static void addRequiredMarks(View... views) {
        setRequiredMarks(true, views);
    }

    /**
     * Removes "*" mark from field.
     *
     * @param text in edit text Field String
     * @return string without "*"
     */
    public static String removeRequiredMark(String text) {
        return applyMarkToText(false, text);
    }

    /**
     * Removes "*" marks from views.
     *
     * @param views text or edit text views to be marked
     */
    public static void removeRequiredMarks(View... views) {
        setRequiredMarks(false, views);
    }

    /**
     * Return text according this text add "*" mark, replace "*" or do nothing to String.
     *
     * @param required is field is required
     * @param text     in edit text Field String
     * @return returns new sting gained by Action above
     */
    private static String applyMarkToText(boolean required, String text) {
        // Null text gives an empty string, whether adding or removing.
        return text == null ? "" : toggleAsterisk(text, required);
    }
}
