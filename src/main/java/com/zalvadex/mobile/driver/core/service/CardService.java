/*
 * Wraps the card endpoints of the remote API and keeps the member card lists, cached by the
 * customer detail service, in step with each result. Activate, order, suspend, report and reassign
 * follow one pattern. Each publishes a BEGIN event on the bus, makes the asynchronous call, and
 * then publishes SUCCESS or ERROR followed by END, so listeners can bracket a busy state.
 * fetchUserCards and deleteByVehicleId report through a caller-supplied callback instead, ending
 * each result with onComplete. The constructor takes only the bus and the API service, so the
 * three injected fields must be set before any method that reads them runs.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.client.CardsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.CardStatus;
import com.zalvadex.mobile.core.model.api.enums.FormFactor;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.query.CardQueryInfo;
import com.zalvadex.mobile.core.model.api.user.CardDto;
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto;
import com.zalvadex.mobile.core.service.ApiCallback;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.driver.core.event.service.CardServiceEvent;
import com.zalvadex.mobile.driver.core.model.CardServiceEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.inject.Inject;

import net.engio.mbassy.bus.MBassador;

import retrofit2.Response;

public class CardService {
	/**
	 * Simple class name, used as the logger name.
	 */
	private static final String TAG = CardService.class.getSimpleName();

	private static final Logger logger = Logger.getLogger(TAG);

	/**
	 * These three fields are assigned by CardService_MembersInjector after construction, not by
	 * the constructor. fetchUserCards and every cache update read them, so they must be injected
	 * before those calls.
	 */
	@Inject
	public DriverPreferencesService driverPreferencesService;
	@Inject
	public OldCustomerDetailService customerDetailsService;
	@Inject
	public AuthenticationService authenticationService;

	/**
	 * Bus that receives every BEGIN, SUCCESS, ERROR and END event published by the card
	 * operations.
	 */
	MBassador<Event<?>> eventService;
	/**
	 * Fetched once from the API service at construction and reused for every request.
	 */
	CardsApi cardsApi;

	/**
	 * Injected fields are still null when this returns, until the members injector runs.
	 */
	public CardService(MBassador<Event<?>> eventService, ApiService apiService) {
		this.eventService = eventService;
		this.cardsApi = apiService.getCardsApi();
	}

	/**
	 * customerDetailId is not sent to the server. It only locates the cached member whose card
	 * list gets the new status.
	 */
	public void activateCard(final Long customerDetailId, final Long cardId, final String comment) {
		eventService.publish(new CardServiceEvent(CardServiceEventType.ACTIVATE_BEGIN));
		cardsApi.activateCard(cardId, comment, new ZalvadexCallback<ControllerResponse<CardDto>>() {
			@Override
			public void onFailure(Throwable error, Response response) {
				// A transport failure yields an ERROR event with no error message or type, always
				// followed by END.
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.ACTIVATE_ERROR));
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.ACTIVATE_END));
			}

			@Override
			public void success(ControllerResponse<CardDto> cardDtoControllerResponse, Response response) {
				// If the response succeeds but carries no card, neither SUCCESS nor ERROR is
				// published and listeners see only BEGIN then END.
				if (cardDtoControllerResponse != null && cardDtoControllerResponse.isSuccess()) {
					CardDto card = cardDtoControllerResponse.getData();
					if (card != null) {
						// The cached list shows the new status without a refetch.
						CardService.this.updateCachedCardStatus(customerDetailId, card);
						CardServiceEvent event = new CardServiceEvent(CardServiceEventType.ACTIVATE_SUCCESS);
						event.setCard(card);
						CardService.this.eventService.publish(event);
					}
				} else {
					CardServiceEvent event = new CardServiceEvent(CardServiceEventType.ACTIVATE_ERROR);
					if (cardDtoControllerResponse != null && cardDtoControllerResponse.getErrors() != null
							&& cardDtoControllerResponse.getErrors().size() > 0) {
						// Only the first server error is kept on the event. The cast expects the
						// list to hold ErrorMessage instances.
						event.setError((ErrorMessage) cardDtoControllerResponse.getErrors().get(0));
					}
					if (cardDtoControllerResponse != null) {
						// Activation also copies the response's error type, which order, suspend
						// and reassign do not.
						event.setErrorType(cardDtoControllerResponse.getErrorType());
					}
					CardService.this.eventService.publish(event);
				}
				// END is published after both branches, so every BEGIN from a delivered response
				// is matched by one END.
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.ACTIVATE_END));
			}
		});
	}

	/**
	 * Calls callback.onStart before the request. The server filters by customer id, and the result
	 * may be narrowed again on the client.
	 */
	public void fetchUserCards(final Long customerDetailId, final ApiCallback<List<CardDto>> callback) {
		callback.onStart();
		CardQueryInfo queryInfo = new CardQueryInfo();
		queryInfo.setFilterByCustomerDetailId(customerDetailId);
		// With the hide-suspended preference on, the query excludes SUSPENDED cards, so they never
		// reach the cache either.
		if (driverPreferencesService.isCardSuspendedHide()) {
			queryInfo.setFilterByNotCardStatuses(Arrays.asList(CardStatus.SUSPENDED));
		}
		cardsApi.findCards(queryInfo, new ZalvadexCallback<ControllerResponse<List<CardDto>>>() {
			// Falls back to the logged-in customer when the id is not one of the known members
			CustomerDetailDto getCustomer(Long id) {
				CustomerDetailDto member = CardService.this.customerDetailsService.getCustomerMemberById(id);
				CustomerDetailDto loggedInCustomer = CardService.this.authenticationService.getLoggedInCustomer();
				// Returns null when the id matches neither a cached member nor the logged-in
				// customer. In that case success hands back the unfiltered list.
				return member == null && loggedInCustomer != null && id.equals(loggedInCustomer.getId())
						? loggedInCustomer : member;
			}

			@Override
			public void success(ControllerResponse<List<CardDto>> cardsControllerResponse, Response response) {
				// An unsuccessful response goes to onError as a whole, and the cache is left
				// untouched.
				if (!responseSuccess(cardsControllerResponse)) {
					callback.onError(cardsControllerResponse).onComplete();
					return;
				}
				List<CardDto> cards = cardsControllerResponse.getData();
				CustomerDetailDto customer = getCustomer(customerDetailId);
				if (customer != null) {
					ArrayList<CardDto> customerCards = new ArrayList<>();
					for (CardDto card : cards) {
						// Keeps only cards owned by the resolved customer. For example, if the
						// customer id is 7 and the server returns cards owned by 7, 7 and 9, two
						// cards are kept.
						if (card.getCustomerDetailId().equals(customer.getId())) {
							customerCards.add(card);
						}
					}
					// Replaces the card list on the resolved customer object, so later status
					// updates and orders on that object see these cards.
					customer.setCards(customerCards);
					callback.onSuccess(customerCards).onComplete();
				} else {
					// No customer was resolved, so the server list is passed on as is and nothing
					// is cached.
					callback.onSuccess(cards).onComplete();
				}
			}

			@Override
			public void onFailure(Throwable error, Response<ControllerResponse<List<CardDto>>> response) {
				// Transport failures are reported as UNEXPECTED_ERROR with no message.
				callback.onError(ErrorType.UNEXPECTED_ERROR, null).onComplete();
			}
		});
	}

	/**
	 * Uses the same BEGIN, SUCCESS or ERROR, then END sequence as activateCard. A successful
	 * response with no card again publishes only BEGIN and END.
	 */
	public void orderCard(final Long accountId, final Long customerDetailId, final FormFactor formFactor) {
		eventService.publish(new CardServiceEvent(CardServiceEventType.ORDER_BEGIN));
		cardsApi.orderCard(accountId, customerDetailId, formFactor, new ZalvadexCallback<ControllerResponse<CardDto>>() {
			@Override
			public void onFailure(Throwable error, Response response) {
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.ORDER_ERROR));
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.ORDER_END));
			}

			@Override
			public void success(ControllerResponse<CardDto> cardDtoControllerResponse, Response response) {
				if (cardDtoControllerResponse != null && cardDtoControllerResponse.isSuccess()) {
					CardDto card = cardDtoControllerResponse.getData();
					if (card != null) {
						// The card is added to the cached list only when the member is cached.
						CustomerDetailDto customer = CardService.this.customerDetailsService.getCustomerMemberById(customerDetailId);
						if (customer != null) {
							// Appends to the member's existing list without checking whether a
							// card with the same id is already there.
							customer.getCards().add(card);
						}
						CardServiceEvent event = new CardServiceEvent(CardServiceEventType.ORDER_SUCCESS);
						event.setCard(card);
						CardService.this.eventService.publish(event);
					}
				} else {
					// Only the first error message is attached. The error type is not copied here.
					CardServiceEvent event = new CardServiceEvent(CardServiceEventType.ORDER_ERROR);
					if (cardDtoControllerResponse != null && cardDtoControllerResponse.getErrors() != null
							&& cardDtoControllerResponse.getErrors().size() > 0) {
						event.setError((ErrorMessage) cardDtoControllerResponse.getErrors().get(0));
					}
					CardService.this.eventService.publish(event);
				}
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.ORDER_END));
			}
		});
	}

	/**
	 * Mirrors activateCard: the cached status is updated on success, and only the first error
	 * message is kept on failure.
	 */
	public void putMemberCardInSuspendStatus(final Long customerDetailId, final Long cardId, final String comment) {
		eventService.publish(new CardServiceEvent(CardServiceEventType.SUSPEND_BEGIN));
		cardsApi.suspendCard(cardId, comment, new ZalvadexCallback<ControllerResponse<CardDto>>() {
			@Override
			public void onFailure(Throwable error, Response response) {
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.SUSPEND_ERROR));
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.SUSPEND_END));
			}

			@Override
			public void success(ControllerResponse<CardDto> cardDtoControllerResponse, Response response) {
				if (cardDtoControllerResponse != null && cardDtoControllerResponse.isSuccess()) {
					CardDto card = cardDtoControllerResponse.getData();
					if (card != null) {
						CardService.this.updateCachedCardStatus(customerDetailId, card);
						CardServiceEvent event = new CardServiceEvent(CardServiceEventType.SUSPEND_SUCCESS);
						event.setCard(card);
						CardService.this.eventService.publish(event);
					}
				} else {
					CardServiceEvent event = new CardServiceEvent(CardServiceEventType.SUSPEND_ERROR);
					if (cardDtoControllerResponse != null && cardDtoControllerResponse.getErrors() != null
							&& cardDtoControllerResponse.getErrors().size() > 0) {
						event.setError((ErrorMessage) cardDtoControllerResponse.getErrors().get(0));
					}
					CardService.this.eventService.publish(event);
				}
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.SUSPEND_END));
			}
		});
	}

	public void reassignCard(final Long cardId, final Long oldCustomerId, final Long newCustomerId) {
		eventService.publish(new CardServiceEvent(CardServiceEventType.REASSIGN_BEGIN));
		cardsApi.reassignCard(cardId, oldCustomerId, newCustomerId, new ZalvadexCallback<ControllerResponse<CardDto>>() {
			@Override
			public void onFailure(Throwable error, Response response) {
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.REASSIGN_ERROR));
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.REASSIGN_END));
			}

			@Override
			public void success(ControllerResponse<CardDto> cardDtoControllerResponse, Response response) {
				// The response's card is never read here. The move works entirely on the cached
				// card objects.
				if (cardDtoControllerResponse != null && cardDtoControllerResponse.isSuccess()) {
					CustomerDetailDto oldCustomer = CardService.this.customerDetailsService.getCustomerMemberById(oldCustomerId);
					CustomerDetailDto newCustomer = CardService.this.customerDetailsService.getCustomerMemberById(newCustomerId);
					// If either member is not cached, the cache is left unchanged but SUCCESS is
					// still published.
					if (oldCustomer != null && newCustomer != null) {
						// Move the card from the old owner's list to the new owner's list
						CardDto card = CardService.this.removeCardByIdFromCollection(oldCustomer.getCards(), cardId);
						if (card != null) {
							newCustomer.getCards().add(card);
							// Rewriting the owner id keeps the card in step with its new list,
							// because fetchUserCards filters on this field.
							card.setCustomerDetailId(newCustomerId);
						}
					}
					// Unlike the other SUCCESS events, this one carries no card.
					CardServiceEvent event = new CardServiceEvent(CardServiceEventType.REASSIGN_SUCCESS);
					CardService.this.eventService.publish(event);
				} else {
					CardServiceEvent event = new CardServiceEvent(CardServiceEventType.REASSIGN_ERROR);
					if (cardDtoControllerResponse != null && cardDtoControllerResponse.getErrors() != null
							&& cardDtoControllerResponse.getErrors().size() > 0) {
						event.setError((ErrorMessage) cardDtoControllerResponse.getErrors().get(0));
					}
					CardService.this.eventService.publish(event);
				}
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.REASSIGN_END));
			}
		});
	}

	/**
	 * Gives the card's new status to every card with its id in the cached member's list. If the
	 * member is not cached, only the event carries the status.
	 */
	private void updateCachedCardStatus(Long customerDetailId, CardDto card) {
		CustomerDetailDto customer = customerDetailsService.getCustomerMemberById(customerDetailId);
		if (customer != null) {
			for (CardDto customerCard : customer.getCards()) {
				// Only the status is copied. The cached card keeps its other fields and remains a
				// separate object from the response card.
				if (customerCard.getId().equals(card.getId())) {
					customerCard.setCardStatus(card.getCardStatus());
				}
			}
		}
	}

	/**
	 * Removes the first card with the given id from the collection and returns it, or null if none matches.
	 */
	public CardDto removeCardByIdFromCollection(Collection<CardDto> cards, Long cardId) {
		Iterator<CardDto> iterator = cards.iterator();
		while (iterator.hasNext()) {
			CardDto card = iterator.next();
			if (card.getId().equals(cardId)) {
				// Removing through the iterator keeps the loop valid, while removing from the
				// collection directly during iteration would fail.
				iterator.remove();
				return card;
			}
		}
		return null;
	}

	/**
	 * Differs from activateCard in two ways. SUCCESS is published even when the response has no
	 * card, and errors carry only the error type.
	 */
	public void reportCard(final Long customerDetailId, final Long cardId, final CardStatus cardStatus, final String comment) {
		eventService.publish(new CardServiceEvent(CardServiceEventType.REPORT_BEGIN));
		cardsApi.reportCard(cardId, cardStatus, comment, new ZalvadexCallback<ControllerResponse<CardDto>>() {
			@Override
			public void onFailure(Throwable error, Response response) {
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.REPORT_ERROR));
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.REPORT_END));
			}

			@Override
			public void success(ControllerResponse<CardDto> cardDtoControllerResponse, Response response) {
				if (cardDtoControllerResponse != null && cardDtoControllerResponse.isSuccess()) {
					CardDto card = cardDtoControllerResponse.getData();
					// With a null card the cache is skipped, but the SUCCESS event below still
					// goes out, with a null card.
					if (card != null) {
						CardService.this.updateCachedCardStatus(customerDetailId, card);
					}
					CardServiceEvent event = new CardServiceEvent(CardServiceEventType.REPORT_SUCCESS);
					event.setCard(card);
					CardService.this.eventService.publish(event);
				} else {
					CardServiceEvent event = new CardServiceEvent(CardServiceEventType.REPORT_ERROR);
					// The server's error messages are not attached, only the error type.
					if (cardDtoControllerResponse != null) {
						event.setErrorType(cardDtoControllerResponse.getErrorType());
					}
					CardService.this.eventService.publish(event);
				}
				CardService.this.eventService.publish(new CardServiceEvent(CardServiceEventType.REPORT_END));
			}
		});
	}

	/**
	 * Sends vehicleId to the delete endpoint. Unlike fetchUserCards, this method does not call
	 * onStart.
	 */
	public void deleteByVehicleId(final Long vehicleId, final SimpleApiCallback<Object> callback) {
		cardsApi.deleteCard(vehicleId, new ZalvadexCallback<ControllerResponse<Object>>() {
			@Override
			public void success(ControllerResponse<Object> objectControllerResponse, Response response) {
				if (!responseSuccess(objectControllerResponse)) {
					callback.onError(objectControllerResponse).onComplete();
					return;
				}
				// The whole response object, not its data, is handed to onSuccess.
				callback.onSuccess(objectControllerResponse).onComplete();
			}

			@Override
			public void onFailure(Throwable error, Response<ControllerResponse<Object>> response) {
				// Transport failures become UNEXPECTED_ERROR with no message.
				callback.onError(ErrorType.UNEXPECTED_ERROR, null).onComplete();
			}
		});
	}

}
