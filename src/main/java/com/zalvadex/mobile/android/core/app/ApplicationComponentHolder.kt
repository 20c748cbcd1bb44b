/*
 * Global slot for the application component. Reading it before it is assigned throws.
 */
package com.zalvadex.mobile.android.core.app

object ApplicationComponentHolder {
    lateinit var applicationComponent: ZalvadexApplication.ApplicationComponent
}
