/*
 * Connects the about page views to AboutPageVM through a bitmask of dirty flags. Assigning the
 * view model, or a change in one of its five observed LiveData values, sets a bit and leads to a
 * rebind. executeBindings then takes and clears the mask under a lock and re-reads only the
 * LiveData whose own bit, view model bit or refresh bit is set. It moves observers onto that
 * LiveData and writes the values into the matching views. The included social buttons binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.mvvm.feature.about.AboutPageVM;

public class ActivityAboutPageBindingImpl extends ActivityAboutPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in all; the include entry says the view in slot 1 holds the
        // social_buttons layout, whose binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"social_buttons"}, new int[] {7}, new int[] {R.layout.social_buttons});
        // Views are found by id instead of by binding tag; each id maps to the slot the
        // constructor reads, so slots 8 to 11 become the logo, feedback, privacy policy and terms
        // handles.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zalvadex_button, 8);
        sViewsWithIds.put(R.id.feedback_button, 9);
        sViewsWithIds.put(R.id.privacy_policy_button, 10);
        sViewsWithIds.put(R.id.terms_button, 11);
    }
    /**
     * Bit 0x1 is the social buttons field, 0x2 to 0x20 are the five LiveData fields in local id
     * order, 0x40 is the view model and 0x80 is a full refresh. The start value -1 sets all bits
     * until invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;

    public ActivityAboutPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAboutPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, the included binding plus five LiveData objects, match ids 0 to 5 in
        // onFieldChange. Slot order differs from parameter order: slot 2 is closeButton, 3
        // secondaryButton, 4 aboutButton, 5 titleTextView and 6 aboutTextView.
        super(bindingComponent, root, 6
            , (Button) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[8]
            , (Button) bindings[3]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (SocialButtonsBinding) bindings[7]
            , (Button) bindings[11]
            , (TextView) bindings[5]
            , (Button) bindings[2]
            );
        this.aboutButton.setTag(null);
        this.aboutTextView.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.socialButtons);
        this.titleTextView.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.socialButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (socialButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x80 is in every mask that executeBindings tests, so it
            // alone forces all five values to be re-read, and older bits add nothing.
            mDirtyFlags = 0x80L;
        }
        socialButtons.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the handler, and a true return makes the base class request a
        // rebind; an id outside 0 to 5 returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onSocialButtonsChanged((SocialButtonsBinding) object, fieldId);
            case 1 :
                return onIntegerLiveDataTwoChanged((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onStringLiveDataFourChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onIntegerLiveDataEightChanged((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onIntegerLiveDataSixteenChanged((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onStringLiveDataTwentyChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onSocialButtonsChanged(SocialButtonsBinding SocialButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIntegerLiveDataTwoChanged(MutableLiveData<Integer> IntegerLiveData, int fieldId) {
        // Each LiveData handler sets its own bit only for field id 0; this one sets 0x2, which
        // executeBindings tests with mask 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringLiveDataFourChanged(MutableLiveData<String> StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIntegerLiveDataEightChanged(MutableLiveData<Integer> IntegerLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIntegerLiveDataSixteenChanged(MutableLiveData<Integer> IntegerLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringLiveDataTwentyChanged(MutableLiveData<String> StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one accepted; any other id returns false, so the caller learns
        // the variable is unsupported.
        if (4 == variableId) {
            setViewModel((AboutPageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AboutPageVM viewModel) {
        this.viewModel = viewModel;
        // Bit 0x40 is in every LiveData mask, so the next executeBindings re-reads all five values
        // from the new view model and moves each observer onto its LiveData.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, then works on the copy, so a change arriving
        // mid-pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AboutPageVM viewModel = this.viewModel;
        // visibility from viewModel.getWebsiteVisibility()
        int viewModelKVisibility = 0;
        // viewModel.getVersionText().getValue()
        String viewModelJValue = null;
        // visibility from viewModel.getFaqVisibility()
        int viewModelFVisibility;
        // viewModel.getCopyrightText().getValue()
        String viewModelEValue;
        // visibility from viewModel.getCommercialTransactionVisibility()
        int viewModelDVisibility;

        // 0xfe covers every bit except the social buttons one; when only that bit is set, no
        // LiveData is read and the guarded setters below leave all views as they are.
        if ((dirtyFlags & 0xfeL) != 0) {

                // Example: after a FAQ LiveData change the copy is 0x2, so only this mask matches
                // and only this block runs; after setViewModel the copy holds 0x40 and all five
                // blocks run.
                if ((dirtyFlags & 0xc2L) != 0) {
                        LiveData viewModelF = null;
                        if(viewModel != null) {
                            // read viewModel.getFaqVisibility()
                            viewModelF = viewModel.getFaqVisibility();
                        }
                        // Moves the observer for local field 1 onto the current LiveData and drops
                        // it from any earlier one; with a null viewModel this only unregisters.
                        updateLiveDataRegistration(1, viewModelF);

                        // safeUnbox turns a null LiveData or null value into 0, which then becomes
                        // the button's visibility.
                        viewModelFVisibility = ViewDataBinding.safeUnbox(viewModelF != null ? (Integer) viewModelF.getValue() : null);
                } else {
                        viewModelFVisibility = 0;
                }

                if ((dirtyFlags & 0xc4L) != 0) {
                        LiveData viewModelE = null;
                        if(viewModel != null) {
                            // read viewModel.getCopyrightText()
                            viewModelE = viewModel.getCopyrightText();
                        }
                        updateLiveDataRegistration(2, viewModelE);

                        if (viewModelE != null) {
                            viewModelEValue = (String) viewModelE.getValue();
                        } else {
                            viewModelEValue = null;
                        }
                } else {
                        viewModelEValue = null;
                }

                if ((dirtyFlags & 0xc8L) != 0) {
                        LiveData viewModelD = null;
                        if(viewModel != null) {
                            // read viewModel.getCommercialTransactionVisibility()
                            viewModelD = viewModel.getCommercialTransactionVisibility();
                        }
                        updateLiveDataRegistration(3, viewModelD);

                        viewModelDVisibility = ViewDataBinding.safeUnbox(viewModelD != null ? (Integer) viewModelD.getValue() : null);
                } else {
                        viewModelDVisibility = 0;
                }

                // This block and the version text block have no else, so their locals keep the
                // initial 0 and null when the mask misses; the same masks then keep closeButton
                // and titleTextView untouched.
                if ((dirtyFlags & 0xd0L) != 0) {
                        LiveData viewModelK = null;
                        if(viewModel != null) {
                            // read viewModel.getWebsiteVisibility()
                            viewModelK = viewModel.getWebsiteVisibility();
                        }
                        updateLiveDataRegistration(4, viewModelK);

                        viewModelKVisibility = ViewDataBinding.safeUnbox(viewModelK != null ? (Integer) viewModelK.getValue() : null);
                }

                if ((dirtyFlags & 0xe0L) != 0) {
                        LiveData viewModelJ = null;
                        if(viewModel != null) {
                            // read viewModel.getVersionText()
                            viewModelJ = viewModel.getVersionText();
                        }
                        updateLiveDataRegistration(5, viewModelJ);

                        if (viewModelJ != null) {
                            viewModelJValue = (String) viewModelJ.getValue();
                        }
                }
        } else {
                // Reached only when bits 0x2 through 0x80 are all clear; these defaults satisfy
                // definite assignment and are never applied, since every setter below is guarded
                // by a mask that also missed.
                viewModelEValue = null;
                viewModelJValue = null;
                viewModelKVisibility = 0;
                viewModelFVisibility = 0;
                viewModelDVisibility = 0;
        }
        // Each view is written only when its own mask matched; aboutButton follows
        // getCommercialTransactionVisibility and secondaryButton follows getFaqVisibility.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.aboutButton.setVisibility(viewModelDVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.aboutTextView, viewModelEValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.secondaryButton.setVisibility(viewModelFVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewModelJValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.closeButton.setVisibility(viewModelKVisibility);
        }
        // Runs the included binding on every pass, whatever the flags, so its own pending changes
        // apply together with this one.
        ViewDataBinding.executeBindingsOn(this.socialButtons);
    }


}
