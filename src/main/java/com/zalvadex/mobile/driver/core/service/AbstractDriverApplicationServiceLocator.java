/*
 * Forms the shared base of the driver app's service registry. It keeps the SystemServiceLocator
 * passed to its constructor plus thirteen services that a dependency injector writes into its
 * public fields after construction, returns most of those from getters, and leaves the remaining
 * services to subclasses through abstract getters. clear() resets the API service and the held
 * services together. Both the getters and clear() rely on injection having run first: until then
 * the injected fields are null.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.AnalyticsService;
import com.zalvadex.mobile.core.service.SystemServiceLocator;

import javax.inject.Inject;

public abstract
class AbstractDriverApplicationServiceLocator implements DriverApplicationServiceLocator {

    /**
     * Set once in the constructor and used by clear() to reach the API service.
     */
    protected final SystemServiceLocator systemServiceLocator;

    /**
     * Injected fields are public and non-final because the members injector assigns them directly
     * after the constructor; renaming a field or changing its type needs the matching change in
     * AbstractDriverApplicationServiceLocator_MembersInjector.
     */
    @Inject
    public OldStationService stationService;

    @Inject
    public OldFavouriteService favoriteService;

    @Inject
    public OldCustomerDetailService customerDetailService;

    @Inject
    public IssueService issueService;

    @Inject
    public CustomerCarServiceOld customerCarService;

    @Inject
    public CardService cardService;

    @Inject
    public StatementService statementService;

    @Inject
    public StationChargeTransactionService stationChargeTransactionService;

    @Inject
    public BillingPlanService billingPlanService;

    @Inject
    public OldBillingTransactionService billingTransactionService;

    @Inject
    public ConfigurationManager configurationManager;

    @Inject
    public ReservationService reservationService;

    /**
     * Has no getter here and is only reached through clear().
     */
    @Inject
    public FavouriteStationsService favouriteStationService;

    public
    AbstractDriverApplicationServiceLocator(
            SystemServiceLocator systemServiceLocator
    ) {
        this.systemServiceLocator = systemServiceLocator;
    }

    /**
     * Each abstract getter below is supplied by a concrete subclass rather than by field
     * injection.
     */
    @Override
    public abstract
    AdyenGatewayService getAdyenGatewayService();

    @Override
    public abstract
    AnalyticsService getAnalyticsService();

    @Override
    public abstract
    BillingSPGlobalProductPricesService getBillingSPGlobalProductPricesService();

    @Override
    public abstract
    CarModelManufacturerServiceOld getCarModelManufacturerService();

    @Override
    public abstract
    CustomerBillingAccountService getCustomerBillingAccountService();

    @Override
    public abstract
    CustomerRegistrationService getCustomerRegistrationService();

    @Override
    public abstract
    DriverPreferencesService getDriverPreferencesService();

    @Override
    public abstract
    OldInBoundsPagingService getInBoundsPagingService();

    @Override
    public abstract
    OldInBoundsService getInBoundsService();

    @Override
    public abstract
    PaymentMethodService getPaymentMethodService();

    @Override
    public abstract
    OldInBoundsPagingService<SiteListDataDto> getSiteInBoundsPagingService();

    @Override
    public abstract
    OldInBoundsService getSiteInBoundsService();

    @Override
    public abstract
    StateService getStateService();

    @Override
    public abstract
    OldInBoundsPagingService<StationDto> getStationInBoundsPagingService();

    @Override
    public abstract
    OldInBoundsService getStationInBoundsService();

    /**
     * Each getter from here on returns the field the injector set, so it yields null if called
     * before injectMembers has run on this instance.
     */
    @Override
    public
    OldStationService getStationService() {
        return stationService;
    }

    @Override
    public
    OldFavouriteService getFavoriteService() {
        return favoriteService;
    }

    @Override
    public
    OldCustomerDetailService getCustomerDetailService() {
        return customerDetailService;
    }

    @Override
    public
    IssueService getIssueService() {
        return issueService;
    }

    @Override
    public
    CustomerCarServiceOld getCustomerCarService() {
        return customerCarService;
    }

    @Override
    public
    CardService getCardService() {
        return cardService;
    }

    @Override
    public
    StatementService getStatementService() {
        return statementService;
    }

    @Override
    public
    StationChargeTransactionService getStationChargeTransactionService() {
        return stationChargeTransactionService;
    }

    @Override
    public
    BillingPlanService getBillingPlanService() {
        return billingPlanService;
    }

    @Override
    public
    OldBillingTransactionService getBillingTransactionService() {
        return billingTransactionService;
    }

    @Override
    public
    ConfigurationManager getConfigurationManager() {
        return configurationManager;
    }

    @Override
    public
    ReservationService getReservationService() {
        return reservationService;
    }

    /**
     * Clears the API service first and then each held service in turn; the station service is
     * reset through clearCache rather than clear. Every field is dereferenced, so calling this
     * before injection throws NullPointerException. issueService and cardService are left
     * untouched here.
     */
    public
    void clear() {

        systemServiceLocator.getApiService().clear();
        stationService.clearCache();
        favoriteService.clear();
        customerDetailService.clear();
        customerCarService.clear();
        statementService.clear();
        stationChargeTransactionService.clear();
        billingPlanService.clear();
        billingTransactionService.clear();
        configurationManager.clear();
        reservationService.clear();
        favouriteStationService.clear();
    }
}
