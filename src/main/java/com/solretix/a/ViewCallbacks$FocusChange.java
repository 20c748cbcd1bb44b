package com.solretix.a;

import android.view.View;

/**
 * Focus handler of the challenge screens' input field.
 */
interface ViewCallbacks$FocusChange extends View.OnFocusChangeListener {
}
