/*
 * Declares a single save of a driver-reported issue, with an IssueDto handed back through the
 * callback.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.user.IssueDto;
import com.zalvadex.mobile.core.service.ApiCallback;

/**
 * Issues the driver reports.
 */
public interface IssueService {

    void saveIssue(IssueDto issueDto, ApiCallback<IssueDto> apiCallback);
}
