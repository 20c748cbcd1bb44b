/*
 * Lists the driver's available monthly billing statements and saves a chosen statement as a PDF.
 * onResume and socket reconnection ask StatementService for the list, and StatementServiceEvents
 * drive the loading alert, the empty-list view and the error messages. Tapping an item requests
 * that statement by id. On FIND_SUCCESS its id is kept in pendingId and openPdf checks permissions
 * and opens a create-document picker, and onActivityResult then starts a DownloadAndOpenPDFTask
 * for pendingId and the chosen URI.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.task.DownloadAndOpenPDFTask;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.core.utils.FileUtils;
import com.zalvadex.mobile.android.core.view.RecyclerItemClickListener;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.widget.adapter.StatementItemCellAdapter;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.billing.BillingMonthlyStatementListDto;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.driver.core.event.service.StatementServiceEvent;
import com.zalvadex.mobile.driver.core.model.StatementServiceEventType;
import com.zalvadex.mobile.driver.core.service.StatementService;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class MyStatementsPageActivity extends ApiAwareActionBarActivity {

	/**
	 * Key for pendingId in both the launching intent and the saved state.
	 */
	public static final String INTENT_PENDING_ID = "pending_id";

	// region Attributes

	private static final String TAG = "MyStatementsPageActivity";
	/**
	 * Request code that links the document picker started in openPdf to the branch in
	 * onActivityResult.
	 */
	private static final int CREATE_FILE = 18;

	@Inject public AndroidDriverApplicationServiceLocator applicationServiceLocator;
	@BindView(R.id.activity_my_statements_list) public RecyclerView listView;
	@BindView(R.id.activity_my_statements_list_empty) public LinearLayout listEmptyTextContainer;

	private StatementItemCellAdapter statementItemCellAdapter;

	/**
	 * Id of the statement waiting to be saved; null or -1 means there is no id, and the file name
	 * then uses "current".
	 */
	private Long pendingId;

	// endregion

	// region Lifecycle

	@Override
	protected boolean requiresLoggedInAuthentication() {
		return true;
	}

	@Override
	protected void updateViewWithApiServiceStatus(boolean isEnabled) {
	}

	@Override
	public void onSocketReconnected() {

		// Refresh
		applicationServiceLocator.getStatementService().findAvailableBillingMonthlyStatements();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (shouldAbortCreation())
			return;

		component().injectMyStatementsPageActivity(this);

		setContentView(R.layout.activity_my_statements_page);
		injectViews();

		// Action Bar
		setTitle(getString(R.string.activity_my_statements_title));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		// Restore state
		pendingId = ActivityUtil.getLongExtra(getIntent(), savedInstanceState, INTENT_PENDING_ID);

		statementItemCellAdapter = new StatementItemCellAdapter();

		listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
		listView.setAdapter(statementItemCellAdapter);
		// A tapped position is mapped to the adapter's item, and positions with no item are
		// ignored; the requested statement comes back as FIND_BEGIN followed by FIND_SUCCESS or
		// FIND_ERROR events.
		listView.addOnItemTouchListener(new RecyclerItemClickListener(this, (v, position) -> {

			// Get current service
			StatementService statementService = applicationServiceLocator.getStatementService();

			// Get value and find selected item
			BillingMonthlyStatementListDto selectedItem = statementItemCellAdapter.getItemByPosition(position);
			if (selectedItem != null) {
				statementService.findBillingTransactionMonthlyStatementById(selectedItem.getBillingTransactionMonthlyStatementId());
			}
		}));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Views
		if (listView != null) {
			listView.clearAnimation();
		}
		// Views and the service locator are cleared here, which is why the event handler checks
		// listView and listEmptyTextContainer for null.
		this.applicationServiceLocator = null;
		this.listView = null;
		this.listEmptyTextContainer = null;

		// Adapters
		if (statementItemCellAdapter != null) {
			statementItemCellAdapter.destroy();
		}
		statementItemCellAdapter = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Refresh
		applicationServiceLocator.getStatementService().findAvailableBillingMonthlyStatements();
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Bundle.putLong needs a primitive, so a null pendingId is written as -1L, the same value
		// openPdf's file name treats as no id.
		outState.putLong(INTENT_PENDING_ID, pendingId == null ? -1L : pendingId);
	}

	// endregion

	// region Events

	@Handler(filters = {@Filter(AliveObjectFilter.class)}) public void onStatementServiceEvent(final StatementServiceEvent event) {

		ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

		StatementServiceEventType type = event.getType();
		switch (type) {
			// There is no FIND_END case; on the single-statement path the alert is left to the
			// null-statement branch, the denied-permission callback or the download task's finish
			// listener to dismiss.
			case FIND_BEGIN:
			case FIND_AVAILABLE_BEGIN:
				applicationDisplayFactory.showAlert(MyStatementsPageActivity.this, getString(R.string.common_loading), getString(R.string.activity_my_statements_loading_message));
			break;
			case FIND_AVAILABLE_END:
				applicationDisplayFactory.dismissProgress();
			break;
			case FIND_ERROR:
			case FIND_AVAILABLE_ERROR:
				ErrorMessage message = event.getError();
				// The consent error's own label is shown so the driver knows why; every other
				// error, or a missing error, gets the generic fetch error.
				applicationDisplayFactory.showError(message != null && message.getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS
						? EnumUtil.getEnumLabel(this, message.getErrorType())
						: getString(R.string.activity_my_statements_fetch_error));
			break;
			case FIND_SUCCESS:
				if (event.getStatement() != null) {
					pendingId = event.getStatement().getId();
					openPdf();
				}
				else {
					applicationDisplayFactory.dismissProgress();
					applicationDisplayFactory.showError(getString(R.string.activity_my_statements_fetch_error));
				}
			break;
			case FIND_AVAILABLE_SUCCESS:

				// Get items
				List<BillingMonthlyStatementListDto> items = applicationServiceLocator.getStatementService().getAvailableBillingMonthlyStatementsListDtos();

				// Set items
				if (items != null && items.size() > 0) {
					// The visibility toggle is skipped once onDestroy has cleared the views; the
					// adapter call below is not guarded this way.
					if (listView != null && listEmptyTextContainer != null) {
						listView.setVisibility(View.VISIBLE);
						listEmptyTextContainer.setVisibility(View.GONE);
					}

					statementItemCellAdapter.setItems(items);
				}
				else {
					if (listView != null && listEmptyTextContainer != null) {
						listView.setVisibility(View.GONE);
						listEmptyTextContainer.setVisibility(View.VISIBLE);
					}
				}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		super.onActivityResult(requestCode, resultCode, resultData);

		// A cancelled picker, another request code or a result with no URI starts nothing.
		if (requestCode == CREATE_FILE && resultCode == RESULT_OK && resultData != null && resultData.getData() != null) {
			ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

			// Start task
			DownloadAndOpenPDFTask task = new DownloadAndOpenPDFTask(
					systemServiceLocator,
					"renderDriverMonthlyStatementPdf",
					pendingId,
					resultData.getData(),
					this
			);
			// The progress shown since FIND_BEGIN is dismissed when the download task finishes.
			task.setFinishListener(applicationDisplayFactory::dismissProgress);
			task.execute();
		}
	}

	private void openPdf() {
		// Returns early when the locator is not set, so no picker is opened.
		if (systemServiceLocator == null) {
			return;
		}

		// Get the view factory
		ApplicationDisplayFactory applicationDisplayFactory = systemServiceLocator.getApplicationDisplayFactory();

		// Get permission listener
		PermissionListener permissionListener = new PermissionListener() {
			// Builds the file name from the statement name resource and the id: a pendingId of 42
			// gives the resource text followed by "42.pdf", while null or -1 gives the resource
			// text followed by "current.pdf".
			@Override public void onPermissionGranted() {

				// Create file with filename
				String fileName = String.format(
						"%s%s.pdf",
						getString(R.string.activity_statement_pdf_name),
						(pendingId != null && pendingId != -1L ? pendingId.toString() : "current")
				);

				startActivityForResult(FileUtils.createDocumentIntent(fileName), CREATE_FILE);
			}

			// A denied permission dismisses the progress, because no picker or download follows.
			@Override public void onPermissionDenied(ArrayList<String> deniedPermissions) {
				applicationDisplayFactory.dismissProgress();
			}
		};

		// Request the permissions
		new TedPermission(this)
				.setPermissionListener(permissionListener)
				.setDeniedMessage(R.string.permission_rejected)
				.setPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
				.check();
	}

	// endregion
}
