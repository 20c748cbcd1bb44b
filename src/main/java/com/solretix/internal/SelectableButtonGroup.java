/*
 * Makes a LinearLayout act as a single-choice group of CCAButton children. Children are added
 * through addButtonView, which gives each CCAButton a click listener. A click first resets every
 * CCAButton child to the unselected drawable, then marks the clicked one as selected and stores
 * its view id in selectedId. addView is overridden to attach nothing, so addButtonView reaches the
 * real layout through super.addView.
 */
package com.solretix.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solretix.cardinalmobilesdk.R;

public class SelectableButtonGroup extends LinearLayout {
    private static int stateFlagB = 0;
    private static int stateFlagC = 1;
    /**
     * This holds the id of the last clicked button and is -1 until a button is selected. A button
     * without an id also reports -1 (View.NO_ID), so that case looks the same as no selection.
     */
    public int selectedId = -1;

    public SelectableButtonGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Puts every button child back to its unselected drawable.
    static void resetButtonDrawables(SelectableButtonGroup group) {
        int c = stateFlagC;
        int i = c + 123;
        stateFlagB = i % 128;
        int i2 = i % 2;
        int i3 = c + 115;
        stateFlagB = i3 % 128;
        int i4 = i3 % 2;
        int index = 0;
        // Walks every direct child. Children that are not CCAButtons are skipped and keep their
        // own drawable.
        while (index < group.getChildCount()) {
            int i5 = stateFlagC + 3;
            stateFlagB = i5 % 128;
            if (i5 % 2 != 0) {
                boolean isButton = group.getChildAt(index) instanceof CCAButton;
                throw null;
            }
            View child = group.getChildAt(index);
            // Only CCAButton children are reset, through setCCAButtonDrawable.
            if (child instanceof CCAButton) {
                int i6 = stateFlagC + 77;
                stateFlagB = i6 % 128;
                int i7 = i6 % 2;
                ((CCAButton) child).setCCAButtonDrawable(R.drawable.cca_button_unselected);
                int i8 = stateFlagB + 113;
                stateFlagC = i8 % 128;
                int i9 = i8 % 2;
            }
            index++;
            int i10 = stateFlagB + 109;
            stateFlagC = i10 % 128;
            int i11 = i10 % 2;
        }
        int i12 = stateFlagB + 119;
        stateFlagC = i12 % 128;
        if (i12 % 2 == 0) {
            int i13 = 76 / 0;
        }
    }

    /**
     * Callers reset all drawables first, so setting the selected drawable here leaves one button
     * shown as selected.
     */
    static void selectButton(SelectableButtonGroup group, CCAButton button) {
        int i = stateFlagC + 71;
        stateFlagB = i % 128;
        int i2 = i % 2;
        button.setCCAButtonDrawable(R.drawable.cca_button_selected);
        // A later click overwrites this value; nothing here sets it back to -1.
        group.selectedId = button.getId();
        int i3 = stateFlagC + 41;
        stateFlagB = i3 % 128;
        int i4 = i3 % 2;
    }

    public final void addButtonView(final View child) {
        int i = (stateFlagB & 59) + (stateFlagB | 59);
        stateFlagC = i % 128;
        int i2 = i % 2;
        // Children that are not buttons are added without a listener, so clicking them never
        // changes selectedId.
        if (child instanceof CCAButton) {
            // The listener captures child, so each listener selects the button it was attached to,
            // whatever view onClick receives.
            child.setOnClickListener(new View.OnClickListener() {
                private static int clickStateC = 0;
                private static int clickStateD = 1;

                @Override
                public final void onClick(View view) {
                    int i = (clickStateC & 81) + (clickStateC | 81);
                    clickStateD = i % 128;
                    if (i % 2 != 0) {
                        CCAButton button = (CCAButton) child;
                        // The reset must come before selectButton, because reversing them would
                        // clear the drawable that was just set.
                        resetButtonDrawables(SelectableButtonGroup.this);
                        selectButton(SelectableButtonGroup.this, button);
                        int i2 = clickStateC + 81;
                        clickStateD = i2 % 128;
                        int i3 = i2 % 2;
                        return;
                    }
                    CCAButton button = (CCAButton) child;
                    resetButtonDrawables(SelectableButtonGroup.this);
                    selectButton(SelectableButtonGroup.this, button);
                    throw null;
                }
            });
            int i3 = stateFlagB + 1;
            stateFlagC = i3 % 128;
            int i4 = i3 % 2;
        }
        // super is required here: this class's own addView attaches nothing, so calling it would
        // drop the child.
        super.addView(child);
        int i5 = stateFlagC + 73;
        stateFlagB = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
    }

    // Does not attach the view; children are added through addButtonView.
    @Override
    public void addView(View view) {
        // Only this one-argument overload is replaced. The other addView overloads inherited from
        // ViewGroup still attach views.
        int i = stateFlagC + 111;
        stateFlagB = i % 128;
        int i2 = i % 2;
    }
}
