package com.zalvadex.mobile.android.driver.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.View

/**
 * Every constructor runs init() after super, so the settings in init() override the same
 * attributes set in XML.
 */
open class ZalvadexEditText : ZalvadexMaterialEditText {
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Called from every constructor.
     */
    fun init() {
        //If another app is drawing over a sensitive view, the view may receive touch events but still obscured
        // by the other app's window. By setting this value to true, the view will not accept touch events when
        // another app's window is obscuring the view.
        filterTouchesWhenObscured = true

        //TextView is not selectable
        setTextIsSelectable(false)

        //Text is aligned to the view's start, following its layout direction.
        textAlignment = TEXT_ALIGNMENT_VIEW_START

        setFocusFraction(1f)

        setAccentTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
    }

    /*overriding this method prevents the attachment of the autofill services in the app,
    which can set password or username automatically*/
    @TargetApi(Build.VERSION_CODES.O)
    override fun getAutofillType(): Int {
        return View.AUTOFILL_TYPE_NONE
    }

    /**
     * Text made only of whitespace is not counted as empty.
     */
    fun textIsEmpty() = text.toString().length == 0

}
