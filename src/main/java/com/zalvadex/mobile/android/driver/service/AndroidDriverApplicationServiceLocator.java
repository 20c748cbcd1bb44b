/*
 * Holds the Android driver app's services and hands them to callers through getters, acting as one
 * shared registry built by dependency injection. The constructor passes the system service locator
 * to the parent, and the public fields are filled by field injection afterwards, so they are only
 * usable once the instance is fully built. The clear method resets the parent's state and a fixed
 * set of cached services, and onLogin calls it after a successful login or logout. The in-bounds
 * and paging getters pick the site or station variant from the configuration manager on every
 * call. Callers must run postInit and the navigator subscribe and unsubscribe methods themselves
 * after injection.
 */
package com.zalvadex.mobile.android.driver.service;

import android.content.Context;

import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsService;
import com.zalvadex.mobile.android.driver.service.map.AndroidStationInBoundsService;
import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.android.driver.view.map.MapPinProvider;
import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenGatewayService;
import com.zalvadex.mobile.android.paymentMethods.braintree.BrainTreeGatewayService;
import com.zalvadex.mobile.android.paymentMethods.stripe.StripeGatewayService;
import com.zalvadex.mobile.core.event.LoginEvent;
import com.zalvadex.mobile.core.model.LoginStatus;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.AnalyticsService;
import com.zalvadex.mobile.core.service.SystemServiceLocator;
import com.zalvadex.mobile.driver.core.service.AbstractDriverApplicationServiceLocator;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerServiceOld;
import com.zalvadex.mobile.driver.core.service.CouponService;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsPagingService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;
import com.zalvadex.mobile.driver.core.service.QueueService;
import com.zalvadex.mobile.driver.core.service.StateService;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.engio.mbassy.listener.Handler;

/**
 * One instance is shared within the injector's scope, so any service state held here is shared by
 * every screen that uses this locator.
 */
@Singleton
public class AndroidDriverApplicationServiceLocator extends AbstractDriverApplicationServiceLocator
{
    /**
     * Declared as the core type, but getAnonymousSessionService casts it to the Android subtype,
     * so the binding must provide that subtype.
     */
    @Inject
    public AnonymousSessionService anonymousSessionService;

    @Inject
    public StateService stateService;

    @Inject
    public DriverPreferencesService driverPreferencesService;

    @Inject
    public AnalyticsService analyticsService;

    @Inject
    public BillingSPGlobalProductPricesService billingSPGlobalProductPricesService;

    @Inject
    public CustomerBillingAccountService customerBillingAccountService;

    @Inject
    public CustomerRegistrationService customerRegistrationService;

    @Inject
    public CouponService couponService;

    @Inject
    public QueueService queueService;

    @Inject
    public Picasso picasso;

    @Inject
    public NavigatorService navigatorService;

    @Inject
    public PaymentMethodService paymentMethodService;

    @Inject
    public CarModelManufacturerServiceOld carModelManufacturerService;

    @Inject
    public InitialLoadingService initialLoadingService;

    /**
     * This field and the station one below share a raw type and are told apart only by their type
     * argument when injected.
     */
    @Inject
    public OldInBoundsPagingService<SiteListDataDto> siteInBoundsPagingService;

    @Inject
    public OldInBoundsPagingService<StationDto> stationInBoundsPagingService;

    @Inject
    public AndroidSiteInBoundsService siteInBoundsService;

    @Inject
    public AndroidStationInBoundsService stationInBoundsService;

    @Inject
    public StripeGatewayService stripeGatewayService;

    @Inject
    public AdyenGatewayService adyenGatewayService;

    @Inject
    public BrainTreeGatewayService brainTreeGatewayService;

    @Inject
    public PaymentGatewayService paymentGatewayService;

    /**
     * Constructor injection runs before field injection, so none of the injected fields may be
     * used in here.
     */
    @Inject
    public AndroidDriverApplicationServiceLocator(SystemServiceLocator systemServiceLocator)
    {
        super(systemServiceLocator);
    }

    @Override
    public void clear()
    {
        // Clears the parent's state first, then each locally held cached service. Services not
        // listed, such as the queue, coupon, navigator and payment gateway services, keep their
        // state across a clear.
        super.clear();
        paymentMethodService.clear();
        driverPreferencesService.clear();
        siteInBoundsService.clear();
        stationInBoundsService.clear();
        siteInBoundsPagingService.clear();
        stationInBoundsPagingService.clear();
        billingSPGlobalProductPricesService.clear();
        customerBillingAccountService.clear();
        customerRegistrationService.clear();
    }

