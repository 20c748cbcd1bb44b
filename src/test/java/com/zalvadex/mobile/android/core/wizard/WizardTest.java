/*
 * Hosts a three-step WizardFragment in a plain FragmentActivity and walks it through its flow.
 * Every step is a Step whose only validation rule reads the static accept flag, so a test makes
 * all steps pass or fail at once. The flow adds the first two steps with true and the third with
 * false. next() stands for a Next press: it validates the current step with goForward as its
 * callback, then idles the main looper so the fragment change takes effect. The tests cover order
 * and going back, the always-valid shortcut, skipping and refreshing navigation, and completion
 * from the last step's Next button.
 */
package com.zalvadex.mobile.android.core.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.ValidationError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.priratra.wizardroid.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The wizard walks its flow in order, and a required step holds it until the step is valid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WizardTest {

    public static class Step extends ValidationWizardStep {
        /**
         * Static, so every step instance and every test share it; showWizard resets it to true.
         */
        static boolean accept = true;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare view is enough, since the validator only needs a view to hang the rule on.
            return new View(inflater.getContext());
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The rule sits on the step's root view, and its "invalid" message only reaches
            // onValidationFailed.
            validator.put(view, new QuickRule<View>() {
                @Override
                public boolean isValid(View v) {
                    return accept;
                }

                @Override
                public String getMessage(Context context) {
                    return "invalid";
                }
            });
        }

        @Override
        public void onValidationSucceeded() {
            // The step is marked complete before the callback runs, since goForward leaves an
            // incomplete required step where it is.
            notifyCompleted();
            callIsValidCallbackOnce();
        }

        @Override
        public void onValidationFailed(List<ValidationError> errors) {
            notifyIncomplete();
        }
    }

    /**
     * Three distinct subclasses, so an instanceof check tells which step is current.
     */
    public static class First extends Step {
    }

    public static class Second extends Step {
    }

    public static class Third extends Step {
    }

    public static class Host extends WizardFragment {
        /**
         * Counts onWizardComplete calls; the last test expects exactly one.
         */
        int completions;

        @Override
        public WizardFlow onSetup() {
            return new WizardFlow.Builder()
                    .addStep(First.class, true)
                    .addStep(Second.class, true)
                    .addStep(Third.class, false)
                    .build();
        }

        @Override
        public void onWizardComplete() {
            completions++;
        }
    }

    private Host host;
    private Wizard wizard;

    @Before
    public void showWizard() {
        // Reset here, as an earlier test may have left it false.
        Step.accept = true;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = new Host();
        // commitNow plus an idle main looper leave the fragment created before its wizard field is
        // read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        wizard = host.wizard;
    }

    private void next() {
        ((ValidationWizardStep) wizard.getCurrentStep()).validate(wizard::goForward);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsComeInFlowOrderAndARequiredStepWaitsUntilValid() {
        assertTrue(wizard.getCurrentStep() instanceof First);
        assertTrue(wizard.isFirstStep());

        // A plain goForward on a required step that was never validated keeps the wizard on First.
        wizard.goForward();
        assertTrue("not validated yet", wizard.getCurrentStep() instanceof First);

        next();
        assertTrue(wizard.getCurrentStep() instanceof Second);

        // With the rule failing, onValidationFailed marks Second incomplete and goForward is never
        // called.
        Step.accept = false;
        next();
        assertTrue("invalid input keeps the step", wizard.getCurrentStep() instanceof Second);

        // Going back needs no validation.
        wizard.goBackward();
        assertTrue(wizard.getCurrentStep() instanceof First);
        assertTrue(wizard.isFirstStep());
    }

    @Test
    public void alwaysValidStepSkipsTheValidatorAndCallsBackOnce() {
        int[] calls = {0};
        ValidationWizardStep step = (ValidationWizardStep) wizard.getCurrentStep();
        step.setAlwaysValid(true);
        // With always-valid set, validate does not consult the rule; the extra
        // callIsValidCallbackOnce still leaves one call in all.
        step.validate(() -> calls[0]++);
        step.callIsValidCallbackOnce();
        assertEquals(1, calls[0]);
        assertTrue(step.isCompleted());
    }

    @Test
    public void skippedStepsAreLeftOutUntilNavigationIsRefreshed() {
        // Index 1 is Second; index 3 is past the three steps and is refused.
        assertTrue(wizard.skipToStep(1));
        assertFalse(wizard.skipToStep(3));
        wizard.skipForward();
        assertFalse(wizard.isLastStep());

        next();
        // Second was skipped, so Next from First lands on Third, which is now the last step.
        assertTrue(wizard.getCurrentStep() instanceof Third);
        assertTrue(wizard.isLastStep());

        // Going back passes over the skipped Second as well.
        wizard.goBackward();
        assertTrue(wizard.getCurrentStep() instanceof First);

        // After the refresh, Second is in the flow again.
        wizard.refreshNavigation();
        next();
        assertTrue(wizard.getCurrentStep() instanceof Second);
    }

    @Test
    public void nextButtonCompletesTheWizardOnTheLastStep() {
        // Index 2 is Third, the last step, where the Next button calls onWizardComplete instead of
        // moving on.
        wizard.goToStep(2);
        View nextButton = host.getView().findViewById(R.id.wizard_next_button);
        nextButton.performClick();
        assertEquals(1, host.completions);
    }
}
