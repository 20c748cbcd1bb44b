/*
 * Shows one charging-speed band as an icon, a label with its kW range and a check box, reusing the
 * socket-type check box layout. Construction inflates and binds, and inner CheckBox events go
 * through checkFromView. checkFromView stores the state in checked and tells the single listener.
 * setChargingSpeed keeps the DTO, tags the view with the speed's name, then chooses the label form
 * and icon from the speed enum.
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
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderChargingSpeedDto;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class SpeedCheckBox extends LinearLayout implements Checkable {
    @BindView(R.id.iv_socket_icon)
    protected ImageView speedIcon;

    @BindView(R.id.tv_socket_name)
    protected TextView speedName;

    @BindView(R.id.cb_socket_compound)
    protected CheckBox checkBox;

    /**
     * Last DTO passed to setChargingSpeed and returned by getChargingSpeedDto, null until that
     * call.
     */
    ServiceProviderChargingSpeedDto speed;

    OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Copy of the inner box's state, updated only from its change events, so setChecked with an
     * unchanged value leaves it alone.
     */
    boolean checked = false;

    public SpeedCheckBox(Context context) {
        super(context);
        init();
    }

    public SpeedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpeedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SpeedCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_cb_socket_type, this);
        ButterKnife.bind(this);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> checkFromView(isChecked));
    }

    public ServiceProviderChargingSpeedDto getChargingSpeedDto() {
        return speed;
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setChargingSpeed(ServiceProviderChargingSpeedDto serviceProviderChargingSpeed) {
        this.speed = serviceProviderChargingSpeed;
        // The tag is the enum constant's name string, unlike SocketCheckBox which tags with the
        // enum itself. getChargingSpeed must not be null here, since name() is read and the switch
        // below uses it.
        setTag(serviceProviderChargingSpeed.getChargingSpeed().name());
        String enumName = EnumUtil.getEnumLabel(getContext(), serviceProviderChargingSpeed.getChargingSpeed());
        String enumCompleteName;
        int drawableId;

        // Numbers print with 0 to 2 decimals and always use '.' as the decimal point and ',' for
        // grouping, whatever the device locale. For example, 11.0 gives "11" and 3.456 gives
        // "3.46".
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(0);
        DecimalFormatSymbols dfs = decimalFormat.getDecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        dfs.setGroupingSeparator(',');
        decimalFormat.setDecimalFormatSymbols(dfs);
        decimalFormat.setDecimalSeparatorAlwaysShown(false);


        // The default label is the range form with a leading space. For example, min 22 and max 50
        // give " <label> (22-50 <common_kw>)". SLOW and ULTRA_FAST overwrite it below.
        enumCompleteName = " " + enumName + " (" + decimalFormat.format(serviceProviderChargingSpeed.getMinKwh()) + "-" + decimalFormat.format(serviceProviderChargingSpeed.getMaxKwh()) + " " + getResources().getString(R.string.common_kw) + ")";
        switch (serviceProviderChargingSpeed.getChargingSpeed()) {
            // SLOW shows only an upper bound. For example, max 7.4 gives " <label> (<7.4
            // <common_kw>)".
            case SLOW:
                enumCompleteName = " " + enumName + " (<" + decimalFormat.format(serviceProviderChargingSpeed.getMaxKwh()) + " " + getResources().getString(R.string.common_kw) + ")";
                drawableId = R.drawable.charging_mode_yellow_1;
                break;
            case SEMI_FAST:
                drawableId = R.drawable.charging_mode_yellow_2;
                break;
            case FAST:
                drawableId = R.drawable.charging_mode_green_3;
                break;
            case ULTRA_FAST:
                // ULTRA_FAST shows only a lower bound. For example, min 150 gives " <label> (>150
                // <common_kw>)".
                enumCompleteName = " " + enumName + " (>" + decimalFormat.format(serviceProviderChargingSpeed.getMinKwh()) + " " + getResources().getString(R.string.common_kw) + ")";
                drawableId = R.drawable.charging_mode_green_4;
                break;
            // Any other speed value keeps the range label and gets the generic icon.
            default:
                drawableId = R.drawable.charging_mode_green;
        }

        speedName.setText(enumCompleteName);
        speedIcon.setImageResource(drawableId);
        speedName.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void checkFromView(boolean checked) {
        this.checked = checked;
        // The listener is called unconditionally, so it must be set before the box can change
        // state.
        onCheckedChangeListener.onCheckedChanged(this, checked);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SpeedCheckBox speedCheckBox, boolean isChecked);
    }
}
