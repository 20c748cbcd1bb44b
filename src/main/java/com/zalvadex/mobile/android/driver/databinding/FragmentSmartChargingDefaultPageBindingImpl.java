/*
 * Binds the smart charging page to its view model and keeps three of its LiveData values on
 * screen. The constructor maps 22 slots, with slots 0 to 6 coming from layout tags and slots 7 to
 * 21 found by id, then invalidateAll schedules a first pass. Dirty bits drive everything: 0x1, 0x2
 * and 0x4 mark changes in observed slots 0, 1 and 2, 0x8 marks a new view model, and 0x20 marks a
 * full invalidate. executeBindings rereads and re-registers only the LiveData whose own bit or a
 * covering bit is set. It then applies the battery icon, the boost info text and the boost-driven
 * enabled state to their views.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.ViewBinding;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging.SmartChargingDefaultPageViewModel;

public class FragmentSmartChargingDefaultPageBindingImpl extends FragmentSmartChargingDefaultPageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        // Assigns slots 7 to 21 by id; slots 0 to 6 are the tagged views the constructor passes
        // first.
        viewIndexes.put(R.id.smart_charging_subtitle, 7);
        viewIndexes.put(R.id.mode_title, 8);
        viewIndexes.put(R.id.mode_button_toggle, 9);
        viewIndexes.put(R.id.mode_savings, 10);
        viewIndexes.put(R.id.mode_max_power, 11);
        viewIndexes.put(R.id.vehicle_container, 12);
        viewIndexes.put(R.id.ic_vehicle, 13);
        viewIndexes.put(R.id.vehicle_spinner, 14);
        viewIndexes.put(R.id.ic_departure_time, 15);
        viewIndexes.put(R.id.departure_time_title, 16);
        viewIndexes.put(R.id.ic_battery_level, 17);
        viewIndexes.put(R.id.current_battery_level_title, 18);
        viewIndexes.put(R.id.current_battery, 19);
        viewIndexes.put(R.id.current_battery_percent, 20);
        viewIndexes.put(R.id.smart_charging_info, 21);
    }

    /**
     * Bit layout: 0x1 is slot 0, 0x2 is slot 1, 0x4 is slot 2, 0x8 is the view model and 0x20 is
     * invalidate all. The initial -1 covers all of them until the constructor's invalidateAll sets
     * 0x20.
     */
    private long dirtyFlags = -1L;

    public FragmentSmartChargingDefaultPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIndexes));
    }

    private FragmentSmartChargingDefaultPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the three ids onFieldChange handles and the three
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                        , (com.google.android.material.textview.MaterialTextView) bindings[18]
                        , (com.google.android.material.textview.MaterialTextView) bindings[20]
                        , (com.google.android.material.textview.MaterialTextView) bindings[3]
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                        , (com.google.android.material.textview.MaterialTextView) bindings[16]
                        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[9]
                        , (com.google.android.material.textview.MaterialTextView) bindings[1]
                        , (com.google.android.material.button.MaterialButton) bindings[11]
                        , (com.google.android.material.button.MaterialButton) bindings[10]
                        , (com.google.android.material.textview.MaterialTextView) bindings[8]
                        , (com.google.android.material.textview.MaterialTextView) bindings[21]
                        , (com.google.android.material.textview.MaterialTextView) bindings[7]
                        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        );
        // Clears the tags on the seven views placed by tag, slots 0 through 6.
        this.rootContainer.setTag(null);
        this.departureTimeInput.setTag(null);
        this.departureTimeContainer.setTag(null);
        this.saveButton.setTag(null);
        this.timeContainer.setTag(null);
        this.modeIcon.setTag(null);
        this.savingsText.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the fragment: no dirty bit is set and executeBindings never reads it, so this
     * schedules no pass.
     */
    public void setFragment(SmartChargingDefaultPageFragment Fragment) {
        this.fragment = Fragment;
    }

    public void setViewModel(SmartChargingDefaultPageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 falls inside masks 0x29, 0x2a and 0x2c, so the next pass rereads and
            // re-registers all three LiveData from the new view model.
            dirtyFlags |= 0x8L;
        }
        // 4 is the binding id of the viewModel variable
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Slot 2, registered from getBoostEnabled, maps to bit 0x4; returning true tells the parent
     * that a rebind is needed.
     */
    private boolean onChangeBoostEnabled(MutableLiveData<Boolean> BoostEnabled, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 0, which executeBindings ties to getBatteryIcon; a change sets bit 0x1.
     */
    private boolean onChangeSavingPercent(MediatorLiveData<Integer> SavingPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 1, which executeBindings ties to getBoostInfo; a change sets bit 0x2.
     */
    private boolean onChangeMaxPowerPercent(MediatorLiveData<Integer> MaxPowerPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids must match the numbers passed to updateLiveDataRegistration in executeBindings;
        // an unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSavingPercent((MediatorLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeMaxPowerPercent((MediatorLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeBoostEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because every mask tested in executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 and 2 are the binding ids of the viewModel and fragment variables
        if (4 == variableId) {
            setViewModel((SmartChargingDefaultPageViewModel) variable);
        } else if (2 == variableId) {
            setFragment((SmartChargingDefaultPageFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets a fresh
        // bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Boolean> boostEnabledGetValue2 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> batteryIconGetValue2 = null;
        java.lang.Integer batteryIconGetValue = null;
        java.lang.Integer boostInfoGetValue = null;
        SmartChargingDefaultPageViewModel viewModel = this.viewModel;
        java.lang.Boolean boostEnabledGetValue = null;
        java.lang.Boolean boostEnabledGetValueViewModelBoostEnabledNot = false;
        androidx.lifecycle.LiveData<java.lang.Integer> boostInfoGetValue2 = null;

        // 0x2f is the union of the three masks below, so a pass whose flags hold none of these
        // bits skips every read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Mask 0x29 runs this block on bit 0x1, a new view model or a full invalidate; the
            // next two blocks differ only in their slot bit.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBatteryIcon()
                        batteryIconGetValue2 = viewModel.getBatteryIcon();
                    }
                    // Called even when viewModel is null, so slot 0 follows the current view
                    // model's LiveData or observes nothing.
                    updateLiveDataRegistration(0, batteryIconGetValue2);


                if (batteryIconGetValue2 != null) {
                    // read viewModel.batteryIcon.getValue()
                    batteryIconGetValue = batteryIconGetValue2.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBoostInfo()
                        boostInfoGetValue2 = viewModel.getBoostInfo();
                    }
                    updateLiveDataRegistration(1, boostInfoGetValue2);


                if (boostInfoGetValue2 != null) {
                    // read viewModel.boostInfo.getValue()
                    boostInfoGetValue = boostInfoGetValue2.getValue();
                }
            }
            // Example: a change in slot 2 alone leaves the flags at 0x4. Since 0x4 & 0x29 and 0x4
            // & 0x2a are both zero, only this block and the enabled-state writes run.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getBoostEnabled()
                        boostEnabledGetValue2 = viewModel.getBoostEnabled();
                    }
                    updateLiveDataRegistration(2, boostEnabledGetValue2);


                if (boostEnabledGetValue2 != null) {
                    // read viewModel.boostEnabled.getValue()
                    boostEnabledGetValue = boostEnabledGetValue2.getValue();
                }
                // safeUnbox turns a null Boolean into false, so with no view model or no value
                // yet, the controls below stay enabled.
                boostEnabledGetValueViewModelBoostEnabledNot = !ViewDataBinding.safeUnbox(boostEnabledGetValue);
            }
        }
        // These views are enabled exactly when boost is off: the departure time input, its
        // container, the save button and the time container.
        if ((dirtyFlags & 0x2cL) != 0) {
            this.departureTimeInput.setEnabled(boostEnabledGetValueViewModelBoostEnabledNot);
            ViewBinding.setLayoutEnabled(this.departureTimeContainer, boostEnabledGetValueViewModelBoostEnabledNot);
            this.saveButton.setEnabled(boostEnabledGetValueViewModelBoostEnabledNot);
            ViewBinding.setLayoutEnabled(this.timeContainer, boostEnabledGetValueViewModelBoostEnabledNot);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // safeUnbox gives 0 for a null icon id, and that 0 is what reaches setImageResource.
            ViewBinding.setImageResource(this.modeIcon, ViewDataBinding.safeUnbox(batteryIconGetValue));
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The same rule applies here: a null boost info resource reaches setTextResource as 0.
            ViewBinding.setTextResource(this.savingsText, ViewDataBinding.safeUnbox(boostInfoGetValue));
        }
    }
}
