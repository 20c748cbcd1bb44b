/*
 * Declares one public POST to saveIssueDto that sends the IssueDto as the request body and returns
 * an IssueDto wrapped in a ControllerResponse.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.IssueDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IssuesApiService {
    @POST("public/saveIssueDto")
    Call<ControllerResponse<IssueDto>> saveIssue(@Body IssueDto issueDto);
}
