/*
 * Turns a ControllerResponse error into the error type and message that SimpleApiCallback's
 * onError(ErrorType, String) handles. When the response carries no error type, the type comes from
 * an OperationResponse payload.
 */
package com.zalvadex.mobile.core.service;

import android.content.Context;

import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.station.OperationResponse;

/**
 * Operation Callback
 *
 */
public class OperationCallback<T> extends SimpleApiCallback<T> {

    @Override
    public OperationCallback<T> onError(ControllerResponse controllerResponse) {
        ErrorType errorType = controllerResponse == null ? ErrorType.UNEXPECTED_ERROR : controllerResponse.getErrorType();
        // A null response already got UNEXPECTED_ERROR, so this branch only runs on a real
        // response without an error type. The payload's type is matched by enum constant name, and
        // valueOf throws if ErrorType has no constant of that name.
        if (errorType == null && controllerResponse.getData() instanceof OperationResponse) {
            OperationResponse operationResponse = (OperationResponse) controllerResponse.getData();
            errorType = operationResponse.getErrorType() == null ?  null
                    : ErrorType.valueOf(operationResponse.getErrorType().name());
        }
        String errorMessage = null;
        if(controllerResponse != null && controllerResponse.getErrors() != null && !controllerResponse.getErrors().isEmpty()) {
                // Only the first listed error becomes the message; the others are ignored.
                errorMessage = controllerResponse.getErrors().get(0).toString();
        }
        onError(errorType, errorMessage);

        return this;
    }

    /**
     * Initiate operation callback.
     *
     * @param context the context
     */
    public OperationCallback(Context context) {
        super(context);
    }

}
