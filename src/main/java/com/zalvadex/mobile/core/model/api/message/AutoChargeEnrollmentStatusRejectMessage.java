/*
 * Reject message for the auto-charge enrollment status, holding only an ErrorType, with the same
 * single field as AsyncOperationErrorMessage.
 */
package com.zalvadex.mobile.core.model.api.message;

import com.zalvadex.mobile.core.model.api.error.ErrorType;
import java.io.Serializable;

public class AutoChargeEnrollmentStatusRejectMessage implements Serializable {
    private ErrorType errorType;

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }
}
