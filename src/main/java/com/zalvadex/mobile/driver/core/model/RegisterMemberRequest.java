/*
 * Neither field has a setter, so both keep the values given to the constructor.
 */
package com.zalvadex.mobile.driver.core.model;

import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;

/**
 * Body of the invited member's registration: the member's details with the invitation token.
 */
public
class RegisterMemberRequest {
    /**
     * Both fields are stored as passed, nulls included; nothing is validated here.
     */
    private CustomerDetailDto customerDetailDto;
    private String invitationToken;

    public
    RegisterMemberRequest(
            CustomerDetailDto customerDetailDto,
            String invitationToken
    ) {
        this.customerDetailDto = customerDetailDto;
        this.invitationToken = invitationToken;
    }

    public
    CustomerDetailDto getCustomerDetailDto() {
        return customerDetailDto;
    }

    public
    String getInvitationToken() {
        return invitationToken;
    }
}
