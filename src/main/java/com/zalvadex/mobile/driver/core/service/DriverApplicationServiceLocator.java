/*
 * Lists the services the driver app can look up, with one argument-free getter per service, so
 * code holding this interface can reach any of them without constructing them itself.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.AnalyticsService;

public interface DriverApplicationServiceLocator {

    ConfigurationManager getConfigurationManager();

    DriverPreferencesService getDriverPreferencesService();

    AdyenGatewayService getAdyenGatewayService();

    AnalyticsService getAnalyticsService();

    OldCustomerDetailService getCustomerDetailService();

    OldFavouriteService getFavoriteService();

    OldStationService getStationService();

    /**
     * Three getters share the OldInBoundsService return type, so callers tell the site, station
     * and general lookups apart only by method name.
     */
    OldInBoundsService getSiteInBoundsService();

    OldInBoundsService getStationInBoundsService();

    OldInBoundsService getInBoundsService();

    /**
     * The station and site paging services are typed by their data class. getInBoundsPagingService
     * returns the raw type, so its element type is unchecked at compile time.
     */
    OldInBoundsPagingService<StationDto> getStationInBoundsPagingService();

    OldInBoundsPagingService<SiteListDataDto> getSiteInBoundsPagingService();

    OldInBoundsPagingService getInBoundsPagingService();

    StationChargeTransactionService getStationChargeTransactionService();

    CustomerBillingAccountService getCustomerBillingAccountService();

    CardService getCardService();

    BillingSPGlobalProductPricesService getBillingSPGlobalProductPricesService();

    PaymentMethodService getPaymentMethodService();

    CustomerRegistrationService getCustomerRegistrationService();

    BillingPlanService getBillingPlanService();

    CarModelManufacturerServiceOld getCarModelManufacturerService();

    CustomerCarServiceOld getCustomerCarService();

    OldBillingTransactionService getBillingTransactionService();

    ReservationService getReservationService();

    StateService getStateService();

    IssueService getIssueService();

    StatementService getStatementService();
}
