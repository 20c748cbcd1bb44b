/*
 * Shows the end-of-charging summary dialog. bind() fills in duration, energy, cost and overtime
 * penalty from a ChargeEndViewModel and starts an asynchronous savings lookup. init(), run from
 * the constructor, injects the service locators, inflates the layout, reads three configuration
 * flags and sets up the rating bars, comment field and buttons. On every rating change,
 * ratingFilledIn() combines the flags and both rating bars to decide whether the send button shows
 * and the comment field is enabled. Send posts a StationRatingDto for the bound station and
 * dismisses on success, and every dismiss is forwarded to the listener given to onDismiss().
 */
package com.zalvadex.mobile.android.driver.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.core.model.ChargeEndViewModel;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.rating.StationRatingDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.rey.material.app.Dialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.inject.Inject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ChargeEndDialog extends Dialog {

    SharedPreferences ratingPreferences;

    /**
     * Read from the configuration manager in init(). Together these flags decide which rating
     * widgets are shown and what counts as a filled-in rating.
     */
    boolean showComments;
    boolean showUserRating;
    boolean showSafetyRating;

    /**
     * Set by bind() and null until then, so the send click handler, which reads message.stationId,
     * needs bind() to have run first.
     */
    private ChargeEndViewModel message;

    /**
     * These are package-private rather than private so ChargeEndDialog_MembersInjector, in the
     * same package, can assign them. Both stay null until init() has run the component injection.
     */
    @Inject AndroidDriverApplicationServiceLocator applicationServiceLocator;
    @Inject AndroidSystemServiceLocator systemServiceLocator;

    /**
     * Caller's listener, stored by onDismiss(). It is only called through the dismiss hook that
     * bind() installs, so it is never called when bind() was skipped.
     */
    DialogInterface.OnDismissListener dismissListener;

    @BindView(R.id.dialog_end_charge_duration) TextView durationText;
    @BindView(R.id.dialog_end_charge_energy) TextView energyText;
    @BindView(R.id.dialog_end_charge_cost) TextView costText;
    @BindView(R.id.dialog_end_charge_overtime_penalty_container) Group overtimePenaltyContainer;
    @BindView(R.id.dialog_end_charge_overtime_penalty) TextView overtimePenaltyText;

    @BindView(R.id.ratingBarCharger)
    MaterialRatingBar ratingBarCharger;
    @BindView(R.id.ratingBarChargerContainer)
    ViewGroup ratingBarChargerContainer;
    @BindView(R.id.ratingBarSafe)
    MaterialRatingBar ratingBarSafe;
    @BindView(R.id.ratingBarSafeContainer)
    ViewGroup ratingBarSafeContainer;
    @BindView(R.id.etRateComments)
    ZalvadexEditText etRateComments;
    @BindView(R.id.rateCommentsContainer)
    ViewGroup rateCommentsContainer;
    @BindView(R.id.ratingFields)
    LinearLayout ratingFields;
    @BindView(R.id.scroll)
    ScrollView scroll;

    @BindView(R.id.totalSavedText)
    TextView totalSavedText;

    @BindView(R.id.savingsContainer)
    View savingsContainer;

    @BindView(R.id.progressCalculatingSavings)
    View progressCalculatingSavings;

    @BindView(R.id.progressText)
    View progressText;

    /**
     * Shared by both rating bars. Any change re-evaluates send button visibility and comment
     * enablement from the current ratings, so the user can type comments only after rating.
     */
    private MaterialRatingBar.OnRatingChangeListener ratingListener = new MaterialRatingBar.OnRatingChangeListener() {

        @Override
        public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
            initPositiveButtonText();
            checkCommentsEnabled();
        }
    };
    /**
     * Comments stay disabled until ratingFilledIn() holds, for example after the first star is set
     * on either bar.
     */
    private void checkCommentsEnabled() {

        boolean ratingFilledIn = ratingFilledIn();

        etRateComments.setEnabled(ratingFilledIn);
    }

    public ChargeEndDialog(Context context) {
        // The window background is replaced only when a window exists. init() then builds the
        // content, so the view fields can be used only after the constructor returns.
        super(context);
        if (getWindow() != null) {
            getWindow ().setBackgroundDrawable(ExtendedBlankDrawable.getInstance());
        }
        init();
    }

    private void initNegativeButtonText() {
        negativeAction(R.string.dialog_end_close_button);
        // Close dismisses, and the dismiss listener set in bind() tells the caller.
        mNegativeAction.setOnClickListener(view -> dismiss());
    }

    private void initPositiveButtonText() {
        positiveAction(R.string.dialog_end_send_button);
        // The station id is read from message when the button is clicked, not when it is set up,
        // so bind() must have stored the model before send is tapped.
        mPositiveAction.setOnClickListener(view -> setRateResult(message.stationId));
        // Send stays hidden until ratingFilledIn() is true, so no star rating can be sent empty.
        mPositiveAction.setVisibility(ratingFilledIn() ? View.VISIBLE : View.GONE);
    }

    private void initRatingFieldsVisibility() {
        // Logged-out users see none of the rating fields. For logged-in users, each part shows
        // only when its configuration flag is on. Hiding ratingFields also turns off the
        // comments-only branch of ratingFilledIn().
        boolean isAnonymousUser = !systemServiceLocator.getAuthenticationService().isLoggedIn();
        ratingFields.setVisibility(isAnonymousUser ? View.GONE : View.VISIBLE);
        ratingBarChargerContainer.setVisibility(showUserRating ? View.VISIBLE : View.GONE);
        ratingBarSafeContainer.setVisibility(showSafetyRating ? View.VISIBLE : View.GONE);
        rateCommentsContainer.setVisibility(showComments ? View.VISIBLE : View.GONE);
    }

    private void initRatingListeners() {
        ratingBarCharger.setOnRatingChangeListener(ratingListener);
        ratingBarSafe.setOnRatingChangeListener(ratingListener);
        // With only comments configured, no rating bar will fire the listener, so the comments
        // and send button states are set here once.
        if (!showUserRating && !showSafetyRating && showComments) {
            initPositiveButtonText();
            checkCommentsEnabled();
        }
    }

    /**
     * && binds tighter than ||, so a safety rating above 0 always counts. A charger rating counts
     * only when a rating flag is on: charger 3 with both flags off is false, safety 1 is true.
     * With only comments configured and the rating fields shown, it is always true.
     */
    private boolean ratingFilledIn() {
        return (!showUserRating && !showSafetyRating && showComments
                && ratingFields.getVisibility() == View.VISIBLE) ||
                ((showUserRating || showSafetyRating) && ratingBarCharger.getRating() > 0) ||
                ratingBarSafe.getRating() > 0;
    }

    /**
     * Hides the savings area when there is no transaction id or the transaction summary is turned
     * off. Otherwise it shows the spinner, hides the total text and asks the billing service for
     * the savings of m.transactionId. The progress callback reveals the container, success shows
     * or hides the amount, error hides the container, and complete clears both progress views.
     */
    private void resolveSmartChargingSavings(
        ChargeEndViewModel m, boolean isTranscationSummaryShowed
    ) {
        if (m.transactionId == null || !isTranscationSummaryShowed) {
            savingsContainer.setVisibility(View.GONE);
        } else {
            // savingsContainer itself only becomes visible once the progress callback fires.
            progressCalculatingSavings.setVisibility(View.VISIBLE);
            totalSavedText.setVisibility(View.GONE);
            applicationServiceLocator
                .getBillingTransactionService()
                .calculateTransactionCostSavings(
                    m.transactionId, new SimpleApiCallback<BigDecimal>(getContext())
                        .progress(() -> {
                            savingsContainer.setVisibility(View.VISIBLE);
                            progressText.setVisibility(View.VISIBLE);
                        })
                        .success(v -> {
                            // A saving of zero or below, for example 0.00, is treated like no
                            // result and hides the whole savings area instead of showing a zero
                            // amount.
                            if (v == null || v.floatValue() <= 0) {
                                savingsContainer.setVisibility(View.GONE);
                            } else {
                                String formatedSaving = CurrencyUtils
                                    .formatPlainPrice(getContext(), v, m.currency);
                                String text =
                                    getContext()
                                        .getString(
                                            R.string.dialog_end_charge_total_saving,
                                            formatedSaving
                                        );
                                totalSavedText.setText(text);
                                totalSavedText.setVisibility(View.VISIBLE);
                            }
                        })
                        .error((c, ec) -> {
                            savingsContainer.setVisibility(View.GONE);
                        })
                        .complete(() -> {
                            progressText.setVisibility(View.GONE);
                            progressCalculatingSavings.setVisibility(View.GONE);
                        })
                );
        }
    }

    /**
     * Ratings are truncated to int, so a bar at 3.5 is sent as 3 and an untouched bar as 0.
     * Comments are trimmed before sending. When stationId is null nothing is sent and the dialog
     * stays open.
     */
    private void setRateResult(Long stationId) {
        int ratingCharger = (int) ratingBarCharger.getRating();
        int ratingSafety = (int) ratingBarSafe.getRating();
        String comments = etRateComments.getText().toString().trim();

        StationRatingDto command = new StationRatingDto(ratingCharger, ratingSafety, comments);

        OldStationService service = applicationServiceLocator.getStationService();

        if (stationId != null) {
            // A loading notice is shown before the request. On success the dialog dismisses, which
            // also reaches the dismiss listener. On error a message is shown and the dialog stays
            // open so the user can try sending again.
            systemServiceLocator.getApplicationDisplayFactory().showInfo(
                getContext(), getContext().getString(R.string.common_loading),
                ""
            );
            service
                .setStationRating(
                    stationId, command,
                    new SimpleApiCallback<Object>(getContext())
                        .success(response -> dismiss())
                        .error((c, ec) -> {
                            systemServiceLocator
                                .getApplicationDisplayFactory()
                                .showErrorRes(R.string.dialog_end_charging_rating_send_error);
                        })
                );
        }
    }

    /**
     * Returns this so the call can chain with onDismiss(). The model's currency is used when
     * present; otherwise the customer billing account's currency formats the cost and penalty.
     */
    public ChargeEndDialog bind(ChargeEndViewModel m) {
        this.message = m;

        Currency c = m.currency != null ?
            m.currency : applicationServiceLocator.getCustomerBillingAccountService().getCurrency();
        durationText.setText(m.duration);
        // Energy shows three to four decimals: 12.5 becomes 12.500, and 12.34567 rounds to
        // 12.3457.
        DecimalFormat formatter = new DecimalFormat();
        formatter.setMinimumFractionDigits(3);
        formatter.setMaximumFractionDigits(4);
        energyText
            .setText(
                getContext()
                    .getResources()
                    .getString(R.string.dialog_end_charge_kwh, formatter.format(m.totalEnergy))
            );
        // A missing total shows the not-available text instead of a price.
        if (m.totalAmount == null) {
            costText.setText(R.string.dialog_end_cost_currently_not_available);
        } else {
            costText.setText(CurrencyUtils.formatPrice(getContext(), m.totalAmount, c, true));
        }

        // The penalty row appears only for a positive penalty; null or zero hides the whole group.
        if (m.overtimePenalty != null && m.overtimePenalty.floatValue() > 0) {
            overtimePenaltyContainer.setVisibility(View.VISIBLE);
            overtimePenaltyText.setText(
                CurrencyUtils.formatPlainPrice(getContext(), m.overtimePenalty, c)
            );
        } else {
            overtimePenaltyContainer.setVisibility(View.GONE);
        }

        resolveSmartChargingSavings(
            m, applicationServiceLocator.configurationManager.isDriverTranscationSummaryShowed()
        );

        // Wraps the caller's listener so it receives this dialog. Because the wrapper reads the
        // field on each dismiss, onDismiss() may be called before or after bind().
        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(ChargeEndDialog.this);
            }
        });

        return this;
    }
    

    /**
     * The order matters here. Injection must come before the configuration flags are read.
     * setContentView must come before ButterKnife.bind, which looks views up in the window's decor
     * view. All views must be bound before the button, comment and visibility setup below touches
     * them.
     */
    void init() {

        ratingPreferences = getContext().getSharedPreferences("app_rating", Context.MODE_PRIVATE);

        ZalvadexApplication.getApplicationComponent(getContext()).injectChargeEndDialog(this);

        setContentView(R.layout.dialog_charging_end);
        ButterKnife.bind(this);

        showUserRating = applicationServiceLocator.getConfigurationManager().showUserRating();
        showSafetyRating = applicationServiceLocator.getConfigurationManager().showSafetyRating();
        showComments = applicationServiceLocator.getConfigurationManager().showRatingComments();

        initPositiveButtonText();
        initNegativeButtonText();

        checkCommentsEnabled();

        positiveActionTextColor(getContext().getResources().getColor(R.color.dialog_positive));
        positiveActionBackground(null);
        positiveActionClickListener(view -> {
            dismiss();
        });


        initRatingFieldsVisibility();
        initRatingListeners();

        // Touches outside the dialog do not close it, so the summary stays until a button
        // dismisses it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Stores the listener that the dismiss hook installed in bind() calls, and returns this for
     * chaining.
     */
    public ChargeEndDialog onDismiss(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }
}
