/*
 * Declares the card operations (find, read, update, delete, set as default and poll for a pending
 * card) alongside one predicate per payment gateway and the valid-method and login-requirement
 * flags. Its three fields are public and non-final because field injection writes them. Each one
 * is null until injection runs, so nothing in a constructor can use them.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.android.driver.service.payment.PaymentGatewayService;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.service.AuthenticationService;

import java.util.List;

import javax.inject.Inject;

/**
 * The driver's payment cards and which payment gateway takes them. The fields are injected after
 * construction.
 */
public abstract class PaymentMethodService {

    @Inject
    public AuthenticationService authenticationService;

    @Inject
    public ConfigurationManager configurationManager;

    @Inject
    public PaymentGatewayService paymentGatewayService;

    public abstract void clear();

    public abstract void deleteBillingCard(Long cardId);

    public abstract void findBillingCards();

    public abstract BillingCardDto getBillingCardById(Long id);

    public abstract boolean isAdyen();

    public abstract boolean isBrainTree();

    /**
     * Unlike the other predicates this returns a boxed Boolean, as does getHasValidPaymentMethod,
     * so a caller that unboxes it must allow for null.
     */
    public abstract Boolean isExternalPayment();

    public abstract boolean isMoneris();

    public abstract boolean isStripe();

    public abstract boolean isDropIn();

    public abstract BillingCardDto pollPendingBillingCard();

    public abstract void setBillingCardAsDefault(Long cardId);

    public abstract boolean shouldRequestToken();

    /**
     * Two overloads: one takes the app's internal card model, the other the API card model.
     */
    public abstract void updateBillingCard(InternalBillingCardDto internalBillingCardDto);

    public abstract void updateBillingCard(BillingCardDto billingCardDto);

    public abstract List<BillingCardDto> getBillingCards();

    public abstract Boolean getHasValidPaymentMethod();

    /**
     * The setter takes a primitive boolean while getHasValidPaymentMethod returns a boxed Boolean.
     */
    public abstract void setHasValidPaymentMethod(boolean hasValidPaymentMethod);

    public abstract boolean isRequiredPaymentMethodOnLogin();

    /**
     * This setter takes a boxed Boolean, but isRequiredPaymentMethodOnLogin returns a primitive,
     * so a null argument has to map to true or false when read back.
     */
    public abstract void setRequiredPaymentMethodOnLogin(Boolean required);
}
