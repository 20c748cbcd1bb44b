/*
 * Abstract holder for a report-issue screen's views and its view model. The constructor passes the
 * component, root and field count to ViewDataBinding, then stores eleven view references as final
 * fields. mViewModel is left protected, with no value set here.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;

public abstract class ActivityReportIssuePageBinding extends ViewDataBinding {
    public final TextView textView;

    public final ZalvadexEditText firstEditText;

    public final ZalvadexEditText secondEditText;

    public final LinearLayout linearLayout;

    /**
     * This is the com.rey.material TextView rather than android.widget.TextView, so it is written
     * fully qualified to avoid clashing with the imported name.
     */
    public final com.rey.material.widget.TextView materialTextView;

    public final ValidatedSpinner validatedSpinner;

    public final ZalvadexEditText thirdEditText;

    public final ZalvadexEditText fourthEditText;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final Toolbar toolbar;

    /**
     * Not set by this constructor, so it stays null until assigned elsewhere.
     */
    protected ReportIssueVM mViewModel;

    /**
     * The eleven view arguments are kept in the same order as the fields above. localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected ActivityReportIssuePageBinding(Object bindingComponent, View root, int localFieldCount,
                                         TextView textView, ZalvadexEditText firstEditText,
                                         ZalvadexEditText secondEditText, LinearLayout linearLayout,
                                             com.rey.material.widget.TextView materialTextView, ValidatedSpinner validatedSpinner,
                                             ZalvadexEditText thirdEditText, ZalvadexEditText fourthEditText,
                                             TextView firstTextView, TextView secondTextView, Toolbar toolbar) {
        // Java requires the super call before any field assignment.
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.linearLayout = linearLayout;
        this.materialTextView = materialTextView;
        this.validatedSpinner = validatedSpinner;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.toolbar = toolbar;
    }


}
