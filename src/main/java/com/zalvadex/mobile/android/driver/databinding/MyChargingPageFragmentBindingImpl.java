/*
 * Binds the charging page layout to a MyChargingPageViewModel and a MyChargingPageFragment. The
 * constructor fills fifteen view slots. Setters and LiveData change callbacks then set bits in
 * dirtyFlags and request a rebind, and executeBindings reads and clears those bits to refresh only
 * the affected views. The battery icon and boost flag flow from the view model into batteryIcon
 * and autoStartSwitch, and switchListener copies the switch back into boostEnabled. Clicks on
 * actionButton go through clickCallback to onClicked, which calls the fragment's scheduleCharging.
 * dirtyFlags is shared by the setters, the change callbacks and executeBindings, and it is touched
 * only inside synchronized(this).
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import com.zalvadex.mobile.android.afcon.driver.R;

public class MyChargingPageFragmentBindingImpl extends MyChargingPageFragmentBinding  implements com.zalvadex.mobile.android.driver.generated.callback.OnClickListener.Listener {

    // region properties
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 4 to 14 are found
     * by id; slots 0 to 3 have no entry here and are located through their binding tags instead.
     */
    private static final android.util.SparseIntArray viewIdsByIndex;
    /**
     * The single click listener for actionButton. Its id 1 comes back as sourceId in
     * onClicked.
     */
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Pending-work bits: 0x1 is local field 0 (the LiveData registered in slot 0), 0x2 is local
     * field 1 (boostEnabled), 0x4 is the view model, 0x8 is the fragment and 0x10 is a full
     * refresh. The constructor's invalidateAll replaces the starting -1 with 0x10.
     */
    private long dirtyFlags = -1L;
    private final android.widget.ScrollView scrollView;
    private final android.widget.ImageView batteryIcon;
    // endregion

    static {
        viewIdsByIndex = new android.util.SparseIntArray();
        viewIdsByIndex.put(R.id.charging_main_container, 4);
        viewIdsByIndex.put(R.id.charging_session_page_info_container, 5);
        viewIdsByIndex.put(R.id.charging_session_page_info, 6);
        viewIdsByIndex.put(R.id.departure_time_title, 7);
        viewIdsByIndex.put(R.id.departure_time_hours, 8);
        viewIdsByIndex.put(R.id.departure_time_minutes, 9);
        viewIdsByIndex.put(R.id.departure_time_times_of_day, 10);
        viewIdsByIndex.put(R.id.current_battery_level_title, 11);
        viewIdsByIndex.put(R.id.current_battery_level, 12);
        viewIdsByIndex.put(R.id.current_battery, 13);
        viewIdsByIndex.put(R.id.boost_charging, 14);
    }

    // region constructors
    public MyChargingPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen is the bindings array size, one entry for each slot index 0 to 14 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdsByIndex));
    }
    private MyChargingPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching slots 0 and 1 passed to
        // updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (com.zalvadex.mobile.android.core.view.ValidatedSpinner) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (com.zalvadex.mobile.android.core.view.ValidatedSpinner) bindings[8]
                , (com.zalvadex.mobile.android.core.view.ValidatedSpinner) bindings[9]
                , (com.zalvadex.mobile.android.core.view.ValidatedSpinner) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (com.rey.material.widget.Switch) bindings[2]
        );
        this.actionButton.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.batteryIcon = (android.widget.ImageView) bindings[1];
        this.batteryIcon.setTag(null);
        this.autoStartSwitch.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.zalvadex.mobile.android.driver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    // endregion

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x10 on its own matches every mask tested in
                // executeBindings: 0x17, 0x15, 0x16 and 0x10.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageViewModel) variable);
        }
        else if (2 == variableId) {
            setFragment((com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which no mask in executeBindings contains. onClicked reads mFragment at click
     * time, so a new fragment takes effect on the next click.
     */
    public void setFragment(com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets 0x4, which both 0x15 and 0x16 contain, so the next pass re-reads batteryIcon and
     * boostEnabled from the new model and re-registers both LiveData slots. With null, the pass
     * shows image resource 0 and an unchecked switch.
     */
    public void setViewModel(com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by slot: slot 0 is the LiveData registered with index 0 in
        // executeBindings, and slot 1 is boostEnabled. A true result makes the base class request
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepartureTime((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBoostEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepartureTime(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelDepartureTime, int fieldId) {
        // Only fieldId 0 counts as a value change here. It sets 0x1, so only the mask-0x15 branch,
        // which updates batteryIcon, runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoostEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBoostEnabled, int fieldId) {
        // Sets 0x2, which only mask 0x16 contains, so a boostEnabled change updates
        // autoStartSwitch and leaves batteryIcon untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelBatteryIconGetValue = 0;
        com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBatteryIcon = null;
        java.lang.Integer viewModelBatteryIconValue = null;
        boolean viewModelBoostEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBoostEnabled = null;
        java.lang.Boolean viewModelBoostEnabledValue = null;

        // Worked case: a boostEnabled change leaves only 0x2. That passes 0x17 and 0x16 but not
        // 0x15, so getBatteryIcon is not called and the icon keeps its previous image.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.batteryIcon
                    viewModelBatteryIcon = viewModel.getBatteryIcon();
                }
                // Runs even when viewModelBatteryIcon is null, so slot 0 stops observing the
                // previous model's LiveData; otherwise it moves the observer to the new one.
                updateLiveDataRegistration(0, viewModelBatteryIcon);

                if (viewModelBatteryIcon != null) {
                    // read viewModel.batteryIcon.getValue()
                    viewModelBatteryIconValue = viewModelBatteryIcon.getValue();
                }

                // safeUnbox turns a missing model, LiveData or value into 0, and that 0 is what
                // setImageResource receives.
                viewModelBatteryIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBatteryIconValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.boostEnabled
                        viewModelBoostEnabled = viewModel.getBoostEnabled();
                    }
                updateLiveDataRegistration(1, viewModelBoostEnabled);

                    if (viewModelBoostEnabled != null) {
                        // read viewModel.boostEnabled.getValue()
                        viewModelBoostEnabledValue = viewModelBoostEnabled.getValue();
                    }

                    // A null value becomes false, so the switch stays unchecked until boostEnabled
                    // holds true.
                    viewModelBoostEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBoostEnabledValue);
            }
        }
        // Listeners are attached only on a full refresh (0x10), which invalidateAll sets, and not
        // on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(this.clickCallback);
            // Hands switchListener to SwitchViewBinding.setInverseListener. The listener's writes
            // to boostEnabled come back through slot 1 as 0x2 and set the switch to the same
            // value.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.SwitchViewBinding.setInverseListener(this.autoStartSwitch, this.switchListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ViewBinding.setImageResource(this.batteryIcon, viewModelBatteryIconGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.autoStartSwitch.setChecked(viewModelBoostEnabledGetValue);
        }
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageFragment fragment = mFragment;

        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // If no fragment has been set yet, the click does nothing.
        if (fragmentJavaLangObjectNull) {

            fragment.scheduleCharging();
        }
    }
    /**
     * Instance field initializers run before the constructor body, so this listener exists by the
     * time the first pass passes it to setInverseListener.
     */
    private androidx.databinding.InverseBindingListener switchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.boostEnabled.getValue().booleanValue()
            //         is viewModel.boostEnabled.setValue((java.lang.Boolean) booleanvalue)
            // localize variables for thread safety
            // autoStartSwitch.isChecked()
            boolean autoStartSwitchIsChecked = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.boostEnabled
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBoostEnabled = null;
            // viewModel
            com.zalvadex.mobile.android.driver.mvvm.feature.charging.MyChargingPageViewModel viewModel = mViewModel;
            // viewModel.boostEnabled != null
            boolean viewModelBoostEnabledJavaLangObjectNull = false;

            // The switch state is stored through setValue only when both mViewModel and its
            // boostEnabled are non-null; otherwise the toggle is not kept anywhere.
            autoStartSwitchIsChecked = com.zalvadex.mobile.android.driver.mvvm.base.binding.SwitchViewBinding.getSwitchChecked(autoStartSwitch);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBoostEnabled = viewModel.getBoostEnabled();

                viewModelBoostEnabledJavaLangObjectNull = (viewModelBoostEnabled) != (null);
                if (viewModelBoostEnabledJavaLangObjectNull) {

                    viewModelBoostEnabled.setValue(((boolean) (autoStartSwitchIsChecked)));
                }
            }
        }
    };
}
