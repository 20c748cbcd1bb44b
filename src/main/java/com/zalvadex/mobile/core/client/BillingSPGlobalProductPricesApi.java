package com.zalvadex.mobile.core.client;

/**
 * Global product price calls of the API server. The prices come with the initial server data, so
 * ApiService only sets this up and clears it with the others.
 */
public class BillingSPGlobalProductPricesApi extends BaseApi {
}
