/*
 * Connects the vehicle page layout to a VehiclePageVM in both directions: values held in the view
 * model's LiveData and StateField objects are pushed into spinners, a switch, a text field and
 * section visibilities, and user edits are written back through six inverse listeners. Each
 * observed source has a numbered slot, and a change to it sets the matching bit in the shared
 * dirtyFlags word through onFieldChange. executeBindings then takes and clears that word under the
 * object's lock, re-reads only the sources whose bits are set, re-registers observers and updates
 * only the affected views. setViewModel sets bit 27 and invalidateAll sets bit 28, so every block
 * runs again after either call.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData;
import com.zalvadex.mobile.android.driver.mvvm.base.StateField;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.ZalvadexEditTextBinding;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.SwitchViewBinding;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding;
import com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM;
import com.zalvadex.mobile.core.model.api.enums.CarColor;
import com.zalvadex.mobile.core.model.api.user.CarModelDto;
import com.zalvadex.mobile.core.model.api.user.CarModelManufacturerDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member that touches dirtyFlags does so inside synchronized(this), so a change notification
 * arriving while executeBindings runs is kept for the next pass rather than lost. Bits 0 to 26
 * match the observer slots used in updateRegistration and updateLiveDataRegistration, bit 27 is
 * the view model reference itself and bit 28 is the first pass.
 */
public class ActivityVehiclePageBindingImpl extends ActivityVehiclePageBinding {

    /**
     * Stays null because this layout nests no included layouts, so mapBindings has no child
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views found by resource id rather than by binding tag, each paired with its index in
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include entries exist, so the mapping step below only has to handle tagged views and
        // the single id entry.
        sIncludes = null;

        // The map carries exactly one entry, which puts the view with the license plate field id
        // at index 10 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_vehicle_page_license_plate_field, 10);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener colorListener = new InverseBindingListener() {
        // Runs when makeSpinner reports a user selection and copies that selection into the view
        // model's vehicle color value.
        @Override
        public void onChange() {
            // The selection is read before any null checks, so the spinner is queried even when
            // there is no view model to receive the value.
            Object dataModelVehicleColorValueGetValue = ValidatedSpinnerBinding.getSpinnerSelection(makeSpinner);
            // Inverse of viewModel.vehicleColor.value
            // is viewModel.vehicleColor.value.setValue((CarColor) callbackArg_0)
            VehiclePageVM viewmodelVehicleColor = mViewModel;
            // The three flags only record each null check so that the nested ifs below can test
            // them. None of them is read after the listener returns.
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelVehicleColorJavaLangObjectNull = false;
            boolean dataModelVehicleColorJavaLangObjectNull = false;



            // If no view model is bound yet, the user's choice is dropped here and the spinner
            // keeps showing it with nothing stored.
            viewModelJavaLangObjectNull = (viewmodelVehicleColor) != (null);
            if (viewModelJavaLangObjectNull) {


                // Each level of the chain (view model, StateField, inner LiveData) can be null, so
                // the value is written only when all three exist.
                StateField<CarColor, Integer> dataModelVehicleColor = viewmodelVehicleColor.getVehicleColor();
                dataModelVehicleColorJavaLangObjectNull = (dataModelVehicleColor) != (null);
                if (dataModelVehicleColorJavaLangObjectNull) {


                    // getValueData returns the same MutableLiveData that executeBindings observes
                    // in slot 22. Setting it therefore comes back as a change notification and
                    // causes a rebind of makeSpinner.
                    MutableLiveData<CarColor> dataModelVehicleColorValue = dataModelVehicleColor.getValueData();

                    viewModelVehicleColorJavaLangObjectNull = (dataModelVehicleColorValue) != (null);
                    if (viewModelVehicleColorJavaLangObjectNull) {




                        // A null selection passes the cast and clears the stored color. A
                        // selection of any other type than CarColor makes the cast throw
                        // ClassCastException inside the listener.
                        dataModelVehicleColorValue.setValue(((CarColor) dataModelVehicleColorValueGetValue));
                    }
                }
            }
        }
    };
    /**
     * Runs when enabledSwitch reports a toggle and writes the checked state into the view model's
     * mine LiveData.
     */
    private InverseBindingListener mineListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The switch state is read as a primitive boolean, so the value stored below is never
            // null, unlike the spinner listeners.
            boolean callbackArg_0 = SwitchViewBinding.getSwitchChecked(enabledSwitch);
            // Inverse of viewModel.mine
            // is viewModel.mine.setValue(callbackArg_0)
            VehiclePageVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mine != null
            boolean viewModelMineText = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // mine is a plain MutableLiveData with no StateField wrapper, so this chain has
                // one null check fewer than the spinner listeners.
                MutableLiveData<Boolean> viewModelMine = viewModel.getMine();

