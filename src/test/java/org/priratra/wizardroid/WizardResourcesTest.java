/*
 * Checks under Robolectric that R.string.action_next, action_previous and action_finish resolve
 * through the application context to "Next", "Previous" and "Finish"; an id pointing at the wrong
 * entry would yield another text, and an unknown one makes getString throw.
 */
package org.priratra.wizardroid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wizard's fixed resource numbers resolve against the app's linked resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WizardResourcesTest {

    @Test
    public void wizardButtonsReadTheAppsStrings() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Next", context.getString(R.string.action_next));
        assertEquals("Previous", context.getString(R.string.action_previous));
        assertEquals("Finish", context.getString(R.string.action_finish));
    }
}
