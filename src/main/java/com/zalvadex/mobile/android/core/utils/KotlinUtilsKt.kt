/*
 * Helpers that read the app version and map a boolean to VISIBLE or, when false, to the given
 * value, which is GONE by default.
 */
package com.zalvadex.mobile.android.core.utils

import android.content.Context
import android.view.View

fun Context.getAppVersionName(): String =
    applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).versionName.orEmpty()

fun selectVisibilityOrGone(condition: Boolean, noVisible: Int = View.GONE): Int = if (condition) View.VISIBLE else noVisible
/**
 * Without this JVM name, the extension would clash with the top-level function, because both
 * compile to the same static signature.
 */
@JvmName("selectVisibilityOrGoneOf")
fun Boolean.selectVisibilityOrGone(noVisible: Int = View.GONE): Int = selectVisibilityOrGone(this, noVisible)
fun View.setVisibilityOfOrGone(condition: Boolean, noVisible: Int = View.GONE) { visibility = if(condition) View.VISIBLE else noVisible }
fun View.setViewVisibilityOrGone(condition: Boolean, noVisible: Int = View.GONE) { visibility = if(condition) View.VISIBLE else noVisible }
