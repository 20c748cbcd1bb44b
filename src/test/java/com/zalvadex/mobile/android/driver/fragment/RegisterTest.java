/*
 * Walks a new driver through the registration wizard against the test server and checks the
 * account it creates, the errors that keep a step open, and the extra steps a host registration
 * adds. openWizard, choosePlan, fillCustomer and next are called in the wizard's step order, and
 * each step is entered only after waitForTitle has seen its title. The server is asked for an
 * activation code, which the tests expect only once a registration has gone through. The third
 * test sets two server configuration flags before launch, which changes the first step and adds a
 * billing address step.
 */
package com.zalvadex.mobile.android.driver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.rey.material.widget.Switch;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.activity.MainActivity;
import com.zalvadex.mobile.android.driver.activity.RegisterPageActivity;
import com.zalvadex.mobile.android.slider.layout.SliderLayout;
import com.zalvadex.mobile.core.model.api.error.ErrorType;

import org.junit.Test;

/**
 * A new driver registers through the wizard (plan, customer, vehicle); the server keeps the
 * new account waiting for activation and the app opens the activation page.
 */
public class RegisterTest extends AppHarness {

    /**
     * Used only in the first test; the second test uses DRIVER_EMAIL, which the server is expected
     * to refuse as already in use.
     */
    private static final String EMAIL = "nina.new@example.com";

    @Test
    public void newDriverRegistersWithPlanCustomerAndVehicle() throws Exception {
        RegisterPageActivity wizard = openWizard();

        // E12345 is an employee number the server accepts for the plan at slide index 2.
        choosePlan(wizard, "E12345");
        waitForTitle(wizard, R.string.register_step_signup);
        fillCustomer(wizard, EMAIL);
        next(wizard);

        waitForTitle(wizard, R.string.register_step_vehicle);
        // On the vehicle step the next button carries the finish label, marking it as the last
        // step for this plan.
        assertEquals(wizard.getString(R.string.common_finish), ((TextView) wizard.findViewById(R.id.wizard_next_button)).getText().toString());
        Spinner manufacturer = wizard.findViewById(R.id.vehicle_manufacturer_spinner);
        // the step fetches the manufacturers as it opens: a pick before they came is reset
        waitFor(() -> manufacturer.getCount() > 1, "the manufacturers");
        // Index 1 is picked only after more than one manufacturer is listed.
        manufacturer.setSelection(1);
        // The pause lets the manufacturer pick take effect before the model and year spinners are
        // set.
        settle(200);
        ((Spinner) wizard.findViewById(R.id.vehicle_model_spinner)).setSelection(1);
        ((Spinner) wizard.findViewById(R.id.vehicle_year_spinner)).setSelection(1);
        ((TextView) wizard.findViewById(R.id.vehicle_license_plate_edit_text)).setText("AB-123-C");
        next(wizard);

        // registered: the server holds an activation code and the app asks for it
        waitFor(() -> server.activationCode(EMAIL) != null, "the registration at the server");
        // Any MainActivity is not enough: its content page must also be the activation page.
        Activity main = waitForActivity(a -> a instanceof MainActivity && contentPage(a) instanceof ActivationPageFragment, "the activation page");
        // The success toast is read through the main activity's resources, after the wizard has
        // handed over.
        assertTrue(toastTexts().contains(main.getString(R.string.register_success)));
    }

    @Test
    public void ineligiblePlanValueAndTakenEmailKeepTheStep() throws Exception {
        RegisterPageActivity wizard = openWizard();

        // X1 is a value the server refuses, so the wizard shows the NO_MATCHING_PLAN label and
        // stays on the plan step.
        choosePlan(wizard, "X1");
        // EnumUtil.getEnumLabel gives the text the app shows for an error type, so the expected
        // toast matches the app's wording.
        String notEligible = EnumUtil.getEnumLabel(wizard, ErrorType.NO_MATCHING_PLAN);
        waitFor(() -> toastTexts().contains(notEligible), "the not-eligible message");
        assertEquals(wizard.getString(R.string.register_step_plan), wizard.getTitle().toString());

        ((TextView) wizard.findViewById(R.id.fragment_register_plans_eligibility)).setText("E12345");
        // The slider still shows the plan chosen before, so only the employee number is corrected
        // before Next.
        next(wizard);
        waitForTitle(wizard, R.string.register_step_signup);
        // DRIVER_EMAIL is already held by the server, so this signup is refused with the
        // e-mail-in-use label.
        fillCustomer(wizard, DRIVER_EMAIL);
        next(wizard);
        String taken = EnumUtil.getEnumLabel(wizard, ErrorType.EMAIL_ADDRESS_IS_ALREADY_BEING_USED);
        waitFor(() -> toastTexts().contains(taken), "the e-mail-in-use message");
        // The extra settle after the toast gives any step change time to happen, so the title
        // check that follows would catch it.
        settle(500);
        assertEquals(wizard.getString(R.string.register_step_signup), wizard.getTitle().toString());
        // No activation code for that address shows that the refused signup left no account
        // waiting.
        assertNull(server.activationCode(DRIVER_EMAIL));
    }

