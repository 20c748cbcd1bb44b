/*
 * Adapts RadioGroup check changes to one shared Listener, adding the fixed position given at
 * construction so a single listener can tell several groups apart.
 */
package com.zalvadex.mobile.android.driver.generated.callback;

public final class OnCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final Listener listener;
    final int position;

    public OnCheckedChangeListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        // Forwards each change with the stored position; a null listener throws here.
        listener.onChecked(position, group, checkedId);
    }

    public interface Listener {
        void onChecked(int position, android.widget.RadioGroup group, int checkedId);
    }
}
