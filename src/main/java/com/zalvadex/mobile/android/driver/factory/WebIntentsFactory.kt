package com.zalvadex.mobile.android.driver.factory

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.zalvadex.mobile.android.driver.util.MultiLangUtil
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager

object WebIntentsFactory {
  /**
   * Creates an intent to view the given URL after resolving it through [MultiLangUtil].
   * Returns null if the resolved link is null or blank.
   */
  fun createUrlIntent(
    url: String?,
    authService: AuthenticationService,
    billingSPGlobalProductPricesService: BillingSPGlobalProductPricesService
  ): Intent? {
    val link = MultiLangUtil.resolveLocalizedStringForCustomer(
      url,
      authService,
      billingSPGlobalProductPricesService
    )
    // A blank result is treated like null, so no intent is built for an empty link.
    if (link.isNullOrBlank()) return null
    return Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(link) }
  }

  /**
   * Creates an intent to view the Terms and Conditions link.
   * Prefers the resolved [ConfigurationManager.defaultTermsAndConditionsLink] if not blank,
   * otherwise falls back to [ConfigurationManager.getAbsoluteDriverPortalUrl]
   * + "/terms-service" suffix.
   */
  fun createTermsIntent(
    context: Context,
    configManager: ConfigurationManager,
    authService: AuthenticationService,
    billingSPGlobalProductPricesService: BillingSPGlobalProductPricesService
  ): Intent? {
    var termsLink = MultiLangUtil.resolveLocalizedStringForCustomer(
      configManager.defaultTermsAndConditionsLink,
      authService,
      billingSPGlobalProductPricesService
    )

    // Fallback for a null or blank localized link. For portal URL B the link becomes
    // B/terms-service.
    if (termsLink.isNullOrBlank()) {
      val base = configManager.getAbsoluteDriverPortalUrl()
      // Without a portal URL, termsLink keeps the value resolved above.
      if (!base.isNullOrBlank()) {
        termsLink = "$base/terms-service"
      }
    }

    // Null or blank here means the lookup returned null or blank and the portal URL was null or blank.
    if (termsLink.isNullOrBlank()) return null

    return Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(termsLink) }
  }
}
