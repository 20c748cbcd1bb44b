/*
 * Manages the driver's saved payment cards through a remote payment-methods API and reports each
 * step as PaymentMethodServiceEvent messages on the shared MBassador bus instead of through return
 * values. Each remote operation publishes a BEGIN event, calls the API with a callback, and from
 * that callback publishes an outcome event (SUCCESS or ERROR) and an END event. A successful find
 * replaces the cached billingCards list, and the card returned by a successful update is held in
 * pendingBillingCard until it is polled. Gateway queries read the configured billing gateway and
 * decide whether a new card must be tokenized before it is sent.
 */
package com.zalvadex.mobile.android.driver.service;

import android.content.Context;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.core.client.PaymentMethodsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.InternalBillingCardDto;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.ExternalPaymentGatewayType;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.PaymentMethodServiceEvent;
import com.zalvadex.mobile.driver.core.model.PaymentMethodServiceEventType;
import com.zalvadex.mobile.driver.core.service.PaymentMethodService;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;

import retrofit2.Response;

public class AndroidPaymentMethodService extends PaymentMethodService {

    MBassador<Event<?>> eventService;
    PaymentMethodsApi paymentMethodsApi;

    private static final String TAG = AndroidPaymentMethodService.class.getSimpleName();
    private static final Logger logger = Logger.getLogger(TAG);

    /**
     * Cache of the cards from the last successful find. The same list instance is kept for the
     * object's lifetime and refilled in place, so a list obtained from getBillingCards shows later
     * fetches.
     */
    private List<BillingCardDto> billingCards;
    private Context context;
    private Boolean hasValidPaymentMethod = false;
    private Boolean requiredPaymentMethodOnLogin = false;
    /**
     * Card returned by the most recent successful update, held until pollPendingBillingCard hands
     * it out once and resets it to null.
     */
    private BillingCardDto pendingBillingCard = null;

