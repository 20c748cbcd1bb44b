package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.view.slider.SocketSwipeView;
import com.zalvadex.mobile.android.driver.widget.ChargeEndDialog;
import com.zalvadex.mobile.android.driver.widget.ExternalCouponDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPCardDialog;
import com.zalvadex.mobile.android.driver.widget.otp.OTPPersonDialog;
import com.stripe.android.view.CardInputWidget;
import com.zalvadex.mobile.driver.core.event.page.StationSocketPageEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Start and stop charging at a socket by the swipe, with the coupon offer of an outside service;
 * open a socket by its QR code; a guest's one-time payment with a coupon.
 */
public class StationSocketTest extends AppHarness {

    @Test
    public void driverStartsAndStopsChargingBySwipe() throws Exception {
        String offers = "http://" + server.address() + "/apiServer/public/external-coupons/";
        server.setConfiguration("externalCouponCheckURL", offers + "check");
        server.setConfiguration("externalCouponDataURL", offers + "page");
        launchLoggedIn();
        publish(new StationSocketPageEvent(2001L, 3001L));
        StationSocketPageActivity page = waitForActivity(StationSocketPageActivity.class);
        TextView status = page.findViewById(R.id.station_socket_item_status_text);
        waitFor(() -> "Available".equals(status.getText().toString()), "the free socket");

        SocketSwipeView swipe = page.findViewById(R.id.swipe_view);
        waitFor(() -> swipeOffers(swipe, R.string.charger_swipe_to_start_lever), "the swipe to start");
        int toasts = toastTexts().size();
        swipe(swipe);
        waitFor(() -> "Charging".equals(status.getText().toString()), "the socket charging");

        // the charger took the order: no error was shown
        assertEquals(toastTexts().toString(), toasts, toastTexts().size());
        // the outside service has a coupon for the site: it is offered once the charge runs
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExternalCouponDialog && ShadowDialog.getLatestDialog().isShowing(), "the coupon offer");
        WebView offer = ShadowDialog.getLatestDialog().findViewById(R.id.external_coupon_web_view);
        assertTrue(shadowOf(offer).getLastLoadedUrl(), shadowOf(offer).getLastLoadedUrl().startsWith(offers + "page?property=1"));

        // the estimate shows the power the socket charges at
        waitFor(() -> "Estimated power: 22 kW".equals(page.estimatedCurrentText.getText().toString()), "the charge's power");

