/*
 * Adds ButterKnife binding to WizardStep. Fields are bound after the superclass's onViewCreated
 * returns, so they cannot be used inside it. The onCreate override only calls super.
 */
package com.zalvadex.mobile.android.core.inject;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zalvadex.mobile.android.core.wizard.WizardStep;

/**
 * Wizard step that binds its views once they are created.
 */

public class InjectedWizardStep extends WizardStep {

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
