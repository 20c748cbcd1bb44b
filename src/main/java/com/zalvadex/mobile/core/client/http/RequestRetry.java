package com.zalvadex.mobile.core.client.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Retrofit endpoint whose request ApplicationRequestInterceptor repeats after a failure.
 * BaseApi.createService records the value under the endpoint's path.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestRetry {

    /**
     * How many more attempts are made after the first one fails.
     */
    int value() default 3;
}
