/*
 * Carries a profile change in one form: the old password, the new one with its confirmation, and
 * the customer details to save alongside. Nothing in this class compares the new password with the
 * confirmation, so any such check falls to the code that handles the form.
 */
package com.zalvadex.mobile.core.model.api.user;

import java.io.Serializable;

public class ProfileDetailsUpdateFormDto implements Serializable {
    private String oldPassword;
    private String newPassword;
    private String newPasswordConfirmation;
    /**
     * May be null when only the password changes, since the setter accepts any value.
     */
    private CustomerDetailDto customerDetailDto;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewPasswordConfirmation() {
        return newPasswordConfirmation;
    }

    public void setNewPasswordConfirmation(String newPasswordConfirmation) {
        this.newPasswordConfirmation = newPasswordConfirmation;
    }

    public CustomerDetailDto getCustomerDetailDto() {
        return customerDetailDto;
    }

    public void setCustomerDetailDto(CustomerDetailDto customerDetailDto) {
        this.customerDetailDto = customerDetailDto;
    }
}
