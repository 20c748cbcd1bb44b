/*
 * Holds an ordered list of step classes and a parallel list of required flags, filled only through
 * Builder; index i of one list always belongs to index i of the other.
 */
package com.zalvadex.mobile.android.core.wizard;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of a wizard, in order, each with its required flag.
 */
public class WizardFlow {

    private final List<Class<? extends WizardStep>> steps;
    private final List<Boolean> required;

    private WizardFlow(List<Class<? extends WizardStep>> steps, List<Boolean> required) {
        this.steps = steps;
        this.required = required;
    }

    public int getStepsCount() {
        return steps.size();
    }

    public Class<? extends WizardStep> getStepClass(int position) {
        return steps.get(position);
    }

    /**
     * A position outside 0 to getStepsCount() - 1 throws from List.get, just as it does in
     * getStepClass.
     */
    public boolean isStepRequired(int position) {
        return required.get(position);
    }

    public static class Builder {
        private final List<Class<? extends WizardStep>> steps = new ArrayList<>();
        private final List<Boolean> required = new ArrayList<>();

        public Builder addStep(Class<? extends WizardStep> stepClass, boolean isRequired) {
            steps.add(stepClass);
            required.add(isRequired);
            return this;
        }

        public WizardFlow build() {
            // Both lists are copied, so steps added to the builder afterwards don't change flows
            // that were already built.
            return new WizardFlow(new ArrayList<>(steps), new ArrayList<>(required));
        }
    }
}
