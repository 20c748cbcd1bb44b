package com.zalvadex.mobile.android.driver.mvvm.feature.about

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.getAppVersionName
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ActivityVM
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import java.util.Calendar
import javax.inject.Inject

class AboutPageVM @Inject constructor(private val configManager: ConfigurationManager,
                                      private val serviceProviderManager: ServiceProviderManager
) : ActivityVM() {
    val faqUrl: MutableLiveData<String> = MutableLiveData()
    val faqVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val websiteVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val commercialTransactionVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val versionText: MutableLiveData<String> = MutableLiveData()
    val copyrightText: MutableLiveData<String> = MutableLiveData()
    val twitterHandle: MutableLiveData<String> = MutableLiveData()

    /**
     * Returns the text after the last slash, so "a/b/name" gives "name" and "a/b/" gives "". A
     * null or blank input gives "".
     */
    private fun lastPathSegment(s: String?): String = if (s.isNullOrBlank()) "" else s.split("/").last()

    fun populateInfo(c: Context) = with (c) {
        val versionStrBefore: String = getAppVersionName()
        val versionParts = versionStrBefore.split("-")
        // In right-to-left layouts the version suffix is shown first
        val versionStr = if (versionParts.size == 2 && this.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            "(${versionParts[1]}) ${versionParts[0]}"
        } else {
            versionStrBefore
        }
        versionText.value = getString(R.string.activity_about_version).format(versionStr)

        val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        val spName = serviceProviderManager.serviceProvider.name
        // The format string receives the current year twice, then the provider name.
        copyrightText.value = getString(R.string.copyright_format).format(currentYear,currentYear, spName)

        // With no Twitter URL configured, the handle is just "@".
        twitterHandle.value = "@${lastPathSegment(configManager.twitterUrl)}"
    }
}
