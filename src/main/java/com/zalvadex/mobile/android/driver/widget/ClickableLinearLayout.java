package com.zalvadex.mobile.android.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Exposes the three standard LinearLayout constructors, so the layout can be created in code or
 * inflated from XML.
 */
public class ClickableLinearLayout extends LinearLayout {

	public ClickableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ClickableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClickableLinearLayout(Context context) {
		super(context);
	}
	
	// Intercepts every touch so children never receive it and the layout itself handles clicks.
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

}
