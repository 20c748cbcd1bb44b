/*
 * Builds the app's HTTP stack from system preferences: an OkHttp client with cookies, interceptors
 * and a TLS policy, a Retrofit instance on top of it, and the API service proxies created from
 * that Retrofit. The SSL flag in preferences is read twice, once for the URL scheme in
 * buildBaseUrl and once for the connection specs in provideHttpClient. provideRetrofitClient needs
 * the built client, and each provide*Api call needs the resulting Retrofit. JSON is mapped by a
 * Jackson mapper created for each Retrofit build.
 */
package com.zalvadex.mobile.android.core.modules

import com.zalvadex.mobile.core.client.KotlinSitesApiService
import com.zalvadex.mobile.core.client.KotlinStationsApiService
import com.zalvadex.mobile.core.client.http.AcceptLanguageHeaderInterceptor
import com.zalvadex.mobile.core.client.http.ApplicationRequestInterceptor
import com.zalvadex.mobile.core.client.http.JEESessionCookieManager
import com.zalvadex.mobile.core.client.http.TimeoutInterceptor
import com.zalvadex.mobile.core.client.jackson.BillingPlanProductTariffKeyDeserializer
import com.zalvadex.mobile.core.client.jackson.JacksonConverterFactory
import com.zalvadex.mobile.core.client.jackson.UniquePropertyPolymorphicDeserializer
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.model.api.billing.BillingPlanProductTariffKey
import com.zalvadex.mobile.core.model.api.geo.AbstractPlaceDto
import com.zalvadex.mobile.core.model.api.geo.LocationPlaceDto
import com.zalvadex.mobile.core.model.api.geo.RecentSearchPlaceDto
import com.zalvadex.mobile.core.model.api.geo.SiteListDataPlaceDto
import com.zalvadex.mobile.core.model.api.geo.StationPlaceDto
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.SystemPreferencesService
import com.zalvadex.mobile.core.service.desser.DREnumSetDesser
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.Version
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import net.engio.mbassy.bus.MBassador
import okhttp3.ConnectionSpec
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import org.apache.http.conn.ssl.AbstractVerifier
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.conn.ssl.X509HostnameVerifier
import retrofit2.Retrofit
import java.net.CookieHandler
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLException

class NetworkModule {

    // The normalized custom URL is returned when "use custom URL" is set; otherwise the configured API server URL
    private fun resolveApiServerUrl(service: SystemPreferencesService): String {
        val apiServerUrl = service.apiServerUrl
        // The custom URL is normalized even when it is not used. Leading and trailing control or
        // space characters are trimmed, then every inner whitespace run is removed, e.g. "
        // api.host .com " becomes "api.host.com".
        val customUrl = service.apiServerCustomUrl
            .trim { it <= ' ' }
            .replace("\\s+".toRegex(), "")
        return if (service.apiUseCustomUrl) customUrl else apiServerUrl
    }

