/*
 * Hosts the page for one charging session. It reads a session token and a departure time from the
 * launching intent, hands both to `MyChargingPageFragment` and puts that fragment in the
 * container. It does this only on first creation, because the fragment manager restores the
 * fragment after recreation. The action bar's up arrow closes the activity.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.charging

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.ActivityController

class MyChargingSessionActivity : AppCompatActivity(), ActivityController {

    override fun setToolbarTitle(titleId: Int) {
        supportActionBar?.title = getString(titleId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_charging_session_activity)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val myChargingSessionToken = intent.getStringExtra("TOKEN_KEY")
        // When the intent has no departure time, the value becomes 0, and the fragment receives 0.
        val departureTimeDate = intent.getLongExtra("DEPARTURE_TIME_KEY", 0)

        // A fresh replace after recreation would swap out the restored fragment and lose its
        // state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    MyChargingPageFragment.newInstance(myChargingSessionToken, departureTimeDate)
                )
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishing happens here, and the call still falls through to super, so the return value
        // comes from the base class.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
