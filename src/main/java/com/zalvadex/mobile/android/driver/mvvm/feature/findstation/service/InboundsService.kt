/*
 * Base for services that load map cluster items within bounds and, optionally, the details of one
 * item. loadInBounds only forwards to the subclass's fetchInBounds. The preferences, provider and
 * configuration objects from the constructor are exposed as public properties for subclasses.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service

import com.zalvadex.mobile.android.driver.view.map.MapClusterItem
import com.zalvadex.mobile.core.kotlinservice.NotNullResult
import com.zalvadex.mobile.core.kotlinservice.Result
import com.zalvadex.mobile.core.model.api.PersistentEntityDto
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService

abstract class InboundsService<V : PersistentEntityDto, T : MapClusterItem<*>, S>(val driverPreferencesService: DriverPreferencesService,
                                                                                  val serviceProviderManager: ServiceProviderManager,
                                                                                  val configurationManager: ConfigurationManager) {

    /**
     * It starts false and nothing in this class changes it.
     */
    var isInitialized = false

    abstract suspend fun fetchInBounds(bounds: LatLngBounds): Result<List<T>?>

    /**
     * This default ignores both id and forceRefresh and always yields NotNullResult.Error, so item
     * details exist only where a subclass overrides it.
     */
    open suspend fun fetchItemInfo (id: Long, forceRefresh: Boolean = false): NotNullResult<V> {
        return NotNullResult.Error()
    }

    suspend fun loadInBounds(bounds: LatLngBounds): Result<List<T>?> {
        return fetchInBounds(bounds)
    }

}