    public QueueService getQueueService()
    {
        return queueService;
    }

    public AndroidAnonymousSessionService getAnonymousSessionService()
    {
        // Throws ClassCastException if the injected session service is not the Android subtype.
        return (AndroidAnonymousSessionService) anonymousSessionService;
    }


    @Override
    public AnalyticsService getAnalyticsService()
    {
        return analyticsService;
    }

    public void postInit(Context context)
    {
        // Passes this locator so map pins can reach the services. It must run after injection has
        // filled the fields.
        MapPinProvider.init(context, this);
    }

    public void registerNavigatorService()
    {
        // Subscribes the navigator to the system event bus. Each call should be paired with
        // unregisterNavigatorService, or the navigator keeps receiving events.
        systemServiceLocator.getEventService().subscribe(navigatorService);
    }

    public void unregisterNavigatorService()
    {
        systemServiceLocator.getEventService().unsubscribe(navigatorService);
    }

    public NavigatorService getNavigatorService()
    {
        return navigatorService;
    }

    /**
     * This is the only synchronized getter. It locks on the locator instance while returning the
     * injected field.
     */
    public synchronized Picasso getPicasso()
    {
        return picasso;
    }

    @Override
    public PaymentMethodService getPaymentMethodService()
    {
        return paymentMethodService;
    }

    @Override
    public CarModelManufacturerServiceOld getCarModelManufacturerService()
    {
        return carModelManufacturerService;
    }

    public InitialLoadingService getInitialLoadingService()
    {
        return initialLoadingService;
    }

    @Override
    public DriverPreferencesService getDriverPreferencesService()
    {
        return driverPreferencesService;
    }

    @Override
    public StateService getStateService()
    {
        return stateService;
    }

    @Override
    public BillingSPGlobalProductPricesService getBillingSPGlobalProductPricesService()
    {
        return billingSPGlobalProductPricesService;
    }

    @Override
    public CustomerBillingAccountService getCustomerBillingAccountService()
    {
        return customerBillingAccountService;
    }

    @Override
    public CustomerRegistrationService getCustomerRegistrationService()
    {
        return customerRegistrationService;
    }

    @Override
    public OldInBoundsService getSiteInBoundsService()
    {
        return siteInBoundsService;
    }


    @Override
    public OldInBoundsService getStationInBoundsService()
    {
        return stationInBoundsService;
    }



    @Override
    public OldInBoundsService getInBoundsService()
    {
        // The mode is read on every call, so a change in configuration takes effect at once. For
        // example, with site mode on this returns siteInBoundsService, and otherwise
        // stationInBoundsService.
        if (getConfigurationManager().isMapDisplaySiteMode())
        {
            return getSiteInBoundsService();
        }
        else
        {
            return getStationInBoundsService();
        }
    }

    @Override
    public OldInBoundsPagingService<SiteListDataDto> getSiteInBoundsPagingService()
    {
        return siteInBoundsPagingService;
    }

    @Override
    public OldInBoundsPagingService<StationDto> getStationInBoundsPagingService()
    {
        return stationInBoundsPagingService;
    }


    /**
     * Returns the raw paging type because the site and station variants have different type
     * arguments.
     */
    @Override
    public OldInBoundsPagingService getInBoundsPagingService()
    {
        // Uses the same mode check as getInBoundsService, so the paging service always matches the
        // chosen in-bounds service.
        if (getConfigurationManager().isMapDisplaySiteMode())
        {
            return getSiteInBoundsPagingService();
        }
        else
        {
            return getStationInBoundsPagingService();
        }
    }

    public StripeGatewayService getStripeGatewayService()
    {
        return stripeGatewayService;
    }

    @Override
    public AdyenGatewayService getAdyenGatewayService()
    {
        return adyenGatewayService;
    }

    public BrainTreeGatewayService getBrainTreeGatewayService()
    {
        return brainTreeGatewayService;
    }

    public PaymentGatewayService getPaymentGatewayService()
    {
        return paymentGatewayService;
    }

    public CouponService getCouponService()
    {
        return couponService;
    }

    /**
     * Runs when a LoginEvent is published on an event bus this locator is subscribed to.
     */
    @Handler
    public void onLogin(LoginEvent loginEvent)
    {
        // Only a successful login or logout clears cached data, so one account's data does not
        // carry over to the next. Any other status leaves the caches as they are.
        if (loginEvent.getStatus() == LoginStatus.LOGOUT_SUCCESS || loginEvent.getStatus() == LoginStatus.LOGIN_SUCCESS)
        {
            clear();
        }
    }
}
