/*
 * Writes the two locator fields of an AdyenOtpDropInService. injectMembers assigns nothing, so
 * each field is set only through its own static method.
 */
package com.zalvadex.mobile.android.paymentMethods.adyen;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

public final class AdyenOtpDropInService_MembersInjector implements MembersInjector<AdyenOtpDropInService> {
   @Override
   public void injectMembers(AdyenOtpDropInService instance) {
     // Fields are set through the static inject methods below.
   }

   public static void injectSystemServiceLocator(AdyenOtpDropInService instance, AndroidSystemServiceLocator systemServiceLocator) {
      // Assigns the package-private field directly, which only works because this class is in the
      // service's package.
      instance.systemServiceLocator = systemServiceLocator;
   }

   public static void injectDriverServiceLocator(AdyenOtpDropInService instance, AndroidDriverApplicationServiceLocator driverServiceLocator) {
      instance.driverServiceLocator = driverServiceLocator;
   }
}