    public AndroidPaymentMethodService(Context context, ApiService apiService, MBassador<Event<?>> eventService) {
        this.context = context;
        billingCards = new ArrayList<>();
        paymentMethodsApi = apiService.getPaymentMethodsApi();
        this.eventService = eventService;
        eventService.subscribe(this);
    }
    /**
     * Reports a failure from the tokenizing step as UPDATE_ERROR followed by UPDATE_END, the same
     * pair that innerUpdatedBillingCardDto ends with, so listeners see one event shape for both
     * sources of failure.
     */
    private void onInternalPaymentError(String errorMessage) {

        PaymentMethodServiceEvent event = new PaymentMethodServiceEvent(PaymentMethodServiceEventType.UPDATE_ERROR);

        // A null message falls back to the localized generic gateway error text.
        if (errorMessage == null) {
            errorMessage = context.getString(R.string.payment_gateway_error);
        }

        ErrorMessage error = new ErrorMessage();

        // The invalid-card type is detected by substring: a message containing the text
        // INVALID_CARD, e.g. "INVALID_CARD: expired", gets that type. Any other message keeps the
        // default type but still carries its raw text as the key.
        if (errorMessage.contains(ErrorType.INVALID_CARD.name())) {
            error.setErrorType(ErrorType.INVALID_CARD);
        }

        error.setMessageKey(errorMessage);

        event.setError(error);
        eventService.publish(event);

        eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.UPDATE_END));
    }

    @Override
    public void clear() {
        hasValidPaymentMethod = false;
        ObjUtil.clearList(billingCards);
    }

    @Override
    public void deleteBillingCard(Long cardId) {
        eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.DELETE_BEGIN));
        // Event order differs by path. A transport failure publishes DELETE_ERROR then DELETE_END,
        // while a server reply publishes DELETE_END first and then DELETE_SUCCESS or DELETE_ERROR,
        // so listeners must not treat END as the last event.
        paymentMethodsApi.deleteCard(cardId, new ZalvadexCallback<ControllerResponse<Boolean>>() {
            @Override
            public void onFailure(Throwable error, Response response) {
                eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.DELETE_ERROR));
                eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.DELETE_END));
            }

            @Override public void success(ControllerResponse<Boolean> data, Response response) {
                eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.DELETE_END));

                if(data != null && data.isSuccess()) {
                    PaymentMethodServiceEvent event = new PaymentMethodServiceEvent(PaymentMethodServiceEventType.DELETE_SUCCESS);
                    eventService.publish(event);
                }
                else {
                    PaymentMethodServiceEvent event = new PaymentMethodServiceEvent(PaymentMethodServiceEventType.DELETE_ERROR);
                    // Only the first server error is attached; when no errors are listed the event
                    // carries none.
                    if(data != null && data.getErrors() != null && data.getErrors().size() > 0) {
                        event.setError(data.getErrors().get(0));
                    }
                    eventService.publish(event);
                }
            }
        });
    }

    @Override
    public void findBillingCards() {
        eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.FIND_BEGIN));
        // Same ordering as deleteBillingCard: on a server reply, FIND_END is published before the
        // outcome event.
        paymentMethodsApi.findCards(new ZalvadexCallback<ControllerResponse<List<BillingCardDto>>>() {
            @Override
            public void onFailure(Throwable error, Response response) {
                eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.FIND_ERROR));
                eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.FIND_END));
            }
            @Override
            public void success(ControllerResponse<List<BillingCardDto>> data, Response response) {
                eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.FIND_END));

                if(data != null && data.isSuccess()) {
                    List<BillingCardDto> dataList = data.getData();
                    // A successful reply with a null list publishes no outcome event and leaves
                    // the cache untouched. Only a non-null list replaces the cache, and an empty
                    // list empties it.
                    if (dataList != null) {
                        billingCards.clear();
                        billingCards.addAll(dataList);
                        PaymentMethodServiceEvent event = new PaymentMethodServiceEvent(PaymentMethodServiceEventType.FIND_SUCCESS);
                        eventService.publish(event);
                    }
                }
                else {
                    PaymentMethodServiceEvent event = new PaymentMethodServiceEvent(PaymentMethodServiceEventType.FIND_ERROR);
                    if(data != null && data.getErrors() != null && data.getErrors().size() > 0) {
                        event.setError(data.getErrors().get(0));
                    }
                    eventService.publish(event);
                }
            }
        });
    }

    @Override
    public BillingCardDto getBillingCardById(Long id) {
        // Linear scan that returns the first card whose id equals the argument, or null when none
        // matches or the cache is empty.
        for(BillingCardDto card : billingCards) {
            if(card.getId().equals(id)) {
                return card;
            }
        }
        return null;
    }

    @Override
    public boolean isAdyen() {
        return configurationManager.getInternalBillingPaymentGateway() == ExternalPaymentGatewayType.ADYEN;
    }

    @Override
    public boolean isBrainTree() {
        return configurationManager.getInternalBillingPaymentGateway() == ExternalPaymentGatewayType.BRAIN_TREE;
    }

    @Override
    public Boolean isExternalPayment() {
        ExternalPaymentGatewayType gateway = configurationManager.getInternalBillingPaymentGateway();

        // True for any gateway outside these nine, which includes MONERIS and also a null gateway,
        // because null differs from every constant. For example, MONERIS returns true and STRIPE
        // returns false.
        return
                gateway != ExternalPaymentGatewayType.ZALVADEX &&
                gateway != ExternalPaymentGatewayType.VANTIV &&
                gateway != ExternalPaymentGatewayType.PAYMENTS_OS &&
                gateway != ExternalPaymentGatewayType.KUSHKI &&
                gateway != ExternalPaymentGatewayType.ADYEN &&
                gateway != ExternalPaymentGatewayType.STRIPE &&
                gateway != ExternalPaymentGatewayType.BRAIN_TREE &&
                gateway != ExternalPaymentGatewayType.GMO &&
                gateway != ExternalPaymentGatewayType.WORLD_PAY;
    }

    @Override
    public boolean isMoneris() {
        return configurationManager.getInternalBillingPaymentGateway() == ExternalPaymentGatewayType.MONERIS;
    }

    @Override
    public boolean isStripe() {
        return configurationManager.getInternalBillingPaymentGateway() == ExternalPaymentGatewayType.STRIPE;
    }

    @Override
    public BillingCardDto pollPendingBillingCard() {
        // Hand-off read: the first call after a successful update returns the card, and later
        // calls return null until another update succeeds.
        BillingCardDto billing = this.pendingBillingCard;
        this.pendingBillingCard = null;
        return billing;
    }

    @Override
    public void setBillingCardAsDefault(Long cardId) {
        eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.SET_DEFAULT_BEGIN));
        // Follows the same event order as deleteBillingCard, with SET_DEFAULT_END before the
        // outcome on a server reply.
        paymentMethodsApi.setDefaultCard(cardId, new ZalvadexCallback<ControllerResponse<Boolean>>() {
            @Override
            public void onFailure(Throwable error, Response response) {
                eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.SET_DEFAULT_ERROR));
                eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.SET_DEFAULT_END));
            }

            @Override
            public void success(ControllerResponse<Boolean> data, Response response) {
                eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.SET_DEFAULT_END));

                if(data != null && data.isSuccess()) {
                    PaymentMethodServiceEvent event = new PaymentMethodServiceEvent(PaymentMethodServiceEventType.SET_DEFAULT_SUCCESS);
                    eventService.publish(event);
                }
                else {
                    PaymentMethodServiceEvent event = new PaymentMethodServiceEvent(PaymentMethodServiceEventType.SET_DEFAULT_ERROR);
                    if(data != null && data.getErrors() != null && data.getErrors().size() > 0) {
                        event.setError(data.getErrors().get(0));
                    }
                    eventService.publish(event);
                }

            }
        });
    }

    @Override
    public boolean shouldRequestToken() { // when true, a new card gets a token from the payment gateway service before it is sent
        ExternalPaymentGatewayType gateway = configurationManager.getInternalBillingPaymentGateway();
        // Combined with isExternalPayment, tokenizing happens only for ZALVADEX, VANTIV,
        // PAYMENTS_OS, KUSHKI, GMO and WORLD_PAY. For example, ADYEN is non-external but is
        // excluded here, and MONERIS is external, so both return false.
        return
                !isExternalPayment() &&
                gateway != ExternalPaymentGatewayType.ADYEN &&
                gateway != ExternalPaymentGatewayType.STRIPE &&
                gateway != ExternalPaymentGatewayType.BRAIN_TREE;
    }

    @Override
    public void updateBillingCard(InternalBillingCardDto internalBillingCardDto) {

        // A null card returns without publishing any event, not even UPDATE_BEGIN.
        if (internalBillingCardDto == null) return;

        eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.UPDATE_BEGIN));

        // Only new cards, those without an id, are tokenized; edits of existing cards go straight
        // to the API. The logged-in customer's currency is copied onto the card before the token
        // request.
        if (shouldRequestToken() && internalBillingCardDto.getId() == null) {
            internalBillingCardDto.setCurrency(authenticationService.getLoggedInCustomer().getCurrency());

            // The API call is made only after the token arrives in this callback. A token error
            // goes to onInternalPaymentError, and then no API call is made.
            paymentGatewayService.requestToken(internalBillingCardDto, token -> {
                internalBillingCardDto.setToken(token);
                innerUpdatedBillingCardDto(internalBillingCardDto.toBillingCard(context));
            }, errorMessage -> {
                onInternalPaymentError(errorMessage);
            });
        } else {
            innerUpdatedBillingCardDto(internalBillingCardDto.toBillingCard(context));
        }
    }

    @Override
    public void updateBillingCard(final BillingCardDto billingCardDto) {

        if (billingCardDto == null) return;

        eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.UPDATE_BEGIN));

        innerUpdatedBillingCardDto(billingCardDto);
    }

    private void innerUpdatedBillingCardDto(BillingCardDto billingCardDto) {
        // Unlike delete and find, UPDATE_END is published last on every path here.
        paymentMethodsApi.updateBillingCard(billingCardDto, new ZalvadexCallback<ControllerResponse<BillingCardDto>>() {

            @Override public void onFailure(Throwable error, Response response) {
                // A transport failure is tagged NETWORK_ERROR instead of carrying a server
                // ErrorMessage.
                eventService.publish(
                        new PaymentMethodServiceEvent(PaymentMethodServiceEventType.UPDATE_ERROR)
                                .setErrorType(ErrorType.NETWORK_ERROR));
                eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.UPDATE_END));
            }

            @Override
            public void success(ControllerResponse<BillingCardDto> data, Response response) {

                if (data != null && data.isSuccess()) {
                    BillingCardDto card = data.getData();
                    // A success reply without a card publishes neither UPDATE_SUCCESS nor
                    // UPDATE_ERROR, only the trailing UPDATE_END, and leaves pendingBillingCard
                    // unchanged.
                    if(card != null) {
                        pendingBillingCard = card;
                        PaymentMethodServiceEvent event = new PaymentMethodServiceEvent(PaymentMethodServiceEventType.UPDATE_SUCCESS);
                        event.setCard(card);
                        eventService.publish(event);
                    }
                } else {
                    PaymentMethodServiceEvent event = new PaymentMethodServiceEvent(PaymentMethodServiceEventType.UPDATE_ERROR);
                    if (data != null && data.getErrors() != null && data.getErrors().size() > 0) {
                        event.setError(data.getErrors().get(0));
                    }
                    eventService.publish(event);
                }

                eventService.publish(new PaymentMethodServiceEvent(PaymentMethodServiceEventType.UPDATE_END));
            }
        });
    }

    @Override
    public List<BillingCardDto> getBillingCards() {
        // Returns the cached list itself, not a copy.
        return billingCards;
    }

    @Override
    public Boolean getHasValidPaymentMethod() {
        return hasValidPaymentMethod;
    }

    @Override
    public boolean isDropIn() {
        // Drop-in means ADYEN or BRAIN_TREE; both are also excluded from tokenizing in
        // shouldRequestToken.
        return isAdyen() || isBrainTree();
    }

    @Override
    public boolean isRequiredPaymentMethodOnLogin() {
        return ObjUtil.isTrue(requiredPaymentMethodOnLogin);
    }

    @Override
    public void setHasValidPaymentMethod(boolean isHasValidPaymentMethod) {
        hasValidPaymentMethod = isHasValidPaymentMethod;
    }

    @Override
    public void setRequiredPaymentMethodOnLogin(Boolean required) {
        // Accepts null; isRequiredPaymentMethodOnLogin reads the value through ObjUtil.isTrue
        // rather than unboxing it directly.
        requiredPaymentMethodOnLogin = required;
    }
}