    private fun createObjectMapper(): ObjectMapper {

        // Built fresh on every provideRetrofitClient call. The module is assembled inside also because
        // the key deserializer is handed this same mapper instance.
        val objectMapper = ObjectMapper().also { om ->
            val module = SimpleModule("test", Version.unknownVersion())
            module.addKeyDeserializer(
                BillingPlanProductTariffKey::class.java,
                BillingPlanProductTariffKeyDeserializer(om)
            )
            // EnumSet values are read by DREnumSetDesser instead of Jackson's default handling.
            module.addDeserializer(EnumSet::class.java, DREnumSetDesser())

            // Place polymorphism
            UniquePropertyPolymorphicDeserializer<AbstractPlaceDto>(
                AbstractPlaceDto::class.java).apply {
            // Each property name is registered against one AbstractPlaceDto subtype, and the
            // resulting deserializer handles every AbstractPlaceDto target.
            registerSubtype("recent", RecentSearchPlaceDto::class.java)
            registerSubtype("placeId", LocationPlaceDto::class.java)
                registerSubtype("siteId", SiteListDataPlaceDto::class.java)
                registerSubtype("stationId", StationPlaceDto::class.java)
            }.also { module.addDeserializer(AbstractPlaceDto::class.java, it) }

            om.registerModule(module)

            // With getter, setter and is-getter detection off, and field visibility set to ANY
            // below, properties are taken from fields, private ones included, not from accessor
            // methods.
            om.configure(MapperFeature.AUTO_DETECT_GETTERS, false)
            om.configure(MapperFeature.AUTO_DETECT_SETTERS, false)
            om.configure(MapperFeature.AUTO_DETECT_IS_GETTERS, false)

            // Unknown JSON properties are skipped, and unrecognized enum constants become null
            // rather than failing the whole response.
            om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

            om.configure(DeserializationFeature.EAGER_DESERIALIZER_FETCH, true)

            om.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)

            // Properties whose value is null are left out of serialized request bodies.
            om.setSerializationInclusion(JsonInclude.Include.NON_NULL)
            // Additionally, we want to allow property lookup to use any visibility...
            om.setVisibility(
                om.serializationConfig.defaultVisibilityChecker
                    .withFieldVisibility(JsonAutoDetect.Visibility.ANY)
            )
        }
        return objectMapper
    }

    /**
     * Hostname verifier that defers to the wrapped verifier first. Only on an SSLException does it
     * retry with wildcard common names that have their "*." prefix stripped.
     */
    class ZalvadexVerifier(private val delegate: X509HostnameVerifier) : AbstractVerifier() {

        override fun verify(host: String, cns: Array<String>, subjectAlts: Array<String>) {
            try {
                delegate.verify(host, cns, subjectAlts)
            } catch (e: SSLException) {
                var recoverSuccess = false
                for (cn in cns) {
                    // For host "a.b" and CN "*.a.b", the retry checks against "a.b". Every
                    // wildcard CN is tried, and one passing retry is enough to drop the original
                    // exception.
                    if (cn.startsWith("*.")) {
                        try {
                            delegate.verify(host, arrayOf(cn.substring(2)), subjectAlts)

                            // no exception then success
                            recoverSuccess = true
                        } catch (ignored: Exception) {
                        }
                    }
                }

                // When no retry passes, the first SSLException is rethrown, not any of the retry
                // failures.
                if (!recoverSuccess) {
                    throw e
                }
            }
        }
    }

    private fun applyStrictTls(builder: OkHttpClient.Builder) {
        // Only TLS 1.2 with the MODERN_TLS cipher suites is offered, so a server without TLS 1.2
        // fails the handshake.
        builder.connectionSpecs(listOf(ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(
                TlsVersion.TLS_1_2).build()))
        builder.hostnameVerifier(ZalvadexVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER))
    }

    fun buildBaseUrl(preferencesService: SystemPreferencesService): String {
        val protocol = if (preferencesService.apiServerSsl) "https://%s" else "http://%s"
        val serverDomain = resolveApiServerUrl(preferencesService)

        return String.format(protocol, serverDomain)
    }

    @Singleton
    fun provideHttpClient(preferencesService: SystemPreferencesService, eventBus: MBassador<Event<*>>, apiService: ApiService): OkHttpClient {

        val connectionTimeout = 20000L
        val socketTimeout = 90000L
        val readTimeout = 90000L

        // The process-wide default CookieHandler must already be a JEESessionCookieManager; a
        // missing or different handler makes this cast throw.
        val cookieHandler = CookieHandler.getDefault() as JEESessionCookieManager

        // The write timeout takes the socketTimeout value, so connects wait 20 s and reads and
        // writes 90 s. Interceptors run in the order they are added, so the language header
        // interceptor sees each request before ApplicationRequestInterceptor and
        // TimeoutInterceptor do.
        val builder = OkHttpClient.Builder()
                .connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(socketTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .cookieJar(JavaNetCookieJar(cookieHandler))
                .addInterceptor(AcceptLanguageHeaderInterceptor())
                .addInterceptor(ApplicationRequestInterceptor(eventBus, preferencesService, apiService))
                .addInterceptor(TimeoutInterceptor())

        if (preferencesService.apiServerSsl) {
            applyStrictTls(builder)
        } else {
            // Without SSL only the cleartext spec is allowed, so this client opens no TLS
            // connections.
            builder.connectionSpecs(listOf(ConnectionSpec.CLEARTEXT))
        }

        return builder.build()
    }

    @Singleton
    fun provideRetrofitClient(preferencesService: SystemPreferencesService, httpClient: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(buildApiServerUrl(buildBaseUrl(preferencesService)))
            .addConverterFactory(JacksonConverterFactory.create(createObjectMapper()))
            .client(httpClient)
            .build()

    private fun buildApiServerUrl(baseUrl: String): String {
        return String.format("%s/apiServer/", baseUrl)
    }

    /**
     * Each service proxy uses the given Retrofit's base URL, converter and client.
     */
    @Singleton
    fun provideSitesApi(retrofit: Retrofit): KotlinSitesApiService = retrofit.create(KotlinSitesApiService::class.java)

    @Singleton
    fun provideStationApi(retrofit: Retrofit): KotlinStationsApiService = retrofit.create(KotlinStationsApiService::class.java)
}
