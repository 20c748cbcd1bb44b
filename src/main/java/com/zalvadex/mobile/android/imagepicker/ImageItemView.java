/*
 * A grid cell that shows one Image, loaded by Glide from its path, with a selection overlay on
 * top. setImage starts an asynchronous load and reports a failed load to failedCallback.
 * setSelected shows or hides the overlay. imageView and selectorView are filled by the view
 * binding, so binding must happen before setImage or setSelected runs.
 */
package com.zalvadex.mobile.android.imagepicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageItemView extends FrameLayout {
  /**
   * Must be set before setImage whenever a load can fail, because onLoadFailed calls it directly.
   */
  ImageFailedCallback failedCallback;

  @BindView(R.id.image_picker_view)
  ImageView imageView;

  @BindView(R.id.image_picker_selector_view)
  View selectorView;

  protected ImageItemView(Context context) {
    super(context);
  }

  public void setImage(final Image image) {
    Glide.with(getContext())
        .load(image.getPath())
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            failedCallback.onImageFailed(image);
            // Returning false lets Glide go on with its own failure handling for the target.
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Returning false lets Glide place the loaded drawable into imageView as usual.
            return false;
          }
        }).into(imageView);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Passing the width spec for both dimensions makes the height follow the width, so each cell
    // comes out square.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }

  @Override
  public void setSelected(boolean isSelected) {
    // super is not called, so the View's own selected state stays unchanged. Selection shows only
    // as overlay visibility, and GONE also removes the overlay from layout.
    selectorView.setVisibility(isSelected ? VISIBLE : GONE);
  }

  public interface ImageFailedCallback {
    void onImageFailed(Image image);
  }
}
