/*
 * Returns the outcome of a start-charge approval as a uuid string, a nested OperationResponse and
 * a threeDSActionData string, each null until set.
 */
package com.zalvadex.mobile.core.model.api.station;

import java.io.Serializable;

public class ApproveStartChargeResponse implements Serializable {
    private String uuid;
    /**
     * Status, error type and reason sit inside this nested object, so when it is null the response
     * has no status to read.
     */
    private OperationResponse operationResponse;
    private String threeDSActionData;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public OperationResponse getOperationResponse() {
        return operationResponse;
    }

    public void setOperationResponse(OperationResponse operationResponse) {
        this.operationResponse = operationResponse;
    }

    public String getThreeDSActionData() {
        return threeDSActionData;
    }

    public void setThreeDSActionData(String threeDSActionData) {
        this.threeDSActionData = threeDSActionData;
    }
}
