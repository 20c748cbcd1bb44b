package com.solretix.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.solretix.cardinalmobilesdk.R;
import com.solretix.core.ChallengeResponse;
import com.solretix.emvco.events.CompletionEvent;
import com.solretix.emvco.events.RuntimeErrorEvent;
import com.solretix.emvco.services.ChallengeStatusReceiver;
import com.solretix.shared.userinterfaces.UiCustomization;
import com.zalvadex.mobile.android.driver.Screens;
import com.zalvadex.stubs.acs.AcsStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Library example: a 3-D Secure text challenge; the code the cardholder types goes to the ACS, its answer to the receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeChallengeActivityTest {

    @Test
    public void theTypedCodeReachesTheAcsAndItsOutcomeTheReceiver() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        try (AcsStandIn acs = AcsStandIn.start()) {
            // The SDK id passed here is the one the final assertion expects to come back in the
            // event.
            ChallengeResponse first = ChallengeResponse.fromJson(new JSONObject(acs.begin("server-1", "sdk-1")));
            // An empty list is the polling loop's sign that no callback has run yet.
            List<String> outcome = new ArrayList<>();
            setProgressTintBlendMode.a(context, acs.url(), first, new UiCustomization(), new ChallengeStatusReceiver() {
                // Each override writes a different form, so the final equality also shows which
                // callback ran: "sdk-1 Y" can only come from this one.
                @Override public void a(CompletionEvent event) { outcome.add(event.getSdkTransactionID() + " " + event.getTransactionStatus()); }
                @Override public void b() { outcome.add("cancelled"); }
                @Override public void c(RuntimeErrorEvent event) { outcome.add("error " + event.getErrorCode()); }
            });

            // the host starts the screen the SDK asked for; the cardholder types the code from the phone
            NativeChallengeActivity screen = Robolectric.buildActivity(NativeChallengeActivity.class,
                    shadowOf(context).getNextStartedActivity()).setup().get();
            EditText code = screen.findViewById(R.id.cca_challenge_text_input);
            // The code is looked up by the acsTransID of the first response, so it matches the
            // transaction the screen shows.
            code.setText(acs.codeSent(first.acsTransID));
            Screens.save(screen.getWindow().getDecorView(), "library-challenge");
            screen.findViewById(R.id.cca_challenge_submit).performClick();

            for (int i = 0; i < 500 && outcome.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A singleton list means one callback and no extra error or cancel entry.
            assertEquals(Collections.singletonList("sdk-1 Y"), outcome);
            assertTrue(screen.isFinishing());
        }
    }
}
