/*
 * Turns a label key into display text: a default string resource for an empty key, a
 * "b2b_"-prefixed string resource when one exists, and otherwise the key split into words at
 * camel-case boundaries. The context is held weakly, so labels come back empty once it is gone or
 * clear() has run.
 */
package com.zalvadex.mobile.android.core.utils

import android.content.Context
import android.content.res.Resources
import java.lang.ref.WeakReference
import java.util.Locale

class CustomLabelUtil(private val contextRef: WeakReference<Context>) {

    fun getLabel(labelKey: String?, defaultNameId: Int): String {
        var context = contextRef.get()?: return ""
        return if (labelKey.isNullOrEmpty()) {
            context.getString(defaultNameId)
        } else {
            try {
                // An unknown name gives identifier 0, and getString(0) throws
                // Resources.NotFoundException, which sends the key to humanizeKey.
                context.getString(context.resources.getIdentifier("b2b_$labelKey", "string", context.packageName))
            } catch (ex: Resources.NotFoundException) {
                humanizeKey(labelKey)
            }
        }
    }

    private fun humanizeKey(s: String?): String {
        var s = s
        s = if (s != null) {
            // Spaces go before a capitalized word that follows a run of capitals, before a capital
            // after a non-capital, and between letters and non-letters, so "VATNumber" becomes
            // "VAT Number".
            var regex =
                java.lang.String.format(
                    "%s|%s|%s", "(?<=[A-Z])(?=[A-Z][a-z])",
                    "(?<=[^A-Z])(?=[A-Z])", "(?<=[A-Za-z])(?=[^A-Za-z])"
                )
            s.replace(regex.toRegex(), " ")
        } else {
            ""
        }
        // Rebuild multi-word labels with the first word capitalized
        val sliptedArray =  s.split(" ")
        if(sliptedArray.size>1){
            s=sliptedArray[0].substring(0, 1).uppercase(Locale.getDefault()) + sliptedArray[0].substring(1)
            for ((index, element) in sliptedArray.withIndex()) {
                s+=if(index==0)
                    ""
                else
                    if(element.length>1&& element[0].isUpperCase() && element[1].isUpperCase())
                    " $element"
                        else
                            " $element"

            }
        }
        return s.substring(0, 1).uppercase(Locale.getDefault()) + s.substring(1)
    }

    fun clear() {
        contextRef.clear()
    }
}
