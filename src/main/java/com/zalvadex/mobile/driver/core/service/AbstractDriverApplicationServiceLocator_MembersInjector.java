/*
 * Fills the thirteen @Inject fields of an AbstractDriverApplicationServiceLocator using Dagger's
 * MembersInjector contract. The constructor, or the static create, stores one
 * javax.inject.Provider per field. injectMembers then asks each provider for a value in turn and
 * hands it to the matching static inject method, which writes the locator's public field directly.
 * The locator is built elsewhere through its own constructor, so injectMembers has to be called on
 * it before its getters or clear() are used.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractDriverApplicationServiceLocator_MembersInjector implements MembersInjector<AbstractDriverApplicationServiceLocator> {
  /**
   * Providers are kept instead of values, so each injectMembers call fetches values anew; whether
   * those values are shared instances depends on how each provider is scoped.
   */
  private final Provider<OldStationService> stationServiceProvider;

  private final Provider<OldFavouriteService> favoriteServiceProvider;

  private final Provider<OldCustomerDetailService> customerDetailServiceProvider;

  private final Provider<IssueService> issueServiceProvider;

  private final Provider<CustomerCarServiceOld> customerCarServiceProvider;

  private final Provider<CardService> cardServiceProvider;

  private final Provider<StatementService> statementServiceProvider;

  private final Provider<StationChargeTransactionService> stationChargeTransactionServiceProvider;

  private final Provider<BillingPlanService> billingPlanServiceProvider;

  private final Provider<OldBillingTransactionService> billingTransactionServiceProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ReservationService> reservationServiceProvider;

  private final Provider<FavouriteStationsService> favouriteStationServiceProvider;

  /**
   * Each argument has a distinct type, so passing them in the wrong order fails to compile rather
   * than wiring the wrong service.
   */
  public AbstractDriverApplicationServiceLocator_MembersInjector(
      Provider<OldStationService> stationServiceProvider,
      Provider<OldFavouriteService> favoriteServiceProvider,
      Provider<OldCustomerDetailService> customerDetailServiceProvider,
      Provider<IssueService> issueServiceProvider,
      Provider<CustomerCarServiceOld> customerCarServiceProvider,
      Provider<CardService> cardServiceProvider,
      Provider<StatementService> statementServiceProvider,
      Provider<StationChargeTransactionService> stationChargeTransactionServiceProvider,
      Provider<BillingPlanService> billingPlanServiceProvider,
      Provider<OldBillingTransactionService> billingTransactionServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ReservationService> reservationServiceProvider,
      Provider<FavouriteStationsService> favouriteStationServiceProvider) {
    this.stationServiceProvider = stationServiceProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.customerDetailServiceProvider = customerDetailServiceProvider;
    this.issueServiceProvider = issueServiceProvider;
    this.customerCarServiceProvider = customerCarServiceProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.statementServiceProvider = statementServiceProvider;
    this.stationChargeTransactionServiceProvider = stationChargeTransactionServiceProvider;
    this.billingPlanServiceProvider = billingPlanServiceProvider;
    this.billingTransactionServiceProvider = billingTransactionServiceProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.reservationServiceProvider = reservationServiceProvider;
    this.favouriteStationServiceProvider = favouriteStationServiceProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers do
   * not depend on this class.
   */
  public static MembersInjector<AbstractDriverApplicationServiceLocator> create(
      Provider<OldStationService> stationServiceProvider,
      Provider<OldFavouriteService> favoriteServiceProvider,
      Provider<OldCustomerDetailService> customerDetailServiceProvider,
      Provider<IssueService> issueServiceProvider,
      Provider<CustomerCarServiceOld> customerCarServiceProvider,
      Provider<CardService> cardServiceProvider,
      Provider<StatementService> statementServiceProvider,
      Provider<StationChargeTransactionService> stationChargeTransactionServiceProvider,
      Provider<BillingPlanService> billingPlanServiceProvider,
      Provider<OldBillingTransactionService> billingTransactionServiceProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ReservationService> reservationServiceProvider,
      Provider<FavouriteStationsService> favouriteStationServiceProvider) {
    return new AbstractDriverApplicationServiceLocator_MembersInjector(stationServiceProvider, favoriteServiceProvider, customerDetailServiceProvider, issueServiceProvider, customerCarServiceProvider, cardServiceProvider, statementServiceProvider, stationChargeTransactionServiceProvider, billingPlanServiceProvider, billingTransactionServiceProvider, configurationManagerProvider, reservationServiceProvider, favouriteStationServiceProvider);
  }

  /**
   * Calls get() once on each provider, in field declaration order, and assigns the result. If a
   * provider throws, the earlier fields are already set and the later ones keep their old values.
   * Calling this again replaces every field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(AbstractDriverApplicationServiceLocator instance) {
    injectStationService(instance, stationServiceProvider.get());
    injectFavoriteService(instance, favoriteServiceProvider.get());
    injectCustomerDetailService(instance, customerDetailServiceProvider.get());
    injectIssueService(instance, issueServiceProvider.get());
    injectCustomerCarService(instance, customerCarServiceProvider.get());
    injectCardService(instance, cardServiceProvider.get());
    injectStatementService(instance, statementServiceProvider.get());
    injectStationChargeTransactionService(instance, stationChargeTransactionServiceProvider.get());
    injectBillingPlanService(instance, billingPlanServiceProvider.get());
    injectBillingTransactionService(instance, billingTransactionServiceProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectReservationService(instance, reservationServiceProvider.get());
    injectFavouriteStationService(instance, favouriteStationServiceProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector; it overwrites whatever the
   * field already holds, without any check.
   */
  public static void injectStationService(
      AbstractDriverApplicationServiceLocator instance, OldStationService stationService) {
    instance.stationService = stationService;
  }

  public static void injectFavoriteService(
      AbstractDriverApplicationServiceLocator instance, OldFavouriteService favoriteService) {
    instance.favoriteService = favoriteService;
  }

  public static void injectCustomerDetailService(
      AbstractDriverApplicationServiceLocator instance,
      OldCustomerDetailService customerDetailService) {
    instance.customerDetailService = customerDetailService;
  }

  public static void injectIssueService(
      AbstractDriverApplicationServiceLocator instance, IssueService issueService) {
    instance.issueService = issueService;
  }

  public static void injectCustomerCarService(
      AbstractDriverApplicationServiceLocator instance, CustomerCarServiceOld customerCarService) {
    instance.customerCarService = customerCarService;
  }

  public static void injectCardService(
      AbstractDriverApplicationServiceLocator instance, CardService cardService) {
    instance.cardService = cardService;
  }

  public static void injectStatementService(
      AbstractDriverApplicationServiceLocator instance, StatementService statementService) {
    instance.statementService = statementService;
  }

  public static void injectStationChargeTransactionService(
      AbstractDriverApplicationServiceLocator instance,
      StationChargeTransactionService stationChargeTransactionService) {
    instance.stationChargeTransactionService = stationChargeTransactionService;
  }

  public static void injectBillingPlanService(
      AbstractDriverApplicationServiceLocator instance, BillingPlanService billingPlanService) {
    instance.billingPlanService = billingPlanService;
  }

  public static void injectBillingTransactionService(
      AbstractDriverApplicationServiceLocator instance,
      OldBillingTransactionService billingTransactionService) {
    instance.billingTransactionService = billingTransactionService;
  }

  public static void injectConfigurationManager(
      AbstractDriverApplicationServiceLocator instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectReservationService(
      AbstractDriverApplicationServiceLocator instance, ReservationService reservationService) {
    instance.reservationService = reservationService;
  }

  /**
   * Sets the one field the locator uses only in clear(), since the locator has no getter for it.
   */
  public static void injectFavouriteStationService(
      AbstractDriverApplicationServiceLocator instance,
      FavouriteStationsService favouriteStationService) {
    instance.favouriteStationService = favouriteStationService;
  }
}
