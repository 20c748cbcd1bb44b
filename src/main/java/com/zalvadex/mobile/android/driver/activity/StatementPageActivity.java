/*
 * Displays one monthly billing statement and lets the user export it as a PDF. onCreate takes the
 * statement from saved state, or else from the intent extras, fills the header texts, dates and
 * balances, and hands the per-category items to a RecyclerView adapter. The export menu item is
 * shown only when the statement has an id. It checks permissions and starts a document request
 * with code CREATE_FILE, and onActivityResult then runs a DownloadAndOpenPDFTask for the
 * remembered pendingStatementId. onSaveInstanceState stores the statement under the key the intent
 * uses, and onDestroy drops view and adapter references.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.task.DownloadAndOpenPDFTask;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.FileUtils;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.widget.adapter.ProductCategoryStatementItemCellAdapter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionMonthlyStatementDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

public class StatementPageActivity extends ApiAwareActionBarActivity {

    /**
     * Serves as the key for both the intent extra and the saved instance state, so launch and
     * recreation read the same name.
     */
    public static final String BILLING_TRANSACTION_MONTHLY_STATEMENT_DTO_KEY = "com.zalvadex.mobile.android.driver.billingTransactionMonthlyStatementDto";

    @BindView(R.id.activity_statement_account_number)
    public TextView accountNumberText;

    @BindView(R.id.activity_statement_name)
    public TextView nameText;

    @BindView(R.id.activity_statement_current_balance)
    public TextView currentBalanceText;

    @BindView(R.id.activity_statement_deposits_and_refunds)
    public TextView depositsAndRefundsText;

    @BindView(R.id.activity_statement_opening_balance)
    public TextView openingBalanceText;

    @BindView(R.id.activity_statement_usage_this_month)
    public TextView usageThisMonthText;

    @BindView(R.id.activity_statement_total_tax)
    public TextView totalTaxText;

    @BindView(R.id.activity_statement_start_date)
    public TextView startDateText;

    @BindView(R.id.activity_statement_end_date)
    public TextView endDateText;

    @BindView(R.id.activity_statement_end_date_not_final)
    public TextView endDateNotFinalText;

    @BindView(R.id.activity_statement_category_product_list)
    public RecyclerView categoryProductList;

    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    /**
     * A restored value takes priority over the intent extra; the statement is serialised back in
     * onSaveInstanceState.
     */
    private BillingTransactionMonthlyStatementDto billingTransactionMonthlyStatementDto;

    private ProductCategoryStatementItemCellAdapter productCategoryStatementItemCellAdapter;

    @Override
    protected boolean requiresLoggedInAuthentication() {
        // Returns true, the flag the base class reads to require a logged-in session for this
        // screen.
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldAbortCreation()) {
            return;
        }

        component().injectStatementPageActivity(this);
        setContentView(R.layout.activity_statement_page);
        injectViews();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Saved state is read first so a recreated activity keeps its statement; the intent is
        // consulted only if that gave nothing.
        if (savedInstanceState != null) {
            billingTransactionMonthlyStatementDto = (BillingTransactionMonthlyStatementDto) savedInstanceState
                .getSerializable(BILLING_TRANSACTION_MONTHLY_STATEMENT_DTO_KEY);
        }

        if (billingTransactionMonthlyStatementDto == null && getIntent() != null && getIntent().getExtras() != null) {
            billingTransactionMonthlyStatementDto =
                (BillingTransactionMonthlyStatementDto) getIntent().getExtras().getSerializable(BILLING_TRANSACTION_MONTHLY_STATEMENT_DTO_KEY);
        }

        // With no statement there is nothing to show, so the screen backs out and returns before
        // any view is filled.
        if (billingTransactionMonthlyStatementDto == null) {
            onBackPressed();
            return;
        }

        // The array is indexed from zero while the statement's month is used as 1 to 12, hence the
        // minus one below: month 3 reads months[2].
        final String[] months = getResources().getStringArray(R.array.month_names);

        // A missing month, year or id marks the current, still open period, which gets the generic
        // title and the note that the end date is not final.
        if (billingTransactionMonthlyStatementDto.getMonth() == null
            || billingTransactionMonthlyStatementDto.getYear() == null
            || billingTransactionMonthlyStatementDto.getId() == null) {
            setTitle(getString(R.string.activity_statement_titile_current));
            endDateNotFinalText.setVisibility(View.VISIBLE);
        } else {

            setTitle(String.format(
                getString(R.string.activity_statement_title_date),
                months[billingTransactionMonthlyStatementDto.getMonth() - 1],
                billingTransactionMonthlyStatementDto.getYear()));

            endDateNotFinalText.setVisibility(View.GONE);
        }

        // This one currency formats every balance and is also given to the adapter, so all figures
        // on the screen share it.
        final Currency currency = applicationServiceLocator.getCustomerBillingAccountService().getCurrency();

        productCategoryStatementItemCellAdapter = new ProductCategoryStatementItemCellAdapter();
        productCategoryStatementItemCellAdapter.setCurrency(currency);
        categoryProductList.setLayoutManager(new LinearLayoutManager(categoryProductList.getContext()));
        categoryProductList.setAdapter(productCategoryStatementItemCellAdapter);
        // Items are set only after the adapter has been attached to the list.
        productCategoryStatementItemCellAdapter.setItems(billingTransactionMonthlyStatementDto.getBillingTransProductCatMonthlyStmts());

        // Shows the last name, a comma, then the first name.
        nameText.setText(String.format("%s, %s",
            billingTransactionMonthlyStatementDto.getCustomerDetailLastName(),
            billingTransactionMonthlyStatementDto.getCustomerDetailFirstName()));

        // %d prints the account number as plain decimal digits with no grouping separators.
        accountNumberText.setText(String.format("%d", billingTransactionMonthlyStatementDto.getAccountNumber()));
        final Date startDate = billingTransactionMonthlyStatementDto.getStartDate();
        final Date endDate = billingTransactionMonthlyStatementDto.getEndDate();
        // Uses the device's short date format, with the time zone forced to GMT so the printed day
        // does not shift with the device's zone.
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(StatementPageActivity.this);
        dateFormat.setTimeZone(TimeZone.getTimeZone("gmt"));

        startDateText.setText(dateFormat.format(startDate));
        endDateText.setText(dateFormat.format(endDate));

        // Each amount goes through CurrencyUtils.formatPlainPrice with the account currency.
        currentBalanceText.setText(CurrencyUtils.formatPlainPrice(this, billingTransactionMonthlyStatementDto.getEndBalance(), currency));
        openingBalanceText.setText(CurrencyUtils.formatPlainPrice(this, billingTransactionMonthlyStatementDto.getStartBalance(), currency));
        depositsAndRefundsText.setText(CurrencyUtils.formatPlainPrice(this, billingTransactionMonthlyStatementDto.getPaymentBalance(), currency));
        usageThisMonthText.setText(CurrencyUtils.formatPlainPrice(this, billingTransactionMonthlyStatementDto.getTotalUsage(), currency));
        totalTaxText.setText(CurrencyUtils.formatPlainPrice(this, billingTransactionMonthlyStatementDto.getTotalTaxDue(), currency));
    }

    /**
     * Holds the {@link BillingTransactionMonthlyStatementDto}'s ID for which an Export operation was requested (so we can recall it in our callback).
     */
    Long pendingStatementId;

    /**
     * Should be used as a token for our {@link Intent} creating the PDF file in our callback
     * (i.e. this is how we identify the callback as the one that is for our operation)
     */
    public static final int CREATE_FILE = 18;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to the export request: it needs code CREATE_FILE, RESULT_OK and a non-null
        // Uri. The task gets pendingStatementId, set just before the request was launched, plus
        // the chosen Uri, and its finish listener dismisses the progress display.
        if (requestCode == CREATE_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // systemServiceLocator comes from the base activity; this class injects only
            // applicationServiceLocator.
            final ApplicationDisplayFactory display = systemServiceLocator.getApplicationDisplayFactory();
            final DownloadAndOpenPDFTask task =
                new DownloadAndOpenPDFTask(systemServiceLocator, "renderDriverMonthlyStatementPdf", pendingStatementId, data.getData(), this);
            task.setFinishListener(display::dismissProgress);
            task.execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means repeated calls don't add the menu items twice.
        menu.clear();

        getMenuInflater().inflate(R.menu.activity_statement_menu, menu);

        // Export is hidden for the current period, whose statement has no id.
        menu.findItem(R.id.activity_statement_menu_export).setVisible(billingTransactionMonthlyStatementDto.getId() != null);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * After the base teardown, drops the bound views and the statement and destroys the adapter.
     * The adapter is null-checked because onCreate can return before it creates one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        accountNumberText = null;
        nameText = null;
        currentBalanceText = null;
        depositsAndRefundsText = null;
        openingBalanceText = null;
        usageThisMonthText = null;
        totalTaxText = null;
        startDateText = null;
        endDateText = null;
        categoryProductList = null;
        applicationServiceLocator = null;
        billingTransactionMonthlyStatementDto = null;

        if (productCategoryStatementItemCellAdapter != null) {
            productCategoryStatementItemCellAdapter.destroy();
            productCategoryStatementItemCellAdapter = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.activity_statement_menu_export:

                // Runs only after TedPermission reports the listed permissions granted; on denial
                // the library shows the denied message and the listener does nothing.
                final PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        pendingStatementId = billingTransactionMonthlyStatementDto.getId();

                        // Build a sane name for our PDF: Prefix | ID | Suffix
                        final String fileName = String.format("%s%s.pdf",
                            getString(R.string.activity_statement_pdf_name), pendingStatementId == null ? "current" : pendingStatementId.toString());

                        // The Uri picked through this intent comes back to onActivityResult along
                        // with the CREATE_FILE code.
                        final Intent intent = FileUtils.createDocumentIntent(fileName);

                        // We mark it with our CREATE_FILE token so we can know which intent invoke what later
                        startActivityForResult(intent, CREATE_FILE);
                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    }
                };

                // setDeniedMessage gives the text TedPermission shows when the user refuses.
                new TedPermission(this)
                    .setPermissionListener(permissionListener)
                    .setDeniedMessage(R.string.permission_rejected)
                    .setPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
                    .check();

                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate's saved-state branch restore the statement without relying on the intent.
        outState.putSerializable(BILLING_TRANSACTION_MONTHLY_STATEMENT_DTO_KEY, billingTransactionMonthlyStatementDto);
    }

    @Override
    protected void updateViewWithApiServiceStatus(boolean shouldBeEnable) {
        //not applicable
    }
}
