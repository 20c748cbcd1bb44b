/*
 * Shows the reservation list for one socket. makeIntent stores the socket id as the "socketId"
 * extra. onCreate reads it back from the saved state or the intent, and on first creation only,
 * adds ReservationListFragment into android.R.id.content. onSaveInstanceState writes the id under
 * the same key so a recreated activity gets it again, and the fragment manager restores the
 * fragment. The page requires a logged-in user.
 */
package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.inject.InjectedActivity;
import com.zalvadex.mobile.android.driver.fragment.ReservationListFragment;
import com.zalvadex.mobile.android.driver.util.ActivityUtil;

public class ReservationListActivity extends InjectedActivity {

    /**
     * Boxed socket id read from the extras; null when the key is absent.
     */
    Long socketId;

    public static Intent makeIntent(final Context context, final Long socketId) {

        // Built from the application context, so the caller's context is not kept in the intent.
        final Intent intent = new Intent(context.getApplicationContext(), ReservationListActivity.class);

        // The "socketId" key must match the one read in onCreate and written in
        // onSaveInstanceState.
        intent.putExtra("socketId", socketId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldAbortCreation()) {
            return;
        }

        component().injectInjectedActivity(this);

        setContentView(R.layout.activity_reservation_list_page);

        socketId = ActivityUtil.getLongExtra(getIntent(), savedInstanceState, "socketId");

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction().add(android.R.id.content,
                    ReservationListFragment.makeFragment(socketId)).commit();
        }

        // Guarded because this activity may have no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle(R.string.fragment_reservation_title);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the id under the same key that onCreate reads on recreation.
        outState.putLong("socketId", socketId);
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // Home calls onBackPressed and then continues to super, whose result is returned,
            // because this case has no return of its own.
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
