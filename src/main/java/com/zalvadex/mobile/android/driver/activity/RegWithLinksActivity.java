/*
 * Shows registration links: onCreate sets the layout, binds the click handler and enables the up
 * arrow, and a tap on a link button opens its URL in whichever app handles ACTION_VIEW.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvadex.mobile.android.afcon.driver.R;

public class RegWithLinksActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg_with_links);

		ButterKnife.bind(this);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		setTitle(R.string.activity_reg_with_links_title);
	}

	@OnClick(R.id.btn_link_nissan)
	public void onLinkClick(View view) {

		String link = null;
		// Maps a clicked view id to its URL; an id with no case leaves link null, and the tap does
		// nothing.
		switch (view.getId()) {
			case R.id.btn_link_nissan:
				link = "https://www.partner-registration.example";
				break;
		}
		if (link != null) {
			viewUrl(link);
		}
	}

	private void viewUrl(String link) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}

	private void openInternalRegistration() {
		// Starts RegisterPageActivity from the application context rather than from this activity.
		startActivity(new Intent(getApplicationContext(), RegisterPageActivity.class));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The up arrow acts like the back button, and the event is consumed.
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
