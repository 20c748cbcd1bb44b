/*
 * Hides the soft keyboard and clears focus from an EditText when a finger lifts outside it, unless
 * the touch lands inside one of the passed-in elements. Activities get this through
 * ApiAwareActionBarActivity's touch listener, dialogs through an OnTouchListener on their content
 * view, and fragments by delegating to their activity. In each case the content view is first made
 * focusable, including in touch mode.
 */
package com.zalvadex.mobile.android.driver.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.utils.KeyboardUtils;

public class FocusUtil {

    public static void setupActivityFocus(Activity activity, View... elements) {
        View contentView = activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        // Other activity types get only the focusable content view, with no touch handling
        // attached.
        if (activity instanceof ApiAwareActionBarActivity) {
            ((ApiAwareActionBarActivity) activity).setOnTouchListener((v, event) -> handleTouch(activity, elements, v, event));
        }
    }

    public static void setupDialogFocus(Dialog dialog, View... elements) {
        View contentView = dialog.getWindow().getDecorView().getRootView().findViewById(android.R.id.content);

        attachFocusListener(contentView, elements);
    }

    // Hides the keyboard and clears focus when a touch lands outside the focused EditText
    private static boolean handleTouch(Activity activity, View[] elements, View v, MotionEvent e) {
        // Only finger-up events act, but every event returns true whether acted on or not.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            View view = activity.getCurrentFocus();
            if (view instanceof EditText && view.hasFocus()) {
                Rect touchedRect = new Rect();
                int touchedRectX = (int) e.getRawX();
                int touchedRectY = (int) e.getRawY();

                view.getGlobalVisibleRect(touchedRect);

                // Rect.contains includes the left and top edges and excludes the right and bottom,
                // so a touch exactly on the field's right edge counts as outside.
                if (!touchedRect.contains(touchedRectX, touchedRectY)) {

                    for (View element : elements) {
                        if (element != null) {
                            Rect elementRect = new Rect();
                            element.getGlobalVisibleRect(elementRect);

                            // Element bounds are strict on all four sides: with left 100 and right
                            // 200, x = 100 or x = 200 is outside the element. A touch inside an
                            // enabled EditText element keeps the keyboard up, while one inside any
                            // other element or a disabled EditText hides it. Either way, the scan
                            // stops at the first matching element.
                            if (touchedRectX > elementRect.left && touchedRectX < elementRect.right && touchedRectY > elementRect.top && touchedRectY < elementRect.bottom) {
                                if (!(element instanceof EditText) || !element.isEnabled()) {
                                    KeyboardUtils.hideKeyboard(activity, view);
                                    view.clearFocus();
                                }
                                return true;
                            }
                        }
                    }
                    // Reached only when no element contains the touch.
                    KeyboardUtils.hideKeyboard(activity, view);
                    view.clearFocus();
                }
            }
        }

        return true;
    }

    /**
     * The fragment must be attached, because the activity's window is read right away.
     */
    public static void setupFragmentFocus(Fragment fragment, View... elements) {
        Activity activity = fragment.getActivity();
        setupActivityFocus(activity, elements);
    }

    private static void attachFocusListener(View contentView, View... elements) {

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        // Returning true consumes the event, so the content view's own onTouchEvent does not run
        // for it.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    // Looks for focus within the dialog's content tree, since there is no activity
                    // to ask.
                    View view = contentView.findFocus();

                    if (view instanceof EditText && view.hasFocus()) {
                        Rect touchedRect = new Rect();
                        int touchedRectX = (int) e.getRawX();
                        int touchedRectY = (int) e.getRawY();

                        view.getGlobalVisibleRect(touchedRect);

                        if (!touchedRect.contains(touchedRectX, touchedRectY)) {

                            for (View element : elements) {
                                Rect elementRect = new Rect();
                                element.getGlobalVisibleRect(elementRect);

                                if (touchedRectX > elementRect.left && touchedRectX < elementRect.right && touchedRectY > elementRect.top && touchedRectY < elementRect.bottom) {
                                    if (!(element instanceof EditText) || !element.isEnabled()) {
                                        KeyboardUtils.hideKeyboard(contentView.getContext(), view);
                                        view.clearFocus();
                                    }
                                    return true;
                                }
                            }
                            KeyboardUtils.hideKeyboard(contentView.getContext(), view);
                            view.clearFocus();
                        }
                    }
                }
                return true;
            }
        });
    }
}
