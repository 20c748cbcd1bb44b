/*
 * Describes one tutorial page as a type code plus optional resource ids.
 */
package com.zalvadex.mobile.android.tutorial

class TutorPageDto(val type: Int) {
    var text: Int? = null
    var title: Int? = null
    var imageLayout: Int? = null

    companion object {}
}
