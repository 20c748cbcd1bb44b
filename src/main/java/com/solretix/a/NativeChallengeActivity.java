/*
 * Shows the native challenge screen for UI types "01" to "04". onCreate reads the
 * ChallengeResponse and UiCustomization from the intent, fills the header, prompt, choices,
 * whitelisting question, submit, resend and info toggles from it, and attaches listeners to them.
 * The listeners work through the static access$ methods. These hand out the screen's views and
 * state, or pass a request to setProgressTintBlendMode, which posts it off the main thread. A
 * "finish_activity" broadcast from within the app closes the screen.
 */
package com.solretix.a;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solretix.cardinalmobilesdk.R;
import com.solretix.core.ChallengeResponse;
import com.solretix.internal.CCAButton;
import com.solretix.internal.SelectableButtonGroup;
import com.solretix.shared.userinterfaces.UiCustomization;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The challenge screen of UI types "01" (text), "02" (single select), "03" (multi select) and
 * "04" (out of band). Its listeners reach its state through the access$ methods.
 */
public class NativeChallengeActivity extends Activity {
    /**
     * The CRes this screen shows; access$3700 passes it to the cancel request, which takes its
     * transaction ids from it.
     */
    private ChallengeResponse response;
    private UiCustomization uiCustomization;
    /**
     * Copied from response.acsUiType. It decides which input widgets onCreate builds and which
     * submit label is used, with "04" taking oobContinueLabel.
     */
    private String uiType;
    /**
     * Weak, so whatever gets it through access$5100 does not keep a finished screen from being
     * collected.
     */
    private WeakReference<Context> contextReference;
    private EditText textInput;
    private SelectableButtonGroup selectGroup;
    private SelectableButtonGroup whitelistGroup;
    /**
     * onCreate adds one box per choice, in the order of response.challengeSelectInfo, so index i
     * in both lists names the same choice; access$3900 relies on this.
     */
    private final List<CheckBox> multiSelectBoxes = new ArrayList<>();
    /**
     * Starts empty; it is written through access$4800 and read through access$4400.
     */
    private String selectedValue = "";
    private boolean emptyEntryAllowed;
    /**
     * True only when the CRes has a non-empty resendInformationLabel; the same test decides
     * whether the resend button is shown.
     */
    private boolean resendAvailable;
    private Button submitButton;
    private ChallengeControl resendButton;
    private TextView whyToggle;
    private View whyText;
    private TextView expandToggle;
    private View expandText;
    private View progress;
    private final Runnable hideRunnable = new ChallengeHideRunnable(this);
    /**
     * Passed to setProgressTintBlendMode.b as the failure callback, so it runs on the main thread
     * when a request could not be sent or its answer could not be read.
     */
    private final Runnable readyRunnable = new ChallengeReadyRunnable(this);
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only fires while the screen
     * exists.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry the CRes under "StepUpData"; its acsUiType is read two lines
        // later, so a missing extra fails at that point.
        response = (ChallengeResponse) getIntent().getSerializableExtra("StepUpData");
        uiCustomization = (UiCustomization) getIntent().getSerializableExtra("UiCustomization");
        uiType = response.acsUiType;
        contextReference = new WeakReference<>(this);
        setContentView(R.layout.cca_challenge_native);
        // RECEIVER_NOT_EXPORTED lets only this app's own broadcasts reach the receiver.
        ContextCompat.registerReceiver(this, finishReceiver, new IntentFilter("finish_activity"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        showText(R.id.cca_challenge_header, response.challengeInfoHeader);
        showText(R.id.cca_challenge_info_label, response.challengeInfoLabel);
        showText(R.id.cca_challenge_info_text, response.challengeInfoText);

        textInput = findViewById(R.id.cca_challenge_text_input);
        // The text field is shown only for "01", but it gets its focus listener for every type.
        textInput.setVisibility("01".equals(uiType) ? View.VISIBLE : View.GONE);
        textInput.setOnFocusChangeListener(new InputFocusListener(this));

        if ("02".equals(uiType)) {
            selectGroup = findViewById(R.id.cca_challenge_select_group);
            // Each choice becomes a button whose id is its index, so the third choice gets id 2
            // and an id can be used to look up its entry in challengeSelectInfo.
            for (int i = 0; i < response.challengeSelectInfo.size(); i++) {
                selectGroup.addButtonView(optionButton(i, response.challengeSelectInfo.get(i).b));
            }
        } else if ("03".equals(uiType)) {
            LinearLayout multiSelect = findViewById(R.id.cca_challenge_multi_select_group);
            // Multi select uses plain check boxes that show only the labels; access$3900 finds the
            // keys by index when the answer is built.
            for (setCompoundDrawablesRelativeWithIntrinsicBounds choice : response.challengeSelectInfo) {
                CheckBox box = new CheckBox(this);
                box.setText(choice.b);
                multiSelect.addView(box);
                multiSelectBoxes.add(box);
            }
        }

        // The whitelisting question appears only when whitelistingInfoText is non-empty; otherwise
        // whitelistGroup stays null, just as selectGroup does for types other than "02".
        if (response.whitelistingInfoText != null && !response.whitelistingInfoText.isEmpty()) {
            showText(R.id.cca_challenge_whitelist_text, response.whitelistingInfoText);
            whitelistGroup = findViewById(R.id.cca_challenge_whitelist_group);
            whitelistGroup.addButtonView(optionButton(0, getString(R.string.cca_challenge_whitelist_yes)));
        }

        submitButton = findViewById(R.id.cca_challenge_submit);
        // When the chosen label is null or empty, the button keeps the text the layout gives it.
        String submitLabel = "04".equals(uiType) ? response.oobContinueLabel : response.submitAuthenticationLabel;
        if (submitLabel != null && !submitLabel.isEmpty()) {
            submitButton.setText(submitLabel);
        }
        submitButton.setOnClickListener(new setTextLocales$6(this));

        resendButton = findViewById(R.id.cca_challenge_resend);
        resendAvailable = response.resendInformationLabel != null && !response.resendInformationLabel.isEmpty();
        resendButton.setVisibility(resendAvailable ? View.VISIBLE : View.GONE);
        if (resendAvailable) {
            resendButton.setText(response.resendInformationLabel);
        }
        resendButton.setOnClickListener(new setTextLocales$7(this));

        whyToggle = showText(R.id.cca_challenge_why_label, response.whyInfoLabel);
        whyText = showText(R.id.cca_challenge_why_text, response.whyInfoText);
        // The why and expand texts start hidden even when they have text, and only their toggles
        // reveal them; a toggle without a label is already hidden by showText.
        whyText.setVisibility(View.GONE);
        whyToggle.setOnClickListener(new ToggleVisibilityListener(this));
        expandToggle = showText(R.id.cca_challenge_expand_label, response.expandInfoLabel);
        expandText = showText(R.id.cca_challenge_expand_text, response.expandInfoText);
        expandText.setVisibility(View.GONE);
        expandToggle.setOnClickListener(new DetailsToggleListener(this));

        findViewById(R.id.cca_challenge_cancel).setOnClickListener(new CancelClickListener(this));
        progress = findViewById(R.id.cca_challenge_progress);
        progress.setOnClickListener(new setTextLocales$9());
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not stay registered after
        // the screen is gone.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    /** Shows the text in the view, or hides the view when there is none. */
    private TextView showText(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        // The view is returned so that onCreate can keep the toggles and their texts in fields.
        return view;
    }

    /** A choice button whose id is its position, as SelectableButtonGroup reports it. */
    private CCAButton optionButton(int position, String label) {
        CCAButton button = new CCAButton(this);
        button.setId(position);
        button.setText(label);
        button.setCCAButtonDrawable(R.drawable.cca_button_unselected);
        return button;
    }

    static void access$3700(NativeChallengeActivity screen) {
        // Cancels the challenge: setProgressTintBlendMode.c sends the cancel request without
        // waiting for an answer, closes the screens and calls the receiver's b().
        setProgressTintBlendMode.c(screen.response);
    }

    static void access$3800(NativeChallengeActivity screen, Runnable runnable) {
        screen.runOnUiThread(runnable);
    }

    /** The keys of the ticked choices of a multi-select challenge, joined by commas. */
    static String access$3900(NativeChallengeActivity screen) {
        // Walks the boxes by index and takes the key of the choice at the same index. With keys
        // "A", "B" and "C" and the first and third boxes ticked, the result is "A,C"; with none
        // ticked it is the empty string.
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < screen.multiSelectBoxes.size(); i++) {
            if (screen.multiSelectBoxes.get(i).isChecked()) {
                keys.add(screen.response.challengeSelectInfo.get(i).a);
            }
        }
        return String.join(",", keys);
    }

    static EditText access$4000(NativeChallengeActivity screen) {
        return screen.textInput;
    }

    /** Marks the choices as answered. */
    static void access$4100(NativeChallengeActivity screen, ViewGroup group, boolean answered) {
        group.setSelected(answered);
    }

    static Runnable access$4200(NativeChallengeActivity screen) {
        return screen.hideRunnable;
    }

    static View access$4300(NativeChallengeActivity screen) {
        return screen.whyText;
    }

    static String access$4400(NativeChallengeActivity screen) {
        return screen.selectedValue;
    }

    static ChallengeResponse access$4500(NativeChallengeActivity screen) {
        return screen.response;
    }

    static ChallengeControl access$4600(NativeChallengeActivity screen) {
        return screen.resendButton;
    }

    static String access$4700(NativeChallengeActivity screen) {
        return screen.uiType;
    }

    static void access$4800(NativeChallengeActivity screen, String value) {
        screen.selectedValue = value;
    }

    static Button access$4900(NativeChallengeActivity screen) {
        return screen.submitButton;
    }

    static void access$5000(NativeChallengeActivity screen, setTypeface request) {
        // The request is posted off the main thread. A complete answer goes to
        // setTextAppearance.c, and one lacking required fields ends the challenge with error 201.
        // A failed send runs readyRunnable on the main thread and leaves the screen open.
        setProgressTintBlendMode.b(screen, request, screen.uiCustomization, screen.readyRunnable);
    }

    static WeakReference<Context> access$5100(NativeChallengeActivity screen) {
        return screen.contextReference;
    }

    static TextView access$5300(NativeChallengeActivity screen) {
        return screen.whyToggle;
    }

    static View access$5400(NativeChallengeActivity screen) {
        return screen.expandText;
    }

    static boolean access$5500(NativeChallengeActivity screen) {
        return screen.emptyEntryAllowed;
    }

    static List<setCompoundDrawablesRelativeWithIntrinsicBounds> access$5700(NativeChallengeActivity screen) {
        // Never null, because ChallengeResponse starts this list empty.
        return screen.response.challengeSelectInfo;
    }

    static View access$5800(NativeChallengeActivity screen) {
        return screen.progress;
    }

    static SelectableButtonGroup access$5900(NativeChallengeActivity screen) {
        return screen.selectGroup;
    }

    static TextView access$6000(NativeChallengeActivity screen) {
        return screen.expandToggle;
    }

    static boolean access$6100(NativeChallengeActivity screen) {
        return screen.resendAvailable;
    }

    static SelectableButtonGroup access$6200(NativeChallengeActivity screen) {
        return screen.whitelistGroup;
    }

    static SelectableButtonGroup access$6300(NativeChallengeActivity screen) {
        return screen.selectGroup;
    }
}
