/*
 * Opens a driver portal page by appending a page path to the configured absolute portal URL and
 * firing an ACTION_VIEW intent. The service locator is injected on first use through the
 * application component. Nothing opens when the portal URL is null or empty, and a missing handler
 * is only logged.
 */
package com.zalvadex.mobile.android.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import javax.inject.Inject;

public class DPLinker {

    @Inject
    AndroidDriverApplicationServiceLocator serviceLocator;

    public void openPortalPage(Context context, String portalPage) {

        // Injection fills serviceLocator in place, so later calls on the same instance skip this
        // step.
        if (serviceLocator == null) {
            ZalvadexApplication.getApplicationComponent(context).injectDPLinker(this);
        }
        String driverPortalUrl = serviceLocator.getConfigurationManager().getAbsoluteDriverPortalUrl();
        if (driverPortalUrl != null && !driverPortalUrl.isEmpty()) {
            // Plain concatenation, so the page path must supply any separating slash the base URL
            // lacks.
            driverPortalUrl += portalPage;

            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(driverPortalUrl)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
