/*
 * Connects QRCodeScanPageActivity to its layout: it looks up the reader view into the activity's
 * field and routes clicks on the switch-camera button to onSwitchCameraClick. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. unbind clears
 * both and may run only once.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.zalvadex.mobile.android.afcon.driver.R;

public class QRCodeScanPageActivity_ViewBinding implements Unbinder {
  private QRCodeScanPageActivity target;

  private View switchCameraView;

  public QRCodeScanPageActivity_ViewBinding(QRCodeScanPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeScanPageActivity_ViewBinding(final QRCodeScanPageActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups throw, naming the field or method, when the id is absent from the
    // layout.
    target.qrCodeReaderView = Utils.findRequiredViewAsType(source, R.id.activity_qrcode_reader_view, "field 'qrCodeReaderView'", QRCodeReaderView.class);
    view = Utils.findRequiredView(source, R.id.activity_qrcode_switch_camera, "method 'onSwitchCameraClick'");
    switchCameraView = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap does
    // not swap the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSwitchCameraClick();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeScanPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeReaderView = null;

    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
  }
}
