package com.zalvadex.mobile.android.driver.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.factory.ReservationCaptionFactory;
import com.zalvadex.mobile.core.model.api.billing.BillingReservationDataDto;

import java.util.List;

/**
 * Dialog UI view to choose one of given Reservation Billing Terms to reserve a connector.
 */
public class ReservationTermsDialog {

    /**
     * Built at the end of the constructor. The selection callback below reads it only on a row
     * click, which can only happen after show().
     */
    AlertDialog alertDialog;

    /**
     * Data values
     */
    List<BillingReservationDataDto> data;

    /**
     * Listeners
     */
    OnTermSelectedListener listener;
    OnCancelListener cancelListener;
    /**
     * Stays null until a row is clicked. The positive button stays hidden until then, so
     * confirming always passes a chosen item.
     */
    BillingReservationDataDto selectedItem;
    ListView listView;
    TextView explanationText;

    /**
     * Create dialog with given set of data for billing reservations
     *
     * @param context             Context to create this dialog
     * @param showExplanationText value indicates if explanation text has to be displayed
     * @param data                List of {@link BillingReservationDataDto} values to display
     */
    public ReservationTermsDialog(Context context, boolean showExplanationText, List<BillingReservationDataDto> data) {
        // Kept by reference. The adapter and the selection callback index this same list, so
        // changing it later shifts what each position resolves to.
        this.data = data;

        // Create Main dialog using an AlertDialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ZalvadexAlertDialog)
                .setTitle(R.string.empty_select)
                .setPositiveButton(R.string.station_socket_reserve_now, (dialog, which) -> onConfirm(selectedItem))
                .setNegativeButton(R.string.common_cancel, (dialog, which) -> {
                            // Only this button reaches cancelListener. Back press or an outside
                            // touch closes the dialog without notifying it, because the builder
                            // sets no cancel listener.
                            if (cancelListener != null) cancelListener.onCancel();
                        }
                );

        // Inflate main view for reservations - content
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // No parent exists yet, because the dialog adopts this view later through setView, so
        // nothing is attached here.
        View view = layoutInflater.inflate(R.layout.dialog_reservation_terms, null, false);

        // Bind UI elements from given view
        listView = view.findViewById(R.id.dialog_reserv_terms_list);
        // Both views must exist in dialog_reservation_terms, or the calls that follow fail on
        // null.
        explanationText = view.findViewById(R.id.dialog_reserv_terms_explanation);

        // Display explanation text if needed
        explanationText.setVisibility(showExplanationText ? View.VISIBLE : View.GONE);

        // Set adapter to display all retrieved items
        TermsAdapter adapter = new TermsAdapter(data);
        // Runs before the adapter records the new selectedPosition. getButton is non-null here
        // because a click implies the dialog has been shown.
        adapter.setListener(position -> {
            // As an item is selected on list - hold it for later.
            selectedItem = data.get(position);
            // Explicitly show button to confirm
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.VISIBLE);
        });
        // The explicit listener drives selection. The adapter's own radio buttons handle the
        // clicks instead of ListView item clicks.
        listView.setAdapter(adapter);

