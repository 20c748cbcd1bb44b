/*
 * Binds a find-station map screen to a view model. Five LiveData values from the view model set
 * the visibility of a bottom sheet, two progress bars and a station item, and the selected
 * station's data is pushed into that item. Each LiveData change, view model swap or full
 * invalidation sets its own bit in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose mask they
 * hit. LiveData observers are re-registered on each matching pass, so a new view model's values
 * are followed from then on.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.link.R;

public class FragmentFindStationMapPageBindingImpl extends FragmentFindStationMapPageBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the bindings[] indexes the constructor casts. Slot 5 is cast
        // to RelativeLayout, 6 to FrameLayout, and 7 and 8 to FloatingActionButton.
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.map_container, 6);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.my_location_button, 7);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.map_legend_button, 8);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    // bits of the bindings waiting to be re-executed: one per observed LiveData, 0x20 for the view model
    private long mDirtyFlags = -1L;

    /**
     * Looks up nine views from the inflated root, slots 0 to 8, and hands them to the private
     * constructor. Slots 5 to 8 are found through the ids in sViewsWithIds.
     */
    public FragmentFindStationMapPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentFindStationMapPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed slots, one per LiveData id 0 to 4 used in onFieldChange
        // and updateLiveDataRegistration. It must grow if another LiveData is observed.
        super(bindingComponent, root, 5
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (com.github.clans.fab.FloatingActionButton) bindings[8]
                , (com.github.clans.fab.FloatingActionButton) bindings[7]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.zalvadex.mobile.android.driver.view.stationitem.StationItemView) bindings[4]
        );
        // Clears the tags that mapBindings used to find these views, once the base constructor has
        // stored them.
        this.bottomSheet.setTag(null);
        this.loadingBar.setTag(null);
        // The root coordinator is slot 0 and is held only in this subclass, not passed to the
        // base.
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.stationsLoadingBar.setTag(null);
        this.stationItem.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings fills every bound view;
        // mDirtyFlags already starts at -1, so a pass is reported as pending even before this.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is included in every mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so
            // after this call all five LiveData are re-read and all views set. Plain assignment is
            // enough because 0x40 already covers what the other bits would trigger.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the -1 start value, means a pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 4, the view model; any other id returns false and leaves the
     * binding unchanged. A null for id 4 still goes to setVm and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.AbstractFindStationMapVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.AbstractFindStationMapVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Since each LiveData mask includes 0x20, the next pass re-reads every LiveData from
            // the new model.
            mDirtyFlags |= 0x20L;
        }
        // 4 is the variable id of the view model, as in setVariable
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Routes a change on observed slot localFieldId, the ids given to updateLiveDataRegistration,
     * to the handler owning its dirty bit; unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData1((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeData2((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStation((androidx.lifecycle.MutableLiveData<com.zalvadex.mobile.core.model.api.station.StationDto>) object, fieldId);
            case 3 :
                return onChangeData8((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeData16((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, marks bit 0x1; true lets the base
     * schedule a rebind, false leaves the binding idle. The other four handlers follow the same
     * pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeData1(androidx.lifecycle.MutableLiveData<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData2(androidx.lifecycle.MutableLiveData<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStation(androidx.lifecycle.MutableLiveData<com.zalvadex.mobile.core.model.api.station.StationDto> Station, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData8(androidx.lifecycle.MutableLiveData<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData16(androidx.lifecycle.MutableLiveData<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each LiveData whose mask is hit is read from the current view model and re-registered, then
     * the matching views are set. For example, a selected-station change sets only 0x4, so only
     * the 0x64 blocks run: bindItem gets the new StationDto and no visibility is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataZeroValue2 = 0;
        int dataZeroValue1 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> data = null;
        int dataZeroValue3 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> data16 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> data8 = null;
        int data8GetValue = 0;
        androidx.lifecycle.LiveData<com.zalvadex.mobile.core.model.api.station.StationDto> station = null;
        androidx.lifecycle.LiveData<java.lang.Integer> data2 = null;
        // Read once so a setVm on another thread cannot give this pass a mix of two models.
        com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.AbstractFindStationMapVM vm = mVm;
        com.zalvadex.mobile.core.model.api.station.StationDto stationGetValue = null;

        // 0x7f covers all seven bits; zero means nothing needs reading.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    data = vm.getLoadingVisibility();
                }
                // Registers slot 0 on the current LiveData, or on null when there is no view
                // model, so later changes of the bound model's value come back here through
                // onFieldChange.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing view
                // model or an unset value leaves loadingBar shown.
                dataZeroValue2 = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    data2 = vm.getListVisibility();
                }
                updateLiveDataRegistration(1, data2);
                dataZeroValue1 = ViewDataBinding.safeUnbox(data2 != null ? data2.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read the view model's selected station
                if (vm != null) {
                    station = vm.getSelectedStation();
                }
                updateLiveDataRegistration(2, station);

                // With no view model or no LiveData, stationGetValue stays null and bindItem
                // receives null.
                if (station != null) {
                    stationGetValue = station.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    data8 = vm.getStationItemVisibility();
                }
                updateLiveDataRegistration(3, data8);
                data8GetValue = ViewDataBinding.safeUnbox(data8 != null ? data8.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    data16 = vm.getStationsLoadingVisibility();
                }
                updateLiveDataRegistration(4, data16);
                dataZeroValue3 = ViewDataBinding.safeUnbox(data16 != null ? data16.getValue() : null);
            }
        }
        // The view updates reuse the same masks as the reads above, so a view is set only when its
        // value was read in this pass and never from the local default of 0.
        if ((dirtyFlags & 0x62L) != 0) {
            this.bottomSheet.setVisibility(dataZeroValue1);

        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.loadingBar.setVisibility(dataZeroValue2);

        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.stationsLoadingBar.setVisibility(dataZeroValue3);

        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.zalvadex.mobile.android.driver.mvvm.base.binding.StationItemViewBinding.bindItem(this.stationItem, stationGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.stationItem.setVisibility(data8GetValue);
        }
    }
}
