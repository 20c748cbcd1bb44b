/*
 * Drives the registration wizard up to its payment step and checks which page that step shows for
 * the gateway set in the test server's configuration. Each test calls walkToPaymentThrough, which
 * may set internalBillingPaymentGateway, opens the wizard from the drawer menu and fills the plan,
 * signup and vehicle steps in that order. A step is entered only once the activity title names it.
 * The tests then inspect the payment step's web view, and one of them cycles the activity's
 * lifecycle before publishing the payment event the step reacts to.
 */
package com.zalvadex.mobile.android.driver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.activity.RegisterPageActivity;
import com.zalvadex.mobile.android.slider.layout.SliderLayout;
import com.zalvadex.mobile.driver.core.event.service.PaymentMethodServiceEvent;
import com.zalvadex.mobile.driver.core.model.PaymentMethodServiceEventType;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The last step of a registration on a paid plan takes the card through the gateway the
 * service provider's settings pick: a page of the server's for an outside gateway, or Moneris's
 * checkout.
 */
public class RegisterPaymentGatewaysTest extends AppHarness {

    @Test
    public void anOutsideGatewaysPageIsLoadedFromTheServer() throws Exception {
        // no gateway set: the cards are kept outside the app
        RegisterPageActivity wizard = walkToPaymentThrough(null);
        // With no gateway configured, the outside-gateway web view is the one expected to have
        // loaded.
        WebView web = wizard.findViewById(R.id.clearing_house_loader_web_view);
        // loaded for the new driver's e-mail, in the plan's currency
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL doubles as the failure message. The e-mail typed in the signup step appears
        // URL-encoded, its @ written as %40, and the currency is expected as EUR for the plan
        // shown first.
        assertTrue(url, web.isShown() && url.startsWith("http://" + server.address() + "/apiServer/clearingHouseIFrame?")
                && url.contains("currency=EUR") && url.contains("pia.payne%40example.com"));
    }

    @Test
    public void monerisCheckoutOpensWithTheServersTicket() throws Exception {
        // The value MONERIS selects the checkout page held in the app's assets instead of a page
        // from the server.
        RegisterPageActivity wizard = walkToPaymentThrough("MONERIS");
        WebView web = wizard.findViewById(R.id.moneris_payment_gateway_web_view);
        // The checkout page loads asynchronously, so the test polls for the asset URL instead of
        // reading it at once.
        waitFor(() -> "file:android_asset/moneris_pg_checkout.html".equals(shadowOf(web).getLastLoadedUrl()), "the checkout page");
        assertTrue(web.isShown());
        // A dialog is still expected to be showing while the loaded checkout page is up.
        assertTrue("the loader", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void monerisAnswerIsTakenAfterTheDriverLeftTheAppAndCameBack() throws Exception {
        RegisterPageActivity wizard = walkToPaymentThrough("MONERIS");
        WebView web = wizard.findViewById(R.id.moneris_payment_gateway_web_view);
        waitFor(() -> "file:android_asset/moneris_pg_checkout.html".equals(shadowOf(web).getLastLoadedUrl()), "the checkout page");
        // Only the controller that built this wizard is driven; the other controllers in started
        // are left alone.
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == wizard) {
                // Pause, stop, restart, start and resume, in this order, is the path Android takes
                // when the user leaves the app and returns, so the payment event below reaches an
                // activity that has been stopped and restarted.
                controller.pause().stop().restart().start().resume();
            }
        }
        // the card is taken
        publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.UPDATE_SUCCESS));
        // The success text is read from the wizard's resources, so the check follows the app's own
        // wording.
        String taken = wizard.getString(R.string.activity_payment_method_update_success);
        waitFor(() -> toastTexts().contains(taken), "the card taken");
    }

    /**
     * Opens the registration from the menu with the given gateway and walks it on the paid plan
     * shown first: the driver, the vehicle, then the payment step, whose page drives itself (no
     * button bar).
     */
    private RegisterPageActivity walkToPaymentThrough(String gateway) throws Exception {
        // A null gateway leaves the server configuration unchanged.
        if (gateway != null) {
            server.setConfiguration("internalBillingPaymentGateway", gateway);
        }
        tapMenuItem(launchToMain(), R.id.drawer_menu_item_register);
        RegisterPageActivity wizard = waitForActivity(RegisterPageActivity.class);
        waitForTitle(wizard, R.string.register_step_plan);
        SliderLayout plans = wizard.findViewById(R.id.fragment_register_plans_slider);
        // Next is tapped only once all three plans are on the slider, so the plan shown first is
        // the one taken.
        waitFor(() -> plans.getSlideCount() == 3, "the registration plans");
        tapNext(wizard);

        waitForTitle(wizard, R.string.register_step_signup);
        // fields and values are parallel arrays of six entries; value i goes into field i, and the
        // same password is given for both the password and the retype field.
        int[] fields = {R.id.fragment_register_customer_first_name_text, R.id.fragment_register_customer_last_name_text,
                R.id.fragment_register_customer_email_text, R.id.fragment_register_customer_mobile_phone_text,
                R.id.fragment_register_customer_password_text, R.id.fragment_register_customer_retype_password_text};
        String[] values = {"Pia", "Payne", "pia.payne@example.com", "+31 6 2345 6789", "Pia2025!x", "Pia2025!x"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) wizard.findViewById(fields[i])).setText(values[i]);
        }
        wizard.findViewById(R.id.fragment_register_customer_agreement).performClick();
        tapNext(wizard);

        waitForTitle(wizard, R.string.register_step_vehicle);
        Spinner manufacturer = wizard.findViewById(R.id.vehicle_manufacturer_spinner);
        // the step fetches the manufacturers as it opens: a pick before they came is reset
        waitFor(() -> manufacturer.getCount() > 1, "the manufacturers");
        // Index 1 can only be selected once the count is above one.
        manufacturer.setSelection(1);
        // The pause lets the manufacturer pick take effect before the model and year spinners are
        // set.
        settle(200);
        ((Spinner) wizard.findViewById(R.id.vehicle_model_spinner)).setSelection(1);
        ((Spinner) wizard.findViewById(R.id.vehicle_year_spinner)).setSelection(1);
        ((TextView) wizard.findViewById(R.id.vehicle_license_plate_edit_text)).setText("PY-123-A");
        tapNext(wizard);

        waitForTitle(wizard, R.string.register_step_payment_method);
        // The assertion expects exactly INVISIBLE, not GONE, for the wizard's button bar.
        assertEquals(View.INVISIBLE, wizard.findViewById(org.priratra.wizardroid.R.id.wizard_button_bar).getVisibility());
        return wizard;
    }

    private void tapNext(Activity wizard) throws Exception {
        wizard.findViewById(R.id.wizard_next_button).performClick();
        // Each tap is followed by settle(300) so the step change can run before the next title
        // check.
        settle(300);
    }

    private void waitForTitle(Activity activity, int titleId) throws Exception {
        String title = activity.getString(titleId);
        // String.valueOf turns a null title into the text null, so the comparison never throws
        // while no title is set.
        waitFor(() -> title.equals(String.valueOf(activity.getTitle())), "the step " + title);
    }
}
