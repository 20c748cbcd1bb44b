/*
 * Generic server response envelope holding a success flag read from JSON "success", an optional
 * payload, an error list that callers append to, and an error type.
 */
package com.zalvadex.mobile.core.model.api

import com.zalvadex.mobile.core.model.api.error.ErrorMessage
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.fasterxml.jackson.annotation.JsonProperty

class ControllerResponse<EntityType> {

    @JsonProperty("success")
    var isSuccess: Boolean = true
    var data: EntityType? = null
    val errors: MutableList<ErrorMessage?> = mutableListOf()
    var errorType: ErrorType? = null

    /**
     * A true flag with a null payload still counts as not OK.
     */
    fun isResponseOk() = isSuccess && data != null

    /**
     * isResponseOk() read as a property.
     */
    val isResponseOk: Boolean
        @JvmName("isResponseOkProperty") get() = isResponseOk()

    fun addError(message: ErrorMessage?) {
        errors.add(message)
    }

    fun addAllErrors(errorList: List<ErrorMessage>) {
        errors.addAll(errorList)
    }

    /**
     * Looks only at the first entry, so a leading null error gives null.
     */
    val firstErrorTypeOrNull: ErrorType? get() = errors.firstOrNull()?.errorType
}
