/*
 * Saripaar field annotation whose check runs in ZalvadexEmailRule.
 */
package com.zalvadex.mobile.android.core.utils.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the email field that a {@link ZalvadexConfirmEmail} field must repeat.
 */
@ValidateUsing(ZalvadexEmailRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ZalvadexEmail {
    int sequence() default -1;
    /**
     * With -1 no string resource is given, so the message text below is shown.
     */
    int messageResId() default -1;
    String message() default "Invalid email";
}
