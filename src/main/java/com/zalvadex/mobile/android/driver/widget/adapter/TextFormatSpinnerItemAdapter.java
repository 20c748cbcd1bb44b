/*
 * Base adapter that shows typed items as text in a spinner, with each subclass supplying through
 * getText how one item reads. Closed and drop-down rows come from separate layouts whose root must
 * be the material TextView, and a position outside the items or a null item shows the
 * empty-selection text. Closed rows also clear any error and restore the text color captured when
 * a row was last inflated. setSpinner attaches the adapter to either spinner type and selects the
 * first entry.
 */
package com.zalvadex.mobile.android.driver.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.rey.material.widget.Spinner;
import com.rey.material.widget.TextView;

public abstract class TextFormatSpinnerItemAdapter<V> extends ArrayAdapter<V> {

    /**
     * Color of a freshly inflated row; shared by all rows and overwritten each time getView
     * inflates one.
     */
    private int originalTextColor;

    /**
     * Defaults to the empty_select string; setEmptySelectionText replaces it for rows bound
     * afterwards.
     */
    private String emptySelectionText;

    public TextFormatSpinnerItemAdapter(Context context) {
        super(context, R.layout.spinner_row);
        emptySelectionText = context.getString(R.string.empty_select);
        this.setDropDownViewResource(R.layout.spinner_row_dropdown);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // A passed-in view is reused; only a null view is inflated.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.spinner_row_dropdown, parent, false);
        }

        // Unlike getView, no holder is cached in a tag, so a new one wraps the view on each call.
        TextItemView holder = new TextItemView(view);
        // The range check lets a position such as -1 fall back to the empty text instead of
        // throwing.
        V item = (position > -1 && position < getCount()) ? getItem(position) : null;

        String text = item != null ? getText(item) : emptySelectionText;
        holder.textView.setText(text);
        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextItemView holder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.spinner_row, parent, false);
            holder = new TextItemView(view);
            // Read from the new row before any error styling, so it can be put back later.
            originalTextColor  = holder.textView.getCurrentTextColor();
            // Stored under a resource id key so the holder is found again when the row is
            // recycled.
            view.setTag(R.id.text_item_view, holder);
        } else {
            holder = (TextItemView) view.getTag(R.id.text_item_view);
        }

        // A recycled row may still show an error or error color; both are reset before the new
        // text is set.
        holder.restoreErrorState(originalTextColor);

        V item = (position > -1 && position < getCount()) ? getItem(position) : null;
        String text = item != null ? getText(item) : emptySelectionText;
        holder.textView.setText(text);

        return view;
    }

    protected abstract String getText(V item);

    public void setEmptySelectionText(String emptySelectionText) {
        this.emptySelectionText = emptySelectionText;
    }

    public void setSpinner(Object viewObj){
        if (viewObj instanceof Spinner) {
            Spinner spinner = (Spinner) viewObj;
            spinner.setAdapter(this);
            // Position 0 is selected so the spinner starts on the first entry, or on the empty
            // text when there are no items.
            spinner.setSelection(0);
        }
        if (viewObj instanceof ValidatedSpinner) {
            ValidatedSpinner spinner = (ValidatedSpinner) viewObj;
            spinner.setAdapter(this);
            spinner.setSelection(0);
        }
    }

    public class TextItemView {
        private TextView textView;

        public TextItemView(View view) {
            // The row layout's root must be this TextView, or the cast throws ClassCastException.
            this.textView  = (TextView)view;
        }

        public void restoreErrorState(final int originalTextColor){
            this.textView.setError(null);
            this.textView.setTextColor(originalTextColor);
        }
    }
}
