/*
 * Variant of SiteItemView whose sockets list sizes itself to its content instead of the width the
 * base layout gives it. It changes only the list's layout width after the base initialization has
 * run.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NearestSiteItemView extends SiteItemView {

    public NearestSiteItemView(Context context) {
        super(context);
    }

    public NearestSiteItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NearestSiteItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();

        // Runs after super.init so socketsRecycler is available; the cast requires its parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams socketsParams = (LinearLayout.LayoutParams) this.socketsRecycler.getLayoutParams();
        socketsParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        this.socketsRecycler.setLayoutParams(socketsParams);
    }
}
