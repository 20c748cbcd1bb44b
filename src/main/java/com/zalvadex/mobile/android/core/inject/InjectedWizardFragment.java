/*
 * Adds view binding to WizardFragment: annotated fields are bound after the superclass handles
 * onViewCreated, and onCreate adds nothing.
 */
package com.zalvadex.mobile.android.core.inject;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zalvadex.mobile.android.core.wizard.WizardFragment;

public abstract class InjectedWizardFragment extends WizardFragment {

    /**
     * Binding after super means the fields are unset during the superclass's own onViewCreated
     * work.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
