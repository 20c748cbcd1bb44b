/*
 * Writes the two locator fields of an AdyenRegisterDropInService. injectMembers assigns nothing,
 * so each field is set only through its own static method.
 */
package com.zalvadex.mobile.android.paymentMethods.adyen;

import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;

import dagger.MembersInjector;

public final class AdyenRegisterDropInService_MembersInjector implements MembersInjector<AdyenRegisterDropInService> {
   @Override
   public void injectMembers(AdyenRegisterDropInService instance) {
     // Fields are set through the static inject methods below.
   }

   public static void injectSystemServiceLocator(AdyenRegisterDropInService instance,
      AndroidSystemServiceLocator systemServiceLocator) {
      // Direct field assignment, possible because the field is package-private and this class
      // shares the package.
      instance.systemServiceLocator = systemServiceLocator;
   }

   public static void injectDriverServiceLocator(AdyenRegisterDropInService instance,
      AndroidDriverApplicationServiceLocator driverServiceLocator) {
      instance.driverServiceLocator = driverServiceLocator;
   }
}
