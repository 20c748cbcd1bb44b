/*
 * Starts app screens from an Activity, each with an explicit Intent; three of the five methods log
 * a page-show analytics event before launching. Station and socket ids travel as Long extras under
 * the keys "stationId" and "socketId", which the target screens must read with the same names and
 * types.
 */
package com.zalvadex.mobile.android.driver.service

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zalvadex.mobile.android.driver.activity.ForgotPasswordActivity
import com.zalvadex.mobile.android.driver.activity.RegisterPageActivity
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssuePageActivity
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationPageActivity
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent

object NavigatorUtils {

    fun openReportIssueActivity(context: Activity, stationId: Long? = null) {
        val intent = Intent(context, ReportIssuePageActivity::class.java)
        // No extra is written when stationId is null, so the screen sees the key as absent rather
        // than holding a value.
        stationId?.let {
            intent.putExtra("stationId", it)
        }
        context.startActivity(intent)
    }

    fun openStationByIdPage(stationId: Long, context: Activity) {
        AnalyticsUtil.get().log(DrAnalyticEvent.station_page_show);
        val intent = Intent(context, StationPageActivity::class.java)
        // The Bundle is merged into the intent, so the id arrives as a Long extra under
        // "stationId", the same key openReportIssueActivity uses.
        val bundle = Bundle()
        bundle.putLong("stationId", stationId)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun startForgotPasswordIntent(context: Activity) {
        AnalyticsUtil.get().log(DrAnalyticEvent.forgot_password_page_show);
        context.startActivity(Intent(context, ForgotPasswordActivity::class.java))
    }

    fun startRegisterIntent(context: Activity) {
        context.startActivity(Intent(context, RegisterPageActivity::class.java))
    }

    fun startSocketPageActivity(
        context: Activity,
        stationId: Long,
        socketId: Long,
        autoStart: Boolean = false
    ) {
        AnalyticsUtil.get()
            .log(DrAnalyticEvent.connector_page_show)
        val intent = Intent(context, StationSocketPageActivity::class.java)
        intent.putExtra("socketId", socketId)
        intent.putExtra("stationId", stationId)
        // autoStart is always written, false by default, so the socket screen can read it without
        // checking whether it is present.
        intent.putExtra("autoStart", autoStart)

        context.startActivity(intent)
    }
}
