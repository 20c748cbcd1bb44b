package com.zalvadex.mobile.core.client

import com.zalvadex.mobile.core.client.http.RequestRetry
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto
import com.zalvadex.mobile.core.model.api.site.SiteMapDataDto

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit suspend endpoints for sites; they return the parsed ControllerResponse and throw on
 * transport or HTTP errors.
 */
interface KotlinSitesApiService {

    @RequestRetry
    @POST("public/findSitesInBounds")
    suspend fun findSitesInBounds(@Body body: SiteMapDataQueryInfo): ControllerResponse<List<SiteMapDataDto>>

    @RequestRetry
    @POST("public/findSiteListDataBySiteIds")
    suspend fun getSiteListData(@Body body: SiteMapDataQueryInfo): ControllerResponse<List<SiteListDataDto>>
}
