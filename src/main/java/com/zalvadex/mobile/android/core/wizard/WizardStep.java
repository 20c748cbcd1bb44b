package com.zalvadex.mobile.android.core.wizard;

import androidx.fragment.app.Fragment;

/**
 * One page of a wizard. A step added as required keeps the wizard from moving forward until it
 * has called notifyCompleted.
 */
public class WizardStep extends Fragment {

    private boolean completed;

    public void notifyCompleted() {
        completed = true;
    }

    public void notifyIncomplete() {
        completed = false;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Called on the current step when the wizard goes back from it.
     */
    public void onBackPressed() {
    }
}
