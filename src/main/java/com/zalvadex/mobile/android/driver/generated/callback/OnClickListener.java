/*
 * Adapts View clicks to one shared Listener, passing the fixed position given at construction so a
 * single listener can tell which view was clicked.
 */
package com.zalvadex.mobile.android.driver.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        listener.onClicked(position, view);
    }

    public interface Listener {
        void onClicked(int position, android.view.View view);
    }
}
