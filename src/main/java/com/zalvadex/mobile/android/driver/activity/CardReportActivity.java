/*
 * Lets the user report a problem with one card. The screen shows the card's visible number, offers
 * every CardReportProblem value in a spinner, and sends the chosen problem and a free-text comment
 * to the card service. Callers build the launch intent with getIntent, which carries the CardDto.
 * Both the toolbar save item and the on-screen report button end in onReportClick. The outcome
 * comes back as CardServiceEvent messages to onCardServiceEvent, which shows loading and error
 * messages, dismisses progress, or returns RESULT_OK and closes on success.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.CardReportProblem;
import com.zalvadex.mobile.core.model.api.user.CardDto;
import com.zalvadex.mobile.driver.core.event.service.CardServiceEvent;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class CardReportActivity extends ApiAwareActionBarActivity {

    @BindView(R.id.report_card_number)
    TextView reportCardNumber;

    @BindView(R.id.report_card_problem_spinner_label)
    TextView problemSpinnerLabel;

    @BindView(R.id.report_card_problem_spinner)
    ValidatedSpinner problemSpinner;

    @BindView(R.id.report_card_problem_comment)
    ZalvadexEditText problemComment;

    /**
     * Built in onCreate and filled only with CardReportProblem constants, which is why
     * onReportClick can cast the selected item.
     */
    TextFormatSpinnerItemAdapter<CardReportProblem> problemAdapter;

    /**
     * Read from the launch intent in onCreate and used for the displayed number and for both ids
     * sent with the report.
     */
    CardDto cardDto;

    @Inject
    AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @Inject
    AndroidSystemServiceLocator systemServiceLocator;


    public static Intent getIntent(Context context, CardDto cardDto) {
        // The page-show event is logged when the intent is built, so it is counted even if the
        // activity is never started.
        AnalyticsUtil.get().log(DrAnalyticEvent.card_report_page_show);
        Intent intent = new Intent(context.getApplicationContext(), CardReportActivity.class);
        // The extra key is the CardDto class name, and onCreate reads it back with the same key
        // through getSerializableExtra.
        intent.putExtra(CardDto.class.getName(), cardDto);
        return intent;
    }


    /**
     * Receives card service events from the mbassy bus once the AliveObjectFilter has passed them.
     */
    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onCardServiceEvent(CardServiceEvent event) {
        ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();
        switch (event.getType()) {
            case REPORT_BEGIN:
                applicationDisplayFactory.showAlert(this, getString(R.string.common_loading), getString(R.string.activity_card_reporting));
                break;

            // Only a successful report sets RESULT_OK and closes the screen; on error the activity
            // stays open with its entries.
            case REPORT_SUCCESS:
                setResult(RESULT_OK);
                finish();
                break;

            case REPORT_ERROR:
                // A known error type is shown with its localized enum label, and a null type falls
                // back to the generic report error string.
                if (event.getErrorType() != null) {
                    applicationDisplayFactory.showError(EnumUtil.getEnumLabel(this, event.getErrorType()));
                } else {
                    applicationDisplayFactory.showError(getString(R.string.activity_card_error_report));
                }
                break;

            // The alert opened for REPORT_BEGIN is dismissed only here, not on SUCCESS or ERROR.
            case REPORT_END:
                applicationDisplayFactory.dismissProgress();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the base class says creation should stop, the method returns before any layout or
        // injection, so all fields stay null.
        if (shouldAbortCreation())
            return;

        setContentView(R.layout.activity_report_card);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Views must be bound before the later steps call setText and setSpinner on them.
        injectViews();

        ZalvadexApplication application = (ZalvadexApplication)getApplicationContext();
        // Fills applicationServiceLocator and systemServiceLocator, which onReportClick and
        // onCardServiceEvent read.
        ZalvadexApplication.getAppComponent().injectCardReportActivity(this);

        setTitle(getString(R.string.activity_report_card_label));

        // Precondition: the intent carries a CardDto under the class-name key, since the next
        // lines dereference it.
        cardDto = (CardDto)getIntent().getSerializableExtra(CardDto.class.getName());

        ValidationPostfixUtil.addRequiredMarks(problemSpinnerLabel);
        reportCardNumber.setText(cardDto.getVisibleNumber());

        // Each spinner row shows the enum's localized label from EnumUtil instead of its constant
        // name.
        problemAdapter = new TextFormatSpinnerItemAdapter<CardReportProblem>(this) {
            @Override
            protected String getText(CardReportProblem t) {
                return EnumUtil.getEnumLabel(getContext(), t);
            }
        };
        // Spinner order follows the declaration order of the CardReportProblem constants.
        problemAdapter.addAll(CardReportProblem.values());
        problemAdapter.setSpinner(problemSpinner);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.save_menu_button:
                AnalyticsUtil.get().log(DrAnalyticEvent.card_report_report_button_click);
                // Sending the report does not close the screen; the activity finishes only when
                // REPORT_SUCCESS arrives.
                onReportClick();
                break;
        }

        // Both handled cases still reach the superclass call, and its return value is passed back.
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.activity_report_card_report_btn)
    public void onReportClick() {
        // The selected item is a CardReportProblem because the adapter holds only those, and its
        // status field, not the enum itself, goes to the service.
        CardReportProblem problem = (CardReportProblem)problemSpinner.getSelectedItem();
        String comment = problemComment.getText().toString();
        // Sends the customer detail id and card id from cardDto together with the status and the
        // raw comment text, so an empty comment is sent as an empty string.
        applicationServiceLocator
                .getCardService()
                .reportCard(cardDto.getCustomerDetailId(), cardDto.getId(), problem.status, comment);
    }


    @Override
    protected boolean requiresLoggedInAuthentication() {
        // Returns false, whereas CardsFilterPageActivity returns true for the same check.
        return false;
    }


    @Override
    protected void updateViewWithApiServiceStatus(boolean success) {

    }
}
