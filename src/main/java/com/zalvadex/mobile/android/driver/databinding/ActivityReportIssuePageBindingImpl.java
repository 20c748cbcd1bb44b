/*
 * Binds the report-issue screen's views to a ReportIssueVM. It reads value, error-list and
 * visibility LiveData from the VM's name, email, phone, description and issue-type StateFields,
 * plus two screen-level visibility LiveData, and writes them into four edit texts, a spinner, a
 * layout and a text view. Each observed object has a local field id from 0 to 20 and a matching
 * dirty bit 1 << id; setViewModel adds bit 0x200000 and invalidateAll adds bit 0x400000. Change
 * callbacks only set bits and request a rebind, and executeBindings later consumes the bits,
 * re-reads and re-registers just the sources whose masks match, and updates only the affected
 * views. Five inverse listeners, attached on a full pass, push the views' edits back into the
 * StateFields' value LiveData.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData;
import com.zalvadex.mobile.android.driver.mvvm.base.StateField;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.ZalvadexEditTextBinding;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding;
import com.zalvadex.mobile.android.driver.mvvm.feature.reportissue.ReportIssueVM;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.core.model.api.enums.IssueType;

import java.util.ArrayList;
import java.util.List;

public class ActivityReportIssuePageBindingImpl extends ActivityReportIssuePageBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression are found by id and put into slots 8 to 11 of the
        // bindings array; these slots must match the casts passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.stripe.android.link.R.id.toolbar, 8);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.report_toolbar_title, 9);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.faq_text_view, 10);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.comments_text_view, 11);
    }
    /**
     * Root LinearLayout from slot 0, kept here because the base constructor is not given
     * bindings[0].
     */
    @NonNull
    private final LinearLayout mboundView0;
    // Two-way bindings: write the views' current values back into the view model
    private InverseBindingListener competenceHintAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text of thirdEditText goes into the name field's value. Every hop is
            // null-checked, so an edit made while the view model, field or LiveData is absent is
            // dropped rather than kept for later.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdEditText);
            ReportIssueVM vm = mViewModel;
            if (vm != null) {
                StateField<String, Integer> vmNameField = vm.getNameField();
                if (vmNameField != null) {
                    MutableLiveData<String> vmNameFieldValue = vmNameField.getValueData();
                    if (vmNameFieldValue != null) {
                        vmNameFieldValue.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener descriptionHintAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text of firstEditText goes into the description field's value, with the same
            // null handling as the name listener.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstEditText);
            ReportIssueVM vm = mViewModel;
            if (vm != null) {
                StateField<String, Integer> vmDescriptionField = vm.getDescriptionField();
                if (vmDescriptionField != null) {
                    MutableLiveData<String> vmDescriptionFieldValue = vmDescriptionField.getValueData();
                    if (vmDescriptionFieldValue != null) {
                        vmDescriptionFieldValue.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener selectIssueTypeAndroidSelectedItemAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The cast means the spinner's selection must be an IssueType or null; any other item
            // type throws ClassCastException here.
            Object callbackArg_0 = ValidatedSpinnerBinding.getSpinnerSelection(validatedSpinner);
            ReportIssueVM vm = mViewModel;
            if (vm != null) {
                StateField<IssueType, Integer> vmIssueTypeField = vm.getIssueTypeField();
                if (vmIssueTypeField != null) {
                    MutableLiveData<IssueType> vmIssueTypeFieldValue = vmIssueTypeField.getValueData();
                    if (vmIssueTypeFieldValue != null) {
                        vmIssueTypeFieldValue.setValue((IssueType) callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener emailHintAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text of secondEditText goes into the email field's value.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondEditText);
            ReportIssueVM vm = mViewModel;
            if (vm != null) {
                StateField<String, Integer> vmEmailField = vm.getEmailField();
                if (vmEmailField != null) {
                    MutableLiveData<String> vmEmailFieldValue = vmEmailField.getValueData();
                    if (vmEmailFieldValue != null) {
                        vmEmailFieldValue.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener phoneHintAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text of fourthEditText goes into the phone-number field's value.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(fourthEditText);
            ReportIssueVM vm = mViewModel;
            if (vm != null) {
                StateField<String, Integer> vmPhoneNumberField = vm.getPhoneNumberField();
                if (vmPhoneNumberField != null) {
                    MutableLiveData<String> vmPhoneNumberFieldValue = vmPhoneNumberField.getValueData();
                    if (vmPhoneNumberFieldValue != null) {
                        vmPhoneNumberFieldValue.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
    // Combined values to track dirty state
    private long mDirtyFlags = -1L;

    public ActivityReportIssuePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array: slots 0 to 7 come from views
        // marked in the layout and slots 8 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityReportIssuePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 is the number of observer slots and matches localFieldIds 0 to 20 in
        // onFieldChange. The view arguments must follow the base class constructor's parameter
        // order.
        super(bindingComponent, root, 21
            , (TextView) bindings[11]
            , (ZalvadexEditText) bindings[6]
            , (ZalvadexEditText) bindings[3]
            , (LinearLayout) bindings[1]
            , (com.rey.material.widget.TextView) bindings[10]
            , (ValidatedSpinner) bindings[5]
            , (ZalvadexEditText) bindings[2]
            , (ZalvadexEditText) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (Toolbar) bindings[8]
            );
        // mapBindings has already located the views, so their layout tags are no longer needed and
        // are cleared.
        this.thirdEditText.setTag(null);
        this.firstEditText.setTag(null);
        this.linearLayout.setTag(null);
        this.validatedSpinner.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondEditText.setTag(null);
        this.fourthEditText.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        // The constructor ends by invalidating everything, so the first executeBindings binds all
        // values and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not ORed. Every mask in executeBindings contains 0x400000,
            // so this one bit forces a full re-read; for example, 0x400000 & 0x604100 is nonzero,
            // so the name text is bound.
            mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is unconsumed, including the initial -1L if it is read
            // before the constructor's invalidateAll overwrites it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; it is the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false to report that this binding has no
        // such variable.
        if (4 == variableId) {
            setViewModel((ReportIssueVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReportIssueVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer notification by registration slot to a handler that sets bit 1 <<
        // localFieldId; for example, slot 13 (the issue-type list) sets 0x2000. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDescriptionFieldValue((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmEmailFieldValue((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmPhoneNumberFieldValue((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmPhoneNumberFieldErrors((MutableLiveData<ArrayList<Integer>>) object, fieldId);
            case 4 :
                return onChangeVmEmailFieldErrors((MutableLiveData<ArrayList<Integer>>) object, fieldId);
            case 5 :
                return onChangeVmEmailField((StateField<String, Integer>) object, fieldId);
            case 6 :
                return onChangeVmDescriptionFieldVisibility((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeVmIssueTypeFieldValue((MutableLiveData<IssueType>) object, fieldId);
            case 8 :
                return onChangeVmNameFieldValue((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeVmDescriptionFieldErrors((MutableLiveData<ArrayList<Integer>>) object, fieldId);
            case 10 :
                return onChangeVmDescriptionField((StateField<String, Integer>) object, fieldId);
            case 11 :
                return onChangeVmContentVisibility((MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onChangeVmSecondTextVisibility((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeVmIssueTypes((KotlinLiveData<List<IssueType>>) object, fieldId);
            case 14 :
                return onChangeVmNameField((StateField<String, Integer>) object, fieldId);
            case 15 :
                return onChangeVmIssueTypeField((StateField<IssueType, Integer>) object, fieldId);
            case 16 :
                return onChangeVmPhoneNumberField((StateField<String, Integer>) object, fieldId);
            case 17 :
                return onChangeVmIssueTypeFieldErrors((MutableLiveData<ArrayList<Integer>>) object, fieldId);
            case 18 :
                return onChangeVmPhoneNumberFieldVisibility((MutableLiveData<Integer>) object, fieldId);
            case 19 :
                return onChangeVmNameFieldErrors((MutableLiveData<ArrayList<Integer>>) object, fieldId);
            case 20 :
                return onChangeVmEmailFieldVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDescriptionFieldValue(MutableLiveData<String> VmDescriptionFieldValue, int fieldId) {
        // Only fieldId 0, the whole-object change that LiveData observers report, marks the bit
        // and returns true so the base class requests a rebind. Other property ids return false,
        // and every handler below follows the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmailFieldValue(MutableLiveData<String> VmEmailFieldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNumberFieldValue(MutableLiveData<String> VmPhoneNumberFieldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNumberFieldErrors(MutableLiveData<ArrayList<Integer>> VmPhoneNumberFieldErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmailFieldErrors(MutableLiveData<ArrayList<Integer>> VmEmailFieldErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmailField(StateField<String, Integer> VmEmailField, int fieldId) {
        // Bit 0x20 is part of every email mask, so a change to the StateField object itself
        // re-reads its value, errors and visibility and re-points their observers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescriptionFieldVisibility(MutableLiveData<Integer> VmDescriptionFieldVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIssueTypeFieldValue(MutableLiveData<IssueType> VmIssueTypeFieldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNameFieldValue(MutableLiveData<String> VmNameFieldValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescriptionFieldErrors(MutableLiveData<ArrayList<Integer>> VmDescriptionFieldErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescriptionField(StateField<String, Integer> VmDescriptionField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContentVisibility(MutableLiveData<Integer> VmContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSecondTextVisibility(MutableLiveData<Integer> VmSecondTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIssueTypes(KotlinLiveData<List<IssueType>> VmIssueTypes, int fieldId) {
        // Bit 0x2000 is in both the issue-type outer mask and the spinner mask 0x60a080, so a new
        // list also re-reads the selected value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNameField(StateField<String, Integer> VmNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIssueTypeField(StateField<IssueType, Integer> VmIssueTypeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNumberField(StateField<String, Integer> VmPhoneNumberField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIssueTypeFieldErrors(MutableLiveData<ArrayList<Integer>> VmIssueTypeFieldErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNumberFieldVisibility(MutableLiveData<Integer> VmPhoneNumberFieldVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNameFieldErrors(MutableLiveData<ArrayList<Integer>> VmNameFieldErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmailFieldVisibility(MutableLiveData<Integer> VmEmailFieldVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and zeroed under the lock. Bits that callbacks set while this
            // pass runs are therefore kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportIssueVM vm = mViewModel;
        // Values that are not re-read keep these null or 0 defaults; the writes below never use
        // them, because each write is guarded by a mask covered by the read of its value.
        int vmContentVisibilityValue = 0;
        int vmPhoneNumberFieldVisibilityValue = 0;
        String vmDescriptionFieldValueValue = null;
        int vmSecondTextVisibilityValue = 0;
        IssueType vmIssueTypeFieldValueValue = null;
        String vmPhoneNumberFieldValueValue = null;
        int vmDescriptionFieldVisibilityValue = 0;
        StateField<String, Integer> vmDescriptionField = null;
        String vmNameFieldValueValue = null;
        int vmEmailFieldVisibilityValue = 0;
        ArrayList<Integer> vmPhoneNumberFieldErrorsValue = null;
        ArrayList<Integer> vmNameFieldErrorsValue = null;
        String vmEmailFieldValueValue = null;
        ArrayList<Integer> vmDescriptionFieldErrorsValue = null;
        StateField<String, Integer> vmNameField = null;
        ArrayList<Integer> vmEmailFieldErrorsValue = null;
        ArrayList<Integer> vmIssueTypeFieldErrorsValue = null;
        List<IssueType> vmIssueTypesValue = null;
        StateField<String, Integer> vmPhoneNumberField = null;
        StateField<String, Integer> vmEmailField = null;

        // 0x7fffff covers all 23 bits: slots 0 to 20, the view-model bit 0x200000 and the
        // invalidate bit 0x400000.
        if ((dirtyFlags & 0x7fffffL) != 0) {
            if ((dirtyFlags & 0x700032L) != 0) {
                if (vm != null) {
                    vmEmailField = vm.getEmailField();
                }
                // This re-points slot 5 at whatever email field the view model now returns;
                // passing null removes that slot's observer.
                updateRegistration(5, vmEmailField);
                if ((dirtyFlags & 0x600022L) != 0) {
                    LiveData<String> vmEmailFieldValue = null;
                    if (vmEmailField != null) {
                        vmEmailFieldValue = vmEmailField.getValueData();
                    }
                    // Re-registering slot 1 here is how the LiveData inside a replaced StateField
                    // gets observed: the slot follows whatever getValueData currently returns.
                    updateLiveDataRegistration(1, vmEmailFieldValue);
                    if (vmEmailFieldValue != null) {
                        vmEmailFieldValueValue = vmEmailFieldValue.getValue();
                    }
                }
                if ((dirtyFlags & 0x600030L) != 0) {
                    LiveData<ArrayList<Integer>> vmEmailFieldErrors = null;
                    if (vmEmailField != null) {
                        vmEmailFieldErrors = vmEmailField.getErrors();
                    }
                    updateLiveDataRegistration(4, vmEmailFieldErrors);
                    if (vmEmailFieldErrors != null) {
                        vmEmailFieldErrorsValue = vmEmailFieldErrors.getValue();
                    }
                }
                if ((dirtyFlags & 0x700020L) != 0) {
                    LiveData<Integer> vmEmailFieldVisibility = null;
                    if (vmEmailField != null) {
                        vmEmailFieldVisibility = vmEmailField.getVisibilityData();
                    }
                    updateLiveDataRegistration(20, vmEmailFieldVisibility);
                    // safeUnbox turns a missing LiveData or an unset value into 0, which equals
                    // View.VISIBLE, so the email view stays shown until a visibility value
                    // arrives.
                    vmEmailFieldVisibilityValue = ViewDataBinding.safeUnbox(vmEmailFieldVisibility != null ? vmEmailFieldVisibility.getValue() : null);
                }
            }
            // 0x600641 is the description value bit 0x1, the visibility bit 0x40, the errors bit
            // 0x200 and the field bit 0x400.
            if ((dirtyFlags & 0x600641L) != 0) {
                if (vm != null) {
                    vmDescriptionField = vm.getDescriptionField();
                }
                updateRegistration(10, vmDescriptionField);
                if ((dirtyFlags & 0x600401L) != 0) {
                    LiveData<String> vmDescriptionFieldValue = null;
                    if (vmDescriptionField != null) {
                        vmDescriptionFieldValue = vmDescriptionField.getValueData();
                    }
                    updateLiveDataRegistration(0, vmDescriptionFieldValue);
                    if (vmDescriptionFieldValue != null) {
                        vmDescriptionFieldValueValue = vmDescriptionFieldValue.getValue();
                    }
                }
                if ((dirtyFlags & 0x600440L) != 0) {
                    LiveData<Integer> vmDescriptionFieldVisibility = null;
                    if (vmDescriptionField != null) {
                        vmDescriptionFieldVisibility = vmDescriptionField.getVisibilityData();
                    }
                    updateLiveDataRegistration(6, vmDescriptionFieldVisibility);
                    vmDescriptionFieldVisibilityValue = ViewDataBinding.safeUnbox(vmDescriptionFieldVisibility != null ? vmDescriptionFieldVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x600600L) != 0) {
                    LiveData<ArrayList<Integer>> vmDescriptionFieldErrors = null;
                    if (vmDescriptionField != null) {
                        vmDescriptionFieldErrors = vmDescriptionField.getErrors();
                    }
                    updateLiveDataRegistration(9, vmDescriptionFieldErrors);
                    if (vmDescriptionFieldErrors != null) {
                        vmDescriptionFieldErrorsValue = vmDescriptionFieldErrors.getValue();
                    }
                }
            }
            // The content visibility is read only for bit 0x800 or a full or view-model rebind; as
            // with the other visibilities, null becomes 0.
            if ((dirtyFlags & 0x600800L) != 0) {
                LiveData<Integer> vmContentVisibility = null;
                if (vm != null) {
                    vmContentVisibility = vm.getContentVisibility();
                }
                updateLiveDataRegistration(11, vmContentVisibility);
                vmContentVisibilityValue = ViewDataBinding.safeUnbox(vmContentVisibility != null ? vmContentVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x601000L) != 0) {
                LiveData<Integer> vmSecondTextVisibility = null;
                if (vm != null) {
                    vmSecondTextVisibility = vm.getSecondTextVisibility();
                }
                updateLiveDataRegistration(12, vmSecondTextVisibility);
                vmSecondTextVisibilityValue = ViewDataBinding.safeUnbox(vmSecondTextVisibility != null ? vmSecondTextVisibility.getValue() : null);
            }
            // the spinner items depend on both the issue type list and the selected value
            long issueTypeItemsFlags = dirtyFlags & 0x60a080L;
            // 0x60a080 is the selected value bit 0x80, the list bit 0x2000 and the issue-type
            // field bit 0x8000, so any one of them re-reads the list.
            if (issueTypeItemsFlags != 0) {
                KotlinLiveData<List<IssueType>> vmIssueTypes = null;
                if (vm != null) {
                    vmIssueTypes = vm.getIssueTypes();
                }
                updateLiveDataRegistration(13, vmIssueTypes);
                if (vmIssueTypes != null) {
                    vmIssueTypesValue = vmIssueTypes.getValue();
                }
            }
            // 0x684100 is the name value bit 0x100, the field bit 0x4000 and the errors bit
            // 0x80000.
            if ((dirtyFlags & 0x684100L) != 0) {
                if (vm != null) {
                    vmNameField = vm.getNameField();
                }
                updateRegistration(14, vmNameField);
                if ((dirtyFlags & 0x604100L) != 0) {
                    LiveData<String> vmNameFieldValue = null;
                    if (vmNameField != null) {
                        vmNameFieldValue = vmNameField.getValueData();
                    }
                    updateLiveDataRegistration(8, vmNameFieldValue);
                    if (vmNameFieldValue != null) {
                        vmNameFieldValueValue = vmNameFieldValue.getValue();
                    }
                }
                if ((dirtyFlags & 0x684000L) != 0) {
                    LiveData<ArrayList<Integer>> vmNameFieldErrors = null;
                    if (vmNameField != null) {
                        vmNameFieldErrors = vmNameField.getErrors();
                    }
                    updateLiveDataRegistration(19, vmNameFieldErrors);
                    if (vmNameFieldErrors != null) {
                        vmNameFieldErrorsValue = vmNameFieldErrors.getValue();
                    }
                }
            }
            // 0x62a080 joins the spinner mask with the errors bit 0x20000, because the field
            // object is needed for both the selected value and the errors.
            if ((dirtyFlags & 0x62a080L) != 0) {
                StateField<IssueType, Integer> vmIssueTypeField = null;
                if (vm != null) {
                    vmIssueTypeField = vm.getIssueTypeField();
                }
                updateRegistration(15, vmIssueTypeField);
                if (issueTypeItemsFlags != 0) {
                    LiveData<IssueType> vmIssueTypeFieldValue = null;
                    if (vmIssueTypeField != null) {
                        vmIssueTypeFieldValue = vmIssueTypeField.getValueData();
                    }
                    updateLiveDataRegistration(7, vmIssueTypeFieldValue);
                    if (vmIssueTypeFieldValue != null) {
                        vmIssueTypeFieldValueValue = vmIssueTypeFieldValue.getValue();
                    }
                }
                // 0x628000 holds only the errors bit 0x20000 and the field bit 0x8000, so list or
                // selection changes leave the spinner's error display alone.
                if ((dirtyFlags & 0x628000L) != 0) {
                    LiveData<ArrayList<Integer>> vmIssueTypeFieldErrors = null;
                    if (vmIssueTypeField != null) {
                        vmIssueTypeFieldErrors = vmIssueTypeField.getErrors();
                    }
                    updateLiveDataRegistration(17, vmIssueTypeFieldErrors);
                    if (vmIssueTypeFieldErrors != null) {
                        vmIssueTypeFieldErrorsValue = vmIssueTypeFieldErrors.getValue();
                    }
                }
            }
            // 0x65000c is the phone value bit 0x4, the errors bit 0x8, the field bit 0x10000 and
            // the visibility bit 0x40000.
            if ((dirtyFlags & 0x65000cL) != 0) {
                if (vm != null) {
                    vmPhoneNumberField = vm.getPhoneNumberField();
                }
                updateRegistration(16, vmPhoneNumberField);
                if ((dirtyFlags & 0x610004L) != 0) {
                    LiveData<String> vmPhoneNumberFieldValue = null;
                    if (vmPhoneNumberField != null) {
                        vmPhoneNumberFieldValue = vmPhoneNumberField.getValueData();
                    }
                    updateLiveDataRegistration(2, vmPhoneNumberFieldValue);
                    if (vmPhoneNumberFieldValue != null) {
                        vmPhoneNumberFieldValueValue = vmPhoneNumberFieldValue.getValue();
                    }
                }
                if ((dirtyFlags & 0x610008L) != 0) {
                    LiveData<ArrayList<Integer>> vmPhoneNumberFieldErrors = null;
                    if (vmPhoneNumberField != null) {
                        vmPhoneNumberFieldErrors = vmPhoneNumberField.getErrors();
                    }
                    updateLiveDataRegistration(3, vmPhoneNumberFieldErrors);
                    if (vmPhoneNumberFieldErrors != null) {
                        vmPhoneNumberFieldErrorsValue = vmPhoneNumberFieldErrors.getValue();
                    }
                }
                if ((dirtyFlags & 0x650000L) != 0) {
                    LiveData<Integer> vmPhoneNumberFieldVisibility = null;
                    if (vmPhoneNumberField != null) {
                        vmPhoneNumberFieldVisibility = vmPhoneNumberField.getVisibilityData();
                    }
                    updateLiveDataRegistration(18, vmPhoneNumberFieldVisibility);
                    vmPhoneNumberFieldVisibilityValue = ViewDataBinding.safeUnbox(vmPhoneNumberFieldVisibility != null ? vmPhoneNumberFieldVisibility.getValue() : null);
                }
            }
        }
        // The view writes start here. Each guard equals or lies inside the guard of the read it
        // uses, so a view only receives a value read in this pass. When editing masks, keep that
        // pairing, or a view gets the null or 0 default.
        if ((dirtyFlags & 0x604100L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when its text already
            // matches, so the echo of a value the user just typed does not rewrite the field.
            TextViewBindingAdapter.setText(this.thirdEditText, vmNameFieldValueValue);
        }
        if ((dirtyFlags & 0x684000L) != 0) {
            ZalvadexEditTextBinding.setErrorMessages(this.thirdEditText, vmNameFieldErrorsValue);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            // The whole StateField is passed, so focus handling is rebound only when the field
            // object changes (0x4000) or on a full or view-model rebind, not on every value
            // change.
            ZalvadexEditTextBinding.bindFocusChange(this.thirdEditText, vmNameField);
        }
        // Only invalidateAll's bit reaches this block, so the text watchers and the spinner
        // listener are attached in the constructor's pass and are not re-attached by setViewModel.
        if ((dirtyFlags & 0x400000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null, competenceHintAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, descriptionHintAndroidTextAttrChanged);
            ValidatedSpinnerBinding.setInverseListener(this.validatedSpinner, selectIssueTypeAndroidSelectedItemAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, emailHintAndroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fourthEditText, null, null, null, phoneHintAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x600401L) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, vmDescriptionFieldValueValue);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            ZalvadexEditTextBinding.bindFocusChange(this.firstEditText, vmDescriptionField);
        }
        if ((dirtyFlags & 0x600600L) != 0) {
            ZalvadexEditTextBinding.setErrorMessages(this.firstEditText, vmDescriptionFieldErrorsValue);
        }
        if ((dirtyFlags & 0x600440L) != 0) {
            // The unboxed visibility int goes straight to setVisibility; a value that was never
            // set arrives as 0.
            this.firstEditText.setVisibility(vmDescriptionFieldVisibilityValue);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            this.linearLayout.setVisibility(vmContentVisibilityValue);
        }
        if ((dirtyFlags & 0x628000L) != 0) {
            // The spinner's errors are refreshed only when its field object or its error list
            // changes.
            ValidatedSpinnerBinding.showFirstError(this.validatedSpinner, vmIssueTypeFieldErrorsValue);
        }
        if ((dirtyFlags & 0x60a080L) != 0) {
            // Runs when the list, the selected value or the field object changes, since the
            // initial selection needs the list and the value together.
            ValidatedSpinnerBinding.setSpinnerInitialSelection(this.validatedSpinner, vmIssueTypesValue, vmIssueTypeFieldValueValue);
        }
        if ((dirtyFlags & 0x600030L) != 0) {
            ZalvadexEditTextBinding.setErrorMessages(this.secondEditText, vmEmailFieldErrorsValue);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            ZalvadexEditTextBinding.bindFocusChange(this.secondEditText, vmEmailField);
        }
        if ((dirtyFlags & 0x600022L) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, vmEmailFieldValueValue);
        }
        if ((dirtyFlags & 0x700020L) != 0) {
            this.secondEditText.setVisibility(vmEmailFieldVisibilityValue);
        }
        if ((dirtyFlags & 0x610008L) != 0) {
            ZalvadexEditTextBinding.setErrorMessages(this.fourthEditText, vmPhoneNumberFieldErrorsValue);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            ZalvadexEditTextBinding.bindFocusChange(this.fourthEditText, vmPhoneNumberField);
        }
        if ((dirtyFlags & 0x610004L) != 0) {
            TextViewBindingAdapter.setText(this.fourthEditText, vmPhoneNumberFieldValueValue);
        }
        if ((dirtyFlags & 0x650000L) != 0) {
            this.fourthEditText.setVisibility(vmPhoneNumberFieldVisibilityValue);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            // The second text view's visibility follows its own LiveData, bit 0x1000.
            this.secondTextView.setVisibility(vmSecondTextVisibilityValue);
        }
    }
}
