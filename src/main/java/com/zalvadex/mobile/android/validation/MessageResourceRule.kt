/*
 * Base Saripaar QuickRule whose error message is the fixed text when one is present, and otherwise
 * the string resource.
 */
package com.zalvadex.mobile.android.validation

import android.content.Context
import android.view.View

import com.mobsandgeeks.saripaar.QuickRule

abstract class MessageResourceRule<T : View>(private val messageResId: Int, private val messageText: String?) : QuickRule<T>() {

    override fun getMessage(context: Context) = messageText ?: context.getString(messageResId)
}
