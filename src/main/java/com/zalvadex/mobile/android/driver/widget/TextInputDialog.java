package com.zalvadex.mobile.android.driver.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.widget.filter.PatternInputFilter;
import com.zalvadex.mobile.android.validation.EditTextValidateRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Modal dialog (MD style component) for quick light weight input. Comprised of Header, Sub-title, an {@link EditText}
 * aligned with positive and / or negative actions.
 *
 * <code>
 * Usage example:
 *
 * new TextInputDialog(context)
 * .listener(new TextInputDialog.OnInputActionListener() {
 *
 * void onAction(ZalvadexEditText etInput, boolean positive) {
 * // Some logic here...
 *
 * }
 * })
 * .show();
 * </code>
 */
public class TextInputDialog extends Dialog {

    // Properties
    private Integer inputType;
    /**
     * A null or empty pattern adds no filter.
     */
    private String inputPattern;
    private String title;
    private String content;
    /**
     * Used as both the hint and the floating label text.
     */
    private String hint;
    private String preInput;
    private String positive;
    private String negative;
    /**
     * Boxed so that null means "unbounded". Values of zero or below are treated the same way by
     * bind().
     */
    private Integer inputMaxLength;
    private OnInputActionListener listener;

    //region UI Elements
    @BindView(R.id.dialog_title)
    TextView tvTitle;

    @BindView(R.id.dialog_content)
    TextView tvContent;

    @BindView(R.id.dialog_input)
    ZalvadexEditText etInput;

    @BindView(R.id.dialog_negative)
    TextView tvNegative;

    @BindView(R.id.dialog_positive)
    TextView tvPositive;
    //endregion

    /**
     * Creates new Text Input Dialog to use for MD light dialog styling.
     * Put {@link OnInputActionListener} to retrieve results.
     *
     * @param context Context that dialog is attached to.
     */
    public TextInputDialog(Context context) {
        // init() runs bind() while every builder field is still null, so title, content and both
        // buttons start hidden until show() binds again.
        super(context, R.style.MD_Light);
        init();
    }

    //region Builder Pattern properties
    public TextInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected TextInputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Set content text displayed by dialog
     *
     * @param resId String resource to display
     * @return Current dialog builder instance
     */
    public TextInputDialog content(int resId) {
        content = getContext().getString(resId);
        return this;
    }

    public TextInputDialog hint(int resId) {
        hint = getContext().getString(resId);
        return this;
    }

    /**
     * Set maximal characters for text input - leave unset to leave input unbounded
     *
     * @param inputMaxLength Maximal characters for text input
     * @return Current dialog builder instance
     */
    public TextInputDialog inputMaxLength(int inputMaxLength) {
        // Takes effect only when show() calls bind() again.
        this.inputMaxLength = inputMaxLength;
        return this;
    }

    /**
     * Set input pattern according to regular string pattern.
     *
     * @param pattern Pattern to be used for input filter
     * @return Current dialog builder instance
     */
    public TextInputDialog inputPattern(String pattern) {
        this.inputPattern = pattern;
        return this;
    }

    /**
     * Set input type for a given dialog to use. See {@link android.text.InputType} for possible values.
     *
     * @param inputType Type of input to be taken into use.
     * @return Current dialog builder instance
     */
    public TextInputDialog inputType(int inputType) {
        // Boxed: null keeps the input type defined in the layout.
        this.inputType = inputType;
        return this;
    }

