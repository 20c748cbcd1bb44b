package com.zalvadex.mobile.core.client;

/**
 * Invoice calls of the API server. No screen sends one yet; ApiService only sets it up and clears
 * it with the others.
 */
public class BillingInvoicesApi extends BaseApi {
}
