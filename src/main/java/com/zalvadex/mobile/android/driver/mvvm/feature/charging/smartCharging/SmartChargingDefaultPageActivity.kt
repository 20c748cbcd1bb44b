/*
 * Hosts the default smart charging page. It takes a socket id from `ActivityUtil`, which is given
 * both the intent and the saved state. It then places `SmartChargingDefaultPageFragment` for that
 * id in the container, but only when the activity is created fresh. The up arrow finishes the
 * activity, and fragments can set the toolbar title through `setToolbarTitle`.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.ActivityController
import com.zalvadex.mobile.android.driver.util.ActivityUtil

class SmartChargingDefaultPageActivity : AppCompatActivity(), ActivityController {

    override fun setToolbarTitle(titleId: Int) {
        supportActionBar?.title = getString(titleId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_charging_default_page)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The saved state is passed as well, so the lookup can use it after recreation. The result
        // is read before the first-creation check, although only that branch uses it.
        val socketId = ActivityUtil.getLongExtra(intent, savedInstanceState, "SOCKET_ID")

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    SmartChargingDefaultPageFragment.newInstance(socketId)
                )
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home item closes the screen. The return value is whatever the base class
            // reports.
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
