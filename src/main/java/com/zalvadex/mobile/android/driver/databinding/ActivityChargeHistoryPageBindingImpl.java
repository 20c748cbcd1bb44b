/*
 * Binds a charge-history view model to a page with a period radio group, a customer spinner, from
 * and to date texts, a list, an empty-state container and one included segmented-group layout.
 * Observed LiveData and the selectedCustomer StateField set bits in mDirtyFlags through
 * onFieldChange, while setViewModel and invalidateAll set the two high bits. executeBindings reads
 * only the sources whose bits are set, re-registers their observers, updates the views and finally
 * runs the nested binding. User input flows back two ways: radio group changes go through
 * mCallback1 to onPeriodTabChanged, and spinner selections go through spinnerListener into
 * selectedCustomer.valueData.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.afcon.driver.R;

public class ActivityChargeHistoryPageBindingImpl extends ActivityChargeHistoryPageBinding implements com.zalvadex.mobile.android.driver.generated.callback.OnCheckedChangeListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // Ten binding slots: the view in slot 1 holds one include, whose binding lands in slot 7
        // and is built from activity_usage_segmented_group.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1,
                new String[]{"activity_usage_segmented_group"},
                new int[]{7},
                new int[]{R.layout.activity_usage_segmented_group});
        // from_date_container and to_date_container have no expressions, so they are reached by id
        // in slots 8 and 9.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.from_date_container, 8);
        viewIds.put(R.id.to_date_container, 9);
    }

    /**
     * The root LinearLayout from slot 0, held here because the base class has no field for it.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Radio-group listener that calls onChecked with id 1; created once in the constructor and
     * attached on each full rebind.
     */
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback1;
    /**
     * Attached to validatedSpinner on a full rebind. When the spinner reports a change, the
     * listener takes the current selection, casts it to CustomerDetailDto and stores it in
     * viewModel.selectedCustomer.valueData. The write is skipped when any link in that chain is
     * null.
     */
    private InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedCustomer.valueData
            //         is viewModel.selectedCustomer.valueData.setValue((com.zalvadex.mobile.core.model.api.user.CustomerDetailDto) callbackArg_0)
            java.lang.Object callbackArg_0 = com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.getSpinnerSelection(validatedSpinner);
            // localize variables for thread safety
            // viewModel.selectedCustomer != null
            boolean viewModelSelectedCustomerJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM viewModel = mViewModel;
            // viewModel.selectedCustomer
            com.zalvadex.mobile.android.driver.mvvm.base.StateField<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto, java.lang.Integer> viewModelSelectedCustomer = null;
            // viewModel.selectedCustomer.valueData
            androidx.lifecycle.MutableLiveData<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto> viewModelSelectedCustomerValueDataSetValueCallbackArg_0 = null;
            // viewModel.selectedCustomer.valueData != null
            boolean viewModelSelectedCustomerValueDataJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedCustomer = viewModel.getSelectedCustomer();

                viewModelSelectedCustomerJavaLangObjectNull = (viewModelSelectedCustomer) != (null);
                if (viewModelSelectedCustomerJavaLangObjectNull) {


                    viewModelSelectedCustomerValueDataSetValueCallbackArg_0 = viewModelSelectedCustomer.getValueData();

                    viewModelSelectedCustomerValueDataJavaLangObjectNull = (viewModelSelectedCustomerValueDataSetValueCallbackArg_0) != (null);
                    if (viewModelSelectedCustomerValueDataJavaLangObjectNull) {


                        // A null selection passes the cast and is stored as null.
                        viewModelSelectedCustomerValueDataSetValueCallbackArg_0.setValue(((com.zalvadex.mobile.core.model.api.user.CustomerDetailDto) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x100 match local fields 0 to 8: fromDateText, selectedCustomer.valueData,
     * toDateText, selectedCustomer.enabledData, listVisibility, the included binding,
     * selectedCustomer itself, emptyVisibility and customerList. Bit 0x200 marks a new view model
     * and 0x400 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityChargeHistoryPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the ten slots and creates the included binding in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    private ActivityChargeHistoryPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 local fields, matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.zalvadex.mobile.android.driver.databinding.ActivityUsageSegmentedGroupBinding) bindings[7]
                , (info.hoang8f.android.segmented.SegmentedGroup) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (com.rey.material.widget.TextView) bindings[3]
                , (com.zalvadex.mobile.android.core.view.ValidatedSpinner) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (com.rey.material.widget.TextView) bindings[4]
        );
        this.containerLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Marks the included binding as contained by this one, so its rebind requests are raised
        // on this binding and its pending work runs inside this binding's executeBindings.
        setContainedBinding(usageSegmentedGroup);
        this.segmentedGroup.setTag(null);
        this.fromDateText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.validatedSpinner.setTag(null);
        this.toDateText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full bind attaches a non-null listener to
        // segmentedGroup.
        mCallback1 = new com.zalvadex.mobile.android.driver.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first, then the included binding's; either one
            // pending means a rebind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (usageSegmentedGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 alone is enough, because every read mask in executeBindings includes it. The
            // included binding is invalidated as well, and one rebind request covers both.
            mDirtyFlags = 0x400L;
        }
        usageSegmentedGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted; any other variable id returns false.
        boolean variableSet = true;
        // 4 is the binding id of the view model variable
        if (4 == variableId) {
            setViewModel((com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new view model and sets 0x200, which every read mask includes, so all sources are
     * re-read from it. A null view model leaves nulls that unbox to 0 or false.
     */
    public void setViewModel(com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner, so the included binding's LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        usageSegmentedGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observer slot to the handler that sets its bit; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0:
                return onFromDateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onCustomerChanged((androidx.lifecycle.MutableLiveData<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto>) object, fieldId);
            case 2:
                return onToDateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onListVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onUsageGroupChanged((com.zalvadex.mobile.android.driver.databinding.ActivityUsageSegmentedGroupBinding) object, fieldId);
            case 6:
                return onStateFieldChanged((com.zalvadex.mobile.android.driver.mvvm.base.StateField<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto, java.lang.Integer>) object, fieldId);
            case 7:
                return onContainerVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8:
                return onItemsChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto>>) object, fieldId);
        }
        return false;
    }

    private boolean onFromDateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFromDateText, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCustomerChanged(androidx.lifecycle.MutableLiveData<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto> ViewModelSelectedCustomerValueData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onToDateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelectedCustomerEnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onListVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelListVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * No view update in executeBindings tests 0x20. The bit only keeps this binding pending until
     * the next pass clears it, and that pass runs the included binding through executeBindingsOn.
     */
    private boolean onUsageGroupChanged(com.zalvadex.mobile.android.driver.databinding.ActivityUsageSegmentedGroupBinding UsageSegmentedGroupField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds the StateField itself, registered with updateRegistration as an Observable. Bit
     * 0x40 re-reads both valueData and enabledData, because masks 0x742 and 0x648 both include it.
     */
    private boolean onStateFieldChanged(com.zalvadex.mobile.android.driver.mvvm.base.StateField<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto, java.lang.Integer> ViewModelSelectedCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onContainerVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is customerList; bit 0x100 also re-reads selectedCustomer and its valueData, because
     * setSpinnerInitialSelection needs both.
     */
    private boolean onItemsChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto>> ViewModelCustomerList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock keeps bits set during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto> viewModelSelectedCustomerValueData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFromDateText = null;
        com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEmptyVisibility = null;
        com.zalvadex.mobile.android.driver.mvvm.base.StateField<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto, java.lang.Integer> viewModelSelectedCustomer = null;
        java.util.List<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto> viewModelCustomerListJavaLangObjectNull = null;
        int viewModelEmptyVisibilityGViewVisibility = 0;
        java.lang.Integer viewModelEmptyVisibilityJavaLangObjectNull = null;
        java.lang.String viewModelToDateTextJavaLangObjectNull = null;
        boolean viewModelSelectedCustomerEnabledDataGValidatedSpinnerEnabled = false;
        java.lang.Boolean viewModelSelectedCustomerEnabledDataJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelectedCustomerEnabledData = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.zalvadex.mobile.core.model.api.user.CustomerDetailDto>> viewModelCustomerList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelListVisibility = null;
        java.lang.Integer viewModelListVisibilityJavaLangObjectNull = null;
        com.zalvadex.mobile.core.model.api.user.CustomerDetailDto viewModelSelectedCustomerValueDataJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToDateText = null;
        java.lang.String viewModelFromDateTextJavaLangObjectNull = null;
        int viewModelListVisibilityGViewVisibility = 0;

        // 0x7df is every bit except 0x20, so a change only in the included binding skips all reads
        // here.
        if ((dirtyFlags & 0x7dfL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fromDateText
                    viewModelFromDateText = viewModel.getFromDateText();
                }
                updateLiveDataRegistration(0, viewModelFromDateText);


                if (viewModelFromDateText != null) {
                    // read viewModel.fromDateText.getValue()
                    viewModelFromDateTextJavaLangObjectNull = viewModelFromDateText.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.toDateText
                    viewModelToDateText = viewModel.getToDateText();
                }
                updateLiveDataRegistration(2, viewModelToDateText);


                if (viewModelToDateText != null) {
                    // read viewModel.toDateText.getValue()
                    viewModelToDateTextJavaLangObjectNull = viewModelToDateText.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listVisibility
                    viewModelListVisibility = viewModel.getListVisibility();
                }
                updateLiveDataRegistration(4, viewModelListVisibility);


                if (viewModelListVisibility != null) {
                    // read viewModel.listVisibility.getValue()
                    viewModelListVisibilityJavaLangObjectNull = viewModelListVisibility.getValue();
                }


                viewModelListVisibilityGViewVisibility = ViewDataBinding.safeUnbox(viewModelListVisibilityJavaLangObjectNull);
            }
            // 0x74a joins the masks of the two nested blocks (0x742 and 0x648), so
            // selectedCustomer is read whenever either child is needed. For example, with dirty
            // 0x100 selectedCustomer and valueData are read, enabledData is skipped, customerList
            // is read, and the spinner's initial selection is reapplied.
            if ((dirtyFlags & 0x74aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedCustomer
                    viewModelSelectedCustomer = viewModel.getSelectedCustomer();
                }
                // Passing null when the view model is missing unregisters slot 6.
                updateRegistration(6, viewModelSelectedCustomer);
                if ((dirtyFlags & 0x742L) != 0) {


                    if (viewModelSelectedCustomer != null) {
                        // read viewModel.selectedCustomer.valueData
                        viewModelSelectedCustomerValueData = viewModelSelectedCustomer.getValueData();
                    }
                    // Registering the current valueData in slot 1 means a spinner write through
                    // spinnerListener later sets 0x2 and reapplies the initial selection.
                    updateLiveDataRegistration(1, viewModelSelectedCustomerValueData);


                    if (viewModelSelectedCustomerValueData != null) {
                        // read viewModel.selectedCustomer.valueData.getValue()
                        viewModelSelectedCustomerValueDataJavaLangObjectNull = viewModelSelectedCustomerValueData.getValue();
                    }
                }
                if ((dirtyFlags & 0x648L) != 0) {
                    if (viewModelSelectedCustomer != null) {
                        // read viewModel.selectedCustomer.enabledData
                        viewModelSelectedCustomerEnabledData = viewModelSelectedCustomer.getEnabledData();
                    }
                    updateLiveDataRegistration(3, viewModelSelectedCustomerEnabledData);


                    if (viewModelSelectedCustomerEnabledData != null) {
                        // read viewModel.selectedCustomer.enabledData.getValue()
                        viewModelSelectedCustomerEnabledDataJavaLangObjectNull = viewModelSelectedCustomerEnabledData.getValue();
                    }


                    // A null enabledData value becomes false, which disables the spinner.
                    viewModelSelectedCustomerEnabledDataGValidatedSpinnerEnabled = ViewDataBinding.safeUnbox(viewModelSelectedCustomerEnabledDataJavaLangObjectNull);
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {


                if (viewModel != null) {
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                }
                updateLiveDataRegistration(7, viewModelEmptyVisibility);


                if (viewModelEmptyVisibility != null) {
                    // read viewModel.emptyVisibility.getValue()
                    viewModelEmptyVisibilityJavaLangObjectNull = viewModelEmptyVisibility.getValue();
                }


                // A null emptyVisibility value becomes 0, which is View.VISIBLE.
                viewModelEmptyVisibilityGViewVisibility = ViewDataBinding.safeUnbox(viewModelEmptyVisibilityJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x742L) != 0) {
                if (viewModel != null) {
                    // read viewModel.customerList
                    viewModelCustomerList = viewModel.getCustomerList();
                }
                updateLiveDataRegistration(8, viewModelCustomerList);


                if (viewModelCustomerList != null) {
                    // read viewModel.customerList.getValue()
                    viewModelCustomerListJavaLangObjectNull = viewModelCustomerList.getValue();
                }
            }
        }
        // Views are updated after all reads, each under the same mask that guarded its read.
        if ((dirtyFlags & 0x680L) != 0) {

            this.containerLayout.setVisibility(viewModelEmptyVisibilityGViewVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.recyclerView.setVisibility(viewModelListVisibilityGViewVisibility);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Runs only on full rebinds. The null inverse listener means no two-way binding is
            // kept for the checked button; changes reach the view model only through mCallback1.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.segmentedGroup, this.mCallback1, null);
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setInverseListener(this.validatedSpinner, spinnerListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The from-date text takes the LiveData's current String, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromDateText, viewModelFromDateTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x648L) != 0) {

            this.validatedSpinner.setEnabled(viewModelSelectedCustomerEnabledDataGValidatedSpinnerEnabled);
        }
        if ((dirtyFlags & 0x742L) != 0) {

            // Called with both the list and the current value whenever either changes, or the
            // StateField, the view model or a full rebind is flagged.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setSpinnerInitialSelection(this.validatedSpinner, viewModelCustomerListJavaLangObjectNull, viewModelSelectedCustomerValueDataJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toDateText, viewModelToDateTextJavaLangObjectNull);
        }
        // Runs on every pass, whatever the mask, and after this binding's views are set, so the
        // included layout's pending bindings finish in the same frame.
        ViewDataBinding.executeBindingsOn(usageSegmentedGroup);
    }

    /**
     * Receives radio group changes from mCallback1. flag is the callback id (1 for mCallback1),
     * and the method acts the same for any flag. It forwards the group and checked id to
     * viewModel.onPeriodTabChanged, or does nothing if no view model is set.
     */
    @Override
    public final void onChecked(int flag, android.widget.RadioGroup radioGroup, int checkedId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPeriodTabChanged(radioGroup, checkedId);
        }
    }
}
