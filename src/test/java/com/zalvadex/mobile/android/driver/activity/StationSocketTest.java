package com.zalvadex.mobile.android.driver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.AppHarness;
import com.zalvadex.mobile.android.driver.view.slider.SocketSwipeView;
import com.zalvadex.mobile.android.driver.widget.ChargeEndDialog;
import com.zalvadex.mobile.driver.core.event.page.StationSocketPageEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Job 9: start and stop charging at a socket by the swipe; open a socket by its QR code.
 */
public class StationSocketTest extends AppHarness {

    @Test
    public void driverStartsAndStopsChargingBySwipe() throws Exception {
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

        waitFor(() -> swipeOffers(swipe, R.string.charger_swipe_to_stop), "the swipe to stop");
        swipe(swipe);
        waitFor(() -> "Available".equals(status.getText().toString()), "the socket free again");
        // the server's bill for the session comes back as the charge-end notice
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChargeEndDialog && ShadowDialog.getLatestDialog().isShowing(), "the charge-end notice");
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
        StationSocketPageActivity page = waitForActivity(StationSocketPageActivity.class);
        assertEquals(3001L, page.getIntent().getLongExtra("socketId", -1));
        assertTrue(scanner.isFinishing());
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
