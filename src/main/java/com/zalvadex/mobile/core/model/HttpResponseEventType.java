/*
 * Kinds of HTTP response an event can report, declared alphabetically.
 */
package com.zalvadex.mobile.core.model;

public enum HttpResponseEventType {
    EXCEEDED_MULTIPLE_SESSIONS_LIMIT_RESPONSE,
    FORBIDDEN_RESPONSE,
    NOT_FOUND_RESPONSE,
    OK_RESPONSE,
    UNAUTHORIZED_RESPONSE,
}
