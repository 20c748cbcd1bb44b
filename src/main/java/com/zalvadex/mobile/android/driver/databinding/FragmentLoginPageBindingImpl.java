/*
 * Binds the login screen's views to a LoginPageVM in both directions. View-model LiveData and
 * StateField values are pushed into the inputs, the switch, the texts and the visibilities. User
 * edits flow back into the same LiveData through three inverse listeners. Each observed source has
 * a local field id whose change sets one bit in mDirtyFlags, and executeBindings later takes and
 * clears those bits under the lock and refreshes only the views whose masks match. Clicks on the
 * login button, signup button and subtitle text reach view-model actions through onClicked, and
 * each path treats a null view model as "do nothing".
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvadex.mobile.android.driver.generated.callback.OnClickListener;
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData;
import com.zalvadex.mobile.android.driver.mvvm.base.StateField;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.ZalvadexEditTextBinding;
import com.zalvadex.mobile.android.driver.mvvm.base.binding.SwitchViewBinding;
import com.zalvadex.mobile.android.driver.mvvm.feature.login.LoginPageVM;
import com.rey.material.widget.Switch;

import java.util.ArrayList;

/**
 * Implements the click-callback interface so the three OnClickListener instances built in the
 * constructor can report back to onClicked with their source id.
 */
