/*
 * Declares one lookup of the account's member details, which comes back as a list through an
 * ApiCallback rather than as a return value.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.service.ApiCallback;

import java.util.List;

/**
 * The members of the driver's account.
 */
public interface CustomerDetailService {

    void findCustomerDetailMembers(ApiCallback<List<CustomerDetailDto>> apiCallback);
}
