package com.zalvadex.mobile.android.core.wizard;

import android.os.Bundle;

import com.zalvadex.mobile.android.core.inject.InjectedWizardStep;
import com.mobsandgeeks.saripaar.Validator;

/**
 * Step whose fields are checked by a Saripaar validator before the wizard moves on. The result
 * arrives in onValidationSucceeded or onValidationFailed; a step that accepts its input calls
 * callIsValidCallbackOnce.
 */
public abstract class ValidationWizardStep extends InjectedWizardStep implements Validator.ValidationListener {

    protected Validator validator;

    private IsValidCallback isValidCallback;

    private boolean alwaysValid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    /**
     * An always-valid step skips the validator's rules and goes straight to onValidationSucceeded.
     */
    public void validate(IsValidCallback callback) {
        isValidCallback = callback;
        if (alwaysValid) {
            onValidationSucceeded();
        } else {
            validator.validate();
        }
    }

    /**
     * The callback of the last validate call runs at most once.
     */
    protected void callIsValidCallbackOnce() {
        IsValidCallback callback = isValidCallback;
        isValidCallback = null;
        if (callback != null) {
            callback.isValid();
        }
    }

    public boolean isAlwaysValid() {
        return alwaysValid;
    }

    public void setAlwaysValid(boolean alwaysValid) {
        this.alwaysValid = alwaysValid;
    }

    /**
     * Called each time the step becomes the current one.
     */
    public void onStepEntered() {
    }
}