        waitFor(() -> swipeOffers(swipe, R.string.charger_swipe_to_stop), "the swipe to stop");
        swipe(swipe);
        waitFor(() -> "Available".equals(status.getText().toString()), "the socket free again");
        // the server's bill for the session comes back as the charge-end notice
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChargeEndDialog && ShadowDialog.getLatestDialog().isShowing(), "the charge-end notice");

        // at the free socket again, the driver enrols to charge by plugging in from now on
        waitFor(page.autoChargeButton::isShown, "the auto-charge button");
        page.autoChargeButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_autocharge_positive) != null, "the auto-charge offer");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_autocharge_positive).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_autocharge_pending_text) != null, "the enrolment pending");
        Dialog enrolment = ShadowDialog.getLatestDialog();
        TextView pending = enrolment.findViewById(R.id.dialog_autocharge_pending_text);
        assertTrue(pending.getText().toString(), pending.getText().toString().startsWith(page.getString(R.string.charger_socket_auto_charge_dialog_message)));
        // the server took the enrolment: no error closes the notice
        settle(1000);
        assertTrue(enrolment.isShowing());
    }

    @Test
    public void qrCodeOfASocketOpensItsPage() throws Exception {
        // the phone's back camera
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Activity main = launchToMain();
        tapMenuItem(main, R.id.drawer_menu_item_qrCodeScan);
        QRCodeScanPageActivity scanner = waitForActivity(QRCodeScanPageActivity.class);

        // the camera reads a code that names no charger, then the sticker of socket A1
        scanner.qrCodeReadListener.onQRCodeRead("https://example.com/menu", null);
        waitFor(() -> toastTexts().contains(scanner.getString(R.string.qr_code_scan_invalid)), "the invalid-code message");
        assertFalse(scanner.isFinishing());

        scanner.qrCodeReadListener.onQRCodeRead("chargerIdentityKey=HSQ-A&connectorIdentityKey=HSQ-A-1", null);
        assertTrue(scanner.isFinishing());
        // the scanner closes and the main screen comes back, which opens the socket once the server has found it
        step();
        resumeCurrent();
        StationSocketPageActivity page = waitForActivity(StationSocketPageActivity.class);
        assertEquals(3001L, page.getIntent().getLongExtra("socketId", -1));
    }

    @Test
    public void aGuestPaysOnceWithACouponAndTheDeclineIsShown() throws Exception {
        server.setConfiguration("offerCouponToDrivers", "true");
        server.setConfiguration("showAddressInOtp", "true");
        StationSocketPageActivity page = openSocketAsGuestPayingThrough("ZALVADEX");
        SocketSwipeView swipe = page.findViewById(R.id.swipe_view);

        // a guest gives a name and an e-mail, and takes a coupon, for the one-time payment
        OTPPersonDialog person = fillGuestForm();
        CheckBox coupon = person.findViewById(R.id.cb_dialog_otp_offer_coupons);
        coupon.performClick();
        CouponActivity coupons = waitForActivity(CouponActivity.class);
        ((TextView) coupons.findViewById(R.id.activity_coupon_code)).setText("WELCOME5");
        shadowOf(coupons).clickMenuItem(R.id.save_menu_button);
        waitFor(coupons::isFinishing, "the coupon accepted");
        deliverResult(coupons, page);
        resumeCurrent();
        assertTrue(coupon.getText().toString(), coupon.getText().toString().contains("WELCOME5"));
        person.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the billing address, in the station's country
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fragment_register_payment_address) != null, "the address form");
        Dialog address = ShadowDialog.getLatestDialog();
        ((TextView) address.findViewById(R.id.fragment_register_payment_address)).setText("Harbour Square 2");
        ((TextView) address.findViewById(R.id.fragment_register_payment_city)).setText("Amsterdam");
        ((TextView) address.findViewById(R.id.fragment_register_payment_zipcode)).setText("1011 AB");
        address.findViewById(R.id.btn_next).performClick();

        // the card, then the server's answer: the one-time payment is declined
        payByCard(page);
        String declined = page.getString(R.string.socketPageView_rejected_START_CHARGE_REJECTED);
        waitFor(() -> toastTexts().contains(declined), "the decline");
        waitFor(() -> swipeOffers(swipe, R.string.charger_swipe_to_start_lever), "the swipe back at start");
    }

    @Test
    public void aGuestsCardDeclinedByTheGatewayEndsItsLoading() throws Exception {
        StationSocketPageActivity page = openSocketAsGuestPayingThrough("WORLD_PAY");
        fillGuestForm().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        payByCard(page);
        waitFor(() -> toastTexts().contains("Card declined"), "the gateway's decline");
        assertFalse("the loading dialog", ZalvadexApplication.getConfigModule(app).getSystemServiceLocator()
                .getApplicationDisplayFactory().isDialogShowing());
    }

    /** A guest's card in the one-time payment's card form, then OK. */
    private void payByCard(Activity page) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OTPCardDialog && ShadowDialog.getLatestDialog().isShowing(), "the card form");
        OTPCardDialog card = (OTPCardDialog) ShadowDialog.getLatestDialog();
        ((TextView) card.findViewById(R.id.dialog_one_pay_name)).setText("Gus Guest");
        CardInputWidget number = card.findViewById(R.id.dialog_one_pay_card);
        number.setCardNumber("4000000000000002");
        number.setExpiryDate(12, 2030);
        number.setCvcCode("123");
        ArrayList<View> ok = new ArrayList<>();
        card.getWindow().getDecorView().findViewsWithText(ok, page.getString(R.string.common_ok), View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    @Test
    public void aGuestPayingThroughAdyenIsToldWhenTheGatewayHasNoPaymentMethod() throws Exception {
        StationSocketPageActivity page = openSocketAsGuestPayingThrough("ADYEN");
        fillGuestForm().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Adyen's payment page opens; the stand-in offers no Adyen payment method, so it closes at once
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            // the log of started activities holds the earlier plain starts too: take the one started for a result
            ShadowActivity.IntentForResult next;
            while (asked[0] == null && (next = shadowOf(page).getNextStartedActivityForResult()) != null) {
                asked[0] = next.requestCode >= 0 ? next : null;
            }
            return asked[0] != null;
        }, "the payment page");
        assertEquals(AdyenPaymentPageActivity.class.getName(), asked[0].intent.getComponent().getClassName());
        String none = page.getString(R.string.error_type_PAYMENT_NOT_EXISTS);
        waitFor(() -> toastTexts().contains(none), "the missing payment method");
    }

    /** A guest opens socket A1 where the service provider lets guests charge, paying through the given gateway, and swipes. */
    private StationSocketPageActivity openSocketAsGuestPayingThrough(String gateway) throws Exception {
        server.setConfiguration("enableSelfServiceAnonymousCustomerCharging", "true");
        server.setConfiguration("showNameInOtp", "true");
        server.setConfiguration("showEmailInOtp", "true");
        server.setConfiguration("internalBillingPaymentGateway", gateway);
        launchToMain();
        publish(new StationSocketPageEvent(2001L, 3001L));
        StationSocketPageActivity page = waitForActivity(StationSocketPageActivity.class);
        SocketSwipeView swipe = page.findViewById(R.id.swipe_view);
        waitFor(() -> swipeOffers(swipe, R.string.charger_swipe_to_start_lever), "the swipe to start");
        swipe(swipe);
        return page;
    }

    private OTPPersonDialog fillGuestForm() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OTPPersonDialog && ShadowDialog.getLatestDialog().isShowing(), "the one-time payment form");
        OTPPersonDialog person = (OTPPersonDialog) ShadowDialog.getLatestDialog();
        ((TextView) person.findViewById(R.id.dialog_otp_person_first_name)).setText("Gus");
        ((TextView) person.findViewById(R.id.dialog_otp_person_last_name)).setText("Guest");
        ((TextView) person.findViewById(R.id.dialog_otp_person_email)).setText("gus@example.com");
        ((CompoundButton) person.findViewById(R.id.dialog_otp_tc_agree)).setChecked(true);
        return person;
    }

    /** The swipe control shows this action and takes it (its text is not greyed out). */
    private static boolean swipeOffers(SocketSwipeView swipe, int actionText) {
        ArrayList<View> texts = new ArrayList<>();
        swipe.findViewsWithText(texts, swipe.getContext().getString(actionText), View.FIND_VIEWS_WITH_TEXT);
        return !texts.isEmpty() && texts.get(0).isEnabled();
    }

    /** Drags the car of the swipe control over to its target, as a finger does. */
    private void swipe(SocketSwipeView swipe) throws Exception {
        View car = swipe.findViewById(R.id.socket_slider_drag_object);
        View target = swipe.findViewById(R.id.socket_slider_drag_target);
        Rect carRect = new Rect(0, 0, car.getWidth(), car.getHeight());
        swipe.offsetDescendantRectToMyCoords(car, carRect);
        Rect targetRect = new Rect(0, 0, target.getWidth(), target.getHeight());
        swipe.offsetDescendantRectToMyCoords(target, targetRect);
        float y = carRect.exactCenterY();
        float from = carRect.exactCenterX();
        float to = targetRect.right;
        long now = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, to, y, 0));
        settle(200);
    }
}
