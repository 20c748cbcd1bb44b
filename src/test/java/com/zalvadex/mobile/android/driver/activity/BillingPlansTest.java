package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.Screens;
import com.zalvadex.mobile.driver.core.event.page.AccountPageEvent;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** The plans the driver can subscribe to, seen from the account page, and subscribing. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillingPlansTest extends AppHarness {

    @Test
    public void theDriverSubscribesToAPlanThatChecksEligibility() throws Exception {
        AvailableBillingPlanSubscriptionActivity plans = openPlans();
        assertEquals(3, plans.sliderLayout.getSlideCount());
        // the first plan is drawn as the page opens
        waitFor(() -> textIn(plans.sliderLayout).contains("PAYG"), "the first plan drawn");
        Screens.save(plans.getWindow().getDecorView(), "plans");
        // one dot a plan below the slider, each seen on the page
        int page = ((ColorDrawable) plans.getWindow().getDecorView().getBackground()).getColor();
        assertEquals(3, plans.pagerIndicator.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertNotEquals(page, ((GradientDrawable) plans.pagerIndicator.getChildAt(i).getBackground()).getColor().getDefaultColor());
        }

        // the weekend plan asks for the employee number
        plans.sliderLayout.setCurrentPosition(2, false);
        waitFor(() -> plans.eligibilityValueContainer.isShown(), "the eligibility field");
        assertTrue(plans.eligibilityValueTitle.getText().toString().contains("Employee number"));
        plans.eligibilityValueView.setText("E12345");
        selectButton(plans, "WKND").performClick();

        waitFor(plans::isFinishing, "the plans page closed after subscribing");

        // back on the account page: the app confirms, and the page, read again from the server,
        // holds the new contract
        AccountPageActivity account = (AccountPageActivity) current();
        resumeCurrent();
        assertTrue(toastTexts().contains(app.getString(R.string.available_billing_plan_subscribed)));
        waitFor(() -> textIn(account.getWindow().getDecorView()).contains("WKND"), "the weekend plan on the account page");
    }

    @Test
    public void aPlanWithAFeeUpFrontOrAnIneligibleDriverIsNotSubscribed() throws Exception {
        AvailableBillingPlanSubscriptionActivity plans = openPlans();

        // the monthly plan is paid up front: the server asks for a payment, the page stays
        plans.sliderLayout.setCurrentPosition(1, false);
        settle(300);
        selectButton(plans, "PLUS").performClick();
        settle(1500);
        assertFalse(plans.isFinishing());

        // the weekend plan: an empty number is refused on the page, a wrong one by the server
        plans.sliderLayout.setCurrentPosition(2, false);
        waitFor(() -> plans.eligibilityValueContainer.isShown(), "the eligibility field");
        selectButton(plans, "WKND").performClick();
        settle(300);
        assertEquals(app.getString(R.string.common_required), String.valueOf(plans.eligibilityValueView.getError()));
        plans.eligibilityValueView.setText("X1");
        selectButton(plans, "WKND").performClick();
        settle(1500);
        assertFalse(plans.isFinishing());
        assertFalse(toastTexts().contains(app.getString(R.string.available_billing_plan_subscribed)));

        // the account still has its one plan
        plans.finish();
        settle(200);
        AccountPageActivity account = (AccountPageActivity) current();
        resumeCurrent();
        settle(2000);
        String shown = textIn(account.getWindow().getDecorView());
        assertTrue(shown, shown.contains("PAYG"));
        assertFalse(shown, shown.contains("WKND") || shown.contains("PLUS"));
    }

    private AvailableBillingPlanSubscriptionActivity openPlans() throws Exception {
        launchLoggedIn();
        publish(new AccountPageEvent());
        AccountPageActivity account = waitForActivity(AccountPageActivity.class);
        View subscribe = waitForView(account, R.id.activity_account_subscribe_button);
        waitFor(subscribe::isShown, "the subscribe button");
        subscribe.performClick();
        AvailableBillingPlanSubscriptionActivity plans = waitForActivity(AvailableBillingPlanSubscriptionActivity.class);
        waitFor(() -> plans.sliderLayout.getSlideCount() == 3, "the three plans");
        return plans;
    }

    /** The select button of the plan slide that shows the given plan code. */
    private static View selectButton(AvailableBillingPlanSubscriptionActivity plans, String planCode) {
        ArrayList<View> names = new ArrayList<>();
        plans.sliderLayout.findViewsWithText(names, planCode, View.FIND_VIEWS_WITH_TEXT);
        for (View name : names) {
            if (name.getId() == R.id.view_billing_plan_name && planCode.equals(((TextView) name).getText().toString())) {
                View slide = name;
                while (slide.getParent() instanceof View && ((View) slide.getParent()).findViewById(R.id.view_billing_plan_select_button) == null) {
                    slide = (View) slide.getParent();
                }
                return ((ViewGroup) slide.getParent()).findViewById(R.id.view_billing_plan_select_button);
            }
        }
        throw new AssertionError("no slide shows plan " + planCode);
    }
}
