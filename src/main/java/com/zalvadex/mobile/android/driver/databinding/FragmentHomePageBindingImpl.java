/*
 * Keeps the home page views in step with a HomePageVM. Each of the view model's twenty-four
 * LiveData values is observed in its own slot, and a change sets that slot's bit in mDirtyFlags so
 * that executeBindings re-reads and applies only that value. Bits 0x1 to 0x800000 stand for slots
 * 0 to 23, 0x1000000 for setVm and 0x2000000 for invalidateAll, and a value refreshes when its own
 * bit or either high bit is set. Five click callbacks meet in onClicked, which picks a view model
 * action by source id, and search field edits flow back into the station search text.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.ViewBinding;
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM;

/**
 * Implements the callback Listener so that each of the five click objects built in the constructor
 * can route a tap back to onClicked with its fixed source id. The view fields written in
 * executeBindings, such as titleText, come from FragmentHomePageBinding.
 */
public class FragmentHomePageBindingImpl extends FragmentHomePageBinding implements com.zalvadex.mobile.android.driver.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to indexes in the array that mapBindings fills, so views with these
     * ids land at fixed positions the constructor reads.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes start at 25, above the slots 0 to 24 the constructor also reads; bindings[25]
        // through bindings[44] in the constructor come from this table.
        sViewsWithIds.put(R.id.carBackground, 25);
        sViewsWithIds.put(R.id.home_logo, 26);
        sViewsWithIds.put(R.id.home_filter_action1, 27);
        sViewsWithIds.put(R.id.home_search_view, 28);
        sViewsWithIds.put(R.id.homr_search_actions_bar, 29);
        sViewsWithIds.put(R.id.filter_menu_button, 30);
        sViewsWithIds.put(R.id.searchViewProgress, 31);
        sViewsWithIds.put(R.id.home_favorite_button, 32);
        sViewsWithIds.put(R.id.map_btn_loggedin_img, 33);
        sViewsWithIds.put(R.id.map_btn_loggedin_text, 34);
        sViewsWithIds.put(R.id.guest_enable_btn_img, 35);
        sViewsWithIds.put(R.id.home_guest_search_container, 36);
        sViewsWithIds.put(R.id.home_guest_separator, 37);
        sViewsWithIds.put(R.id.home_guest_or_login, 38);
        sViewsWithIds.put(R.id.home_login_button, 39);
        sViewsWithIds.put(R.id.login_btn_img, 40);
        sViewsWithIds.put(R.id.register_btn_img, 41);
        sViewsWithIds.put(R.id.register_btn_text, 42);
        sViewsWithIds.put(R.id.map_btn_img, 43);
        sViewsWithIds.put(R.id.map_btn_text, 44);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // click callbacks
    private final android.view.View.OnClickListener reservationsButtonClickListener;
    /**
     * Each click field holds a callback object that keeps this binding and a fixed source id: 5
     * for the reservations button, 4 for the reservation, 3 for search, 2 for station search and 1
     * for the QR code. A tap calls onClicked with that id.
     */
    private final android.view.View.OnClickListener reservationClickListener;
    private final android.view.View.OnClickListener searchClickListener;
    private final android.view.View.OnClickListener stationSearchClickListener;
    private final android.view.View.OnClickListener qrCodeClickListener;
    // listeners
    // Writes the edited search text back into the view model
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings attaches on full invalidation, so it
        // fires for every text change while the watcher is set, including text the binding itself
        // puts into the field.
        @Override
        public void onChange() {
            // Reads the field's current text as a String through the adapter, rather than keeping
            // a reference to the view's Editable.
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(searchInput);
            // Reads the view model once into a local, so the null check and the call below use the
            // same reference.
            com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM vm = mVm;
            // With no view model, or a view model whose station search text LiveData is null, the
            // edit is dropped and nothing is stored anywhere.
            if (vm != null) {
                MutableLiveData<java.lang.String> vmStationSearchText = vm.getStationSearchText();
                if (vmStationSearchText != null) {
                    // LiveData.setValue has to run on the main thread, which is where text watcher
                    // callbacks arrive. The new value marks slot 10 (bit 0x400), and the next pass
                    // pushes that same text back into searchInput.
                    vmStationSearchText.setValue(callbackArg0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start. The
     * constructor's invalidateAll replaces this value with 0x2000000 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Stores the view model and marks bit 0x1000000, which every value's mask includes, so the
     * next pass re-reads all twenty-four LiveData values from the new model and moves their
     * observers to it. It does not set 0x2000000, so click and text listeners are not attached
     * again.
     */
    public void setVm(com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM Vm) {
        this.mVm = Vm;
        // The flag update is locked because LiveData callbacks and executeBindings also read and
        // write mDirtyFlags.
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Id 4 is the same variable id that setVariable accepts. The call tells anything observing
        // this binding that its vm property changed.
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it now, so several changes made before the
        // rebind share a single pass.
        super.requestRebind();
    }
    /**
     * Only variable id 4 is accepted, and its value is cast to HomePageVM, so a value of another
     * type throws ClassCastException. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, java.lang.Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setVm((com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any set bit means some value, or the listener setup, is still waiting for executeBindings,
     * which clears the whole mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x2000000 rather than OR-ing it in. That bit is part of every value's mask and is
     * the only bit that attaches listeners, so it covers anything the discarded bits could have
     * asked for.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot number that
     * executeBindings passed to updateLiveDataRegistration, and each cast matches that slot's
     * type: String for slots 8, 10 and 19, Integer for the rest.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the reservations button visibility, whose value drives
                // secondaryButton.
                return onLiveData0Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onLiveData1Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onLiveData2Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onLiveData3Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onLiveData4Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onLiveData5Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onLiveData6Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onLiveData7Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onLiveData8Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onLiveData9Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onLiveData10Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onLiveData11Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onLiveData12Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onLiveData13Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onLiveData14Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onLiveData15Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onLiveData16Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onLiveData17Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onLiveData18Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 19 :
                return onLiveData19Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onLiveData20Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 21 :
                return onLiveData21Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onLiveData22Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onLiveData23Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // A slot outside 0 to 23 is not observed by this binding, so no change is reported and no
        // rebind is requested.
        return false;
    }
    /**
     * Each slot handler sets only its own bit, 1 shifted left by the slot number, so slot 0 is 0x1
     * and slot 5 is 0x20. It does so only for fieldId 0, the id LiveData changes arrive with, and
     * other fieldIds are ignored. Returning true lets the base class request a rebind.
     */
    private boolean onLiveData0Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData1Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData2Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData3Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData4Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData5Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData6Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData7Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 carries the button label as a String, but the bit logic is the same: 1 << 8 is 0x100.
     */
    private boolean onLiveData8Changed(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData9Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is the station search text, the one value that both the view model and the search
     * field's inverse listener write.
     */
    private boolean onLiveData10Changed(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData11Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData12Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData13Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData14Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData15Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData16Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData17Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData18Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData19Changed(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData20Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData21Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData22Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot bits must stay below 0x1000000, the bit setVm uses; slot 23's 0x800000 is the last bit
     * under it.
     */
    private boolean onLiveData23Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass and works in two stages, touching only values whose bits are set.
     * The first stage reads each dirty value from the view model and re-registers its observer;
     * the second writes each of those values into its view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change reported while this pass runs sets
        // a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single view model even if setVm runs in the
        // meantime.
        HomePageVM vm = mVm;
        // These defaults are used when the view model or a LiveData is missing. A visibility of 0
        // is View.VISIBLE, so with no view model every bound view is shown and every bound text is
        // set to null.
        int vmReservationsButtonVisibilityValue = 0;
        int vmLoginButtonVisibilityValue = 0;
        int vmGuestVisibilityValue = 0;
        int vmContinueAsGuestVisibilityValue = 0;
        int vmQrCodeButtonVisibilityValue = 0;
        int vmMapLinkLabelVisibilityValue = 0;
        int vmStationSearchVisibilityValue = 0;
        int vmButtonTextResIdValue = 0;
        java.lang.String vmButtonTextValue = null;
        int vmContentVisibilityValue = 0;
        java.lang.String vmStationSearchTextValue = null;
        int vmProgressVisibilityValue = 0;
        int vmFilterIconResIdValue = 0;
        int vmSignUpButtonVisibilityValue = 0;
        int vmStationsSectionVisibilityValue = 0;
        int vmMapLinkVisibilityValue = 0;
        int vmWorkplaceModeVisibilityValue = 0;
        int vmGuestSectionVisibilityValue = 0;
        int vmAnonymousSectionVisibilityValue = 0;
        java.lang.String vmReservationTextValue = null;
        int vmReservationsVisibilityValue = 0;
        int vmLoggedInVisibilityValue = 0;
        int vmFilterResetVisibilityValue = 0;
        int vmChargingSectionVisibilityValue = 0;

        // 0x3ffffff covers slot bits 0 to 23 plus the two high bits, which is every bit this class
        // sets.
        if ((dirtyFlags & 0x3ffffffL) != 0) {

                // Each block tests its own slot bit OR 0x3000000. For example, setVm leaves
                // 0x1000000, which matches 0x3000001 and every other mask, so all values are
                // re-read. A change in slot 12 leaves 0x1000, which matches only 0x3001000, so
                // only the filter icon is read.
                if ((dirtyFlags & 0x3000001L) != 0) {
                    LiveData<java.lang.Integer> vmReservationsButtonVisibility = null;
                    if (vm != null) {
                        vmReservationsButtonVisibility = vm.getReservationsButtonVisibility();
                    }
                    // Points slot 0's observer at the LiveData just fetched, moving it off any
                    // earlier object in that slot and dropping it when the reference is null. This
                    // is how a new view model's values start reporting changes.
                    updateLiveDataRegistration(0, vmReservationsButtonVisibility);
                    // safeUnbox turns both a null LiveData and a null value into 0.
                    vmReservationsButtonVisibilityValue = ViewDataBinding.safeUnbox(vmReservationsButtonVisibility != null ? vmReservationsButtonVisibility.getValue() : null);
                }
                // Slot 1, bit 0x2, controls loginButtonLayout.
                if ((dirtyFlags & 0x3000002L) != 0) {
                    LiveData<java.lang.Integer> vmLoginButtonVisibility = null;
                    if (vm != null) {
                        vmLoginButtonVisibility = vm.getLoginButtonVisibility();
                    }
                    updateLiveDataRegistration(1, vmLoginButtonVisibility);
                    vmLoginButtonVisibilityValue = ViewDataBinding.safeUnbox(vmLoginButtonVisibility != null ? vmLoginButtonVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3000004L) != 0) {
                    LiveData<java.lang.Integer> vmGuestVisibility = null;
                    if (vm != null) {
                        vmGuestVisibility = vm.getGuestVisibility();
                    }
                    updateLiveDataRegistration(2, vmGuestVisibility);
                    vmGuestVisibilityValue = ViewDataBinding.safeUnbox(vmGuestVisibility != null ? vmGuestVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3000008L) != 0) {
                    LiveData<java.lang.Integer> vmContinueAsGuestVisibility = null;
                    if (vm != null) {
                        vmContinueAsGuestVisibility = vm.getContinueAsGuestVisibility();
                    }
                    updateLiveDataRegistration(3, vmContinueAsGuestVisibility);
                    vmContinueAsGuestVisibilityValue = ViewDataBinding.safeUnbox(vmContinueAsGuestVisibility != null ? vmContinueAsGuestVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3000010L) != 0) {
                    LiveData<java.lang.Integer> vmQrCodeButtonVisibility = null;
                    if (vm != null) {
                        vmQrCodeButtonVisibility = vm.getQrCodeButtonVisibility();
                    }
                    updateLiveDataRegistration(4, vmQrCodeButtonVisibility);
                    vmQrCodeButtonVisibilityValue = ViewDataBinding.safeUnbox(vmQrCodeButtonVisibility != null ? vmQrCodeButtonVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3000020L) != 0) {
                    LiveData<java.lang.Integer> vmMapLinkLabelVisibility = null;
                    if (vm != null) {
                        vmMapLinkLabelVisibility = vm.getMapLinkLabelVisibility();
                    }
                    updateLiveDataRegistration(5, vmMapLinkLabelVisibility);
                    vmMapLinkLabelVisibilityValue = ViewDataBinding.safeUnbox(vmMapLinkLabelVisibility != null ? vmMapLinkLabelVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3000040L) != 0) {
                    LiveData<java.lang.Integer> vmStationSearchVisibility = null;
                    if (vm != null) {
                        vmStationSearchVisibility = vm.getStationSearchVisibility();
                    }
                    updateLiveDataRegistration(6, vmStationSearchVisibility);
                    vmStationSearchVisibilityValue = ViewDataBinding.safeUnbox(vmStationSearchVisibility != null ? vmStationSearchVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3000080L) != 0) {
                    LiveData<java.lang.Integer> vmButtonTextResId = null;
                    if (vm != null) {
                        vmButtonTextResId = vm.getButtonTextResId();
                    }
                    updateLiveDataRegistration(7, vmButtonTextResId);
                    vmButtonTextResIdValue = ViewDataBinding.safeUnbox(vmButtonTextResId != null ? vmButtonTextResId.getValue() : null);
                }
                // String values are not unboxed, so a missing LiveData or value leaves the text
                // null rather than empty.
                if ((dirtyFlags & 0x3000100L) != 0) {
                    LiveData<java.lang.String> vmButtonText = null;
                    if (vm != null) {
                        vmButtonText = vm.getButtonText();
                    }
                    updateLiveDataRegistration(8, vmButtonText);
                    if (vmButtonText != null) {
                        vmButtonTextValue = vmButtonText.getValue();
                    }
                }
                if ((dirtyFlags & 0x3000200L) != 0) {
                    LiveData<java.lang.Integer> vmContentVisibility = null;
                    if (vm != null) {
                        vmContentVisibility = vm.getContentVisibility();
                    }
                    updateLiveDataRegistration(9, vmContentVisibility);
                    vmContentVisibilityValue = ViewDataBinding.safeUnbox(vmContentVisibility != null ? vmContentVisibility.getValue() : null);
                }
                // Slot 10 is read here after edits from the inverse listener, so the field's own
                // text comes back through this value.
                if ((dirtyFlags & 0x3000400L) != 0) {
                    LiveData<java.lang.String> vmStationSearchText = null;
                    if (vm != null) {
                        vmStationSearchText = vm.getStationSearchText();
                    }
                    updateLiveDataRegistration(10, vmStationSearchText);
                    if (vmStationSearchText != null) {
                        vmStationSearchTextValue = vmStationSearchText.getValue();
                    }
                }
                if ((dirtyFlags & 0x3000800L) != 0) {
                    LiveData<java.lang.Integer> vmProgressVisibility = null;
                    if (vm != null) {
                        vmProgressVisibility = vm.getProgressVisibility();
                    }
                    updateLiveDataRegistration(11, vmProgressVisibility);
                    vmProgressVisibilityValue = ViewDataBinding.safeUnbox(vmProgressVisibility != null ? vmProgressVisibility.getValue() : null);
                }
                // The filter icon comes as a drawable resource id and is 0 when missing; the write
                // stage hands it to ViewBinding.setImageResource.
                if ((dirtyFlags & 0x3001000L) != 0) {
                    LiveData<java.lang.Integer> vmFilterIconResId = null;
                    if (vm != null) {
                        vmFilterIconResId = vm.getFilterIconResId();
                    }
                    updateLiveDataRegistration(12, vmFilterIconResId);
                    vmFilterIconResIdValue = ViewDataBinding.safeUnbox(vmFilterIconResId != null ? vmFilterIconResId.getValue() : null);
                }
                if ((dirtyFlags & 0x3002000L) != 0) {
                    LiveData<java.lang.Integer> vmSignUpButtonVisibility = null;
                    if (vm != null) {
                        vmSignUpButtonVisibility = vm.getSignUpButtonVisibility();
                    }
                    updateLiveDataRegistration(13, vmSignUpButtonVisibility);
                    vmSignUpButtonVisibilityValue = ViewDataBinding.safeUnbox(vmSignUpButtonVisibility != null ? vmSignUpButtonVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3004000L) != 0) {
                    LiveData<java.lang.Integer> vmStationsSectionVisibility = null;
                    if (vm != null) {
                        vmStationsSectionVisibility = vm.getStationsSectionVisibility();
                    }
                    updateLiveDataRegistration(14, vmStationsSectionVisibility);
                    vmStationsSectionVisibilityValue = ViewDataBinding.safeUnbox(vmStationsSectionVisibility != null ? vmStationsSectionVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3008000L) != 0) {
                    LiveData<java.lang.Integer> vmMapLinkVisibility = null;
                    if (vm != null) {
                        vmMapLinkVisibility = vm.getMapLinkVisibility();
                    }
                    updateLiveDataRegistration(15, vmMapLinkVisibility);
                    vmMapLinkVisibilityValue = ViewDataBinding.safeUnbox(vmMapLinkVisibility != null ? vmMapLinkVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3010000L) != 0) {
                    LiveData<java.lang.Integer> vmWorkplaceModeVisibility = null;
                    if (vm != null) {
                        vmWorkplaceModeVisibility = vm.getWorkplaceModeVisibility();
                    }
                    updateLiveDataRegistration(16, vmWorkplaceModeVisibility);
                    vmWorkplaceModeVisibilityValue = ViewDataBinding.safeUnbox(vmWorkplaceModeVisibility != null ? vmWorkplaceModeVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3020000L) != 0) {
                    LiveData<java.lang.Integer> vmGuestSectionVisibility = null;
                    if (vm != null) {
                        vmGuestSectionVisibility = vm.getGuestSectionVisibility();
                    }
                    updateLiveDataRegistration(17, vmGuestSectionVisibility);
                    vmGuestSectionVisibilityValue = ViewDataBinding.safeUnbox(vmGuestSectionVisibility != null ? vmGuestSectionVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3040000L) != 0) {
                    LiveData<java.lang.Integer> vmAnonymousSectionVisibility = null;
                    if (vm != null) {
                        vmAnonymousSectionVisibility = vm.getAnonymousSectionVisibility();
                    }
                    updateLiveDataRegistration(18, vmAnonymousSectionVisibility);
                    vmAnonymousSectionVisibilityValue = ViewDataBinding.safeUnbox(vmAnonymousSectionVisibility != null ? vmAnonymousSectionVisibility.getValue() : null);
                }
                // Slot 19 is the reservation label text, another String slot that stays null when
                // missing.
                if ((dirtyFlags & 0x3080000L) != 0) {
                    LiveData<java.lang.String> vmReservationText = null;
                    if (vm != null) {
                        vmReservationText = vm.getReservationText();
                    }
                    updateLiveDataRegistration(19, vmReservationText);
                    if (vmReservationText != null) {
                        vmReservationTextValue = vmReservationText.getValue();
                    }
                }
                if ((dirtyFlags & 0x3100000L) != 0) {
                    LiveData<java.lang.Integer> vmReservationsVisibility = null;
                    if (vm != null) {
                        vmReservationsVisibility = vm.getReservationsVisibility();
                    }
                    updateLiveDataRegistration(20, vmReservationsVisibility);
                    vmReservationsVisibilityValue = ViewDataBinding.safeUnbox(vmReservationsVisibility != null ? vmReservationsVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3200000L) != 0) {
                    LiveData<java.lang.Integer> vmLoggedInVisibility = null;
                    if (vm != null) {
                        vmLoggedInVisibility = vm.getLoggedInVisibility();
                    }
                    updateLiveDataRegistration(21, vmLoggedInVisibility);
                    vmLoggedInVisibilityValue = ViewDataBinding.safeUnbox(vmLoggedInVisibility != null ? vmLoggedInVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x3400000L) != 0) {
                    LiveData<java.lang.Integer> vmFilterResetVisibility = null;
                    if (vm != null) {
                        vmFilterResetVisibility = vm.getFilterResetVisibility();
                    }
                    updateLiveDataRegistration(22, vmFilterResetVisibility);
                    vmFilterResetVisibilityValue = ViewDataBinding.safeUnbox(vmFilterResetVisibility != null ? vmFilterResetVisibility.getValue() : null);
                }
                // Slot 23, bit 0x800000, the last slot, controls chargingSectionLayout.
                if ((dirtyFlags & 0x3800000L) != 0) {
                    LiveData<java.lang.Integer> vmChargingSectionVisibility = null;
                    if (vm != null) {
                        vmChargingSectionVisibility = vm.getChargingSectionVisibility();
                    }
                    updateLiveDataRegistration(23, vmChargingSectionVisibility);
                    vmChargingSectionVisibilityValue = ViewDataBinding.safeUnbox(vmChargingSectionVisibility != null ? vmChargingSectionVisibility.getValue() : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3000080L) != 0) {
            // Writes use the same masks as the reads, so a view is touched only when its value was
            // computed in this pass; otherwise the local still holds its default and must not be
            // applied. titleText gets a string resource id from slot 7, which is 0 with no view
            // model.
            ViewBinding.setTextResource(this.titleText, vmButtonTextResIdValue);
        }
        if ((dirtyFlags & 0x3400000L) != 0) {
            // The int from slot 22 goes straight to setVisibility, so the view model has to supply
            // one of View's visibility constants.
            this.filterResetImage.setVisibility(vmFilterResetVisibilityValue);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
            ViewBinding.setImageResource(this.filterIconImage, vmFilterIconResIdValue);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            // listContainer follows the stations section value from slot 14.
            this.listContainer.setVisibility(vmStationsSectionVisibilityValue);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            // searchButton's visibility follows the anonymous section value from slot 18, while
            // its click goes to handleSearchClick.
            this.searchButton.setVisibility(vmAnonymousSectionVisibilityValue);
        }
        // Mask 0x2000000 contains no slot bit and no setVm bit. A pass after setVm (0x1000000) or
        // after a LiveData change therefore skips this block, and the listeners attached earlier
        // stay on the views.
        if ((dirtyFlags & 0x2000000L) != 0) {
            // listeners are attached only once, on full invalidation
            this.searchButton.setOnClickListener(searchClickListener);
            this.stationSearchImage.setOnClickListener(stationSearchClickListener);
            // Passes null for the before, during and after hooks and supplies only the inverse
            // listener, so each text change reaches searchInputandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
            // The QR code button reports source id 1 on click; its visibility comes from slot 4
            // further down.
            this.qrCodeButton.setOnClickListener(qrCodeClickListener);
            this.reservationsContainer.setOnClickListener(reservationClickListener);
            this.secondaryButton.setOnClickListener(reservationsButtonClickListener);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            this.stationSearchImage.setVisibility(vmStationSearchVisibilityValue);
        }
        if ((dirtyFlags & 0x3800000L) != 0) {
            this.chargingSectionLayout.setVisibility(vmChargingSectionVisibilityValue);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            this.loginButtonLayout.setVisibility(vmLoginButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            // TextViewBindingAdapter.setText returns without changing the field when it already
            // holds equal text. This stops the inverse listener's write-back from starting another
            // text change.
            TextViewBindingAdapter.setText(this.searchInput, vmStationSearchTextValue);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            this.progressBar.setVisibility(vmProgressVisibilityValue);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            // continueAsGuestFrame follows slot 3, bit 0x8.
            this.continueAsGuestFrame.setVisibility(vmContinueAsGuestVisibilityValue);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            this.loggedInContainer.setVisibility(vmLoggedInVisibilityValue);
        }
        // buttonTextLabel shows the String from slot 8, separate from the resource-id title set on
        // titleText.
        if ((dirtyFlags & 0x3000100L) != 0) {
            TextViewBindingAdapter.setText(this.buttonTextLabel, vmButtonTextValue);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            // nearestStationView follows the content visibility from slot 9.
            this.nearestStationView.setVisibility(vmContentVisibilityValue);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            this.guestSectionLabel.setVisibility(vmGuestSectionVisibilityValue);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            // guestLayout follows slot 2, while guestSectionLabel above follows slot 17, so the
            // two can differ.
            this.guestLayout.setVisibility(vmGuestVisibilityValue);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            this.qrCodeButton.setVisibility(vmQrCodeButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
            this.signUpButtonLayout.setVisibility(vmSignUpButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            // reservationsContainer gets its visibility from slot 20 and its click reports source
            // id 4.
            this.reservationsContainer.setVisibility(vmReservationsVisibilityValue);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            // secondaryButton's visibility comes from slot 0, and its click reports source id 5 to
            // handleReservationsButtonClick.
            this.secondaryButton.setVisibility(vmReservationsButtonVisibilityValue);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            // reservationLabel shows the String from slot 19.
            TextViewBindingAdapter.setText(this.reservationLabel, vmReservationTextValue);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            this.mapLinkLabelLayout.setVisibility(vmMapLinkLabelVisibilityValue);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            // mapLinkLayout follows slot 15 and mapLinkLabelLayout above follows slot 5, so the
            // link and its label are shown independently.
            this.mapLinkLayout.setVisibility(vmMapLinkVisibilityValue);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            // workplaceModeLayout follows slot 16, bit 0x10000.
            this.workplaceModeLayout.setVisibility(vmWorkplaceModeVisibilityValue);
        }
    }
    // Listener Stub Implementations
    public final void handleQrCodeClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mVm once and ignores the tap when no view model is set, so a tap before setVm does
        // nothing; every handler below follows the same pattern.
        com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM vm = mVm;
        if (vm != null) {
            vm.onQrCodeClicked();
        }
    }
    /**
     * Source id 2, from stationSearchImage.
     */
    public final void handleStationSearchClick(int sourceId, android.view.View callbackArg_0) {
        com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM vm = mVm;
        if (vm != null) {
            vm.onStationSearchClicked();
        }
    }
    /**
     * Source id 3, from searchButton. The search runs on whatever text the inverse listener last
     * stored in the view model.
     */
    public final void handleSearchClick(int sourceId, android.view.View callbackArg_0) {
        com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM vm = mVm;
        if (vm != null) {
            vm.searchStationByInput();
        }
    }
    /**
     * Source id 4, from reservationsContainer.
     */
    public final void handleReservationClick(int sourceId, android.view.View callbackArg_0) {
        com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM vm = mVm;
        if (vm != null) {
            vm.openClosestReservation();
        }
    }
    /**
     * Source id 5, from secondaryButton.
     */
    public final void handleReservationsButtonClick(int sourceId, android.view.View callbackArg_0) {
        com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM vm = mVm;
        if (vm != null) {
            vm.onReservationsButtonClicked();
        }
    }
    /**
     * Each OnClickListener built in the constructor reports its fixed source id here. Ids 1 to 5
     * map to the handlers above, and any other id is ignored.
     */
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                handleQrCodeClick(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                handleStationSearchClick(sourceId , callbackArg_0);
                break;
            }
            case 3: {
                handleSearchClick(sourceId , callbackArg_0);
                break;
            }
            case 4: {
                handleReservationClick(sourceId , callbackArg_0);
                break;
            }
            case 5: {
                handleReservationsButtonClick(sourceId , callbackArg_0);
                break;
            }
        }
    }

    /**
     * mapBindings fills a 45-entry array with index 0 for the root, indexes 25 to 44 found through
     * sViewsWithIds, and the rest found through the layout's binding tags.
     */
    public FragmentHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the located views and hands them to the parent class's view fields, which
     * executeBindings later writes to.
     */
    private FragmentHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 24 is the number of LiveData observation slots, matching slot ids 0 to 23 in
        // onFieldChange and executeBindings. The array entries follow, each cast to its view's
        // type in the order the parent constructor takes them.
        super(bindingComponent, root, 24
            , (com.zalvadex.mobile.android.driver.view.CenterBottomImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[32]
            , (android.widget.Space) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.LinearLayout) bindings[36]
            , (android.view.View) bindings[37]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (com.zalvadex.mobile.android.driver.view.neareststation.NearestStationView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.zalvadex.mobile.android.core.view.DisplayAutoCompleteTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ProgressBar) bindings[31]
            );
        // Clears the tags mapBindings used to find the bound views, so getTag on those views
        // returns null to the rest of the app.
        this.titleText.setTag(null);
        this.filterResetImage.setTag(null);
        this.filterIconImage.setTag(null);
        this.listContainer.setTag(null);
        this.searchButton.setTag(null);
        this.stationSearchImage.setTag(null);
        this.chargingSectionLayout.setTag(null);
        this.loginButtonLayout.setTag(null);
        this.searchInput.setTag(null);
        this.progressBar.setTag(null);
        this.continueAsGuestFrame.setTag(null);
        this.loggedInContainer.setTag(null);
        this.buttonTextLabel.setTag(null);
        this.nearestStationView.setTag(null);
        this.guestSectionLabel.setTag(null);
        this.guestLayout.setTag(null);
        this.qrCodeButton.setTag(null);
        this.signUpButtonLayout.setTag(null);
        this.reservationsContainer.setTag(null);
        this.secondaryButton.setTag(null);
        this.reservationLabel.setTag(null);
        this.mapLinkLabelLayout.setTag(null);
        this.mapLinkLayout.setTag(null);
        // initialize root element
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared the same way before setRootTag marks it.
        this.mboundView0.setTag(null);
        this.workplaceModeLayout.setTag(null);
        // Marks the root view so the binding can be looked up from it later.
        setRootTag(root);
        // initialize callbacks
        reservationsButtonClickListener = new com.zalvadex.mobile.android.driver.generated.callback.OnClickListener(this, 5);
        // The callbacks are built after super because they need this, and each number is the
        // source id onClicked switches on.
        reservationClickListener = new com.zalvadex.mobile.android.driver.generated.callback.OnClickListener(this, 4);
        searchClickListener = new com.zalvadex.mobile.android.driver.generated.callback.OnClickListener(this, 3);
        stationSearchClickListener = new com.zalvadex.mobile.android.driver.generated.callback.OnClickListener(this, 2);
        qrCodeClickListener = new com.zalvadex.mobile.android.driver.generated.callback.OnClickListener(this, 1);
        // Must stay last. It sets 0x2000000 and requests a rebind, so the first pass reads every
        // value, registers all observers and attaches the listeners built just above.
        invalidateAll();
    }
}
