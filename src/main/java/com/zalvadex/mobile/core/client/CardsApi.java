/*
 * Exposes asynchronous card operations (activate, delete, search, auto-charge check, order,
 * suspend, reassign and report). Each one hands the call built by the CardsApiService proxy to the
 * inherited enqueue, together with the caller's callback. initialize must run first: it configures
 * the base with the URL, mapper and HTTP client, and only then creates the proxy from that setup.
 * No method checks or transforms its arguments; each forwards them in order to the matching
 * service method.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.CardStatus;
import com.zalvadex.mobile.core.model.api.enums.FormFactor;
import com.zalvadex.mobile.core.model.api.query.CardQueryInfo;
import com.zalvadex.mobile.core.model.api.user.CardDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;

public class CardsApi extends BaseApi {

    /**
     * Proxy created in initialize; it stays null until then, so any request method called earlier
     * fails when it dereferences this field.
     */
    private CardsApiService service;

    @Override
    public void initialize(String url, ObjectMapper mapper, OkHttpClient client) {
        // The base must be configured before createService runs, because createService builds the
        // proxy from that setup.
        super.initialize(url, mapper, client);
        this.service = createService(CardsApiService.class);
    }

    public void activateCard(Long cardId, String visibleNumber, ZalvadexCallback<ControllerResponse<CardDto>> callback) {
        enqueue(this.service.activateCard(cardId, visibleNumber), callback);
    }

    public void deleteCard(Long cardId, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(this.service.deleteCard(cardId), callback);
    }

    public void findCards(CardQueryInfo params, ZalvadexCallback<ControllerResponse<List<CardDto>>> callback) {
        enqueue(this.service.findCardsWithQueryInfo(params), callback);
    }

    public void hasActiveAutoChargeCards(ZalvadexCallback<ControllerResponse<Boolean>> callback) {
        enqueue(this.service.hasActiveAutoChargeVehicleCards(), callback);
    }

    public void orderCard(Long memberId, Long paymentProfileId, FormFactor formFactor, ZalvadexCallback<ControllerResponse<CardDto>> callback) {
        enqueue(this.service.orderCard(memberId, paymentProfileId, formFactor), callback);
    }

    /**
     * suspendReason is sent as the form field named comment.
     */
    public void suspendCard(Long cardId, String suspendReason, ZalvadexCallback<ControllerResponse<CardDto>> callback) {
        enqueue(this.service.suspendCard(cardId, suspendReason), callback);
    }

    public void reassignCard(Long cardId, Long oldCardOwner, Long newCardOwner, ZalvadexCallback<ControllerResponse<CardDto>> callback) {
        enqueue(this.service.reassignCard(cardId, oldCardOwner, newCardOwner), callback);
    }

    /**
     * The comment argument is sent as the form field named comments.
     */
    public void reportCard(Long cardId, CardStatus cardStatus, String comment, ZalvadexCallback<ControllerResponse<CardDto>> callback) {
        enqueue(this.service.reportCard(cardId, cardStatus, comment), callback);
    }
}