    /**
     * Set listener to that dialog to be invoked for each input event
     *
     * @param listener Listener to be taken into dialog action.
     * @return Current dialog builder instance
     */
    public TextInputDialog listener(OnInputActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Define text of the negative action button.
     *
     * @param negativeActionResId Negative action
     * @return Current dialog builder instance
     */
    public TextInputDialog negativeAction(int negativeActionResId) {
        this.negative = getContext().getString(negativeActionResId);
        return this;
    }

    /**
     * Define text of the positive action button.
     *
     * @param positiveActionResId Positive action
     * @return Current dialog builder instance
     */
    public TextInputDialog positiveAction(int positiveActionResId) {
        positive = getContext().getString(positiveActionResId);
        return this;
    }

    /**
     * Define usage a pre-filled content.
     *
     * @param contentResId input content to be set within created dialog
     * @return Current dialog builder instance
     */
    public TextInputDialog preFilledInput(int contentResId) {
        preInput = getContext().getString(contentResId);
        return this;
    }


    /**
     * Define dialog field name to be displayed as a section text
     *
     * @param titleResId Section header
     * @return Current dialog builder instance
     */
    public TextInputDialog title(int titleResId) {
        title = getContext().getString(titleResId);
        return this;
    }
    //endregion

    // Implementation

    /**
     * Initializer method called from the constructors to set the content view and bind its controls.
     */
    void init() {
        // View and bind all controls from xml
        setContentView(R.layout.dialog_input_text);
        ButterKnife.bind(this);

        // Bind view to a proper mappings
        bind();
    }

    /**
     * Bind given mappings to dialog view properties as given.
     */
    public TextInputDialog bind() {
        // Set properties
        setField(tvTitle, title);
        // setField hides each view whose text was never set, so a dialog without a negative action
        // shows only the positive button.
        setField(tvContent, content);
        setField(tvNegative, negative);
        setField(tvPositive, positive);

        // Set other properties
        etInput.setText(preInput);
        etInput.setHint(hint);
        etInput.setFloatingLabelText(hint);

        // Defined input filters
        List<InputFilter> inputFilters = new ArrayList<>();

        // Handle input max-length
        if (inputMaxLength != null && inputMaxLength > 0) {
            // Set max characters and add validator to it
            etInput.setMaxCharacters(inputMaxLength);
            // This rule exists only when a positive max length is set. It reports the "required"
            // message for empty input too.
            etInput.addValidator(new EditTextValidateRule(getContext().getString(R.string.common_required)) {
                @Override
                public boolean isValid(EditText editText) {
                    String inputText = editText.getText().toString();
                    // With a max length of 10, "" is invalid, 10 characters are valid, and 11
                    // cannot be typed because of the LengthFilter.
                    return inputText.length() <= inputMaxLength && !inputText.isEmpty();
                }
            });

            // Set filter to filter used filters
            inputFilters.add(new InputFilter.LengthFilter(inputMaxLength));
        }

        // Assign pattern
        if (inputPattern != null && inputPattern.length() > 0) {
            // Filters run in list order, length before pattern. setFilters replaces the view's
            // existing filters only when this list is non-empty; otherwise the layout's filters
            // stay.
            inputFilters.add(new PatternInputFilter(inputPattern));
        }

        // Set input type now if any (type is optional)
        if (inputType != null) {
            etInput.setInputType(inputType);
        }

        // Set filters
        if (!inputFilters.isEmpty())
            etInput.setFilters(inputFilters.toArray(new InputFilter[0]));
        return this;
    }

    /**
     * A null text hides the view. An empty string still shows it, but blank.
     */
    void setField(TextView tv, String field) {
        if (field == null)
            tv.setVisibility(View.GONE);
        else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(field);
        }
    }

    // Actions
    @OnTextChanged(R.id.dialog_input)
    public void onTextChanged(Editable input) {
        // re-validate the input
        boolean valid = etInput.validate();

        // Enable / Disable depends on validation result.
        tvPositive.setEnabled(valid);
    }

    @OnEditorAction({R.id.dialog_input})
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the custom activate id, GO, and UNSPECIFIED (the action the Enter key sends).
        // Acts like the positive button only while that button is enabled.
        if (actionId != R.id.ime_action_activate
                && actionId != EditorInfo.IME_ACTION_GO
                && actionId != EditorInfo.IME_ACTION_UNSPECIFIED) {
            // Returning false leaves other actions, such as DONE or NEXT, to the default handling.
            return false;
        }
        // Delegate positive action
        if (tvPositive.isEnabled()) {
            onPositiveClick();
        }
        return true;

    }

    @OnClick(R.id.dialog_positive)
    public void onPositiveClick() {
        // Call a listener first
        if (listener != null) {
            // The listener runs before dismiss, so it can still read etInput while the dialog is
            // showing.
            listener.onAction(etInput, true);
        }
        dismiss();
    }

    @OnClick(R.id.dialog_negative)
    public void onNegativeClick() {
        if (listener != null) {
            listener.onAction(etInput, false);
        }
        dismiss();
    }

    @Override
    public void show() {
        // Re-applies builder values set after construction. Without this, the views would keep the
        // empty state from init().
        bind();
        super.show();
    }

    /**
     * Action listener interface with one generic handler method
     */
    public interface OnInputActionListener {
        /**
         * General handler for input completion - either with positive or negative user action.
         *
         * @param editText Taken from EditText - input content if any
         * @param positive true <=> positive action - commit callback
         */
        void onAction(ZalvadexEditText editText, boolean positive);
    }
}
