package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.driver.core.event.page.PaymentMethodsPageEvent;

import org.junit.Test;

/**
 * Job 16: the driver's payment cards listed and one opened. The stand-in's only card is the
 * default one, which the page offers neither to remove nor to make default.
 */
public class PaymentMethodsTest extends AppHarness {

    @Test
    public void theCardOnFileIsListedAndOpened() throws Exception {
        launchLoggedIn();
        publish(new PaymentMethodsPageEvent());
        PaymentMethodsPageActivity methods = waitForActivity(PaymentMethodsPageActivity.class);
        waitFor(() -> textIn(methods.listView).contains("4242"), "the card ending in 4242");
        assertEquals(View.GONE, methods.listEmptyTextContainer.getVisibility());

        tapRow(methods.listView, 0);
        PaymentMethodPageActivity card = waitForActivity(PaymentMethodPageActivity.class);
        View number = waitForView(card, R.id.activity_payment_method_card_view_number);
        waitFor(number::isShown, "the card's details");
        String shown = textIn(card.getWindow().getDecorView());
        assertTrue(shown, shown.contains("4242") && shown.contains("Dana Driver"));

        // the default card can be neither removed nor made default again
        assertEquals(View.GONE, card.findViewById(R.id.activity_payment_method_delete).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.activity_payment_method_default).getVisibility());
    }
}
