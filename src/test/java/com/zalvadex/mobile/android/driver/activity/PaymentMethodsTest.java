package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.stripe.android.view.CardInputWidget;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.driver.core.event.page.PaymentMethodsPageEvent;
import com.zalvadex.mobile.driver.core.event.service.PaymentMethodServiceEvent;
import com.zalvadex.mobile.driver.core.model.PaymentMethodServiceEventType;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The driver's payment cards listed, one opened, a new one added through the gateway the
 * service provider's settings pick, and a card that is not the default removed. The stand-in holds
 * the default card ending in 4242 and a second one ending in 4444.
 */
public class PaymentMethodsTest extends AppHarness {

    private PaymentMethodsPageActivity openPaymentMethods() throws Exception {
        launchLoggedIn();
        publish(new PaymentMethodsPageEvent());
        return waitForActivity(PaymentMethodsPageActivity.class);
    }

    @Test
    public void theCardOnFileIsListedOpenedAndItsExpiryEdited() throws Exception {
        server.setConfiguration("internalBillingPaymentGateway", "ZALVADEX"); // a gateway whose cards may be edited
        PaymentMethodsPageActivity methods = openPaymentMethods();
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

        // a new expiry, typed as MM/YY, and the CVV
        TextView expiry = card.findViewById(R.id.activity_payment_method_expiration_date);
        assertTrue("the expiry field", expiry.isShown());
        for (char digit : "0831".toCharArray()) {
            expiry.append(String.valueOf(digit));
        }
        ((TextView) card.findViewById(R.id.activity_payment_method_cvv)).setText("123");
        shadowOf(card).clickMenuItem(R.id.save_menu_button);
        waitFor(card::isFinishing, "the card page closing after the save");
        resumeCurrent();
        waitFor(() -> textIn(methods.listView).contains("8/2031"), "the new expiry in the list");
    }

    @Test
    public void aNewCardDeclinedByTheGatewayIsNotStored() throws Exception {
        // the service provider takes new cards through Worldpay, whose stand-in declines them
        server.setConfiguration("internalBillingPaymentGateway", "WORLD_PAY");
        PaymentMethodsPageActivity methods = openPaymentMethods();
        waitFor(() -> textIn(methods.listView).contains("4242"), "the cards on file");
        shadowOf(methods).clickMenuItem(R.id.add_menu_button);
        PaymentMethodPageActivity page = waitForActivity(PaymentMethodPageActivity.class);
        CardInputWidget widget = (CardInputWidget) waitForView(page, R.id.activity_payment_method_credit_card_widget);
        assertTrue("the card form", widget.isShown());

        ((TextView) page.findViewById(R.id.activity_payment_method_nameoncard_text)).setText("Dana Driver");
        widget.setCardNumber("4000056655665556");
        widget.setExpiryDate(8, 2031);
        widget.setCvcCode("123");
        assertFalse(toastTexts().contains("Card declined")); // and the earlier toasts have ended
        shadowOf(page).clickMenuItem(R.id.save_menu_button);

        waitFor(() -> toastTexts().contains("Card declined"), "the gateway's decline");
        assertEquals("[************4242, ************4444]", server.billingCardNumbers(DRIVER_EMAIL).toString());
    }

    @Test
    public void anOutsideGatewayTakesTheNewCardInItsOwnPage() throws Exception {
        // Elavon keeps the cards itself (as an unset gateway does): its page comes from the server
        ExternalPaymentMethodPageActivity page = addCardThrough("ELAVON", ExternalPaymentMethodPageActivity.class);
        assertEquals(page.getString(R.string.activity_clearing_house_loader_title), page.getTitle().toString());
        WebView web = page.findViewById(R.id.clearing_house_loader_web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, web.isShown() && url.startsWith("http://" + server.address() + "/apiServer/clearingHouseIFrame?")
                && url.contains("currency=EUR") && url.contains("entityType=CUSTOMER"));
        assertEquals(View.GONE, page.findViewById(R.id.clearing_house_loader_try_again).getVisibility());
        assertTrue("the loader", textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(page.getString(R.string.common_please_wait)));

        // the gateway's page hands over its token and declines the card: the driver may try again
        shadowOf(web).getWebChromeClient().onConsoleMessage(new ConsoleMessage("tokenUid=declined-1", "", 0, ConsoleMessage.MessageLevel.LOG));
        View tryAgain = page.findViewById(R.id.clearing_house_loader_try_again);
        waitFor(tryAgain::isShown, "the try-again button");
    }

    @Test
    public void monerisTakesTheNewCardInItsCheckoutPage() throws Exception {
        MonerisPaymentMethodPageActivity page = addCardThrough("MONERIS", MonerisPaymentMethodPageActivity.class);
        assertEquals(page.getString(R.string.activity_clearing_house_loader_title), page.getTitle().toString());
        // the server hands out a checkout ticket, then the checkout page opens with the loader over it
        WebView web = page.findViewById(R.id.moneris_payment_gateway_web_view);
        waitFor(() -> "file:android_asset/moneris_pg_checkout.html".equals(shadowOf(web).getLastLoadedUrl()), "the checkout page");
        assertTrue(web.isShown());
        assertTrue("the loader", ShadowDialog.getLatestDialog().isShowing()
                && textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(page.getString(R.string.common_loading)));
    }

    @Test
    public void monerisShowsAnInvalidRequestWhoseKeyCarriesNoMessageByItsLabel() throws Exception {
        MonerisPaymentMethodPageActivity page = addCardThrough("MONERIS", MonerisPaymentMethodPageActivity.class);
        // the server's invalid-request answers carry a key without a "Message:" part
        ErrorMessage error = new ErrorMessage();
        error.setErrorType(ErrorType.INVALID_REQUEST_DATA);
        error.setMessageKey("error.INVALID_REQUEST_DATA");
        PaymentMethodServiceEvent event = new PaymentMethodServiceEvent(PaymentMethodServiceEventType.UPDATE_ERROR);
        event.setError(error);
        publish(event);
        String label = EnumUtil.getEnumLabel(page, ErrorType.INVALID_REQUEST_DATA);
        waitFor(() -> toastTexts().contains(label), "the error's label");
    }

    /** The service provider takes new cards through the given gateway; the driver taps add on the list. */
    private <T extends Activity> T addCardThrough(String gateway, Class<T> page) throws Exception {
        server.setConfiguration("internalBillingPaymentGateway", gateway);
        PaymentMethodsPageActivity methods = openPaymentMethods();
        waitFor(() -> textIn(methods.listView).contains("4242"), "the cards on file");
        // a late answer to the screens below would end the loader the new page shows
        waitForAnswers("the screens below loaded");
        shadowOf(methods).clickMenuItem(R.id.add_menu_button);
        return waitForActivity(page);
    }

    @Test
    public void aCardThatIsNotTheDefaultIsRemoved() throws Exception {
        PaymentMethodsPageActivity methods = openPaymentMethods();
        waitFor(() -> textIn(methods.listView).contains("4444"), "the card ending in 4444");
        tapRow(methods.listView, 1);
        PaymentMethodPageActivity card = waitForActivity(PaymentMethodPageActivity.class);
        View delete = waitForView(card, R.id.activity_payment_method_delete);
        waitFor(delete::isShown, "the remove button");

        delete.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing(), "the question");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        waitFor(card::isFinishing, "the card page closed");
        resumeCurrent();
        waitFor(() -> !textIn(methods.listView).contains("4444") && textIn(methods.listView).contains("4242"), "the list without the card");
        assertEquals("[************4242]", server.billingCardNumbers(DRIVER_EMAIL).toString());
    }
}
