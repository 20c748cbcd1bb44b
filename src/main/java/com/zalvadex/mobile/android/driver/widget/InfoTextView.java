/*
 * A labelled value view: it inflates its layout into itself and reads a label, a value and a
 * maximum line count from XML attributes. It applies them in onFinishInflate, once the child views
 * can be found.
 */
package com.zalvadex.mobile.android.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;

public class InfoTextView extends LinearLayout {

	private String labelText;
	private String valueText;
	int customMaxValueLines;

	private TextView labelTextView;
	private TextView valueTextView;

	public InfoTextView(Context context) {
		super(context);
		init(context, null);
	}

	public InfoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public InfoTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		inflate(getContext(), R.layout.view_info_text, this);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, com.zalvadex.mobile.android.driver.R.styleable.InfoTextView);
			// Attributes are read by position in the styleable array: 0 is the label, 1 is the
			// maximum line count (-1 means unset) and 2 is the value.
			labelText = a.getString(0);
			valueText = a.getString(2);
			customMaxValueLines = a.getInt(1, -1);
			a.recycle();
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		labelTextView = (TextView) findViewById(R.id.info_text_label);
		valueTextView = (TextView) findViewById(R.id.info_text_value);
		if(customMaxValueLines != -1){
			valueTextView.setMaxLines(customMaxValueLines);
		}
		// A null or empty label hides the label view instead of leaving blank space.
		if(labelText != null && labelText.length() > 0) {
			labelTextView.setText(labelText);
		} else {
			labelTextView.setVisibility(View.GONE);
		}
		valueTextView.setText(valueText);
	}

	/**
	 * valueTextView is assigned only in onFinishInflate, so this method must be called after that.
	 */
	public void setValueText(String largeText) {
		valueTextView.setText(largeText);
		this.valueText = largeText;
	}

}
