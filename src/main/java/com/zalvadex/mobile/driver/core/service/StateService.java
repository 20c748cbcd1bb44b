/*
 * Declares int index lookups of a US state by code, id or timezone offset, a code-to-offset
 * mapping, the state list itself and a refresh for when regions are missing.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.address.UsaStateDto;

import java.util.List;

/**
 * The US states a driver's address may be in.
 */
public interface StateService {

    int getUsaStateIndexByCode(String code);

    int getUsaStateIndexById(Long id);

    int getUsaStateIndexByTimezoneOffset(long offset);

    void refreshRegionsIfUnavailable();

    long getTimezoneOffsetByStateCode(String code);

    List<UsaStateDto> getUsaStates();
}
