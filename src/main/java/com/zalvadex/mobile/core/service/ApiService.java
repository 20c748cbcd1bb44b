/*
 * Builds and owns the app's HTTP layer: one Jackson mapper, one OkHttp client and a set of
 * per-area API objects that share them, plus two socket API objects that each get a client of
 * their own built from the same builder. The constructor creates the mapper and the API objects
 * and subscribes to the event bus, but no API has an endpoint until postInject runs after field
 * injection. postInject installs the cookie handler and then wires every API to the configured
 * server. Later events rebuild the socket clients with configured timeouts and drive an online
 * flag that is announced as API_ONLINE or API_OFFLINE.
 */
package com.zalvadex.mobile.core.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zalvadex.mobile.core.client.B2bTaxApi;
import com.zalvadex.mobile.core.client.BillingInvoicesApi;
import com.zalvadex.mobile.core.client.BillingPlansApi;
import com.zalvadex.mobile.core.client.BillingSPGlobalProductPricesApi;
import com.zalvadex.mobile.core.client.BillingTransactionsApi;
import com.zalvadex.mobile.core.client.CarModelManufacturersApi;
import com.zalvadex.mobile.core.client.CardsApi;
import com.zalvadex.mobile.core.client.ClearingHouseApi;
import com.zalvadex.mobile.core.client.ConfigurationsApi;
import com.zalvadex.mobile.core.client.CouponApi;
import com.zalvadex.mobile.core.client.CustomerCarsApi;
import com.zalvadex.mobile.core.client.CustomerDetailsApi;
import com.zalvadex.mobile.core.client.CustomerRegistrationApi;
import com.zalvadex.mobile.core.client.InitialLoadingApi;
import com.zalvadex.mobile.core.client.IssuesApi;
import com.zalvadex.mobile.core.client.LandmarksApi;
import com.zalvadex.mobile.core.client.PaymentMethodsApi;
import com.zalvadex.mobile.core.client.PlacesApi;
import com.zalvadex.mobile.core.client.QueueApi;
import com.zalvadex.mobile.core.client.ReservationApi;
import com.zalvadex.mobile.core.client.ServiceProviderApi;
import com.zalvadex.mobile.core.client.SitesApi;
import com.zalvadex.mobile.core.client.SocketsApi;
import com.zalvadex.mobile.core.client.StatementsApi;
import com.zalvadex.mobile.core.client.StatesApi;
import com.zalvadex.mobile.core.client.StationChargeTransactionsApi;
import com.zalvadex.mobile.core.client.StationsApi;
import com.zalvadex.mobile.core.client.UserRequestedEventsApi;
import com.zalvadex.mobile.core.client.UsersApi;
import com.zalvadex.mobile.core.client.WalletsApi;
import com.zalvadex.mobile.core.client.http.AcceptLanguageHeaderInterceptor;
import com.zalvadex.mobile.core.client.http.ApplicationRequestInterceptor;
import com.zalvadex.mobile.core.client.http.JEESessionCookieManager;
import com.zalvadex.mobile.core.client.http.TimeoutInterceptor;
import com.zalvadex.mobile.core.client.jackson.BillingPlanProductTariffKeyDeserializer;
import com.zalvadex.mobile.core.client.jackson.UniquePropertyPolymorphicDeserializer;
import com.zalvadex.mobile.core.event.ApplicationEvent;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.event.NetworkConnectionChangeEvent;
import com.zalvadex.mobile.core.event.service.ApiServiceEvent;
import com.zalvadex.mobile.core.model.ApiServiceEventType;
import com.zalvadex.mobile.core.model.ApplicationEventType;
import com.zalvadex.mobile.core.model.NetworkConnectionType;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanProductTariffKey;
import com.zalvadex.mobile.core.model.api.geo.AbstractPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.LocationPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.RecentSearchPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.SiteListDataPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.StationPlaceDto;
import com.zalvadex.mobile.core.service.desser.DREnumSetDesser;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.cfg.MapperConfigBase;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.net.CookieHandler;
import java.util.Collections;
import java.util.EnumSet;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.inject.Inject;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;

import net.engio.mbassy.bus.MBassador;