                viewModelMineText = (viewModelMine) != (null);
                if (viewModelMineText) {




                    // The boolean is autoboxed into setValue. The write notifies slot 24, which
                    // sets bit 0x1000000, and the next pass sets the switch's checked state from
                    // the same value.
                    viewModelMine.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Invoked by the TextWatcher that executeBindings installs on plateEditText, so it fires after
     * each text change, including changes made by the binding's own setText.
     */
    private InverseBindingListener licensePlateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the EditText's current text into a String before it is stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(plateEditText);
            // Inverse of viewModel.licensePlate.value
            // is viewModel.licensePlate.value.setValue((String) callbackArg_0)
            VehiclePageVM viewmodelLicensePlate = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.licensePlate
            StateField<String, Integer> viewModelLicensePlate = null;
            boolean viewModelLicensePlateJavaLangObjectNull = false;
            // viewModel.licensePlate.value
            MutableLiveData<String> viewModelLicensePlateValueJavaLangObjectNull = null;
            boolean viewModelLicensePlateValueJavaLangObjectNullJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewmodelLicensePlate) != (null);
            if (viewModelJavaLangObjectNull) {


                // The same StateField is observed in slot 3 by executeBindings. Reading it here
                // registers nothing; the listener only writes.
                viewModelLicensePlate = viewmodelLicensePlate.getLicensePlate();
                viewModelLicensePlateJavaLangObjectNull = (viewModelLicensePlate) != (null);
                if (viewModelLicensePlateJavaLangObjectNull) {


                    viewModelLicensePlateValueJavaLangObjectNull = viewModelLicensePlate.getValueData();

                    viewModelLicensePlateValueJavaLangObjectNullJavaLangObjectNull = (viewModelLicensePlateValueJavaLangObjectNull) != (null);
                    if (viewModelLicensePlateValueJavaLangObjectNullJavaLangObjectNull) {




                        // Writing the text notifies slot 10 (bit 0x400). Because
                        // TextViewBindingAdapter.setText skips values equal to the current text,
                        // the rebind does not start another edit loop.
                        viewModelLicensePlateValueJavaLangObjectNull.setValue(((String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Despite its name, this listener reads yearSpinner's selection and stores it as the vehicle
     * manufacturer. This matches the pass that fills yearSpinner from the manufacturers list.
     */
    private InverseBindingListener manufacturerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The selection is fetched as an Object and cast to CarModelManufacturerDto only at
            // the point of the write.
            Object dataModelVehicleManufacturerValueGetValue = ValidatedSpinnerBinding.getSpinnerSelection(yearSpinner);
            // Inverse of viewModel.vehicleManufacturer.value
            // is viewModel.vehicleManufacturer.value.setValue((CarModelManufacturerDto) callbackArg_0)
            VehiclePageVM viewmodelVehicleManufacturer = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelVehicleManufacturerJavaLangObjectNull = false;
            boolean dataModelVehicleManufacturerJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewmodelVehicleManufacturer) != (null);
            if (viewModelJavaLangObjectNull) {


                // When the view model exposes no manufacturer StateField, the edit is ignored
                // without error.
                StateField<CarModelManufacturerDto, Integer> dataModelVehicleManufacturer = viewmodelVehicleManufacturer.getVehicleManufacturer();
                dataModelVehicleManufacturerJavaLangObjectNull = (dataModelVehicleManufacturer) != (null);
                if (dataModelVehicleManufacturerJavaLangObjectNull) {


                    // This MutableLiveData is the one registered in slot 13. Setting it raises bit
                    // 0x2000, and the next pass re-runs setSpinnerInitialSelection on yearSpinner.
                    MutableLiveData<CarModelManufacturerDto> dataModelVehicleManufacturerValue = dataModelVehicleManufacturer.getValueData();

                    viewModelVehicleManufacturerJavaLangObjectNull = (dataModelVehicleManufacturerValue) != (null);
                    if (viewModelVehicleManufacturerJavaLangObjectNull) {




                        // Null selections are stored as null. A selection that is not a
                        // CarModelManufacturerDto throws ClassCastException here.
                        dataModelVehicleManufacturerValue.setValue(((CarModelManufacturerDto) dataModelVehicleManufacturerValueGetValue));
                    }
                }
            }
        }
    };
    /**
     * Reads typeSpinner's selection and stores it as the vehicle model value. typeSpinner is the
     * spinner that executeBindings fills from the models list.
     */
    private InverseBindingListener modelListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // As in the other spinner listeners, the read happens before the view model is checked
            // for null.
            Object dataModelVehicleModelValueGetValue = ValidatedSpinnerBinding.getSpinnerSelection(typeSpinner);
            // Inverse of viewModel.vehicleModel.value
            // is viewModel.vehicleModel.value.setValue((CarModelDto) callbackArg_0)
            VehiclePageVM viewmodelVehicleModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelVehicleModelJavaLangObjectNull = false;
            boolean dataModelVehicleModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewmodelVehicleModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The vehicleModel StateField is also observed in slot 5, so replacing it on the
                // view model only rebinds if the StateField reports a whole-object change.
                StateField<CarModelDto, Integer> dataModelVehicleModel = viewmodelVehicleModel.getVehicleModel();
                dataModelVehicleModelJavaLangObjectNull = (dataModelVehicleModel) != (null);
                if (dataModelVehicleModelJavaLangObjectNull) {


                    // The inner LiveData is observed in slot 9. Setting it causes typeSpinner to
                    // be re-selected on the next pass.
                    MutableLiveData<CarModelDto> dataModelVehicleModelValue = dataModelVehicleModel.getValueData();

                    viewModelVehicleModelJavaLangObjectNull = (dataModelVehicleModelValue) != (null);
                    if (viewModelVehicleModelJavaLangObjectNull) {




                        // Null clears the stored model. A non-CarModelDto selection makes the cast
                        // throw.
                        dataModelVehicleModelValue.setValue(((CarModelDto) dataModelVehicleModelValueGetValue));
                    }
                }
            }
        }
    };
    /**
     * Reads modelSpinner's selection and stores it as the vehicle year string. executeBindings
     * fills modelSpinner from the years list and the vehicleYear value.
     */
    private InverseBindingListener yearListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The selection is later cast to String, so the spinner's items are expected to be
            // String instances.
            Object dataModelVehicleYearValueGetValue = ValidatedSpinnerBinding.getSpinnerSelection(modelSpinner);
            // Inverse of viewModel.vehicleYear.value
            // is viewModel.vehicleYear.value.setValue((String) callbackArg_0)
            VehiclePageVM viewmodelVehicleYear = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelVehicleYearJavaLangObjectNull = false;
            boolean dataModelVehicleYearJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewmodelVehicleYear) != (null);
            if (viewModelJavaLangObjectNull) {


                // The vehicleYear StateField is observed in slot 26. The listener itself only
                // writes through it.
                StateField<String, Integer> dataModelVehicleYear = viewmodelVehicleYear.getVehicleYear();
                dataModelVehicleYearJavaLangObjectNull = (dataModelVehicleYear) != (null);
                if (dataModelVehicleYearJavaLangObjectNull) {


                    // This is the LiveData observed in slot 21. A write sets bit 0x200000 and
                    // leads to modelSpinner's selection being reapplied.
                    MutableLiveData<String> dataModelVehicleYearValue = dataModelVehicleYear.getValueData();

                    viewModelVehicleYearJavaLangObjectNull = (dataModelVehicleYearValue) != (null);
                    if (viewModelVehicleYearJavaLangObjectNull) {




                        // A null selection stores null. A non-String selection fails the cast with
                        // ClassCastException.
                        dataModelVehicleYearValue.setValue(((String) dataModelVehicleYearValueGetValue));
                    }
                }
            }
        }
    };
    // End Inverse Binding Event Handlers


    public ActivityVehiclePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-element array: index 0 is the root,
        // tagged views land at their tag indices, and the one view listed in sViewsWithIds lands
        // at index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The private constructor receives the filled array and hands its elements to the superclass
     * in the order the superclass declares them.
     */
    private ActivityVehiclePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 27 passed here is the number of observer slots, matching localFieldId values 0 to 26
        // in onFieldChange. The view casts must match the view classes in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 27
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zalvadex.mobile.android.core.view.ValidatedSpinner) bindings[6]
            , (com.rey.material.widget.Button) bindings[9]
            , (com.rey.material.widget.Switch) bindings[8]
            , (com.zalvadex.mobile.android.driver.view.ZalvadexEditText) bindings[4]
            , (com.zalvadex.mobile.android.core.view.ValidatedSpinner) bindings[1]
            , (com.zalvadex.mobile.android.core.view.ValidatedSpinner) bindings[2]
            , (com.zalvadex.mobile.android.core.view.ValidatedSpinner) bindings[3]
            );
        // Tags were only needed so that mapBindings could find the views. Clearing them frees the
        // tag for other uses and stops a later mapping from treating these views as binding
        // targets.
        this.firstSection.setTag(null);
        this.thirdSection.setTag(null);
        // Index 0 is always the layout root, and only this class keeps a field for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.makeSpinner.setTag(null);
        this.saveButton.setTag(null);
        this.enabledSwitch.setTag(null);
        this.plateEditText.setTag(null);
        this.yearSpinner.setTag(null);
        this.typeSpinner.setTag(null);
        this.modelSpinner.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Runs last so that all view fields exist before the first pass is scheduled. The pass
        // then reads every source and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with bit 28 alone. That
                // is enough because 0x10000000 is part of every mask in executeBindings; for
                // example, 0x10000000 & 0x18408001 is nonzero, so the colors block runs.
                dirtyFlags = 0x10000000L;
        }
        // Only schedules the pass; views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. This binding has no child bindings, so dirtyFlags
            // alone decides the answer.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers that know only a variable id bind the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout declares, and it is also the id passed to
        // notifyPropertyChanged in setViewModel.
        if (4 == variableId) {
            setViewModel((com.zalvadex.mobile.android.driver.mvvm.feature.vehicle.VehiclePageVM) variable);
        }
        else {
            // Unknown ids are not an error; returning false tells the caller that this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VehiclePageVM ViewModel) {
        // The field is stored before the dirty bit is set, so a pass triggered by the flag always
        // sees the new reference. A null model is accepted, and the next pass then shows default
        // values: visibility 0, false flags and null lists.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 27 appears in every read mask, so the next pass re-reads every source from the
            // new model and moves each observer registration over to it.
            dirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding that variable 4 changed, before the rebind is requested.
        notifyPropertyChanged(4);
        // Called on super directly. It schedules the same deferred pass as invalidateAll, but
        // leaves the other dirty bits as they are.
        super.requestRebind();
    }

    /**
     * Called by the observers registered in executeBindings. localFieldId is the slot number
     * passed when the source was registered, and each case casts the source back to its type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot's handler sets bit 1 << slot. For example, slot 13 (manufacturer value) maps
        // to onChangeManufacturerValue, which sets 0x2000.
        switch (localFieldId) {
            case 0 :
                return onChangeColors((MutableLiveData<List<CarColor>>) object, fieldId);
            case 1 :
                return onChangeLicensePlateVisibility((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeColorErrors((MutableLiveData<ArrayList<Integer>>) object, fieldId);
            case 3 :
                return onChangeLicensePlateField((StateField<String, Integer>) object, fieldId);
            case 4 :
                return onChangeManufacturerField((StateField<CarModelManufacturerDto, Integer>) object, fieldId);
            case 5 :
                return onChangeModelField((StateField<CarModelDto, Integer>) object, fieldId);
            case 6 :
                return onChangeLicensePlateErrors((MutableLiveData<ArrayList<Integer>>) object, fieldId);
            case 7 :
                return onChangeCanEdit((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeManufacturers((MutableLiveData<List<CarModelManufacturerDto>>) object, fieldId);
            case 9 :
                return onChangeModelValue((MutableLiveData<CarModelDto>) object, fieldId);
            case 10 :
                return onChangeLicensePlateText((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeYears((MutableLiveData<ArrayList<String>>) object, fieldId);
            case 12 :
                return onChangeLicensePlateHint((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeManufacturerValue((MutableLiveData<CarModelManufacturerDto>) object, fieldId);
            case 14 :
                return onChangeYearErrors((MutableLiveData<ArrayList<Integer>>) object, fieldId);
            case 15 :
                return onChangeColorField((StateField<CarColor, Integer>) object, fieldId);
            case 16 :
                return onChangeMyCarVisibility((MutableLiveData<Integer>) object, fieldId);
            case 17 :
                return onChangeDeleteButtonVisibility((MutableLiveData<Integer>) object, fieldId);
            case 18 :
                return onChangeColorVisibility((MutableLiveData<Integer>) object, fieldId);
            case 19 :
                return onChangeCanDelete((MutableLiveData<Boolean>) object, fieldId);
            case 20 :
                return onChangeModelErrors((MutableLiveData<ArrayList<Integer>>) object, fieldId);
            case 21 :
                return onChangeYearText((MutableLiveData<String>) object, fieldId);
            case 22 :
                return onChangeColorValue((MutableLiveData<CarColor>) object, fieldId);
            case 23 :
                return onChangeModels((com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData<List<CarModelDto>>) object, fieldId);
            case 24 :
                return onChangeMine((MutableLiveData<Boolean>) object, fieldId);
            case 25 :
                return onChangeManufacturerErrors((MutableLiveData<ArrayList<Integer>>) object, fieldId);
            case 26 :
                return onChangeYearField((StateField<String, Integer>) object, fieldId);
        }
        // An unknown slot id causes no rebind.
        return false;
    }
    /**
     * Slot 0 holds the colors list. Bit 0x1 re-runs the makeSpinner selection using the list and
     * the stored color together.
     */
    private boolean onChangeColors(MutableLiveData<List<CarColor>> Colors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. Re-reads the license plate visibility.
     */
    private boolean onChangeLicensePlateVisibility(MutableLiveData<Integer> LicensePlateVisibility, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, marks the slot
        // dirty. Any other field id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the manufacturers list. Bit 0x100 is part of mask 0x18002110, which refreshes
     * yearSpinner's entries and its selection.
     */
    private boolean onChangeManufacturers(MutableLiveData<List<CarModelManufacturerDto>> Manufacturers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 holds the models list, which is a KotlinLiveData. Bit 0x800000 feeds mask
     * 0x18800220, which refreshes typeSpinner.
     */
    private boolean onChangeModels(com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData<List<CarModelDto>> Models, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 holds the delete button visibility. Bit 0x20000 drives only saveButton's visibility.
     */
    private boolean onChangeDeleteButtonVisibility(MutableLiveData<Integer> DeleteButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 holds the "my car" visibility. Bit 0x10000 drives thirdSection's visibility.
     */
    private boolean onChangeMyCarVisibility(MutableLiveData<Integer> MyCarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds canEdit. Bit 0x80 re-applies focusable, clickable and enabled state on five
     * controls.
     */
    private boolean onChangeCanEdit(MutableLiveData<Boolean> CanEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 holds mine. Bit 0x1000000 updates the switch's checked state, including after the
     * switch's own inverse write.
     */
    private boolean onChangeMine(MutableLiveData<Boolean> Mine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds the license plate hint. Bit 0x1000 re-applies the helper message on
     * plateEditText.
     */
    private boolean onChangeLicensePlateHint(MutableLiveData<Integer> LicensePlateHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the license plate StateField itself. Bit 0x8 is in both sub-masks, so a
     * whole-object change re-reads both its errors and its value.
     */
    private boolean onChangeLicensePlateField(StateField<String, Integer> LicensePlateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds the license plate text. Bit 0x400 re-applies the text and is raised by
     * licensePlateListener's own writes.
     */
    private boolean onChangeLicensePlateText(MutableLiveData<String> LicensePlateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the license plate error list. Bit 0x40 re-applies the error messages on
     * plateEditText.
     */
    private boolean onChangeLicensePlateErrors(MutableLiveData<ArrayList<Integer>> LicensePlateErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 holds the color visibility. Bit 0x40000 is used only for firstSection's visibility.
     */
    private boolean onChangeColorVisibility(MutableLiveData<Integer> ColorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 holds canDelete. Bit 0x80000 enables or disables typeSpinner.
     */
    private boolean onChangeCanDelete(MutableLiveData<Boolean> CanDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is the vehicle color StateField. Bit 0x8000 appears in both the errors mask and the
     * value mask of that block.
     */
    private boolean onChangeColorField(StateField<CarColor, Integer> ColorField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 holds the selected color. Bit 0x400000 joins the colors list in mask 0x18408001, so
     * the selection is always reapplied against the current list.
     */
    private boolean onChangeColorValue(MutableLiveData<CarColor> ColorValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the color errors. Bit 0x4 shows the first error on makeSpinner.
     */
    private boolean onChangeColorErrors(MutableLiveData<ArrayList<Integer>> ColorErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the manufacturer StateField. Bit 0x10 sits in both of its sub-masks, 0x18002110
     * and 0x1a000010.
     */
    private boolean onChangeManufacturerField(StateField<CarModelManufacturerDto, Integer> ManufacturerField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds the selected manufacturer. Bit 0x2000 re-runs yearSpinner's selection.
     */
    private boolean onChangeManufacturerValue(MutableLiveData<CarModelManufacturerDto> ManufacturerValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 holds the manufacturer errors. Bit 0x2000000 shows the first error on yearSpinner.
     */
    private boolean onChangeManufacturerErrors(MutableLiveData<ArrayList<Integer>> ManufacturerErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the vehicle model StateField. Bit 0x20 is in both sub-masks of the model block.
     */
    private boolean onChangeModelField(StateField<CarModelDto, Integer> ModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds the selected model. Bit 0x200 is combined with the models list for typeSpinner.
     */
    private boolean onChangeModelValue(MutableLiveData<CarModelDto> ModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 holds the model errors. Bit 0x100000 shows the first error on typeSpinner.
     */
    private boolean onChangeModelErrors(MutableLiveData<ArrayList<Integer>> ModelErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 is the vehicle year StateField. Bit 0x4000000 reaches both the year errors and the
     * year value.
     */
    private boolean onChangeYearField(StateField<String, Integer> YearField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 holds the selected year. Bit 0x200000 shares mask 0x1c200800 with the years list.
     */
    private boolean onChangeYearText(MutableLiveData<String> YearText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 holds the year errors. Bit 0x4000 shows the first error on modelSpinner.
     */
    private boolean onChangeYearErrors(MutableLiveData<ArrayList<Integer>> YearErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds the years list. Bit 0x800 refreshes modelSpinner's entries together with the
     * selected year.
     */
    private boolean onChangeYears(MutableLiveData<ArrayList<String>> Years, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Must run on the UI thread, because it touches views directly. It works on a snapshot of the
     * dirty bits: it reads values into locals first, then writes only the views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change raised during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        VehiclePageVM viewModel = mViewModel;
        // dynamic value vars
        String viewModelLicensePlateValue = null;
        // These defaults are what the views receive when the view model or a source is null. After
        // safeUnbox, visibility 0 leaves views visible and false disables controls.
        ArrayList<Integer> viewModelManufacturerErrors = null;
        CarModelDto viewModelVehicleModelValue = null;
        int viewModelLicensePlateVisibility = 0;
        ArrayList<Integer> viewModelLicensePlateErrors = null;
        List<CarModelManufacturerDto> viewModelManufacturers = null;
        ArrayList<String> viewModelYears = null;
        int viewModelMyCarVisibility = 0;
        int viewModelDeleteButtonVisibility = 0;
        List<CarModelDto> viewModelModels = null;
        CarColor viewModelVehicleColorValue = null;
        boolean viewModelCanEdit = false;
        Integer viewModelLicensePlateHint = null;
        ArrayList<Integer> viewModelModelErrors = null;
        int viewModelColorVisibility = 0;
        String viewModelYearText = null;
        boolean viewModelMine = false;
        ArrayList<Integer> viewModelYearErrors = null;
        ArrayList<Integer> viewModelColorErrors = null;
        List<CarColor> viewModelColors = null;
        CarModelManufacturerDto viewModelVehicleManufacturerValue = null;
        boolean viewModelCanDelete = false;

        // 0x1fffffff covers bits 0 to 28, that is, every defined flag. If the snapshot is zero,
        // all reads are skipped and so are all view writes below.
        if ((dirtyFlags & 0x1fffffffL) != 0) {


            // Colors are read when the color list, the color StateField, its value, the view model
            // or the first pass changes, because setSpinnerInitialSelection needs the list and the
            // selection together.
            if ((dirtyFlags & 0x18408001L) != 0) {

                    // read viewModel.colors
                    LiveData<List<CarColor>> viewModelColorsLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelColorsLiveData = viewModel.getColors();
                    }
                    // Re-registering slot 0 moves the observer to whatever LiveData the current
                    // model returns. Passing null drops the observer. LiveData observers only
                    // receive changes once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelColorsLiveData);


                    // A missing LiveData leaves viewModelColors null, which is then passed on to
                    // the spinner adapter.
                    if (viewModelColorsLiveData != null) {
                        // read viewModel.colors.value
                        viewModelColors = viewModelColorsLiveData.getValue();
                    }
            }
            // Mask 0x18000002 is the visibility bit plus the view model and first-pass bits.
            if ((dirtyFlags & 0x18000002L) != 0) {

                    // read viewModel.licensePlateVisibility
                    LiveData<Integer> viewModelLicensePlateVisibilityLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelLicensePlateVisibilityLiveData = viewModel.getLicensePlateVisibility();
                    }
                    // The visibility value that is read here is later applied to modelSpinner.
                    updateLiveDataRegistration(1, viewModelLicensePlateVisibilityLiveData);


                    // read viewModel.licensePlateVisibility.value
                    viewModelLicensePlateVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLicensePlateVisibilityLiveData != null ? viewModelLicensePlateVisibilityLiveData.getValue() : null);
            }
            // The StateField is fetched when either of its children (errors 0x40, value 0x400) or
            // the field itself (0x8) is dirty, because both inner reads need it.
            if ((dirtyFlags & 0x18000448L) != 0) {

                    // read viewModel.licensePlate
                    StateField<String, Integer> viewModelLicensePlate = null;
                    if ((viewModel) != (null)) {
                        viewModelLicensePlate = viewModel.getLicensePlate();
                    }
                    // updateRegistration is used rather than the LiveData variant, so StateField
                    // is observed as a data-binding Observable in slot 3.
                    updateRegistration(3, viewModelLicensePlate);


                // Errors are re-read only when their own bit or the StateField bit is set. A pure
                // text change (0x400) skips this.
                if ((dirtyFlags & 0x18000048L) != 0) {
                    // read viewModel.licensePlate.errors
                    LiveData<ArrayList<Integer>> viewModelLicensePlateErrorsLiveData = null;
                    if (viewModelLicensePlate != null) {
                        viewModelLicensePlateErrorsLiveData = viewModelLicensePlate.getErrors();
                    }
                    // Slot 6 follows the errors LiveData of the current StateField, so replacing
                    // the StateField moves the observer.
                    updateLiveDataRegistration(6, viewModelLicensePlateErrorsLiveData);


                    if (viewModelLicensePlateErrorsLiveData != null) {
                        // read viewModel.licensePlate.errors.value
                        viewModelLicensePlateErrors = viewModelLicensePlateErrorsLiveData.getValue();
                    }
                }
                // Text is re-read when the value LiveData or its StateField changes, but not on an
                // error change.
                if ((dirtyFlags & 0x18000408L) != 0) {
                    // read viewModel.licensePlate.value
                    LiveData<String> viewModelLicensePlateValueLiveData = null;
                    if (viewModelLicensePlate != null) {
                        viewModelLicensePlateValueLiveData = viewModelLicensePlate.getValueData();
                    }
                    // Slot 10 is the same LiveData that licensePlateListener writes.
                    updateLiveDataRegistration(10, viewModelLicensePlateValueLiveData);


                    if (viewModelLicensePlateValueLiveData != null) {
                        // read viewModel.licensePlate.value.value
                        viewModelLicensePlateValue = viewModelLicensePlateValueLiveData.getValue();
                    }
                }
            }
            // The outer mask unites the manufacturers list (0x100), because its selection
            // sub-block needs the StateField value as well.
            if ((dirtyFlags & 0x1a002110L) != 0) {

                    // read viewModel.vehicleManufacturer
                    StateField<CarModelManufacturerDto, Integer> viewModelVehicleManufacturer = null;
                    if ((viewModel) != (null)) {
                        viewModelVehicleManufacturer = viewModel.getVehicleManufacturer();
                    }
                    // Registers the manufacturer StateField in slot 4 so a whole-object change
                    // re-runs both sub-blocks.
                    updateRegistration(4, viewModelVehicleManufacturer);


                // The selected manufacturer is re-read whenever the list, the value or the field
                // changes, so setSpinnerInitialSelection always receives a matching pair.
                if ((dirtyFlags & 0x18002110L) != 0) {
                    // read viewModel.vehicleManufacturer.value
                    LiveData<CarModelManufacturerDto> viewModelVehicleManufacturerValueLiveData = null;
                    if (viewModelVehicleManufacturer != null) {
                        viewModelVehicleManufacturerValueLiveData = viewModelVehicleManufacturer.getValueData();
                    }
                    updateLiveDataRegistration(13, viewModelVehicleManufacturerValueLiveData);


                    if (viewModelVehicleManufacturerValueLiveData != null) {
                        // read viewModel.vehicleManufacturer.value.value
                        viewModelVehicleManufacturerValue = viewModelVehicleManufacturerValueLiveData.getValue();
                    }
                }
                // Manufacturer errors are re-read only for their own bit (0x2000000) or the
                // StateField bit.
                if ((dirtyFlags & 0x1a000010L) != 0) {
                    // read viewModel.vehicleManufacturer.errors
                    LiveData<ArrayList<Integer>> viewModelManufacturerErrorsLiveData = null;
                    if (viewModelVehicleManufacturer != null) {
                        viewModelManufacturerErrorsLiveData = viewModelVehicleManufacturer.getErrors();
                    }
                    updateLiveDataRegistration(25, viewModelManufacturerErrorsLiveData);


                    if (viewModelManufacturerErrorsLiveData != null) {
                        // read viewModel.vehicleManufacturer.errors.value
                        viewModelManufacturerErrors = viewModelManufacturerErrorsLiveData.getValue();
                    }
                }
            }
            // Mask 0x18900220 unites the models list bit 0x800000 and the model errors bit
            // 0x100000 with the StateField and value bits.
            if ((dirtyFlags & 0x18900220L) != 0) {

                    // read viewModel.vehicleModel
                    StateField<CarModelDto, Integer> viewModelVehicleModel = null;
                    if ((viewModel) != (null)) {
                        viewModelVehicleModel = viewModel.getVehicleModel();
                    }
                    // Registers the model StateField in slot 5.
                    updateRegistration(5, viewModelVehicleModel);


                // The selected model is re-read whenever the models list changes as well, so the
                // selection is matched against the new list.
                if ((dirtyFlags & 0x18800220L) != 0) {
                    // read viewModel.vehicleModel.value
                    LiveData<CarModelDto> viewModelVehicleModelValueLiveData = null;
                    if (viewModelVehicleModel != null) {
                        viewModelVehicleModelValueLiveData = viewModelVehicleModel.getValueData();
                    }
                    updateLiveDataRegistration(9, viewModelVehicleModelValueLiveData);


                    if (viewModelVehicleModelValueLiveData != null) {
                        // read viewModel.vehicleModel.value.value
                        viewModelVehicleModelValue = viewModelVehicleModelValueLiveData.getValue();
                    }
                }
                // Model errors are re-read only when their own bit or the StateField bit is set.
                if ((dirtyFlags & 0x18100020L) != 0) {
                    // read viewModel.vehicleModel.errors
                    LiveData<ArrayList<Integer>> viewModelModelErrorsLiveData = null;
                    if (viewModelVehicleModel != null) {
                        viewModelModelErrorsLiveData = viewModelVehicleModel.getErrors();
                    }
                    updateLiveDataRegistration(20, viewModelModelErrorsLiveData);


                    if (viewModelModelErrorsLiveData != null) {
                        // read viewModel.vehicleModel.errors.value
                        viewModelModelErrors = viewModelModelErrorsLiveData.getValue();
                    }
                }
            }
            // canEdit is read on its own bit. A null LiveData or value unboxes to false, which
            // disables the five controls bound to it.
            if ((dirtyFlags & 0x18000080L) != 0) {

                    // read viewModel.canEdit
                    LiveData<Boolean> viewModelCanEditLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelCanEditLiveData = viewModel.getCanEdit();
                    }
                    updateLiveDataRegistration(7, viewModelCanEditLiveData);


                    // read viewModel.canEdit.getValue()
                    viewModelCanEdit = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanEditLiveData != null ? viewModelCanEditLiveData.getValue() : null);
            }
            // Mask 0x18002110 equals the manufacturer value sub-mask, so the list and the
            // selection are always read in the same pass.
            if ((dirtyFlags & 0x18002110L) != 0) {

                    // read viewModel.manufacturers
                    LiveData<List<CarModelManufacturerDto>> viewModelManufacturersLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelManufacturersLiveData = viewModel.getManufacturers();
                    }
                    updateLiveDataRegistration(8, viewModelManufacturersLiveData);


                    if (viewModelManufacturersLiveData != null) {
                        // read viewModel.manufacturers.value
                        viewModelManufacturers = viewModelManufacturersLiveData.getValue();
                    }
            }
            // The years list is read with the same mask as the year value (0x1c200800), so
            // modelSpinner gets both in one pass.
            if ((dirtyFlags & 0x1c200800L) != 0) {

                    // read viewModel.years
                    LiveData<ArrayList<String>> viewModelYearsLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelYearsLiveData = viewModel.getYears();
                    }
                    // Slot 11 observes the years list, which is declared as ArrayList<String>.
                    updateLiveDataRegistration(11, viewModelYearsLiveData);


                    if (viewModelYearsLiveData != null) {
                        // read viewModel.years.value
                        viewModelYears = viewModelYearsLiveData.getValue();
                    }
            }
            // The hint is an Integer that may stay null. It is passed to setHelperMessage without
            // unboxing.
            if ((dirtyFlags & 0x18001000L) != 0) {

                    // read viewModel.licensePlateHint
                    LiveData<Integer> viewModelLicensePlateHintLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelLicensePlateHintLiveData = viewModel.getLicensePlateHint();
                    }
                    updateLiveDataRegistration(12, viewModelLicensePlateHintLiveData);


                    if (viewModelLicensePlateHintLiveData != null) {
                        // read viewModel.licensePlateHint.value
                        viewModelLicensePlateHint = viewModelLicensePlateHintLiveData.getValue();
                    }
            }
            // Mask 0x18408005 adds the color errors bit 0x4 to the colors mask, so the StateField
            // is fetched for either sub-block.
            if ((dirtyFlags & 0x18408005L) != 0) {

                    // read viewModel.vehicleColor
                    StateField<CarColor, Integer> viewModelVehicleColor = null;
                    if ((viewModel) != (null)) {
                        viewModelVehicleColor = viewModel.getVehicleColor();
                    }
                    // Registers the color StateField in slot 15.
                    updateRegistration(15, viewModelVehicleColor);


                // Color errors are re-read only on bit 0x4 or the StateField bit 0x8000.
                if ((dirtyFlags & 0x18008004L) != 0) {
                    // read viewModel.vehicleColor.errors
                    LiveData<ArrayList<Integer>> viewModelColorErrorsLiveData = null;
                    if (viewModelVehicleColor != null) {
                        viewModelColorErrorsLiveData = viewModelVehicleColor.getErrors();
                    }
                    updateLiveDataRegistration(2, viewModelColorErrorsLiveData);


                    if (viewModelColorErrorsLiveData != null) {
                        // read viewModel.vehicleColor.errors.value
                        viewModelColorErrors = viewModelColorErrorsLiveData.getValue();
                    }
                }
                // This sub-mask is the same as the colors mask, so the color list and the selected
                // color always travel together.
                if ((dirtyFlags & 0x18408001L) != 0) {
                    // read viewModel.vehicleColor.value
                    LiveData<CarColor> viewModelVehicleColorValueLiveData = null;
                    if (viewModelVehicleColor != null) {
                        viewModelVehicleColorValueLiveData = viewModelVehicleColor.getValueData();
                    }
                    // Slot 22 is the LiveData that colorListener writes.
                    updateLiveDataRegistration(22, viewModelVehicleColorValueLiveData);


                    if (viewModelVehicleColorValueLiveData != null) {
                        // read viewModel.vehicleColor.value.value
                        viewModelVehicleColorValue = viewModelVehicleColorValueLiveData.getValue();
                    }
                }
            }
            // A missing myCarVisibility LiveData yields 0, which leaves thirdSection visible.
            if ((dirtyFlags & 0x18010000L) != 0) {

                    // read viewModel.myCarVisibility
                    LiveData<Integer> viewModelMyCarVisibilityLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelMyCarVisibilityLiveData = viewModel.getMyCarVisibility();
                    }
                    updateLiveDataRegistration(16, viewModelMyCarVisibilityLiveData);


                    // read viewModel.myCarVisibility.value
                    viewModelMyCarVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMyCarVisibilityLiveData != null ? viewModelMyCarVisibilityLiveData.getValue() : null);
            }
            // The delete button visibility defaults to 0 as well, and is applied to saveButton.
            if ((dirtyFlags & 0x18020000L) != 0) {

                    // read viewModel.deleteButtonVisibility
                    LiveData<Integer> viewModelDeleteButtonVisibilityLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelDeleteButtonVisibilityLiveData = viewModel.getDeleteButtonVisibility();
                    }
                    updateLiveDataRegistration(17, viewModelDeleteButtonVisibilityLiveData);


                    // read viewModel.deleteButtonVisibility.value
                    viewModelDeleteButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleteButtonVisibilityLiveData != null ? viewModelDeleteButtonVisibilityLiveData.getValue() : null);
            }
            // The color visibility drives firstSection and defaults to 0 when it is absent.
            if ((dirtyFlags & 0x18040000L) != 0) {

                    // read viewModel.colorVisibility
                    LiveData<Integer> viewModelColorVisibilityLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelColorVisibilityLiveData = viewModel.getColorVisibility();
                    }
                    updateLiveDataRegistration(18, viewModelColorVisibilityLiveData);


                    // read viewModel.colorVisibility.value
                    viewModelColorVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelColorVisibilityLiveData != null ? viewModelColorVisibilityLiveData.getValue() : null);
            }
            // canDelete defaults to false when it is absent, which disables typeSpinner.
            if ((dirtyFlags & 0x18080000L) != 0) {

                    // read viewModel.canDelete
                    LiveData<Boolean> viewModelCanDeleteLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelCanDeleteLiveData = viewModel.getCanDelete();
                    }
                    updateLiveDataRegistration(19, viewModelCanDeleteLiveData);


                    // read viewModel.canDelete.value
                    viewModelCanDelete = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanDeleteLiveData != null ? viewModelCanDeleteLiveData.getValue() : null);
            }
            // Uses the same mask as the model value sub-block, so typeSpinner receives its list
            // and its selection together.
            if ((dirtyFlags & 0x18800220L) != 0) {

                    // read viewModel.models
                    KotlinLiveData<List<CarModelDto>> viewModelModelsLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelModelsLiveData = viewModel.getModels();
                    }
                    // KotlinLiveData goes through updateLiveDataRegistration, so it is observed as
                    // a LiveData in slot 23.
                    updateLiveDataRegistration(23, viewModelModelsLiveData);


                    if (viewModelModelsLiveData != null) {
                        // read viewModel.models.value
                        viewModelModels = viewModelModelsLiveData.getValue();
                    }
            }
            // Mask 0x19000000 is mine (0x1000000) plus the first-pass and view model bits. A null
            // value unboxes to false, which unchecks the switch.
            if ((dirtyFlags & 0x19000000L) != 0) {

                    // read viewModel.mine
                    LiveData<Boolean> viewModelMineLiveData = null;
                    if ((viewModel) != (null)) {
                        viewModelMineLiveData = viewModel.getMine();
                    }
                    updateLiveDataRegistration(24, viewModelMineLiveData);


                    // read viewModel.mine.value
                    viewModelMine = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMineLiveData != null ? viewModelMineLiveData.getValue() : null);
            }
            // Mask 0x1c204800 unites the years list (0x800) with the StateField, errors and value
            // bits, because both sub-blocks need the StateField.
            if ((dirtyFlags & 0x1c204800L) != 0) {

                    // read viewModel.vehicleYear
                    StateField<String, Integer> viewModelVehicleYear = null;
                    if ((viewModel) != (null)) {
                        viewModelVehicleYear = viewModel.getVehicleYear();
                    }
                    // Registers the year StateField in slot 26.
                    updateRegistration(26, viewModelVehicleYear);


                // Year errors are re-read on bit 0x4000 or on the StateField bit 0x4000000.
                if ((dirtyFlags & 0x1c004000L) != 0) {
                    // read viewModel.vehicleYear.errors
                    LiveData<ArrayList<Integer>> viewModelYearErrorsLiveData = null;
                    if (viewModelVehicleYear != null) {
                        viewModelYearErrorsLiveData = viewModelVehicleYear.getErrors();
                    }
                    updateLiveDataRegistration(14, viewModelYearErrorsLiveData);


                    if (viewModelYearErrorsLiveData != null) {
                        // read viewModel.vehicleYear.errors.value
                        viewModelYearErrors = viewModelYearErrorsLiveData.getValue();
                    }
                }
                // The year value is read with the same mask as the years list, so both feed
                // modelSpinner together.
                if ((dirtyFlags & 0x1c200800L) != 0) {
                    // read viewModel.vehicleYear.value
                    LiveData<String> viewModelYearValueLiveData = null;
                    if (viewModelVehicleYear != null) {
                        viewModelYearValueLiveData = viewModelVehicleYear.getValueData();
                    }
                    // Slot 21 is the LiveData that yearListener writes.
                    updateLiveDataRegistration(21, viewModelYearValueLiveData);


                    if (viewModelYearValueLiveData != null) {
                        // read viewModel.vehicleYear.value.value
                        viewModelYearText = viewModelYearValueLiveData.getValue();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18040000L) != 0) {

            // firstSection takes the color visibility. The value is a raw View visibility int,
            // passed through unchanged.
            this.firstSection.setVisibility(viewModelColorVisibility);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {

            // thirdSection takes the "my car" visibility.
            this.thirdSection.setVisibility(viewModelMyCarVisibility);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {

            // canEdit controls makeSpinner, enabledSwitch, plateEditText, yearSpinner and
            // modelSpinner. typeSpinner is left out and follows canDelete instead. Spinners go
            // through setSpinnerEnabled, while the switch and the text field use setEnabled.
            this.makeSpinner.setFocusable(viewModelCanEdit);
            this.makeSpinner.setClickable(viewModelCanEdit);
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setSpinnerEnabled(this.makeSpinner, viewModelCanEdit);
            this.enabledSwitch.setFocusable(viewModelCanEdit);
            this.enabledSwitch.setClickable(viewModelCanEdit);
            this.enabledSwitch.setEnabled(viewModelCanEdit);
            this.plateEditText.setFocusable(viewModelCanEdit);
            this.plateEditText.setClickable(viewModelCanEdit);
            this.plateEditText.setEnabled(viewModelCanEdit);
            this.yearSpinner.setFocusable(viewModelCanEdit);
            this.yearSpinner.setClickable(viewModelCanEdit);
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setSpinnerEnabled(this.yearSpinner, viewModelCanEdit);
            this.modelSpinner.setFocusable(viewModelCanEdit);
            this.modelSpinner.setClickable(viewModelCanEdit);
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setSpinnerEnabled(this.modelSpinner, viewModelCanEdit);
        }
        if ((dirtyFlags & 0x18008004L) != 0) {

            // The color errors are shown on makeSpinner. A null list is passed straight to
            // showFirstError.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.showFirstError(this.makeSpinner, viewModelColorErrors);
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            // inverse binding listeners are attached once, on the initial binding

            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setInverseListener(this.makeSpinner, (androidx.databinding.InverseBindingListener)colorListener);
            // The switch listener writes to mine, and the setChecked call below reads from it, so
            // a toggle round-trips through the view model.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.SwitchViewBinding.setInverseListener(this.enabledSwitch, (androidx.databinding.InverseBindingListener)mineListener);
            // Only the after-change listener is non-null, so licensePlateListener runs once per
            // text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.plateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, licensePlateListener);
            // Each spinner's listener is paired to match the read side: yearSpinner to the
            // manufacturer, typeSpinner to the model, modelSpinner to the year.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setInverseListener(this.yearSpinner, (androidx.databinding.InverseBindingListener)manufacturerListener);
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setInverseListener(this.typeSpinner, (androidx.databinding.InverseBindingListener)modelListener);
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setInverseListener(this.modelSpinner, (androidx.databinding.InverseBindingListener)yearListener);
        }
        if ((dirtyFlags & 0x18408001L) != 0) {

            // makeSpinner is given the colors list and the current color. Both were read in this
            // pass under the same mask.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setSpinnerInitialSelection(this.makeSpinner, viewModelColors, viewModelVehicleColorValue);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {

            // saveButton's visibility comes from the delete button visibility value.
            this.saveButton.setVisibility(viewModelDeleteButtonVisibility);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {

            // This runs only on bit 0x1000000, 0x8000000 or 0x10000000, so other changes never
            // reset the switch.
            this.enabledSwitch.setChecked(viewModelMine);
        }
        if ((dirtyFlags & 0x18000048L) != 0) {

            // License plate errors are rendered on plateEditText through the custom adapter.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ZalvadexEditTextBinding.setErrorMessages(this.plateEditText, viewModelLicensePlateErrors);
        }
        if ((dirtyFlags & 0x18000408L) != 0) {

            // setText is reached after a user edit as well, because licensePlateListener writes
            // slot 10. The adapter skips text equal to the current content, which keeps the cursor
            // stable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateEditText, viewModelLicensePlateValue);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {

            // The hint goes to setHelperMessage as a possibly null Integer.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ZalvadexEditTextBinding.setHelperMessage(this.plateEditText, viewModelLicensePlateHint);
        }
        if ((dirtyFlags & 0x1a000010L) != 0) {

            // Manufacturer errors are shown on yearSpinner, the spinner whose listener stores the
            // manufacturer.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.showFirstError(this.yearSpinner, viewModelManufacturerErrors);
        }
        if ((dirtyFlags & 0x18002110L) != 0) {

            // yearSpinner receives the manufacturers list and the selected manufacturer, both read
            // under mask 0x18002110.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setSpinnerInitialSelection(this.yearSpinner, viewModelManufacturers, viewModelVehicleManufacturerValue);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {

            // canDelete, not canEdit, drives typeSpinner's focusable, clickable and enabled state.
            this.typeSpinner.setFocusable(viewModelCanDelete);
            this.typeSpinner.setClickable(viewModelCanDelete);
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setSpinnerEnabled(this.typeSpinner, viewModelCanDelete);
        }
        if ((dirtyFlags & 0x18100020L) != 0) {

            // Model errors are shown on typeSpinner.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.showFirstError(this.typeSpinner, viewModelModelErrors);
        }
        if ((dirtyFlags & 0x18800220L) != 0) {

            // typeSpinner receives the models list and the selected model, both read under mask
            // 0x18800220.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setSpinnerInitialSelection(this.typeSpinner, viewModelModels, viewModelVehicleModelValue);
        }
        if ((dirtyFlags & 0x1c004000L) != 0) {

            // Year errors are shown on modelSpinner.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.showFirstError(this.modelSpinner, viewModelYearErrors);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {

            // modelSpinner's visibility comes from the license plate visibility value read in slot
            // 1.
            this.modelSpinner.setVisibility(viewModelLicensePlateVisibility);
        }
        if ((dirtyFlags & 0x1c200800L) != 0) {

            // modelSpinner receives the years list and the year text, both read under mask
            // 0x1c200800. As with the other spinners, the list and the selection are applied
            // together so that the selection is matched against the current entries.
            com.zalvadex.mobile.android.driver.mvvm.base.binding.ValidatedSpinnerBinding.setSpinnerInitialSelection(this.modelSpinner, viewModelYears, viewModelYearText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.colors
        flag 1 (0x2L): viewModel.licensePlateVisibility
        flag 2 (0x4L): viewModel.vehicleColor.errors
        flag 3 (0x8L): viewModel.licensePlate
        flag 4 (0x10L): viewModel.vehicleManufacturer
        flag 5 (0x20L): viewModel.vehicleModel
        flag 6 (0x40L): viewModel.licensePlate.errors
        flag 7 (0x80L): viewModel.canEdit
        flag 8 (0x100L): viewModel.manufacturers
        flag 9 (0x200L): viewModel.vehicleModel.value
        flag 10 (0x400L): viewModel.licensePlate.value
        flag 11 (0x800L): viewModel.years
        flag 12 (0x1000L): viewModel.licensePlateHint
        flag 13 (0x2000L): viewModel.vehicleManufacturer.value
        flag 14 (0x4000L): viewModel.vehicleYear.errors
        flag 15 (0x8000L): viewModel.vehicleColor
        flag 16 (0x10000L): viewModel.myCarVisibility
        flag 17 (0x20000L): viewModel.deleteButtonVisibility
        flag 18 (0x40000L): viewModel.colorVisibility
        flag 19 (0x80000L): viewModel.canDelete
        flag 20 (0x100000L): viewModel.vehicleModel.errors
        flag 21 (0x200000L): viewModel.vehicleYear.value
        flag 22 (0x400000L): viewModel.vehicleColor.value
        flag 23 (0x800000L): viewModel.models
        flag 24 (0x1000000L): viewModel.mine
        flag 25 (0x2000000L): viewModel.vehicleManufacturer.errors
        flag 26 (0x4000000L): viewModel.vehicleYear
        flag 27 (0x8000000L): viewModel
        flag 28 (0x10000000L): initial binding
    flag mapping end*/
}
