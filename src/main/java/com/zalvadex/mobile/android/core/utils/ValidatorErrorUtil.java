/*
 * Shows Saripaar validation errors on the views they belong to, and can scroll to the failing view
 * that is highest on screen. showErrors goes through the error list in order. It sets the message
 * on text fields, or shows it as red text in the selected item of either spinner type, or passes
 * it to the display factory's showError when there is no inline target; it also hides the keyboard
 * for each view. When a ScrollView is given, it tracks the smallest top offset among the failing
 * views and scrolls there one second later. The two showErrorsWith… wrappers take the display
 * factory from the service locator and decide whether a ScrollView is passed.
 */
package com.zalvadex.mobile.android.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.mobsandgeeks.saripaar.ValidationError;
import com.rey.material.widget.Spinner;

import java.util.List;

/**
 * Formats Validation Errors so they are colorful
 */
public class ValidatorErrorUtil {

    /**
     * Adds up getTop of the view and of each ancestor below aboveView, which gives the view's y
     * position inside aboveView's content. Example: a field at top 40 inside a layout at top 300
     * that sits directly in the ScrollView gives 340. aboveView must be an ancestor of view.
     */
    private static int getTopOffset(View view, View aboveView) {
        if (view.getParent() == aboveView) {
            return view.getTop();
        }
        return view.getTop() + getTopOffset((View) view.getParent(), aboveView);
    }

    public static void showErrors(Context context, ScrollView scrollView, ApplicationDisplayFactory adapter, List<ValidationError> errors) {
        // -1 means no offset has been recorded yet, because real offsets are kept as a running
        // minimum.
        int firstOffset = -1;

        for (ValidationError error : errors) {

            final View view = error.getView();
            if (scrollView != null) {
                final int offset = getTopOffset(view, scrollView);
                // Keeps the smallest offset, which belongs to the failing field highest in the
                // scroll content.
                if (firstOffset == -1 || firstOffset > offset) {
                    firstOffset = offset;
                }
            }

            final String message = error.getCollatedErrorMessage(context);

            // Display error messages ;)

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if(view instanceof com.rey.material.widget.EditText) {
                ((com.rey.material.widget.EditText) view).setError(message);
            } else if (view instanceof Spinner) {

                Spinner spinner = (Spinner) view;
                // The selected item view is cast to TextView so the message replaces its label;
                // with no selected item it is null and the message goes to the factory.
                TextView errorText = (TextView) spinner.getSelectedView();
                if (errorText != null) {
                    errorText.setError("");
                    errorText.setTextColor(Color.RED);//just to highlight that this is an error
                    errorText.setText(message);
                } else {
                    adapter.showError(message);
                }

            } else if (view instanceof ValidatedSpinner) {

                ValidatedSpinner spinner = (ValidatedSpinner) view;
                TextView errorText = (TextView) spinner.getSelectedView();
                if (errorText != null) {
                    // The two-argument form passes a null drawable, so no error icon is set,
                    // unlike the Rey spinner branch.
                    errorText.setError("",null);
                    errorText.setTextColor(Color.RED);//just to highlight that this is an error
                    errorText.setText(message);
                } else {
                    adapter.showError(message);
                }

            } else {
                adapter.showError(message);
            }

            // Runs for every error, so the keyboard is hidden even when the message went to the
            // factory.
            KeyboardUtils.hideKeyboard(context, view);
        }

        // Stays skipped when no ScrollView was passed or the list was empty, because firstOffset
        // then remains -1.
        if (scrollView != null && firstOffset != -1) {
            // The lambda needs an effectively final copy; the scroll is posted to run one second
            // later rather than immediately.
            final int finalFirstOffset = firstOffset;
            scrollView.postDelayed(() -> ValidatorErrorUtil.scrollToY(scrollView, finalFirstOffset), 1000);
        }
    }

    @StringRes
    public static int getRegionRequiredResId(String countryCode) {
        // Switching on a null String throws NullPointerException. Example: "USA" gives the state
        // message and any unlisted code gives the generic region message.
        switch (countryCode) {
            case "ROU":
            case "IRL":
                return R.string.validation_county_required;
            case "USA":
                return R.string.validation_state_required;
            case "CAN":
                return R.string.validation_province_required;
            default:
                return R.string.validation_region_required;
        }
    }

    private static void scrollToY(ScrollView scrollView, int y) {
        scrollView.smoothScrollTo(0,y);
    }

    public static void showErrorsWithScroll(Context activity, ScrollView scrollView, AndroidSystemServiceLocator androidSystemServiceLocator, List<ValidationError> errors) {
        showErrors(activity, scrollView, androidSystemServiceLocator.getApplicationDisplayFactory(), errors);
    }

    public static void showErrorsWithoutScroll(Context activity, AndroidSystemServiceLocator androidSystemServiceLocator, List<ValidationError> errors) {
        showErrors(activity, null, androidSystemServiceLocator.getApplicationDisplayFactory(), errors);
    }
}
