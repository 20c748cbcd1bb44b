/*
 * Base binding for the member page layout. It holds final references to the form fields (first and
 * last name, email with confirmation, phone, gender spinner), the approvals and actions containers
 * and the edit, remove-pending and approval buttons, along with a MemberPageVM slot. The
 * constructor only forwards the component, root and observed-field count to ViewDataBinding and
 * stores each view; it writes no values, so all view updates come from subclasses.
 */
package com.zalvadex.mobile.android.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zalvadex.mobile.android.core.view.ValidatedSpinner;
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.rey.material.widget.Button;

public abstract class ActivityMemberPageBinding extends ViewDataBinding {

    /**
     * This class never assigns it, so it stays null until a subclass sets it.
     */
    protected MemberPageVM viewModel;

    public final LinearLayout approvalsContainer;
    public final ZalvadexEditText emailField;
    public final ZalvadexEditText emailFieldConfirm;
    public final ZalvadexEditText firstNameField;
    public final LinearLayout formContainer;
    public final ValidatedSpinner genderField;
    public final ZalvadexEditText lastNameField;
    public final ZalvadexEditText memberPhoneField;
    public final Button editBtn;
    public final Button removePendingBtn;
    public final LinearLayout actionsContainer;
    public final Button approvalBtn;

    protected ActivityMemberPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout approvalsContainer, ZalvadexEditText emailField, ZalvadexEditText emailFieldConfirm,
            ZalvadexEditText firstNameField, LinearLayout formContainer, ValidatedSpinner genderField,
            ZalvadexEditText lastNameField, ZalvadexEditText memberPhoneField, Button editBtn, Button removePendingBtn,
            LinearLayout actionsContainer, Button approvalBtn) {
        // The views are kept as public finals for callers to read directly. A subclass must pass
        // them in this parameter order, or fields receive the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalsContainer = approvalsContainer;
        this.emailField = emailField;
        this.emailFieldConfirm = emailFieldConfirm;
        this.firstNameField = firstNameField;
        this.formContainer = formContainer;
        this.genderField = genderField;
        this.lastNameField = lastNameField;
        this.memberPhoneField = memberPhoneField;
        this.editBtn = editBtn;
        this.removePendingBtn = removePendingBtn;
        this.actionsContainer = actionsContainer;
        this.approvalBtn = approvalBtn;
    }
}
