/*
 * Describes the result of an operation as an OperationStatus, an ErrorType and a free-text reason,
 * each stored as given.
 */
package com.zalvadex.mobile.core.model.api.station;

import com.zalvadex.mobile.core.model.api.enums.OperationStatus;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import java.io.Serializable;

public class OperationResponse implements Serializable {
    private OperationStatus operationStatus;
    /**
     * Nothing ties errorType or reason to operationStatus, so any combination can be set,
     * including all three null.
     */
    private ErrorType errorType;
    private String reason;

    public OperationStatus getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(OperationStatus operationStatus) {
        this.operationStatus = operationStatus;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
