/*
 * An autocomplete text field with a search icon at its end and, while it holds text, a clear icon
 * at its start. A text watcher switches between the two icon sets whenever the text changes. A
 * touch listener maps tap positions to the icons, mirrored for right-to-left layouts. Tapping the
 * clear icon runs the clear listener, which by default empties the text. Tapping the search icon,
 * pressing search or enter, or picking a suggestion each report a position to the search listener.
 * clearVisible records which icon set is shown and gates the clear-icon hit test.
 */
package com.zalvadex.mobile.android.core.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.KeyboardUtils;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;

public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {
	protected boolean clearVisible = false;
	protected boolean searchEnabled = true;
	protected Drawable clearDrawable;
	protected Drawable searchDrawable;
	boolean isRtl = false;
	/**
	 * Emptying the text fires the text watcher, which switches back to the search icon on its own.
	 */
	private OnClearListener defaultClearListener = () -> ClearableAutoCompleteTextView.this.setText("");
	private OnClearListener clearListener = defaultClearListener;
	private ClearableAutoCompleteTextView.OnSearchListener searchListener = null;

	/**
	 * The drawables are loaded before init because showSearchIcon in init needs searchDrawable.
	 */
	public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		clearDrawable = getResources().getDrawable(R.drawable.ic_remove_black);
		searchDrawable = getResources().getDrawable(R.drawable.ic_search_text_field);

		init();
	}

	private void init() {
		// This is read once at construction, and the hit tests use it to decide which side each
		// icon sits on.
		isRtl = ActivityUtil.isRtl(getContext());

		showSearchIcon();

		setOnKeyListener(this::onSearchKey);

		addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			                              int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
			                          int count) {
				// Reads the whole current text rather than s; any non-empty text shows the clear
				// icon without calling the clear listener.
				Editable text = getText();
				if (text.length() > 0) {
					updateClearState(true, false);
				} else {
					updateClearState(false, false);
				}
			}
		});

		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ClearableAutoCompleteTextView v1 = ClearableAutoCompleteTextView.this;
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// The clear check does not return, so the same tap then falls into the search
					// branch or the focus branch below.
					if (v1.clearVisible && isClearButtonTouched(event)) {
						setClearMode(false);
					}

					if (isSearchButtonTouched(event)) {
						if (searchListener != null) {
							// getListSelection gives the selected dropdown position, or
							// ListView.INVALID_POSITION when nothing is selected.
							int id = v1.getListSelection();
							searchListener.onSearch(id);
						}
						// The up event is consumed only on the search icon; other taps return
						// false so the view's own touch handling still runs.
						return true;
					} else {
						v1.requestFocus();
						KeyboardUtils.showKeyboard(getContext(), v1);
						return false;
					}
				}
				return false;
			}
		});

		this.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reports the adapter position of the chosen suggestion.
				if (searchListener != null) {
					searchListener.onSearch(position);
				}
			}
		});
	}

	/**
	 * Reports position -1. Only the key down fires onSearch. The event is never consumed.
	 */
	private boolean onSearchKey(View view, int keyCode, KeyEvent keyEvent) {
		if (((keyCode == KeyEvent.KEYCODE_SEARCH) || (keyCode == KeyEvent.KEYCODE_ENTER))
				&& keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if (searchListener != null) {
				searchListener.onSearch(-1);
			}
		}

		return false;
	}

	/**
	 * The clear icon sits at the start edge, which is the left in left-to-right and the right in
	 * RTL. Example LTR: padding 16 and an icon 24 wide give a hit for x < 40.
	 */
	boolean isClearButtonTouched(MotionEvent event) {
		if (isRtl) {
			return event.getX() > getWidth() - getPaddingEnd() - clearDrawable.getIntrinsicWidth();
		}

		return event.getX() < getPaddingStart() + clearDrawable.getIntrinsicWidth();
	}

	/**
	 * This mirrors the clear test, because the search icon sits at the end edge.
	 */
	boolean isSearchButtonTouched(MotionEvent event) {
		if (isRtl) {
			return event.getX() < getPaddingStart() + searchDrawable.getIntrinsicWidth();
		}

		return event.getX() > getWidth() - getPaddingEnd() - searchDrawable.getIntrinsicWidth();
	}

	/**
	 * handleClearListener is true only through setClearMode; the text watcher passes false, so
	 * typing never calls the listener.
	 */
	public void updateClearState(boolean visible, boolean handleClearListener) {
		clearVisible = visible;

		if (visible) {
			showClearIcon();
		} else {
			if (handleClearListener) {
				clearListener.onClear();
			}

			showSearchIcon();
		}
	}

	public void setClearButtonImage(@DrawableRes int resId) {
		clearDrawable = getResources().getDrawable(resId);
		// Shows the search icon set, so a new clear image appears only at the next showClearIcon.
		showSearchIcon();
	}

	public void setSearchButtonImage(@DrawableRes int resId) {
		searchDrawable = getResources().getDrawable(resId);
		showSearchIcon();
	}

	// No autofill for this view.
	@Override
	@TargetApi(26)
	public int getAutofillType() {
		return AUTOFILL_TYPE_NONE;
	}

	public void showSearchIcon() {
		// With searchEnabled false the end slot is left empty.
		setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
				searchEnabled ? searchDrawable : null, null);
	}

	public void showClearIcon() {
		setCompoundDrawablesRelativeWithIntrinsicBounds(
				clearDrawable, null, searchEnabled ? searchDrawable : null, null);
	}

	public void setClearMode(boolean visible) {
		updateClearState(visible, true);
	}

	/**
	 * Unlike setClearButtonImage, this does not refresh the icons.
	 */
	public void setImgClearButton(Drawable imgClearButton) {
		this.clearDrawable = imgClearButton;
	}

	public void setOnClearListener(ClearableAutoCompleteTextView.OnClearListener l) {
		clearListener = l;
	}

	public void setOnSearchListener(ClearableAutoCompleteTextView.OnSearchListener l) {
		searchListener = l;
	}

	public static interface OnClearListener {
		void onClear();
	}

	public static interface OnSearchListener {
		void onSearch(int pos);
	}
}
