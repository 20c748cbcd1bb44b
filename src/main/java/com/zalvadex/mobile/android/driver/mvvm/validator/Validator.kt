/*
 * validate turns isValid into null on success or the fixed errorMessage on failure; isRequired
 * defaults to false.
 */
package com.zalvadex.mobile.android.driver.mvvm.validator

abstract class Validator<T, S>(private val errorMessage: S) {
    var isRequired: Boolean = false
    fun validate(value: T?): S? = if (isValid(value)) null else errorMessage

    abstract fun isValid(value: T?): Boolean
}
