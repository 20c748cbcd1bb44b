/*
 * Builds a Wizard from the subclass's flow when the fragment is created and connects it to the
 * layout's pager and two buttons once the view exists. Every step change runs onStepChanged
 * through the callback handed to Wizard, which refreshes the buttons. Next calls onWizardComplete
 * on the last reachable step and otherwise moves forward; previous moves back.
 */
package com.zalvadex.mobile.android.core.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.zalvadex.mobile.android.core.wizard.layouts.CustomViewPager;

import org.priratra.wizardroid.R;

/**
 * Hosts a wizard: onSetup gives the flow, and the steps are shown in the step_container pager of
 * the basic wizard layout with its next and previous buttons.
 */
public abstract class WizardFragment extends Fragment {

    protected Wizard wizard;

    private Button nextButton;
    private Button previousButton;

    /**
     * Called once in each onCreate, and the flow it returns fixes the wizard's steps for the
     * fragment's lifetime.
     */
    public abstract WizardFlow onSetup();

    /**
     * Called after each move of the wizard to another step.
     */
    public void onStepChanged() {
        updateButtons();
    }

    private void updateButtons() {
        if (wizard == null) return;
        if (nextButton != null) {
            // Last counts skipped steps. With three steps, step 2 skipped and the wizard on step
            // 1, there is no next position, so the button reads finish.
            nextButton.setText(wizard.isLastStep() ? R.string.action_finish : R.string.action_next);
        }
        if (previousButton != null) {
            previousButton.setEnabled(!wizard.isFirstStep());
        }
    }

    /**
     * Called when next is pressed on the last step.
     */
    public void onWizardComplete() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wizard = new Wizard(onSetup(), getChildFragmentManager(), this::onStepChanged);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wizardroid_basic_wizard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View pager = view.findViewById(R.id.step_container);
        // Without a CustomViewPager the wizard gets no pager, so getCurrentStep stays null and
        // goForward never leaves a required step.
        if (pager instanceof CustomViewPager) {
            wizard.setViewPager((CustomViewPager) pager);
        }
        nextButton = view.findViewById(R.id.wizard_next_button);
        previousButton = view.findViewById(R.id.wizard_previous_button);
        if (nextButton != null) {
            nextButton.setOnClickListener(v -> {
                if (wizard.isLastStep()) {
                    onWizardComplete();
                } else {
                    wizard.goForward();
                }
            });
        }
        if (previousButton != null) {
            previousButton.setOnClickListener(v -> wizard.goBackward());
        }
        updateButtons();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that updateButtons, which onStepChanged can still reach, skips the buttons of
        // the destroyed view.
        nextButton = null;
        previousButton = null;
    }
}
