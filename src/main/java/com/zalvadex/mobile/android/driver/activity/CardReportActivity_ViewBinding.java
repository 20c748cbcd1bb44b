/*
 * Binds the four report-form views of a CardReportActivity by resource id, wires the report button
 * to onReportClick, and undoes both in unbind. Each lookup throws if its id is absent or the view
 * has the wrong type. The button is kept in reportButtonView so that unbind can remove its
 * listener.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;

public class CardReportActivity_ViewBinding implements Unbinder {
  private CardReportActivity target;

  private View reportButtonView;

  public CardReportActivity_ViewBinding(CardReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardReportActivity_ViewBinding(final CardReportActivity target, View source) {
    this.target = target;

    target.reportCardNumber = Utils.findRequiredViewAsType(source, R.id.report_card_number, "field 'reportCardNumber'", TextView.class);
    target.problemSpinnerLabel = Utils.findRequiredViewAsType(source, R.id.report_card_problem_spinner_label, "field 'problemSpinnerLabel'", TextView.class);
    target.problemSpinner = Utils.findRequiredViewAsType(source, R.id.report_card_problem_spinner, "field 'problemSpinner'", ValidatedSpinner.class);
    target.problemComment = Utils.findRequiredViewAsType(source, R.id.report_card_problem_comment, "field 'problemComment'", ZalvadexEditText.class);
    // The description string appears only in the exception thrown when the id is missing.
    View view = Utils.findRequiredView(source, R.id.activity_report_card_report_btn, "method 'onReportClick'");
    reportButtonView = view;
    // DebouncingOnClickListener forwards a click to doClick and ignores clicks that follow too
    // quickly, which limits duplicate reports from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReportClick();
      }
    });
  }

  @Override
  public void unbind() {
    CardReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportCardNumber = null;
    target.problemSpinnerLabel = null;
    target.problemSpinner = null;
    target.problemComment = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // activity.
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;
  }
}
