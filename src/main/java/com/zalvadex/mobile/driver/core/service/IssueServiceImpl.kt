/*
 * Sends an issue to the issues API and reports the result through the ApiCallback. The caller gets
 * onStart, then onSuccess with the saved IssueDto or onError, then onComplete.
 */
package com.zalvadex.mobile.driver.core.service

import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.client.IssuesApi
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.user.IssueDto
import com.zalvadex.mobile.core.service.ApiCallback
import com.zalvadex.mobile.core.service.ApiService
import javax.inject.Inject
import retrofit2.Response

class IssueServiceImpl @Inject constructor(apiService: ApiService) : IssueService {
    private val issuesApi: IssuesApi = apiService.issuesApi

    override fun saveIssue(issueDto: IssueDto, apiCallback: ApiCallback<IssueDto>) {
        apiCallback.onStart()
        issuesApi.saveIssue(issueDto, object : ZalvadexCallback<ControllerResponse<IssueDto>>() {
            override fun success(response: ControllerResponse<IssueDto>?, response2: Response<*>?) {
                // Unlike the other services here, a null or not-OK body calls onError with no
                // error type, so the caller cannot tell a rejected issue from a transport failure.
                if (response != null && response.isResponseOk()) {
                    apiCallback.onSuccess(response.data).onComplete()
                } else {
                    apiCallback.onError().onComplete()
                }
            }

            override fun onFailure(error: Throwable?, response: Response<ControllerResponse<IssueDto>>?) {
                apiCallback.onError().onComplete()
            }

        })
    }
}
