package com.zalvadex.mobile.android.core.utils.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field must hold the same text as the {@link ZalvadexEmail} field.
 */
@ValidateUsing(ZalvadexConfirmEmailRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ZalvadexConfirmEmail {
    int sequence() default -1;
    int messageResId() default -1;
    String message() default "Emails don't match";
}
