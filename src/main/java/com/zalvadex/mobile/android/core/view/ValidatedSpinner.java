package com.zalvadex.mobile.android.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/**
 * Spinner with a label and a required flag. Unless the first item is marked valid, position 0 is
 * taken as the placeholder, so a required spinner needs a selection past it.
 */
public class ValidatedSpinner extends AppCompatSpinner {

    public interface OnItemSelectedListener {
        void onItemSelected(ValidatedSpinner parent, View view, int position, long id);
    }

    private OnItemSelectedListener onItemSelectedListener;
    private OnItemSelectedListener onSelectionChangedListener;
    private boolean isRequired;
    private boolean firstItemValid;

    public ValidatedSpinner(Context context) {
        super(context);
        init();
    }

    public ValidatedSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(ValidatedSpinner.this, view, position, id);
                }
                if (onSelectionChangedListener != null) {
                    onSelectionChangedListener.onItemSelected(ValidatedSpinner.this, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * A second listener beside the item listener, used by data binding.
     */
    public void setOnSelectionChangedListener(OnItemSelectedListener listener) {
        onSelectionChangedListener = listener;
    }

    public String getLabel() {
        CharSequence prompt = getPrompt();
        return prompt == null ? "" : prompt.toString();
    }

    public void setLabel(String label) {
        setPrompt(label);
    }

    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public void setFirstItemValid(boolean firstItemValid) {
        this.firstItemValid = firstItemValid;
    }

    /**
     * True when nothing, the placeholder or a null item is selected.
     */
    public boolean isEmptySelection() {
        int position = getSelectedItemPosition();
        return position < 0 || (position == 0 && !firstItemValid) || getSelectedItem() == null;
    }

    public boolean isValid() {
        return !isRequired || !isEmptySelection();
    }

    /**
     * Marks the selected row with an error icon when the spinner is not valid.
     */
    public boolean validate() {
        boolean valid = isValid();
        View selected = getSelectedView();
        if (selected instanceof TextView) {
            ((TextView) selected).setError(valid ? null : "");
        }
        return valid;
    }

    /**
     * Replaces the items of an ArrayAdapter; other adapters are left as they are.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        SpinnerAdapter adapter = getAdapter();
        if (adapter instanceof ArrayAdapter) {
            ArrayAdapter<Object> arrayAdapter = (ArrayAdapter<Object>) adapter;
            arrayAdapter.clear();
            if (data != null) {
                arrayAdapter.addAll(data);
            }
        }
    }
}