    @Test
    public void aHostsDriverGivesTheHostCodeAndAnAddressThenReachesThePayment() throws Exception {
        // registerByHost opens the wizard on a host code step instead of the plan slider, and
        // showDriverAddress adds the billing address step after signup.
        server.setConfiguration("registerByHost", "true");
        server.setConfiguration("showDriverAddress", "true");
        Activity main = launchToMain();
        tapMenuItem(main, R.id.drawer_menu_item_register);
        RegisterPageActivity wizard = waitForActivity(RegisterPageActivity.class);
        waitForTitle(wizard, R.string.register_company_details_title);
        // The host code is typed only after the plans' answer has come.
        waitForAnswers("the registration's plans");
        ((TextView) waitForView(wizard, R.id.fragment_register_host_code)).setText("HOST-41");
        // HOST-41 is accepted as a host code, and the host's plan is then taken without a plan
        // step.
        next(wizard);

        // the host's plan is taken: the customer, then the billing address
        waitForTitle(wizard, R.string.register_step_signup);
        fillCustomer(wizard, "hana.host@example.com");
        next(wizard);
        waitForTitle(wizard, R.string.fragment_reg_payment_address);
        ((TextView) wizard.findViewById(R.id.fragment_register_payment_address)).setText("Canal Street 7");
        ((TextView) wizard.findViewById(R.id.fragment_register_payment_city)).setText("Amsterdam");
        ((TextView) wizard.findViewById(R.id.fragment_register_payment_zipcode)).setText("1011 AB");
        // the billing address is also where the card is sent
        ((Switch) wizard.findViewById(R.id.fragment_register_payment_shipping_address_same)).setChecked(true);
        next(wizard);

        waitForTitle(wizard, R.string.register_step_vehicle);
        Spinner manufacturer = wizard.findViewById(R.id.vehicle_manufacturer_spinner);
        waitFor(() -> manufacturer.getCount() > 1, "the manufacturers");
        manufacturer.setSelection(1);
        settle(200);
        ((Spinner) wizard.findViewById(R.id.vehicle_model_spinner)).setSelection(1);
        ((Spinner) wizard.findViewById(R.id.vehicle_year_spinner)).setSelection(1);
        ((TextView) wizard.findViewById(R.id.vehicle_license_plate_edit_text)).setText("AB-124-C");
        next(wizard);

        // the host's plan is paid for: the payment gateway's page comes last
        waitForTitle(wizard, R.string.register_step_payment_method);
        // The outside gateway's loader shows because this test sets no
        // internalBillingPaymentGateway value.
        assertTrue(wizard.findViewById(R.id.clearing_house_loader_view).isShown());
        // Until the payment step is done, the server holds no activation code for this driver.
        assertNull(server.activationCode("hana.host@example.com"));
    }

    private RegisterPageActivity openWizard() throws Exception {
        Activity main = launchToMain();
        tapMenuItem(main, R.id.drawer_menu_item_register);
        RegisterPageActivity wizard = waitForActivity(RegisterPageActivity.class);
        // Returns only once the plan step's title is showing.
        waitForTitle(wizard, R.string.register_step_plan);
        return wizard;
    }

    /** Swipes to the weekend plan, which needs an employee number, and goes on. */
    private void choosePlan(RegisterPageActivity wizard, String employeeNumber) throws Exception {
        SliderLayout plans = wizard.findViewById(R.id.fragment_register_plans_slider);
        // Three plans must be on the slider before its position can move to index 2.
        waitFor(() -> plans.getSlideCount() == 3, "the registration plans");
        // the page asks for the plans twice as it opens: each answer draws them again from the first
        waitForAnswers("both answers with the plans");
        // Index 2 is the third slide, the weekend plan that asks for an employee number.
        plans.setCurrentPosition(2, false);
        View eligibility = waitForView(wizard, R.id.fragment_register_plans_eligibility_container);
        // The employee number field is filled only once it shows for the chosen plan.
        waitFor(eligibility::isShown, "the employee number field");
        ((TextView) wizard.findViewById(R.id.fragment_register_plans_eligibility)).setText(employeeNumber);
        next(wizard);
    }

    private void fillCustomer(RegisterPageActivity wizard, String email) throws Exception {
        ((TextView) wizard.findViewById(R.id.fragment_register_customer_first_name_text)).setText("Nina");
        ((TextView) wizard.findViewById(R.id.fragment_register_customer_last_name_text)).setText("Newman");
        ((TextView) wizard.findViewById(R.id.fragment_register_customer_email_text)).setText(email);
        ((TextView) wizard.findViewById(R.id.fragment_register_customer_mobile_phone_text)).setText("+31 6 1234 5678");
        ((TextView) wizard.findViewById(R.id.fragment_register_customer_password_text)).setText("Nina2025!x");
        ((TextView) wizard.findViewById(R.id.fragment_register_customer_retype_password_text)).setText("Nina2025!x");
        wizard.findViewById(R.id.fragment_register_customer_agreement).performClick();
        // The short settle lets the agreement click be handled before the caller taps Next.
        settle(100);
    }

    private void next(RegisterPageActivity wizard) throws Exception {
        wizard.findViewById(R.id.wizard_next_button).performClick();
        // Each Next tap is followed by a settle so the wizard can move before the next title is
        // awaited.
        settle(300);
    }

    private void waitForTitle(Activity activity, int titleId) throws Exception {
        String title = activity.getString(titleId);
        waitFor(() -> title.equals(String.valueOf(activity.getTitle())), "the step " + title);
        assertNotNull(activity.getTitle());
    }
}
