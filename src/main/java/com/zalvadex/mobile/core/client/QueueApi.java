/*
 * Wraps the site charging-queue requests. initialize builds a QueueApiService through the
 * inherited createService, and each method builds a Call from it and passes it, with the callback,
 * to the inherited enqueue. Calls about a specific site take its id and a cookie string, while
 * accepting and leaving take no arguments. queueService is set only in initialize, so that call
 * must come first.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.JoinQueueResponse;
import com.zalvadex.mobile.core.model.api.SiteChargingQueueStatusDto;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

public class QueueApi extends BaseApi {

    private QueueApiService queueService;

    @Override
    public void initialize(String host, ObjectMapper objectMapper, OkHttpClient okHttpClient) {
        super.initialize(host, objectMapper, okHttpClient);

        queueService = createService(QueueApiService.class);
    }

    public void acceptQueue(ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(queueService.acceptQueue(), callback);
    }

    /**
     * Forwards siteId into the URL path and cookie as the Cookie header of findSiteChargingQueue.
     */
    public void getSiteChargingQueueStatus(Long siteId, String cookie, ZalvadexCallback<ControllerResponse<SiteChargingQueueStatusDto>> callback) {
        enqueue(queueService.findSiteChargingQueue(siteId, cookie), callback);
    }

    public void customerHasSiteChargingQueue(Long siteId, String cookie, ZalvadexCallback<ControllerResponse<Boolean>> callback) {
        enqueue(queueService.customerHasSiteChargingQueue(siteId, cookie), callback);
    }

    /**
     * connectorType fills the connector-type path segment, and no cookie is passed for this
     * request.
     */
    public void joinQueue(Long siteId, SocketType connectorType, ZalvadexCallback<ControllerResponse<JoinQueueResponse>> callback) {
        enqueue(queueService.joinQueue(siteId, connectorType), callback);
    }

    public void leaveQueue(ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(queueService.leaveQueue(), callback);
    }

    public void validateJoinSiteChargingQueue(Long siteId, String cookie, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(queueService.validateJoinSiteChargingQueue(siteId, cookie), callback);
    }
}
