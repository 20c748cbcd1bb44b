/*
 * Connects a TextInputDialog's views to its fields and handlers. Each required view is looked up
 * by id in a source view, cast and stored on the dialog. Editor actions, text changes and
 * debounced button clicks are then routed to the dialog's own methods. The input view, its text
 * watcher and both button views are held here so that unbind can detach those listeners, and
 * unbind may run only once.
 */
package com.zalvadex.mobile.android.driver.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;

public class TextInputDialog_ViewBinding implements Unbinder {
  private TextInputDialog target;

  private View inputView;
  private TextWatcher inputTextWatcher;
  private View negativeView;
  private View positiveView;

  public TextInputDialog_ViewBinding(TextInputDialog target) {
    // This form searches the dialog window's decor view, so the dialog's content view must already
    // be set; init calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TextInputDialog_ViewBinding(final TextInputDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'tvContent'", TextView.class);
    // findRequiredView fails with an error naming these members if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.dialog_input, "field 'etInput', method 'onEditorAction', and method 'onTextChanged'");
    target.etInput = Utils.castView(view, R.id.dialog_input, "field 'etInput'", ZalvadexEditText.class);
    inputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    // Only onTextChanged forwards, with the text cast to Editable; on each change the dialog
    // revalidates the input and enables or disables the positive button.
    inputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(Utils.castParam(s, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(inputTextWatcher);
    view = Utils.findRequiredView(source, R.id.dialog_negative, "field 'tvNegative' and method 'onNegativeClick'");
    target.tvNegative = Utils.castView(view, R.id.dialog_negative, "field 'tvNegative'", TextView.class);
    negativeView = view;
    // The debouncing listener drops a click that arrives too soon after one it has already
    // handled, so a double tap dismisses the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNegativeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_positive, "field 'tvPositive' and method 'onPositiveClick'");
    target.tvPositive = Utils.castView(view, R.id.dialog_positive, "field 'tvPositive'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPositiveClick();
      }
    });
  }

  @Override
  public void unbind() {
    TextInputDialog target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching listeners that
    // are already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.etInput = null;
    target.tvNegative = null;
    target.tvPositive = null;

    ((TextView) inputView).setOnEditorActionListener(null);
    ((TextView) inputView).removeTextChangedListener(inputTextWatcher);
    inputTextWatcher = null;
    inputView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
