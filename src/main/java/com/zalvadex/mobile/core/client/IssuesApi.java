/*
 * Submits an issue report by posting the IssueDto through the IssuesApiService proxy. The returned
 * IssueDto response reaches the caller's callback via enqueue. initialize must run first to create
 * the proxy.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.user.IssueDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

public class IssuesApi extends BaseApi {

    private IssuesApiService service;

    @Override
    public void initialize(String url, ObjectMapper mapper, OkHttpClient client) {
        super.initialize(url, mapper, client);
        this.service = createService(IssuesApiService.class);
    }

    public void saveIssue(IssueDto issueDto, ZalvadexCallback<ControllerResponse<IssueDto>> callback) {
        enqueue(this.service.saveIssue(issueDto), callback);
    }
}
