/*
 * Holds the same two-way link between four RadioButtons and a ChargeHistoryPageVM as the other
 * segmented group binding, but assigns the located views to the button fields in a different
 * order. Value changes set dirty bits and request a rebind. executeBindings snapshots and clears
 * those bits, re-reads only the affected LiveData, moves the observers and sets the checked
 * states. On a full pass it also attaches inverse listeners that write user clicks back to the
 * view model. The bit meanings are listed at the end of the class.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.ChargeHistoryPageVM;

/**
 * The body matches the other subclass line for line, except for the view-to-field mapping in the
 * private constructor.
 */
public class ActivityUsageSegmentedGroupBindingLdrtlImpl extends ActivityUsageSegmentedGroupBinding  {

  /**
   * With no include table and no id table, mapBindings locates the four buttons by their tags
   * alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Takes every root view of the layout; the returned array has four slots in tag order.
   */
  public ActivityUsageSegmentedGroupBindingLdrtlImpl(DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }
  private ActivityUsageSegmentedGroupBindingLdrtlImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Here slot 0 becomes firstButton, 2 becomes secondButton, 3 becomes thirdButton and 1 becomes
    // fourthButton, against 3, 1, 0, 2 in the other subclass. The argument 4 reserves the four
    // LiveData slots.
    super(bindingComponent, roots[0], 4
        , (RadioButton) bindings[0]
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[1]
        );
    // The located buttons lose the tags that were used to find them.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.fourthButton.setTag(null);
    // Associates this binding with each root.
    setRootTag(roots);
    // Called after all fields, including the inverse listeners, are initialised, since the first
    // pass installs those listeners.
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
   * Storing the view model raises bit 0x10, which appears in 0x31, 0x32, 0x34 and 0x38. All four
   * LiveData are therefore fetched again from the new instance, and the observers move to them.
   */
  public void setViewModel(ChargeHistoryPageVM viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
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
   * For fieldId 0 the loading slot raises 0x1 and asks for a rebind; other field ids are ignored.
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
   * The monthSelected slot raises 0x2, so only secondButton is refreshed.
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
   * The weekSelected slot raises 0x4, which refreshes thirdButton.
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
   * The yearSelected slot raises 0x8, which refreshes fourthButton.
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
      // Taking and zeroing the flags inside one lock lets a change that arrives mid-pass set new
      // bits and schedule another pass.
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

    // Skips every read when none of the low six bits is set.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Example: a weekSelected change alone gives dirtyFlags 0x4. 0x4 & 0x31 is zero, so this
      // loading block is skipped and only the 0x34 block runs.
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        // Observes the current loading LiveData in slot 0, replacing whatever was there; a null
        // view model leaves the slot with nothing to observe.
        updateLiveDataRegistration(0, viewModelLoading);


        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingGetValue = viewModelLoading.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
        androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
      }
      // 0x32 is monthSelected 0x2 plus the view model bit 0x10 plus the full bit 0x20.
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.monthSelected
          viewModelMonthSelected = viewModel.getMonthSelected();
        }
        // Slot number 1 ties this LiveData to case 1 of onFieldChange and to bit 0x2.
        updateLiveDataRegistration(1, viewModelMonthSelected);


        if (viewModelMonthSelected != null) {
          // read viewModel.monthSelected.getValue()
          viewModelMonthSelectedGetValue1 = viewModelMonthSelected.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.monthSelected.getValue())
        viewModelMonthSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMonthSelectedGetValue1);
      }
      // 0x34 is weekSelected 0x4 plus 0x10 and 0x20; its observer goes in slot 2.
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
      // 0x38 is yearSelected 0x8 plus 0x10 and 0x20; its observer goes in slot 3.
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
    // A missing view model or LiveData leaves the unboxed value false, so firstButton is unchecked
    // rather than left as it was.
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstButton, androidDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
    }
    // Listeners are attached only when the full-rebind bit is set, which happens at construction
    // and after invalidateAll. The plain change listener is null, so the inverse listener is the
    // only reaction to a user check.
    if ((dirtyFlags & 0x20L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, firstButtonandroidCheckedAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondButtonandroidCheckedAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, thirdButtonandroidCheckedAttrChanged);
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fourthButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, fourthButtonandroidCheckedAttrChanged);
    }
    // Each remaining button is written only when its own mask fired, so an unrelated change does
    // not reset its state in this pass.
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
    // Copies firstButton's checked state into viewModel.loading after a user change. The LiveData
    // update comes back as bit 0x1 and a rebind, in which setChecked finds the state already
    // matching.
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
      // Without a view model, or with a null loading LiveData, the change stays only in the
      // button.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelLoading = viewModel.getLoading();

        viewModelLoadingJavaLangObjectNull = (viewModelLoading) != (null);
        if (viewModelLoadingJavaLangObjectNull) {




          // LiveData.setValue is a main-thread call; this runs inside the button's check callback.
          viewModelLoading.setValue(((java.lang.Boolean) (firstButtonIsChecked)));
        }
      }
    }
  };
  private androidx.databinding.InverseBindingListener secondButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Copies secondButton's state into monthSelected, with the same two null checks.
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
  private androidx.databinding.InverseBindingListener thirdButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Copies thirdButton's state into weekSelected.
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
  private androidx.databinding.InverseBindingListener fourthButtonandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    // Copies fourthButton's state into yearSelected.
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
