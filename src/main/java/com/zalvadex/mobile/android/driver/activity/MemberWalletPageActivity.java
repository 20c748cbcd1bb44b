/*
 * Lets a logged-in user view a member's wallet and change its monthly credit limit. onCreate
 * injects dependencies and binds views, then loads the wallet by the id passed in the intent or
 * saved state. If the id is -1 or no wallet is found, it goes back. The save menu item calls
 * submit, which writes the edited limit into the loaded WalletDto and passes it to the billing
 * account service. The outcome comes back as bus events handled in onWalletServiceEvent, which
 * shows progress, a toast or an error, and goes back on success.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;
import com.zalvadex.mobile.android.driver.widget.currencyedittext.CurrencyEditText;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.WalletDto;
import com.zalvadex.mobile.driver.core.event.service.CustomerBillingAccountServiceEvent;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;

import java.math.BigDecimal;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class MemberWalletPageActivity extends ApiAwareActionBarActivity {

	@BindView(R.id.activity_member_wallet_page_name)
	public TextView nameText;

	@BindView(R.id.activity_member_wallet_page_credit_used)
	public TextView creditUsedText;

	@BindView(R.id.activity_member_wallet_page_monthly_usage_limit)
	public CurrencyEditText monthlyUsageLimitText;

	/**
	 * Set by the members injector during component injection and cleared in onDestroy, so it is
	 * only usable between those two points.
	 */
	@Inject
	public AndroidDriverApplicationServiceLocator applicationServiceLocator;

	private MenuItem saveMenuItem;

	/**
	 * The loaded wallet; submit mutates this same object before sending it.
	 */
	private WalletDto walletDto;

	/**
	 * The id extra uses -1 to mean no wallet; it is written back in onSaveInstanceState so a
	 * recreated activity reloads the same wallet.
	 */
	private Long walletId;

	@Override
	protected boolean requiresLoggedInAuthentication() {
		return true;
	}

	/**
	 * Fills the name as "last, first", the used credit and the monthly limit, all formatted in the
	 * billing account's currency. A null used credit is shown as zero.
	 */
	private void updateFormValues(){
		Currency currency = applicationServiceLocator.getCustomerBillingAccountService().getCurrency();

		BigDecimal usedCredit = walletDto.getUsedMonthlyCreditLimit();

		if(usedCredit == null){
			usedCredit = BigDecimal.ZERO;
		}

		nameText.setText(String.format("%s, %s", walletDto.getCustomerDetailLastName(), walletDto.getCustomerDetailFirstName()));
		creditUsedText.setText(CurrencyUtils.formatPlainPrice(this, usedCredit, currency));
		monthlyUsageLimitText.setText(CurrencyUtils.formatPlainPrice(this, walletDto.getMonthlyCreditLimit(), currency));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Returns before injection, so no field below may be touched on this path.
		if (shouldAbortCreation()) {
			return;
		}

		// Injection must come before any use of applicationServiceLocator, including the currency
		// lookup a few lines down.
		component().injectMemberWalletPageActivity(this);

		setContentView(R.layout.activity_member_wallet_page);

		// Views must be bound after setContentView and before updateFormValues writes to them.
		injectViews();

		Currency currency = applicationServiceLocator.getCustomerBillingAccountService().getCurrency();

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);

		walletId = ActivityUtil.getLongExtra(getIntent(), savedInstanceState, "com.zalvadex.mobile.android.driver.walletId");

		// A -1 id skips the lookup, leaving walletDto null so the next check sends the user back.
		if(walletId != -1L){
			walletDto = applicationServiceLocator.getCustomerBillingAccountService().getMemberWalletById(walletId);
		}

		// redirect back if wallet not found
		if(walletDto == null){
			onBackPressed();
			return;
		}

		setTitle(R.string.member_wallet_update_title);

		// Zero placeholder, overwritten by updateFormValues with the wallet's actual used credit.
		creditUsedText.setText(CurrencyUtils.formatPlainPrice(this, BigDecimal.ZERO, currency));

		// Sets the edit field's locale from the currency, so the limit is formatted and parsed in
		// that currency.
		monthlyUsageLimitText.setLocale(currency);

		updateFormValues();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.clear();
		getMenuInflater().inflate(R.menu.save_menu, menu);
		// Kept so updateViewWithApiServiceStatus can toggle it; it stays null until the menu is
		// first created.
		saveMenuItem = menu.findItem(R.id.save_menu_button);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy(){
		super.onDestroy();

		// Fields are cleared after the superclass has finished destroying the activity.
		this.applicationServiceLocator = null;
		this.walletDto = null;
		this.nameText = null;
		this.creditUsedText = null;
		this.monthlyUsageLimitText = null;
		this.saveMenuItem = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int menuItemId = item.getItemId();

		switch (menuItemId) {

			case (android.R.id.home):
				onBackPressed();
				return true;


			case (R.id.save_menu_button):
				submit();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same key string that onCreate reads the wallet id from.
		outState.putLong("com.zalvadex.mobile.android.driver.walletId", walletId);
	}

	/**
	 * Only delivered while the activity passes AliveObjectFilter. BEGIN shows a loading alert and
	 * END dismisses progress; between them, SUCCESS toasts and goes back, and ERROR shows a
	 * message.
	 */
	@Handler(filters = @Filter(AliveObjectFilter.class) )
	public void onWalletServiceEvent(CustomerBillingAccountServiceEvent walletServiceEvent) {

		ApplicationDisplayFactory displayFactory = this.systemServiceLocator.getApplicationDisplayFactory();

		switch(walletServiceEvent.getType()){

			case UPDATE_MEMBER_WALLET_BEGIN:
				displayFactory.showAlert(this, getString(R.string.common_loading), getString(R.string.activity_member_wallet_loading_message));
				break;

			case UPDATE_MEMBER_WALLET_SUCCESS:
				displayFactory.showToast(getString(R.string.activity_member_wallet_success));
				MemberWalletPageActivity.this.onBackPressed();
				break;

			case UPDATE_MEMBER_WALLET_ERROR:
				// The error object is null-checked before its type is read; only the consent error
				// gets its own label, and any other error shows the generic wallet error text.
				boolean consentsRequired = walletServiceEvent.getError() != null && walletServiceEvent.getError().getErrorType() == ErrorType.DRIVER_MUST_APPROVE_CONSENTS;
				displayFactory.showError(consentsRequired ? EnumUtil.getEnumLabel(this, walletServiceEvent.getError().getErrorType()) : getString(R.string.activity_member_wallet_error));
				break;


			case UPDATE_MEMBER_WALLET_END:
				displayFactory.dismissProgress();
				break;

			default:
				break;
		}

	}

	/**
	 * The raw field value is the limit in whole currency units, as shown. For example, "€60" gives
	 * 60.
	 */
	public void submit(){

		CustomerBillingAccountService walletService = applicationServiceLocator.getCustomerBillingAccountService();

		// Mutates the loaded wallet in place; the service then reports the result through the
		// UPDATE_MEMBER_WALLET events handled above.
		walletDto.setMonthlyCreditLimit(BigDecimal.valueOf(monthlyUsageLimitText.getRawValue()));

		walletService.updateMemberWallet(walletDto);

	}

	@Override
	protected void updateViewWithApiServiceStatus(boolean requestsDisabled) {
		// Both views may be null here, before the menu or views exist or after onDestroy clears
		// them, so each is checked; the flag is passed straight to setEnabled.
		if (saveMenuItem != null) {
			saveMenuItem.setEnabled(requestsDisabled);
		}
		if (monthlyUsageLimitText != null) {
			monthlyUsageLimitText.setEnabled(requestsDisabled);
		}
	}
}
