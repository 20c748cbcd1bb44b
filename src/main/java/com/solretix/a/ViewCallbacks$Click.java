package com.solretix.a;

import android.view.View;

/**
 * Click handler of the challenge screens' buttons.
 */
interface ViewCallbacks$Click extends View.OnClickListener {
}
