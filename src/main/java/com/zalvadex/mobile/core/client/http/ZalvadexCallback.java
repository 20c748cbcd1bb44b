/*
 * Base callback that splits Retrofit outcomes into two abstract hooks: success for 2xx responses,
 * and onFailure for error responses and call failures. Subclasses also get helpers that read the
 * ControllerResponse envelope.
 */
package com.zalvadex.mobile.core.client.http;

import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public abstract class ZalvadexCallback<T> {

    public abstract void success(T t, Response response);

    public abstract void onFailure(Throwable error, Response<T> response);

    /**
     * Every failure, timeouts included, is reported with a made-up 500 response whose body is
     * "Network error".
     */
    public void onFailure(Call<T> call, Throwable t) {
        Response response = Response.error(500, ResponseBody.create(MediaType.parse("text/html"), "Network error"));
        onFailure(t, response);
    }

    /**
     * Reports unsuccessful responses through onFailure and successful ones through success.
     */
    public void onResponse(Call<T> call, Response<T> response) {

        if (!response.isSuccessful()) {
            String cookieAction = response.headers().get("X-DELETE-REMEMBER-COOKIE");
            if (cookieAction != null && cookieAction.equals("ALL")) {
            }

            // Non-2xx responses are passed on with a synthetic IOException, such as "Request
            // returned code 403", alongside the real response.
            onFailure(new IOException("Request returned code " + response.code()), response);
        } else {
            success(response.body(), response);
        }
    }

    /**
     * Returns the first entry of the errors list cast to ErrorMessage, or null when the envelope
     * or its list is null or empty.
     */
    protected ErrorMessage optErrorMessage(ControllerResponse controllerResponse) {
        ErrorMessage errorMessage = null;
        if (controllerResponse != null) {
            if (controllerResponse.getErrors() != null && !controllerResponse.getErrors().isEmpty()) {
                errorMessage = (ErrorMessage) controllerResponse.getErrors().get(0);
            }
        }
        return errorMessage;
    }

    /**
     * True only when the envelope reports success and also carries non-null data.
     */
    protected boolean dataResponseSuccess(ControllerResponse controllerResponse) {
        return responseSuccess(controllerResponse) && controllerResponse.getData() != null;
    }

    protected boolean responseSuccess(ControllerResponse controllerResponse) {
        return controllerResponse != null && controllerResponse.isSuccess();
    }

}