        // Build main dialog object
        builder.setView(view);
        // create() does not display anything. Buttons exist only after show(), which is why show()
        // hides the positive button afterwards rather than here.
        alertDialog = builder.create();
    }

    /**
     * Invoked when the selected term is confirmed with the positive button
     */
    void onConfirm(BillingReservationDataDto result) {
        // Dismiss a base dialog first
        alertDialog.dismiss();

        // Invoke listener with selected result
        if (listener != null) {
            // Called after dismiss, so the listener can open another dialog without this one still
            // on screen.
            listener.onTermSelected(result);
        }
    }

    /**
     * Display this dialog.
     */
    public void show() {
        // Display dialog...
        alertDialog.show();
        // Set Confirm button as hidden for beginning
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
        // Stretch dialog to MATCH_PARENT width and WRAP_CONTENT height
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set specific {@link OnTermSelectedListener} callback listener to this dialog
     *
     * @param listener Callback listener to be used
     * @return Current instance of this dialog
     */
    public ReservationTermsDialog withListener(OnTermSelectedListener listener) {
        // The click lambdas read this field at click time, so it may be set any time before the
        // user confirms.
        this.listener = listener;
        return this;
    }

    /**
     * Set specific {@link OnCancelListener} notification for cancellation of dialog
     *
     * @param listener Callback listener to be taken into use.
     * @return Current instance of dialog
     */
    public ReservationTermsDialog withOnCancel(OnCancelListener listener) {
        // Same timing as withListener: it only needs to be set before the cancel button is
        // pressed.
        this.cancelListener = listener;
        return this;
    }

    /**
     * Callback interface to retrieve result of {@link ReservationTermsDialog} after it is confirmed.
     */
    public interface OnTermSelectedListener {
        /**
         * Invoked when dialog is confirmed, providing the selected term.
         *
         * @param result {@link BillingReservationDataDto} item which is selected by user.
         */
        void onTermSelected(BillingReservationDataDto result);
    }

    /**
     * Callback interface to notify on cancelation
     */
    public interface OnCancelListener {
        /**
         * Invoked when dialog is manually cancelled with button press (even not confirmed).
         */
        void onCancel();
    }

    /**
     * Adapter for given data list of {@link BillingReservationDataDto} items.
     * Each item is displayed as a {@link android.widget.RadioButton} for selection.
     */
    public static class TermsAdapter extends BaseAdapter {

        /**
         * Data values
         */
        List<BillingReservationDataDto> data;

        /**
         * Currently selected position, -1 if none
         */
        int selectedPosition = -1;

        /**
         * Listener
         */
        OnItemSelectedListener listener;

        /**
         * Create new adapter for this list
         *
         * @param data data values to be assigned to this Terms-Adapter
         */
        public TermsAdapter(List<BillingReservationDataDto> data) {
            this.data = data;
        }

        /**
         * Format readable caption for given reservation item. Use dedicated factory.
         *
         * @param context Context used for retrieving caption and currency
         * @param item    Given {@link BillingReservationDataDto} item for that data
         * @return Returned formatted and human readable caption of given item
         */
        String formatCaption(Context context, BillingReservationDataDto item) {
            return ReservationCaptionFactory.buildReservationDescription(
                    context,
                    item.getCurrency(),
                    item.getReservationLength(),
                    item.getReservationFee(),
                    item.getNoShowFee(),
                    item.getCancellationFee()
            );
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row keeps the previous row's checked state and tag. Every field below is
            // therefore reset on each call, not only on inflation.
            if (convertView == null) {
                // Create new view
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_reservation_term, parent, false);
            }
            // Either reuse view or create a new one. Find radio button element
            RadioButton optionRadioButton = convertView.findViewById(R.id.term_option);

            // Set item's caption for that option
            optionRadioButton.setText(formatCaption(parent.getContext(), getItem(position)));

            // Set as selected if needed
            optionRadioButton.setChecked(selectedPosition != -1 && selectedPosition == position);

            // Set tag position
            optionRadioButton.setTag(position);

            // Add selection handling code
            optionRadioButton.setOnClickListener(v -> {
                // The tag is rewritten on every getView, so it always holds the position this row
                // currently shows.
                int position1 = (Integer) v.getTag();
                // Invoke listener now.
                if (listener != null) listener.onItemSelected(position1);
                // Hold local selected index
                selectedPosition = position1;
                // Notify change to selected one
                notifyDataSetChanged();
            });
            return convertView;
        }

        @Override
        public BillingReservationDataDto getItem(int position) {
            // Throws for a position outside the list, as List.get does. The list comes straight
            // from the dialog's data.
            return data.get(position);
        }

        @Override
        public int getCount() {
            // A null data list fails here when the ListView first asks for its size.
            return data.size();
        }

        @Override
        public long getItemId(int position) {
            // Exposes the billing terms id as the row id, so rows are identified by that id rather
            // than by position.
            return getItem(position).getBillingReservationTermsId();
        }

        /**
         * Set specific listener for selection notifications
         *
         * @param listener Listener to be taken into use
         */
        public void setListener(OnItemSelectedListener listener) {
            this.listener = listener;
        }

        /**
         * Callback interface to notify about item selection
         */
        public interface OnItemSelectedListener {
            /**
             * Invoked when item is selected in {@link ListView}
             *
             * @param position Position of item which is selected
             */
            void onItemSelected(int position);
        }
    }
}