import okhttp3.ConnectionSpec;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import org.apache.http.conn.ssl.AbstractVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class ApiService {

    private static final String TAG = "ApiService";

    private static final Logger logger = Logger.getLogger(ApiService.class.getSimpleName());

    /**
     * Shared client for the non-socket APIs; stays null until applyApiEndpointFromPreferences
     * builds it.
     */
    private OkHttpClient client;
    @Inject
    public DataEncrypter dataEncrypter;
    @Inject
    public SystemPreferencesService preferencesService;
    protected ObjectMapper mapper;
    @Inject
    public ConfigurationManager configurationManager;

    private MBassador<Event<?>> eventBus;
    private Context context;
    /**
     * Starts true, so a first connected network event publishes nothing; only sendOffline sets it
     * false and only onNetworkConnectionChange sets it back to true.
     */
    private boolean apiServerOnline = true;


    private UsersApi usersApi;
    private SitesApi sitesApi;
    private StationsApi stationsApi;
    private SocketsApi socketsApi;
    /**
     * Second socket API with its own client, so managed and non-managed stations can use different
     * timeouts (see setupSocketTimeouts and getSocketsApi(boolean)).
     */
    private SocketsApi nonManagedSocketsApi;
    private ServiceProviderApi serviceProviderApi;
    private LandmarksApi landmarksApi;
    private StatesApi statesApi;
    private CustomerDetailsApi customerDetailsApi;
    private IssuesApi issuesApi;
    private CustomerRegistrationApi customerRegistrationApi;
    private BillingSPGlobalProductPricesApi billingSPGlobalProductPricesApi;
    private CustomerCarsApi customerCarsApi;
    private CarModelManufacturersApi carModelManufacturersApi;
    private CardsApi cardsApi;
    private WalletsApi walletsApi;
    private PaymentMethodsApi paymentMethodsApi;
    private StatementsApi statementsApi;
    private UserRequestedEventsApi userRequestedEventsApi;
    private StationChargeTransactionsApi stationChargeTransactionsApi;
    private BillingPlansApi billingPlansApi;
    private BillingTransactionsApi billingTransactionsApi;
    private BillingInvoicesApi billingInvoicesApi;
    private ConfigurationsApi configurationsApi;
    private PlacesApi placesApi;
    private ClearingHouseApi clearingHouseApi;
    private InitialLoadingApi initialLoadingApi;
    private ReservationApi reservationApi;
    private CouponApi couponApi;
    private B2bTaxApi b2bTaxApi;
    private QueueApi queueApi;


    /**
     * Kept after the main client is built so that the socket clients can be rebuilt;
     * setupSocketTimeouts changes it in place, so it keeps the last timeouts set on it.
     */
    private OkHttpClient.Builder baseHttpClientBuilder;

    /**
     * Bound to the main looper, so sendOffline runs on the main thread once its delay expires.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted only for TYPE_NONE, and cancelled by any connected type before it fires, so only a
     * loss lasting the full delay marks the server offline.
     */
    Runnable sendOffline = new Runnable() {
        @Override
        public void run() {
            Log.e("XXX","no internet runnable flashed");
            apiServerOnline = false;
            eventBus.publish(new ApiServiceEvent(ApiServiceEventType.API_OFFLINE));
        }
    };

    public ApiService(Context context, MBassador<Event<?>> eventBus) {

        this.eventBus = eventBus;

        this.context = context;

        intializeObjectMapper();

        usersApi = new UsersApi();
        sitesApi = new SitesApi();
        stationsApi = new StationsApi();
        socketsApi = new SocketsApi();
        nonManagedSocketsApi = new SocketsApi();
        serviceProviderApi = new ServiceProviderApi();
        landmarksApi = new LandmarksApi();
        statesApi = new StatesApi();
        customerDetailsApi = new CustomerDetailsApi();
        issuesApi = new IssuesApi();
        customerRegistrationApi = new CustomerRegistrationApi();
        billingSPGlobalProductPricesApi = new BillingSPGlobalProductPricesApi();
        customerCarsApi = new CustomerCarsApi();
        carModelManufacturersApi = new CarModelManufacturersApi();
        cardsApi = new CardsApi();
        walletsApi = new WalletsApi();
        paymentMethodsApi = new PaymentMethodsApi();
        statementsApi = new StatementsApi();
        userRequestedEventsApi = new UserRequestedEventsApi();
        stationChargeTransactionsApi = new StationChargeTransactionsApi();
        billingPlansApi = new BillingPlansApi();
        billingTransactionsApi = new BillingTransactionsApi();
        billingInvoicesApi = new BillingInvoicesApi();
        configurationsApi = new ConfigurationsApi();
        placesApi = new PlacesApi();
        clearingHouseApi = new ClearingHouseApi();
        initialLoadingApi = new InitialLoadingApi();
        reservationApi = new ReservationApi();
        couponApi = new CouponApi();
        b2bTaxApi = new B2bTaxApi();
        queueApi = new QueueApi();

        // Registers the two handler methods below; they rely on the injected fields and on
        // baseHttpClientBuilder, which exist only after injection and postInject.
        eventBus.subscribe(this);

    }

    private void intializeObjectMapper() {

        mapper = new ObjectMapper();

        // One module carries all the custom readers: the tariff map key reader, the EnumSet reader
        // and the place reader.
        SimpleModule module = new SimpleModule("test", Version.unknownVersion());
        module.addKeyDeserializer(BillingPlanProductTariffKey.class, new BillingPlanProductTariffKeyDeserializer(mapper));
        module.addDeserializer(EnumSet.class, new DREnumSetDesser());
        // The four registered property names are mapped to the four place subtypes, so JSON read
        // as AbstractPlaceDto is turned into one of these concrete classes.
        UniquePropertyPolymorphicDeserializer<AbstractPlaceDto> placeDesserializer = new UniquePropertyPolymorphicDeserializer<AbstractPlaceDto>(AbstractPlaceDto.class);
        placeDesserializer.registerSubtype("recent", RecentSearchPlaceDto.class);
        placeDesserializer.registerSubtype("placeId", LocationPlaceDto.class);
        placeDesserializer.registerSubtype("siteId", SiteListDataPlaceDto.class);
        placeDesserializer.registerSubtype("stationId", StationPlaceDto.class);

        module.addDeserializer(AbstractPlaceDto.class, placeDesserializer);

        mapper.registerModule(module);
        // With getter and setter detection off and field visibility set to ANY below, JSON is
        // mapped directly from fields, private fields included.
        mapper.configure(MapperFeature.AUTO_DETECT_GETTERS, false);
        mapper.configure(MapperFeature.AUTO_DETECT_SETTERS, false);
        mapper.configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false);

        // Reading is tolerant: extra JSON properties are ignored and enum names the app does not
        // know become null instead of failing the whole response.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(DeserializationFeature.EAGER_DESERIALIZER_FETCH, true);
        mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);

        // Null fields are left out of outgoing JSON.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

        // The cast gives access to the default visibility checker, which is then widened to fields
        // of any visibility.
        MapperConfigBase<?,?> config = (MapperConfigBase<?,?>) mapper.getSerializationConfig();
        mapper.setVisibility(config.getDefaultVisibilityChecker()
                .withFieldVisibility(JsonAutoDetect.Visibility.ANY));
    }

    /**
     * Every API except the two socket ones gets the given endpoint and shared client. The socket
     * APIs ignore both arguments and get the server URL with a fresh client each, built from the
     * builder's current settings.
     */
    private void setApisEndPoint(String endpoint, OkHttpClient client) {

        usersApi.initialize(endpoint, mapper, client);
        sitesApi.initialize(endpoint, mapper, client);
        stationsApi.initialize(endpoint, mapper, client);
        serviceProviderApi.initialize(endpoint, mapper, client);
        landmarksApi.initialize(endpoint, mapper, client);
        statesApi.initialize(endpoint, mapper, client);
        customerDetailsApi.initialize(endpoint, mapper, client);
        issuesApi.initialize(endpoint, mapper, client);
        customerRegistrationApi.initialize(endpoint, mapper, client);
        billingSPGlobalProductPricesApi.initialize(endpoint, mapper, client);
        customerCarsApi.initialize(endpoint, mapper, client);
        carModelManufacturersApi.initialize(endpoint, mapper, client);
        cardsApi.initialize(endpoint, mapper, client);
        walletsApi.initialize(endpoint, mapper, client);
        paymentMethodsApi.initialize(endpoint, mapper, client);
        statementsApi.initialize(endpoint, mapper, client);
        userRequestedEventsApi.initialize(endpoint, mapper, client);
        stationChargeTransactionsApi.initialize(endpoint, mapper, client);
        billingPlansApi.initialize(endpoint, mapper, client);
        billingTransactionsApi.initialize(endpoint, mapper, client);
        billingInvoicesApi.initialize(endpoint, mapper, client);
        configurationsApi.initialize(endpoint, mapper, client);
        placesApi.initialize(endpoint, mapper, client);
        clearingHouseApi.initialize(endpoint, mapper, client);
        initialLoadingApi.initialize(endpoint, mapper, client);
        reservationApi.initialize(endpoint, mapper, client);
        couponApi.initialize(endpoint, mapper, client);
        b2bTaxApi.initialize(endpoint, mapper, client);
        queueApi.initialize(endpoint, mapper, client);
        socketsApi.initialize(getApiServerUrl(), mapper, baseHttpClientBuilder.build());
        nonManagedSocketsApi.initialize(getApiServerUrl(), mapper, baseHttpClientBuilder.build());

    }

    /**
     * Rebuilds the HTTP stack from the current preferences and re-points every API at the server,
     * so changing the server settings only takes effect when this runs again.
     */
    public void applyApiEndpointFromPreferences() {

        // The cast requires the default CookieHandler to already be a JEESessionCookieManager,
        // which postInject installs just before calling this.
        JEESessionCookieManager cookieManager = (JEESessionCookieManager) CookieHandler.getDefault();
        // The defaults are a 20 s connect timeout and 90 s write and read timeouts; interceptors
        // are added in this order and so run in this order on each request.
        baseHttpClientBuilder = new OkHttpClient.Builder().connectTimeout(20000L, TimeUnit.MILLISECONDS).writeTimeout(90000L, TimeUnit.MILLISECONDS).readTimeout(90000L, TimeUnit.MILLISECONDS)
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .addInterceptor(new AcceptLanguageHeaderInterceptor())
                .addInterceptor(new ApplicationRequestInterceptor(this.eventBus, this.preferencesService, this))
                .addInterceptor(new TimeoutInterceptor());

        // The same preference also picks the scheme in getApiServerUrl, so TLS settings and URL
        // scheme stay in step.
        if (preferencesService.getApiServerSsl()) {
            setupSsl(baseHttpClientBuilder);
        } else {
            // Without SSL, only plain HTTP connections are allowed.
            baseHttpClientBuilder.connectionSpecs(Collections.singletonList(ConnectionSpec.CLEARTEXT));
        }

        client = baseHttpClientBuilder.build();

        setApisEndPoint(getApiServerUrl(), client);
    }

    /**
     * Resets the listed API objects through their own clear methods; the endpoint and client
     * wiring is left in place.
     */
    public void clear() {

        usersApi.clear();
        sitesApi.clear();
        stationsApi.clear();
        serviceProviderApi.clear();
        landmarksApi.clear();
        statesApi.clear();
        customerDetailsApi.clear();
        issuesApi.clear();
        customerRegistrationApi.clear();
        billingSPGlobalProductPricesApi.clear();
        customerCarsApi.clear();
        carModelManufacturersApi.clear();
        cardsApi.clear();
        walletsApi.clear();
        paymentMethodsApi.clear();
        statementsApi.clear();
        userRequestedEventsApi.clear();
        stationChargeTransactionsApi.clear();
        billingPlansApi.clear();
        billingTransactionsApi.clear();
        billingInvoicesApi.clear();
        configurationsApi.clear();
        placesApi.clear();
        clearingHouseApi.clear();
        initialLoadingApi.clear();
        reservationApi.clear();

    }

    public String getApiServerUrl() {

        String urlSingle;

        if (preferencesService.getApiServerSsl()) {
            urlSingle = "https://%s";
        } else {
            urlSingle = "http://%s";
        }

        String url = String.format(urlSingle, getBaseApiServerUrl());

        return url;
    }

    /**
     * The custom URL is read and has all whitespace removed on every call, even when it is not
     * used, so the preference must not be null. For example, " my host :8080 " becomes
     * "myhost:8080".
     */
    public String getBaseApiServerUrl() {
        String url = preferencesService.getApiServerUrl();
        String customUrl = preferencesService.getApiServerCustomUrl();
        customUrl = customUrl.trim().replaceAll("\\s+", "");

        return preferencesService.getApiUseCustomUrl() ? customUrl : url;
    }

    /**
     * Keeps the text before the first colon; host:8443 gives host, and a value with no colon is
     * returned unchanged.
     */
    public String getBaseApiUrlWithoutPort() {

        String baseApiServerUrl = getBaseApiServerUrl();

        String[] split = baseApiServerUrl.split(":");

        return split.length > 1 ? split[0] : baseApiServerUrl;
    }

    public SocketsApi getSocketsApi() {
        return socketsApi;
    }

    /**
     * Reports only whether the device has a connected network; the server itself is not contacted.
     */
    public boolean isApiOnline() {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // the active network info is null when there is no network
        return (networkInfo != null && networkInfo.isConnected());
    }

    @net.engio.mbassy.listener.Handler
    public void onApplicationEvent(ApplicationEvent event) {

        // Socket timeouts come from server configuration, so they can only be applied after
        // application data is fetched.
        if (event.getType() == ApplicationEventType.APPLICATION_DATA_FETCHED) {
            setupSocketTimeouts(configurationManager.getManagedStationStartStopConnectionTimeout(), configurationManager.getNotManagedStationStartStopConnectionTimeout());
        }
    }

    /**
     * Debounces network loss. For example, TYPE_NONE at 0 s followed by TYPE_WIFI at 1.0 s cancels
     * the pending offline task and nothing is published. If no connected type arrives by 1.5 s,
     * API_OFFLINE is sent, and the next connected type sends API_ONLINE.
     */
    @net.engio.mbassy.listener.Handler
    public void onNetworkConnectionChange(NetworkConnectionChangeEvent event) {
        NetworkConnectionType connection = event.getConnectionType();
        Log.e("DEBUG","connection "+ connection);
        switch (connection) {

            case TYPE_2G:
            case TYPE_3G:
            case TYPE_4G:
            case TYPE_ETHERNET:
            case TYPE_WIFI:
            case TYPE_UNKNOWN:
                // Drops any pending offline task before checking the flag, so a quick reconnect
                // leaves the flag true and stays silent.
                handler.removeCallbacks(sendOffline);
                if(!apiServerOnline) {
                    apiServerOnline = true;
                    eventBus.publish(new ApiServiceEvent(ApiServiceEventType.API_ONLINE));
                }
                break;
            case TYPE_NONE:
                handler.postDelayed(sendOffline, 1500);


                break;
        }
    }

    /**
     * Must run after field injection, because it uses preferencesService and dataEncrypter. The
     * cookie handler is installed first because applyApiEndpointFromPreferences reads it back as
     * the default handler.
     */
    public void postInject() {
        CookieHandler.setDefault(new JEESessionCookieManager(this.context, preferencesService, getApiServerUrl(), this.dataEncrypter));
        applyApiEndpointFromPreferences();
    }

    /**
     * Applies each timeout to both connect and read; write keeps the builder's 90 s. For example,
     * with (30000, 10000) the managed socket client gets 30 s and the non-managed one 10 s, and
     * the builder is left holding the 10 s values.
     */
    public void setupSocketTimeouts(int managedTimeout, int notManagedTimeout) {

        baseHttpClientBuilder.connectTimeout(managedTimeout, TimeUnit.MILLISECONDS);
        baseHttpClientBuilder.readTimeout(managedTimeout, TimeUnit.MILLISECONDS);

        socketsApi.initialize(getApiServerUrl(), mapper, baseHttpClientBuilder.build());

        baseHttpClientBuilder.connectTimeout(notManagedTimeout, TimeUnit.MILLISECONDS);
        baseHttpClientBuilder.readTimeout(notManagedTimeout, TimeUnit.MILLISECONDS);

        nonManagedSocketsApi.initialize(getApiServerUrl(), mapper, baseHttpClientBuilder.build());

    }

    /**
     * Limits connections to TLS 1.2 with the modern cipher list and installs the wildcard-aware
     * hostname verifier below.
     */
    public void setupSsl(OkHttpClient.Builder httpClientBuilder) {

        httpClientBuilder.connectionSpecs(Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2).build()));

        final X509HostnameVerifier delegate = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
        final HostnameVerifier hostnameVerifier = new ZalvadexVerifier(delegate);

        httpClientBuilder.hostnameVerifier(hostnameVerifier);
    }

    public SocketsApi getSocketsApi(boolean managed) {

        return managed ? socketsApi : nonManagedSocketsApi;
    }

    /**
     * Runs the strict check first. Only if it fails, each common name starting with "*." is tried
     * again with the prefix removed, so a host equal to the bare domain also passes.
     */
    class ZalvadexVerifier extends AbstractVerifier {


        private final X509HostnameVerifier delegate;

        public ZalvadexVerifier(X509HostnameVerifier delegate) {
            this.delegate = delegate;
        }

        @Override
        public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {

            try {
                // Subject alternative names are passed through unchanged to both the first check
                // and the retries.
                delegate.verify(host, cns, subjectAlts);
            } catch (SSLException e) { // If verification fails, we get the exception
                // Loop all domains and if it has a '*.' prefix, that's a wildcard
                boolean found = false;

                for (String cn : cns) {
                    if (cn.startsWith("*.")) {
                        try {
                            delegate.verify(host, new String[]{cn.substring(2)}, subjectAlts);
                            // The host matches the domain without the wildcard prefix
                            found = true;
                        } catch (Exception delegateException) {
                            // Do nothing, continue on
                        }
                    }
                }

                // When no retry matched, the first SSLException is rethrown, not the exceptions
                // from the retries.
                if (!found) throw e; // Throw original exception
            }
        }
    }

    public B2bTaxApi getB2bTaxApi() {
        return b2bTaxApi;
    }

    public BillingInvoicesApi getBillingInvoicesApi() {
        return billingInvoicesApi;
    }

    public BillingPlansApi getBillingPlansApi() {
        return billingPlansApi;
    }

    public BillingSPGlobalProductPricesApi getBillingSPGlobalProductPricesApi() {
        return billingSPGlobalProductPricesApi;
    }

    public BillingTransactionsApi getBillingTransactionsApi() {
        return billingTransactionsApi;
    }

    public CarModelManufacturersApi getCarModelManufacturersApi() {
        return carModelManufacturersApi;
    }

    public CardsApi getCardsApi() {
        return cardsApi;
    }

    public ClearingHouseApi getClearingHouseApi() {
        return clearingHouseApi;
    }

    /**
     * Null until applyApiEndpointFromPreferences has run.
     */
    public OkHttpClient getClient() {
        return client;
    }

    public ConfigurationsApi getConfigurationsApi() {
        return configurationsApi;
    }

    public CouponApi getCouponApi() {
        return couponApi;
    }

    public CustomerCarsApi getCustomerCarsApi() {
        return customerCarsApi;
    }

    public CustomerDetailsApi getCustomerDetailsApi() {
        return customerDetailsApi;
    }

    public CustomerRegistrationApi getCustomerRegistrationApi() {
        return customerRegistrationApi;
    }

    public InitialLoadingApi getInitialLoadingApi() {
        return initialLoadingApi;
    }

    public IssuesApi getIssuesApi() {
        return issuesApi;
    }

    public LandmarksApi getLandmarksApi() {
        return landmarksApi;
    }

    /**
     * The same mapper instance is given to every API, so any change to it affects all of them.
     */
    public ObjectMapper getMapper() {
        return mapper;
    }

    public PaymentMethodsApi getPaymentMethodsApi() {
        return paymentMethodsApi;
    }

    public PlacesApi getPlacesApi() {
        return placesApi;
    }

    public QueueApi getQueueApi() {
        return queueApi;
    }

    public ReservationApi getReservationApi() {
        return reservationApi;
    }

    public ServiceProviderApi getServiceProviderApi() {
        return serviceProviderApi;
    }

    public SitesApi getSitesApi() {
        return sitesApi;
    }

    public StatementsApi getStatementsApi() {
        return statementsApi;
    }

    public StatesApi getStatesApi() {
        return statesApi;
    }

    public StationChargeTransactionsApi getStationChargeTransactionsApi() {
        return stationChargeTransactionsApi;
    }

    public StationsApi getStationsApi() {
        return stationsApi;
    }

    public UserRequestedEventsApi getUserRequestedEventsApi() {
        return userRequestedEventsApi;
    }

    public UsersApi getUsersApi() {
        return usersApi;
    }

    public WalletsApi getWalletsApi() {
        return walletsApi;
    }
}
