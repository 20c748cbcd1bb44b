/*
 * Shows one socket type as an icon, a label and a check box, and reports check changes to a single
 * listener. Every constructor inflates the layout, binds the views and routes the inner CheckBox's
 * events through checkFromView. checkFromView copies the state into the checked field and notifies
 * the listener. setChecked and toggle act only on the inner box, so the field changes only when
 * that box fires.
 */
package com.zalvadex.mobile.android.driver.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketType;

public class SocketCheckBox extends LinearLayout implements Checkable {
    @BindView(R.id.iv_socket_icon)
    protected ImageView socketIcon;

    @BindView(R.id.tv_socket_name)
    protected TextView socketName;

    @BindView(R.id.cb_socket_compound)
    protected CheckBox checkBox;

    SocketType socketType;

    OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Copy of the inner box's state, written only by checkFromView and read by isChecked and
     * toggle.
     */
    boolean checked = false;

    public SocketCheckBox(Context context) {
        super(context);
        init();
    }

    public SocketCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SocketCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SocketCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_cb_socket_type, this);
        ButterKnife.bind(this);
        // The inner box is the only source of check events, and a call to setChecked also arrives
        // here when it changes the state.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> checkFromView(isChecked));
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public SocketType getSocketType() {
        return socketType;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the state the box already has fires nothing, because CompoundButton skips
        // unchanged values, so checked and the listener are left alone.
        checkBox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setSocketType(SocketType socketType) {
        this.socketType = socketType;
        // The tag is the SocketType object itself.
        setTag(socketType);

        // Every argument except the type is fixed, so the icon depends only on socketType.
        int drawableId = AndroidDriverImageFactory.getSocketPinDrawable(
                SocketStatus.AVAILABLE,
                socketType,
                Boolean.FALSE,
                null,
                Boolean.FALSE,
                true,
                null);

        socketIcon.setImageResource(drawableId);

        // Builds the resource name socket_type_ followed by the type's toString, then looks up its
        // string id in the app package at run time.
        int textId = getResources().getIdentifier(String.format("socket_type_%s", socketType), "string", getContext().getPackageName());

        socketName.setText(textId);
        socketName.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void checkFromView(boolean checked) {
        this.checked = checked;
        // The listener is called without a null check, so one must be set before the box can
        // change state.
        onCheckedChangeListener.onCheckedChanged(this, checked);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SocketCheckBox socketCheckBox, boolean isChecked);
    }
}
