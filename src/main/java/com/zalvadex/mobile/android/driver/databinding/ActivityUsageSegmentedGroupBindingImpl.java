/*
 * Binds a four-button segmented group, built from a layout with several root views, to a
 * ChargeHistoryPageVM. It keeps each button's checked state in step both ways with one Boolean
 * LiveData of the view model. setViewModel or a LiveData change sets bits in mDirtyFlags and asks
 * for a rebind. executeBindings then snapshots and clears those bits, re-reads only the dirty
 * LiveData, re-registers the observers and pushes the values into the buttons. The first full pass
 * also installs four inverse listeners that write each button's isChecked back into its LiveData.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM;

/**
 * Its sibling class has the same body and differs only in the order it assigns the located views
 * to the four button fields.
 */
public class ActivityUsageSegmentedGroupBindingImpl extends ActivityUsageSegmentedGroupBinding  {

  /**
   * Both tables are null: there are no included layouts and no id lookup, so mapBindings finds the
   * four buttons by their binding tags rather than by R.id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Accepts several root views. mapBindings walks all of them and returns a four-slot array whose
   * indices follow the layout's tag numbering, not the button order.
   */
  public ActivityUsageSegmentedGroupBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }
  private ActivityUsageSegmentedGroupBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // The third argument, 4, is the count of observable local fields, one for each LiveData slot 0
    // to 3 used by updateLiveDataRegistration. Slot 3 becomes firstButton, 1 becomes secondButton,
    // 0 becomes thirdButton and 2 becomes fourthButton; changing these indices swaps which button
    // follows which LiveData.
    super(bindingComponent, roots[0], 4
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[1]
        , (RadioButton) bindings[0]
        , (RadioButton) bindings[2]
        );
    // Clears the tags that mapBindings used to find each button.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.fourthButton.setTag(null);
    // Tags every root with this binding so the binding can be retrieved from any of them.
    setRootTag(roots);
    // Must come last: the super constructor and the field initialisers have already set the button
    // fields and the inverse listeners that the first executeBindings reads.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 4 is the binding id of the view model variable
    if (4 == variableId) {
      setViewModel((com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks bit 0x10, the view model itself. Because 0x10 is in all four read masks, a new view
   * model, or null, makes the next pass re-read and re-register all four LiveData. With null every
   * button ends up unchecked, because safeUnbox turns the missing value into false.
   */
  public void setViewModel(ChargeHistoryPageVM viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Notifies listeners on this binding for property id 4 before the rebind is scheduled.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFirstDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onSecondDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onThirdDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onFourthDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1 and returns true; any other fieldId is ignored. Example: a loading
   * change sets 0x1, so the next pass enters only the 0x31 block and touches only firstButton.
   */
  private boolean onFirstDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FirstData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern for slot 1: fieldId 0 sets bit 0x2, so the next pass runs only the monthSelected
   * read and the secondButton update.
   */
  private boolean onSecondDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SecondData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 2 sets bit 0x4, which drives the weekSelected read and thirdButton.
   */
  private boolean onThirdDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ThirdData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Slot 3 sets bit 0x8, which drives the yearSelected read and fourthButton.
   */
  private boolean onFourthDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FourthData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the same lock means a change that arrives during the pass sets
      // fresh bits and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelLoadingGetValue = null;
    com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM viewModel = mViewModel;
    boolean androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
    boolean viewModelMonthSelectedGetValue = false;
    boolean viewModelYearSelectedGetValue = false;
    java.lang.Boolean viewModelMonthSelectedGetValue1 = null;
    boolean viewModelWeekSelectedGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMonthSelected = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWeekSelected = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelYearSelected = null;
    java.lang.Boolean viewModelWeekSelectedGetValue1 = null;
    java.lang.Boolean viewModelYearSelectedGetValue1 = null;

    // 0x3f covers all six bits; with none set there is nothing to read. The write blocks below are
    // guarded again by their own masks.
    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x31 is the loading bit 0x1 plus the view model bit 0x10 plus the full bit 0x20. Example:
      // after setViewModel alone, dirtyFlags is 0x10, and 0x10 & 0x31 is non-zero, so loading is
      // re-read.
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        // Moves the observer in slot 0 to the LiveData just read. When there is no view model this
        // passes null, which drops the old observation so an earlier view model stops driving this
        // button.
        updateLiveDataRegistration(0, viewModelLoading);


        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingGetValue = viewModelLoading.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
        androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
      }
      // 0x32 combines the monthSelected bit 0x2 with 0x10 and 0x20; the 0x34 and 0x38 masks below
      // do the same for weekSelected and yearSelected.
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.monthSelected
          viewModelMonthSelected = viewModel.getMonthSelected();
        }
        // Slot 1 must match case 1 in onFieldChange; otherwise a change here would set the wrong
        // bit.
        updateLiveDataRegistration(1, viewModelMonthSelected);


        if (viewModelMonthSelected != null) {
          // read viewModel.monthSelected.getValue()
          viewModelMonthSelectedGetValue1 = viewModelMonthSelected.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.monthSelected.getValue())
        viewModelMonthSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMonthSelectedGetValue1);
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.weekSelected
          viewModelWeekSelected = viewModel.getWeekSelected();
        }
        updateLiveDataRegistration(2, viewModelWeekSelected);


        if (viewModelWeekSelected != null) {
          // read viewModel.weekSelected.getValue()
          viewModelWeekSelectedGetValue1 = viewModelWeekSelected.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.weekSelected.getValue())
        viewModelWeekSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWeekSelectedGetValue1);
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.yearSelected
          viewModelYearSelected = viewModel.getYearSelected();
        }
        updateLiveDataRegistration(3, viewModelYearSelected);


        if (viewModelYearSelected != null) {
          // read viewModel.yearSelected.getValue()
          viewModelYearSelectedGetValue1 = viewModelYearSelected.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.yearSelected.getValue())
        viewModelYearSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelYearSelectedGetValue1);
      }
    }
    // The write uses the same mask as the read, so firstButton is set only when its value was
    // freshly computed. The adapter's setChecked changes the button only when the state differs,
    // which stops a loop back through the inverse listener.
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstButton, androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
    }
    // Only the full-rebind bit installs the listeners, so they are attached at construction and
    // again after each invalidateAll, not on every value change. Each call passes null as the
    // plain listener, so the only reaction to a user check is the matching inverse listener.
    if ((dirtyFlags & 0x20L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, firstButtonandroidCheckedAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondButtonandroidCheckedAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, thirdButtonandroidCheckedAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fourthButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, fourthButtonandroidCheckedAttrChanged);
    }
    // The other three buttons follow the same guard pattern: secondButton from monthSelected,
    // thirdButton from weekSelected and fourthButton from yearSelected.
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondButton, viewModelMonthSelectedGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdButton, viewModelWeekSelectedGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fourthButton, viewModelYearSelectedGetValue);
    }
  }
  // callback impls
  private androidx.databinding.InverseBindingListener firstButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Reverse path for firstButton: reads its checked state and writes it into viewModel.loading.
    // The write changes slot 0's LiveData, which reports back through onFieldChange and sets bit
    // 0x1. The pass that follows finds the button already in that state, so setChecked changes
    // nothing.
    @Override
    public void onChange() {
      // Inverse of viewModel.loading.getValue()
      //         is firstButton.isChecked()
      boolean callbackArg_0 = firstButton.isChecked();
      // viewModel
      com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM viewModel = mViewModel;
      // viewModel.loading
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // firstButton.isChecked()
      boolean firstButtonIsChecked = false;
      // viewModel.loading != null
      boolean viewModelLoadingJavaLangObjectNull = false;



      firstButtonIsChecked = callbackArg_0;
      // With no view model or no LiveData nothing is written, and the user's click is kept only in
      // the button.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelLoading = viewModel.getLoading();

        viewModelLoadingJavaLangObjectNull = (viewModelLoading) != (null);
        if (viewModelLoadingJavaLangObjectNull) {




          // LiveData.setValue must be called on the main thread; here it is called from the
          // button's change callback.
          viewModelLoading.setValue(((java.lang.Boolean) (firstButtonIsChecked)));
        }
      }
    }
  };
  /**
   * Reverse path for secondButton into monthSelected, with the same two null checks.
   */
  private androidx.databinding.InverseBindingListener secondButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.monthSelected.getValue()
      //         is secondButton.isChecked()
      boolean callbackArg_0 = secondButton.isChecked();
      // viewModel
      com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM viewModel = mViewModel;
      // viewModel.monthSelected
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMonthSelected = null;
      // viewModel.monthSelected != null
      boolean viewModelMonthSelectedJavaLangObjectNull = false;
      // secondButton.isChecked()
      boolean secondButtonIsChecked = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      secondButtonIsChecked = callbackArg_0;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelMonthSelected = viewModel.getMonthSelected();

        viewModelMonthSelectedJavaLangObjectNull = (viewModelMonthSelected) != (null);
        if (viewModelMonthSelectedJavaLangObjectNull) {




          viewModelMonthSelected.setValue(((java.lang.Boolean) (secondButtonIsChecked)));
        }
      }
    }
  };
  /**
   * Reverse path for thirdButton into weekSelected.
   */
  private androidx.databinding.InverseBindingListener thirdButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.weekSelected.getValue()
      //         is thirdButton.isChecked()
      boolean callbackArg_0 = thirdButton.isChecked();
      // viewModel
      com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM viewModel = mViewModel;
      // viewModel.weekSelected != null
      boolean viewModelWeekSelectedJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // thirdButton.isChecked()
      boolean thirdButtonIsChecked = false;
      // viewModel.weekSelected
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWeekSelected = null;



      thirdButtonIsChecked = callbackArg_0;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelWeekSelected = viewModel.getWeekSelected();

        viewModelWeekSelectedJavaLangObjectNull = (viewModelWeekSelected) != (null);
        if (viewModelWeekSelectedJavaLangObjectNull) {




          viewModelWeekSelected.setValue(((java.lang.Boolean) (thirdButtonIsChecked)));
        }
      }
    }
  };
  /**
   * Reverse path for fourthButton into yearSelected. viewModel is declared last among the locals
   * but is still read before any use.
   */
  private androidx.databinding.InverseBindingListener fourthButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.yearSelected.getValue()
      //         is fourthButton.isChecked()
      boolean callbackArg_0 = fourthButton.isChecked();
      // viewModel.yearSelected != null
      boolean viewModelYearSelectedJavaLangObjectNull = false;
      // viewModel.yearSelected
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelYearSelected = null;
      // fourthButton.isChecked()
      boolean fourthButtonIsChecked = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM viewModel = mViewModel;



      fourthButtonIsChecked = callbackArg_0;
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelYearSelected = viewModel.getYearSelected();

        viewModelYearSelectedJavaLangObjectNull = (viewModelYearSelected) != (null);
        if (viewModelYearSelectedJavaLangObjectNull) {




          viewModelYearSelected.setValue(((java.lang.Boolean) (fourthButtonIsChecked)));
        }
      }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loading
      flag 1 (0x2L): viewModel.monthSelected
      flag 2 (0x4L): viewModel.weekSelected
      flag 3 (0x8L): viewModel.yearSelected
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
