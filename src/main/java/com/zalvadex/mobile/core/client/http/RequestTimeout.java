package com.zalvadex.mobile.core.client.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a Retrofit endpoint its own connect, read and write timeout, in milliseconds.
 * TimeoutInterceptor applies it; BaseApi.createService records it under the endpoint's path.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestTimeout {

    int value();
}
