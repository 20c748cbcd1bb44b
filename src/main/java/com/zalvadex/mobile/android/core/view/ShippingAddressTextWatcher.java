package com.zalvadex.mobile.android.core.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher for the shipping address fields: reports each change with whether the edited
 * text is now empty.
 */
public abstract class ShippingAddressTextWatcher implements TextWatcher {

    public abstract void onTextChanged(boolean isEmpty);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextChanged(s.length() == 0);
    }
}