public class FragmentLoginPageBindingImpl extends FragmentLoginPageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by id and carry no binding expression. Each value is the view's
     * index in the array returned by mapBindings, so bindings[10] to bindings[13] hold home_logo,
     * fr_signin_content and the two sign-in containers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.home_logo, 10);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.fr_signin_content, 11);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.fragment_sign_in_bottom_container, 12);
        sViewsWithIds.put(com.zalvadex.mobile.android.afcon.driver.R.id.fragment_sign_in_register_container, 13);
    }

    @NonNull
    private final RelativeLayout rootLayout2;
    /**
     * Carries edits from the password input back to the view model: on each text change, the
     * current text is written into vm.getPasswordField().getValueData(). vm is read when the
     * listener runs, so it follows a later setViewModel. If the view model, the field or its value
     * LiveData is null, the edit is dropped.
     */
    private InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTextValue;
            editTextValue = TextViewBindingAdapter.getTextString(passwordInput);
            MutableLiveData<String> passwordValue = null;
            StateField<String, String> passwordField = null;
            LoginPageVM vm1 = vm;
            passwordField = vm1 != null ? vm1.getPasswordField() : null;
            if (passwordField != null) {
                passwordValue = passwordField.getValueData();

            }
            if (passwordValue != null) {
                passwordValue.setValue(editTextValue);
            }
        }
    };
    /**
     * Does the same as the password listener for the email input, writing its text into the email
     * field's value LiveData. A null anywhere in the chain discards the edit.
     */
    private InverseBindingListener emailInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String editTextValue;
            editTextValue = TextViewBindingAdapter.getTextString(emailInput);
            MutableLiveData<String> emailValue = null;
            StateField<String, Integer> emailField = null;
            LoginPageVM vm1 = vm;
            emailField = vm1 != null ? vm1.getEmailField() : null;
            if (emailField != null) {
                emailValue = emailField.getValueData();

            }
            if (emailValue != null) {
                emailValue.setValue(editTextValue);
            }
        }
    };
    /**
     * Writes the switch's checked state into getRememberMeChecked(). That same LiveData is
     * observed as field 8, so the write can come back as a 0x100 change that sets the switch again
     * from the value just read.
     */
    private InverseBindingListener switchInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean switchValue;
            switchValue = SwitchViewBinding.getSwitchChecked(rememberSwitch);
            MutableLiveData<Boolean> rememberValue = null;
            LoginPageVM vm1 = vm;
            rememberValue = vm1 != null ? vm1.getRememberMeChecked() : null;
            if (rememberValue != null) {
                rememberValue.setValue(switchValue);

            }
        }
    };

    /**
     * These listeners are built once in the constructor with source ids 1 (login), 2 (sign-in) and
     * 3 (register). onClicked turns each id into a view-model call, and the listeners are attached
     * to views only on a full rebind.
     */
    private final View.OnClickListener mCallbackLogin;
    private final View.OnClickListener mCallbackSignIn;

    // bits 0x1..0x800 mark observed fields, 0x1000 the view model, 0x2000 a full rebind
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallbackRegister;
    /**
     * Maps 14 views out of the inflated root, using the layout's tags and sViewsWithIds, before
     * delegating to the private constructor.
     */
    public FragmentLoginPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentLoginPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 12 local fields, one for each observed source handled in onFieldChange (ids 0
        // to 11). Each array slot is cast to the view type the parent constructor expects at that
        // position.
        super(bindingComponent, root, 12,
                (android.widget.LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (Button) bindings[5]
                , (com.zalvadex.mobile.android.driver.view.ZalvadexEditText) bindings[3]
                , (Button) bindings[6]
                , (LinearLayout) bindings[13]
                , (Switch) bindings[4]
                , (com.zalvadex.mobile.android.driver.view.ZalvadexEditText) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[1]
                );
        // Clears the tag of each bound view once the view has been mapped.
        this.loginButton.setTag(null);
        this.emailInput.setTag(null);
        this.signupButton.setTag(null);
        this.rememberSwitch.setTag(null);
        this.passwordInput.setTag(null);
        this.footerContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // bindings[0] is the root RelativeLayout; it is held here because the parent binding has
        // no field for it.
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        mCallbackSignIn = new OnClickListener(this, 2);
        mCallbackLogin = new OnClickListener(this, 1);
        mCallbackRegister = new OnClickListener(this, 3);
        // Sets only the full-rebind bit 0x2000, which every mask in executeBindings includes, so
        // the first pass sets every view and installs all listeners.
        invalidateAll();
    }

    /**
     * Stores the view model and marks bit 0x1000, which is part of every mask except the listener
     * block. The next pass therefore re-reads every LiveData from the new model and moves each
     * observer registration onto it, but does not reattach listeners. Passing null leaves the
     * defaults: null texts, an unchecked switch, a disabled login button and visibility 0.
     */
    public void setViewModel(@Nullable LoginPageVM vm) {
        this.vm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding that variable id 4 changed; 4 is the only id
        // setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is known. Any other id is reported as not set, and the view model is left
        // untouched.
        if (4 == variableId) {
            setViewModel((LoginPageVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field n sets bit 1 << n; for example, field 7, the email errors LiveData, sets 0x80. The
        // ids are the ones given to the registration calls in executeBindings, so field 1 is the
        // email value LiveData and field 5 is the password value LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((KotlinLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelVisibility((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelButtonText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelHint((MutableLiveData<CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelErrors((MutableLiveData<java.util.ArrayList<Integer>>) object, fieldId);
            case 8 :
                return onChangeViewModelChecked((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelEmailField((StateField<String, Integer>) object, fieldId);
            case 10 :
                return onChangePasswordErrors((MutableLiveData<java.util.ArrayList<String>>) object, fieldId);
            case 11 :
                return onChangePasswordField((StateField<String, String>) object, fieldId);
        }
        // An unknown field id marks nothing dirty and asks for no rebind.
        return false;
    }
    /**
     * Each handler marks its bit and returns true, which requests a rebind, only for fieldId 0.
     * Any other property id returns false.
     */
    private boolean onChangeViewModelProgress(KotlinLiveData<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordText(MutableLiveData<String> ViewModelPasswordText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailText(MutableLiveData<String> ViewModelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(MutableLiveData<Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(MutableLiveData<String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(MutableLiveData<CharSequence> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrors(MutableLiveData<java.util.ArrayList<Integer>> ViewModelErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(MutableLiveData<Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 for the email StateField itself makes the next pass re-fetch both of its child
     * LiveData and redo its focus binding.
     */
    private boolean onChangeViewModelEmailField(StateField<String, Integer> ViewModelEmailField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordErrors(MutableLiveData<java.util.ArrayList<String>> ViewModelPasswordErrors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 for the password StateField re-fetches its value and errors and rebinds its focus
     * handling.
     */
    private boolean onChangePasswordField(StateField<String, String> ViewModelPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long localViewModelDirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives while views are
        // being set adds fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            localViewModelDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads vm once so the whole pass works on one view model, even if setViewModel runs in
        // the meantime.
        LoginPageVM viewModel = vm;
        // These defaults stay in place when the view model or a LiveData is null: null text, false
        // and 0.
        String ccpaTextValue = null;
        CharSequence forgotPasswordTextValue = null;
        boolean rememberMeCheckedValue = false;
        StateField<String, Integer> emailField = null;
        String emailValue = null;
        ArrayList<Integer> emailErrors = null;
        StateField<String, String> passwordField = null;
        String passwordValue = null;
        ArrayList<String> passwordErrors = null;
        int ccpaTextVisibilityValue = 0;
        boolean loginEnabledValue = false;
        int bannerVisibilityValue = 0;

        // 0x3FFF covers every bit, so the reads are skipped only when no flag is set.
        if ((localViewModelDirtyFlags & 0x3FFFL) != 0) {

            // Each block's mask is the full-rebind bit 0x2000 plus the view-model bit 0x1000 plus
            // the bit of the source it reads; here that source is field 0.
            if ((localViewModelDirtyFlags & 0x3001L) != 0) {
                KotlinLiveData<Integer> bannerVisibility = null;
                if (viewModel != null) {
                    bannerVisibility = viewModel.getBannerVisibility();
                }
                // Moves observer 0 onto the current LiveData and drops the old one; a null
                // argument unregisters it, so a replaced view model no longer drives the view.
                updateLiveDataRegistration(0, bannerVisibility);

                // safeUnbox turns a missing value into 0, which is View.VISIBLE.
                bannerVisibilityValue = ViewDataBinding.safeUnbox(bannerVisibility != null ? bannerVisibility.getValue() : null);
            }
            if ((localViewModelDirtyFlags & 0x3004L) != 0) {
                LiveData<String> ccpaText = null;
                if (viewModel != null) {
                    ccpaText = viewModel.getCcpaText();
                }
                updateLiveDataRegistration(2, ccpaText);

                if (ccpaText != null) {
                    ccpaTextValue = ccpaText.getValue();
                }
            }
            if ((localViewModelDirtyFlags & 0x3008L) != 0) {
                LiveData<Integer> ccpaTextVisibility = null;
                if (viewModel != null) {
                    ccpaTextVisibility = viewModel.getCcpaTextVisibility();
                }
                updateLiveDataRegistration(3, ccpaTextVisibility);

                ccpaTextVisibilityValue = ViewDataBinding.safeUnbox(ccpaTextVisibility != null ? ccpaTextVisibility.getValue() : null);
            }
            if ((localViewModelDirtyFlags & 0x3010L) != 0) {
                LiveData<Boolean> loginEnabled = null;
                if (viewModel != null) {
                    // The login button's enabled state comes from getLoadingState3. A null
                    // LiveData or value unboxes to false, which disables the button.
                    loginEnabled = viewModel.getLoadingState3();
                }
                updateLiveDataRegistration(4, loginEnabled);

                loginEnabledValue = ViewDataBinding.safeUnbox(loginEnabled != null ? loginEnabled.getValue() : null);
            }
            if ((localViewModelDirtyFlags & 0x3040L) != 0) {
                LiveData<CharSequence> forgotPasswordText = null;
                if (viewModel != null) {
                    forgotPasswordText = viewModel.getForgotPasswordText();
                }
                updateLiveDataRegistration(6, forgotPasswordText);

                if (forgotPasswordText != null) {
                    forgotPasswordTextValue = forgotPasswordText.getValue();
                }
            }
            if ((localViewModelDirtyFlags & 0x3100L) != 0) {
                LiveData<Boolean> rememberMeChecked = null;
                if (viewModel != null) {
                    rememberMeChecked = viewModel.getRememberMeChecked();
                }
                updateLiveDataRegistration(8, rememberMeChecked);

                // A null value unboxes to false, so the switch shows unchecked.
                rememberMeCheckedValue = ViewDataBinding.safeUnbox(rememberMeChecked != null ? rememberMeChecked.getValue() : null);
            }
            // The mask is 0x3282 = 0x2000 | 0x1000 | 0x200 | 0x80 | 0x2, so the email field is
            // re-fetched whenever it or either child changed. For example, if only the errors
            // LiveData fires (0x80), this block and the 0x3280 block run, while the 0x3202 value
            // block and the focus binding are skipped and the input's text is left alone.
            if ((localViewModelDirtyFlags & 0x3282L) != 0) {
                if (viewModel != null) {
                    emailField = viewModel.getEmailField();
                }
                // Observes the StateField object itself as field 9, separately from its two child
                // LiveData.
                updateRegistration(9, emailField);

                if ((localViewModelDirtyFlags & 0x3202L) != 0) {
                    LiveData<String> emailValueData = null;
                    if (emailField != null) {
                        emailValueData = emailField.getValueData();
                    }
                    updateLiveDataRegistration(1, emailValueData);

                    if (emailValueData != null) {
                        emailValue = emailValueData.getValue();
                    }
                }
                if ((localViewModelDirtyFlags & 0x3280L) != 0) {
                    LiveData<ArrayList<Integer>> emailErrorsData = null;
                    if (emailField != null) {
                        emailErrorsData = emailField.getErrors();
                    }
                    updateLiveDataRegistration(7, emailErrorsData);

                    if (emailErrorsData != null) {
                        emailErrors = emailErrorsData.getValue();
                    }
                }
            }
            // This is the password counterpart of the email block, built from bits 0x800 (field),
            // 0x400 (errors) and 0x20 (value).
            if ((localViewModelDirtyFlags & 0x3C20L) != 0) {
                if (viewModel != null) {
                    passwordField = viewModel.getPasswordField();
                }
                updateRegistration(11, passwordField);

                if ((localViewModelDirtyFlags & 0x3820L) != 0) {
                    LiveData<String> passwordValueData = null;
                    if (passwordField != null) {
                        passwordValueData = passwordField.getValueData();
                    }
                    updateLiveDataRegistration(5, passwordValueData);

                    if (passwordValueData != null) {
                        passwordValue = passwordValueData.getValue();
                    }
                }
                if ((localViewModelDirtyFlags & 0x3C00L) != 0) {
                    LiveData<ArrayList<String>> passwordErrorsData = null;
                    if (passwordField != null) {
                        passwordErrorsData = passwordField.getErrors();
                    }
                    updateLiveDataRegistration(10, passwordErrorsData);

                    if (passwordErrorsData != null) {
                        passwordErrors = passwordErrorsData.getValue();
                    }
                }
            }
        }
        // Views are set only after every value is read. Each setter is guarded by the same mask as
        // the block that computed its value, so a skipped block never pushes its null default.
        if ((localViewModelDirtyFlags & 0x3010L) != 0) {
            this.loginButton.setEnabled(loginEnabledValue);
        }
        // Listeners are attached only on a full rebind. setViewModel does not reattach them, and
        // they read vm when they run.
        if ((localViewModelDirtyFlags & 0x2000L) != 0) {
            this.loginButton.setOnClickListener(mCallbackLogin);
            // Registers the inverse listener as the text-change hook, so each edit of the email
            // input is reported to emailInverseListener.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInverseListener);
            this.signupButton.setOnClickListener(mCallbackSignIn);
            SwitchViewBinding.setInverseListener(this.rememberSwitch, switchInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInverseListener);
            this.subtitleText.setOnClickListener(mCallbackRegister);
        }
        if ((localViewModelDirtyFlags & 0x3202L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailValue);
        }
        if ((localViewModelDirtyFlags & 0x3280L) != 0) {
            ZalvadexEditTextBinding.setErrorMessages(this.emailInput, emailErrors);
        }
        // The mask 0x3200 leaves out the child bits, so focus handling is rebound only when the
        // email field object, the view model or everything changes.
        if ((localViewModelDirtyFlags & 0x3200L) != 0) {
            ZalvadexEditTextBinding.bindFocusChange(this.emailInput, emailField);
        }
        if ((localViewModelDirtyFlags & 0x3100L) != 0) {
            this.rememberSwitch.setChecked(rememberMeCheckedValue);
        }
        if ((localViewModelDirtyFlags & 0x3820L) != 0) {
            // Writes the password value into the input using the same mask as the block that read
            // it.
            TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
        }
        if ((localViewModelDirtyFlags & 0x3C00L) != 0) {
            ZalvadexEditTextBinding.setErrorMessages(this.passwordInput, passwordErrors);
        }
        if ((localViewModelDirtyFlags & 0x3800L) != 0) {
            ZalvadexEditTextBinding.bindFocusChange(this.passwordInput, passwordField);
        }
        if ((localViewModelDirtyFlags & 0x3008L) != 0) {
            // The value from getCcpaTextVisibility is applied as a raw view visibility constant.
            this.footerContainer.setVisibility(ccpaTextVisibilityValue);
        }
        if ((localViewModelDirtyFlags & 0x3004L) != 0) {
            // titleText shows getCcpaText. subtitleText, which also carries the register click,
            // shows getForgotPasswordText.
            TextViewBindingAdapter.setText(this.titleText, ccpaTextValue);
        }
        if ((localViewModelDirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, forgotPasswordTextValue);
        }
        if ((localViewModelDirtyFlags & 0x3001L) != 0) {
            // The visibility from getBannerVisibility is applied to rootLayout, bindings[1], not
            // to the outer root.
            this.rootLayout.setVisibility(bannerVisibilityValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is set, including from construction until the first
            // pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so other pending bits are dropped; the 0x2000 pass reruns
            // every block anyway.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg) {
        boolean viewModelNotNull = false;
        switch(sourceId) {
            case 1: {
                LoginPageVM viewModel = vm;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.submitLogin();
                }
                break;
            }
            case 2: {
                LoginPageVM viewModel = vm;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.startSignUp();
                }
                break;
            }
            case 3: {
                LoginPageVM viewModel = vm;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.triggerForgotPassword();
                }
                break;
            }
        }
    }
}
