/*
 * A SocketCheckBox that offers a "has adapter" choice. Every constructor passes its arguments to
 * the superclass and then runs init. init tags the view, sets the icon from the image factory for
 * an available socket of a fixed type, and sets the label text with start alignment.
 */
package com.zalvadex.mobile.android.driver.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketType;

public class HasTeslaAdapterCheckBox extends SocketCheckBox {

  /**
   * A public tag so that containers can find this checkbox with findViewWithTag.
   */
  public static final String TAG = "tesla_adapter_check_box";

  public HasTeslaAdapterCheckBox(Context context) {
    super(context);
    init();
  }

  /**
   * Reads socketIcon and socketName from the superclass, so it is called only after the super
   * constructor returns.
   */
  private void init() {
    setTag(TAG);
    socketIcon.setImageResource(AndroidDriverImageFactory.getSocketPinDrawable(SocketStatus.AVAILABLE,
      SocketType.TESLA_R, Boolean.FALSE, null, Boolean.FALSE, Boolean.TRUE, null));
    socketName.setText(getContext().getString(R.string.charger_socket_has_tesla_adapter));
    socketName.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
  }

  public HasTeslaAdapterCheckBox(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public HasTeslaAdapterCheckBox(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * The four-argument View constructor exists only from API 21, hence the API annotation.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HasTeslaAdapterCheckBox(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }
}
