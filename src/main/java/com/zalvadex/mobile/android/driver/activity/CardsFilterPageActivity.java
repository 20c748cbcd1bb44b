/*
 * Shows one checkbox for whether suspended cards are hidden, starting from the value in the
 * preferences service. The save menu item writes the checkbox state back and returns RESULT_OK.
 * The up button returns RESULT_CANCELED without writing. The reset button stores false and closes
 * without setting a result. Callers can use REQUEST_FILTER as their request code.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.rey.material.widget.CheckBox;

public class CardsFilterPageActivity extends InjectedActivity {
  public static final int REQUEST_FILTER = 1;

  @BindView(R.id.cards_filter_suspended_hide)
  CheckBox hideSuspended;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (shouldAbortCreation()) {
      return;
    }
    setContentView(R.layout.activity_cards_filter);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    injectViews();
    setTitle(getString(R.string.cards_filter_title));
    // The checkbox starts from the stored preference, so reopening the screen shows the last saved
    // choice.
    hideSuspended.setChecked(applicationServiceLocator.getDriverPreferencesService().isCardSuspendedHide());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Clears existing items first, so the save item is not added on top of entries already in the
    // menu.
    menu.clear();
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.save_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        setResult(RESULT_CANCELED);
        finish();
        return true;

      case R.id.save_menu_button:
        AnalyticsUtil.get().log(DrAnalyticEvent.cards_filter_filter_button_click);
        save();
        // Saving happens before the result is set, so a caller receiving RESULT_OK already finds
        // the new preference stored.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticsUtil.get().log(DrAnalyticEvent.cards_filter_page_show);
  }

  @OnClick(R.id.cards_filter_reset_button)
  public void reset() {
    applicationServiceLocator.getDriverPreferencesService().setCardSuspendedHide(false);
    finish();
  }

  void save() {
    applicationServiceLocator.getDriverPreferencesService().setCardSuspendedHide(hideSuspended.isChecked());
  }

  @Override
  protected boolean requiresLoggedInAuthentication() {
    return true;
  }
}
