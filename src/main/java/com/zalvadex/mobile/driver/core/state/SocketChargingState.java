/*
 * Tracks the charging state of one station socket for the driver app: which operations the server
 * allows or has pending, whether a charge is running and for how long, and whether the app's
 * anonymous one-time-payment session belongs to this socket. The constructor subscribes the
 * instance to the event bus. Its handlers react to socket status, reservation, card enrollment and
 * billing stop messages. Public actions send API requests and report through
 * SocketChargingStateEvent, usually a BEGIN, then SUCCESS or ERROR, then END. Capabilities are
 * fetched 500 ms after a request on a one-shot Timer; while charging, a 2-second poll fetches the
 * transaction duration, after which a 1-second counter ticks. destroy stops the timers,
 * unsubscribes and nulls the locator and socket, which most later callbacks check before
 * publishing.
 */
package com.zalvadex.mobile.driver.core.state;

import com.zalvadex.mobile.android.paymentMethods.adyen.AdyenOtpDropInService;
import com.zalvadex.mobile.core.client.ReservationApi;
import com.zalvadex.mobile.core.client.SocketsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingStopChargeDto;
import com.zalvadex.mobile.core.model.api.billing.card.BillingCardDto;
import com.zalvadex.mobile.core.model.api.enums.FacadeChargeTransactionInitiator;
import com.zalvadex.mobile.core.model.api.enums.OperationStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.StationOperation;
import com.zalvadex.mobile.core.model.api.enums.StationServerOperation;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.message.CardEnrollmentMessage;
import com.zalvadex.mobile.core.model.api.message.DriverBillingStopChargeDtoMessage;
import com.zalvadex.mobile.core.model.api.message.OfflineStationWithReservationMessage;
import com.zalvadex.mobile.core.model.api.message.OtpBillingStopChargeDtoMessage;
import com.zalvadex.mobile.core.model.api.message.SocketReservationCanceledDtoMessage;
import com.zalvadex.mobile.core.model.api.message.SocketReservationDtoMessage;
import com.zalvadex.mobile.core.model.api.message.StationStatusSummaryDto;
import com.zalvadex.mobile.core.model.api.station.ApproveStartChargeResponse;
import com.zalvadex.mobile.core.model.api.station.ChargeTransactionDurationAndBoostDto;
import com.zalvadex.mobile.core.model.api.station.ChargingPreferencesDto;
import com.zalvadex.mobile.core.model.api.station.OperationResponse;
import com.zalvadex.mobile.core.model.api.station.StationCapabilitiesDto;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketStatusDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.service.SystemServiceLocator;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.core.util.StationUtilKt;
import com.zalvadex.mobile.driver.core.event.state.SocketChargingStateEvent;
import com.zalvadex.mobile.driver.core.model.SocketChargingStateEventType;
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService;
import com.zalvadex.mobile.driver.core.service.DriverApplicationServiceLocator;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

import retrofit2.Response;

public class SocketChargingState
{
	/**
	 * Period in milliseconds of the fixed-rate timer in fetchStartChargeTransactionDate; it is the
	 * poll interval, not a date.
	 */
	private static Long POLL_FOR_CHARGE_TRANSACTION_DATE = 2000L;
	/**
	 * Limit for the duration poll. A non-success response stops the counter only when
	 * fetchTransactionTimeRetryCounter is already above 3. Each checked response increments the
	 * counter, so the check sees 0, 1, 2, 3 and the fifth consecutive failure (counter 4) stops
	 * it.
	 */
	private static int FETCH_TRANSACTION_TIME_RETRIES = 3;

	/**
	 * Taken from the capabilities response map keyed by this socket's id. It is null before the
	 * first response, or when the map has no entry for this socket, and every reader treats null
	 * as "nothing allowed".
	 */
	private Set<StationOperation> allowedSocketOperations;
	private Set<StationServerOperation> allowedStationServerSocketOperations;
	/**
	 * Replaced wholesale by capabilities responses and by status summary messages, and set locally
	 * to the in-flight operation while start or stop charge requests run. isPending and the
	 * isPending* checks read it.
	 */
	private Set<StationOperation> pendingSocketOperations;
	/**
	 * Counts duration-poll responses since the last fetchStartChargeTransactionDate call, which
	 * resets it to zero.
	 */
	int fetchTransactionTimeRetryCounter = 0;
	/**
	 * Compared as a string with the logged-in customer's numeric id or with the anonymous session
	 * uuid; it is cleared when a status message shows the socket free and nothing pending.
	 */
	private String customerId;
	/**
	 * Seeded from the fetched duration and incremented by one on each counter tick; stopping the
	 * counter leaves the last value in place.
	 */
	private long elapsedChargingSeconds = 0;
	private Timer chargingCounterTimer;
	private Timer fetchChargeTransactionDateTimer;
	/**
	 * True while the duration poll is active. The constructor and the status handler check it so
	 * they do not restart a poll that is already running.
	 */
	private boolean fetchingChargeTransactionDate;
	/**
	 * Charge duration in milliseconds from the last duration response. It is stored through
	 * Math.toIntExact, so a duration above Integer.MAX_VALUE throws. Null means no duration is
	 * known.
	 */
	private Integer lastFetchedChargeTransactionDate;
	/**
	 * Nulled by destroy; callbacks and timer ticks use a null value as the sign that the instance
	 * is gone.
	 */
	private SystemServiceLocator systemServiceLocator;
	private DriverApplicationServiceLocator applicationServiceLocator;
	private StationSocketDto stationSocketDto;
	private Timer fetchCapabilitiesTimer;
	/**
	 * Set as soon as fetchCapabilities is called and cleared when its response arrives.
	 * oneTimePaymentStartCharge defers its request while this is set.
	 */
	private boolean fetchingCapabilities;
	/**
	 * Null means the socket is valid for charging. It is set from the capabilities error type, or
	 * on a failed response from the first error's type (default UNEXPECTED_ERROR). A reservation
	 * cancellation clears it.
	 */
	private ErrorType socketValidationError = null;
	/**
	 * Card and coupon waiting to be replayed into oneTimePaymentStartCharge by the next
	 * capabilities response.
	 */
	private BillingCardDto pendingAnonymCard = null;
	private String pendingCouponCode = null;
	/**
	 * Overwritten by each duration response that carries data.
	 */
	boolean boostEnabled = false;

	/**
	 * Stays -1 until a duration response supplies the transaction id; boost-info preferences are
	 * keyed by it.
	 */
	Long transactionId = -1L;

	/**
	 * Replaced only when a duration response carries preferences; otherwise it keeps this empty
	 * default.
	 */
	public ChargingPreferencesDto chargingPreferences = new ChargingPreferencesDto();

	ReservationApi reservationApi;

	/**
	 * Subscribes the new instance to the event bus, so destroy must be called to unsubscribe it.
	 * The rest decides whether to load capabilities and start the duration poll straight away. The
	 * choice depends on login state, whether the station is managed or third-party status is
	 * shown, and whether the socket is available or charging.
	 */
	public SocketChargingState
			(
					SystemServiceLocator systemServiceLocator,
					DriverApplicationServiceLocator applicationServiceLocator,
					StationSocketDto stationSocket
			)
	{
		customerId = stationSocket.getCustomerIdentifier();
		this.systemServiceLocator = systemServiceLocator;
		this.applicationServiceLocator = applicationServiceLocator;
		this.stationSocketDto = stationSocket;
		reservationApi = systemServiceLocator.getApiService().getReservationApi();
		systemServiceLocator.getEventService().subscribe(this);

		boolean showStatusFor3rdPartyStations = applicationServiceLocator.getConfigurationManager()
				.getShowStatusFor3rdPartyStations();
		boolean isSocketAvailable = StationUtilKt.isSocketAvailableAtStation(stationSocket.getSocketStatusId(), applicationServiceLocator.getConfigurationManager()
				.getStationStatusDriverSideShowsPreparingAndFinishingAs());
		// pendingSocketOperations is still null here, so isPending is false. An anonymous session
		// tied to this socket is therefore cleared whenever the socket shows as available.
		if (isSocketAvailable && !isPending() && systemServiceLocator.getAnonymousSessionService().hasSessionForId(stationSocket.getId()))
		{
			systemServiceLocator.getAnonymousSessionService().clearAnonymousSession();
		}
		// Logged-in drivers get capabilities only for managed stations, or for any station when
		// third-party status display is on. In this branch a charging socket also starts the
		// duration poll.
		if (systemServiceLocator.getAuthenticationService().isLoggedIn() && (ObjUtil.isTrue(stationSocket.getStationIsManaged())
				|| showStatusFor3rdPartyStations))
		{
			fetchCapabilities();
			if (StationUtilKt.isSocketCharging(stationSocket.getSocketStatusId(), applicationServiceLocator.getConfigurationManager()
					.getStationStatusDriverSideShowsPreparingAndFinishingAs()) && !fetchingChargeTransactionDate)
			{
				fetchStartChargeTransactionDate();
			}

		}
		else if (!systemServiceLocator.getAuthenticationService()
				.isLoggedIn() && (isSocketAvailable || (isCharging() && systemServiceLocator.getAnonymousSessionService()
				.hasAnonymousSession() && systemServiceLocator.getAnonymousSessionService().getAnonymousSession().stationSocketId
				.equals(stationSocket.getId()))))
		{
			fetchCapabilities();
			if (isCharging() && !fetchingChargeTransactionDate)
			{
				fetchStartChargeTransactionDate();
			}
		}
	}

	public void setLastFetchedChargeTransactionDate(Integer lastFetchedChargeTransactionDate)
	{
		this.lastFetchedChargeTransactionDate = lastFetchedChargeTransactionDate;
	}

	public void setBoostEnabled(boolean enabled)
	{
		boostEnabled = enabled;
	}

	public boolean isBoostEnabled()
	{
		return boostEnabled;
	}


	/**
	 * Debounces capability requests. Each call cancels any request scheduled but not yet run and
	 * schedules a new one 500 ms later, so three calls within half a second send a single request.
	 * The response fills the three operation sets and socketValidationError, and publishes
	 * ALLOWED_SOCKET_OPERATION_UPDATE or SOCKET_VALIDATION_ERROR. It also replays a deferred
	 * one-time-payment start.
	 */
	private synchronized void fetchCapabilities()
	{
		fetchingCapabilities = true;
		if (fetchCapabilitiesTimer != null)
		{
			fetchCapabilitiesTimer.cancel();
			if (fetchCapabilitiesTimer != null)
			{
				fetchCapabilitiesTimer.purge();
			}
		}
		fetchCapabilitiesTimer = new Timer();

		fetchCapabilitiesTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				// After destroy both fields are null, so the scheduled task sends no request.
				if (systemServiceLocator != null && stationSocketDto != null)
				{
					systemServiceLocator.getApiService().getSocketsApi().getStationCapabilities
							(
									stationSocketDto.getStationId(),
									stationSocketDto.getId(),
									stationSocketDto.getSocketStatusId(),
									new ZalvadexCallback<ControllerResponse<StationCapabilitiesDto>>()
									{
										@Override
										public void onFailure(Throwable error, Response response)
										{
											// A transport failure publishes
											// SOCKET_VALIDATION_ERROR with no error attached. It
											// leaves socketValidationError and any deferred card
											// untouched.
											fetchingCapabilities = false;
											if (systemServiceLocator != null)
											{
												SocketChargingStateEvent socketChargingStateEvent = new SocketChargingStateEvent(SocketChargingStateEventType.SOCKET_VALIDATION_ERROR);

												systemServiceLocator.getEventService().publish(socketChargingStateEvent);
											}
										}

										@Override
										public void success(ControllerResponse<StationCapabilitiesDto> stationCapabilitiesDtoControllerResponse, Response response)
										{
											if (systemServiceLocator != null)
											{
												if (stationCapabilitiesDtoControllerResponse != null && stationCapabilitiesDtoControllerResponse.isSuccess() && stationCapabilitiesDtoControllerResponse.getData() != null)
												{
													StationCapabilitiesDto data = stationCapabilitiesDtoControllerResponse.getData();

													Map<Long, Set<StationOperation>> allowedMap = data.getAllowedSocketOperations();

													Map<Long, Set<StationOperation>> pendingMap = data.getPendingSocketOperations();

													Map<Long, Set<StationServerOperation>> stationServerOperationsMap = data.getAllowedStationServerSocketOperations();

													// If the map exists but has no entry for this
													// socket, get returns null, so the field becomes
													// null rather than empty.
													allowedSocketOperations = allowedMap != null ? allowedMap.get(stationSocketDto.getId()) : new HashSet<>();

													pendingSocketOperations = pendingMap != null ? pendingMap.get(stationSocketDto.getId()) : new HashSet<>();

													allowedStationServerSocketOperations = stationServerOperationsMap != null ? stationServerOperationsMap.get(stationSocketDto.getId()) : new HashSet<>();

													// A successful response can still carry an error
													// type. A non-null value makes
													// isSocketValidForCharging false, which blocks
													// allowStartCharge and allowStopCharge.
													socketValidationError = data.getErrorType();

													SocketChargingStateEvent socketChargingStateEvent = new SocketChargingStateEvent(SocketChargingStateEventType.ALLOWED_SOCKET_OPERATION_UPDATE);

													systemServiceLocator.getEventService().publish(socketChargingStateEvent);
												}
												else
												{
													SocketChargingStateEvent socketChargingStateEvent = new SocketChargingStateEvent(SocketChargingStateEventType.SOCKET_VALIDATION_ERROR);

													// Defaults to UNEXPECTED_ERROR. When the response
													// lists errors, the first one's type replaces it and
													// that message is attached to the event; otherwise
													// the event carries a null error.
													socketValidationError = ErrorType.UNEXPECTED_ERROR;

													ErrorMessage errorMessage = null;

													if (stationCapabilitiesDtoControllerResponse != null && stationCapabilitiesDtoControllerResponse.getErrors() != null && stationCapabilitiesDtoControllerResponse.getErrors().size() > 0)
													{
														errorMessage = stationCapabilitiesDtoControllerResponse.getErrors()
																.get(0);

														socketValidationError = errorMessage.getErrorType();
													}
													socketChargingStateEvent.setError(errorMessage);
													systemServiceLocator.getEventService().publish(socketChargingStateEvent);
												}
											}
											// Runs on the network callback after both outcomes. It
											// clears the flag first so the replayed
											// oneTimePaymentStartCharge sends its request instead
											// of deferring again. The card and coupon are cleared
											// after the call returns, while the replayed request
											// is still in flight.
											fetchingCapabilities = false;
											if (pendingAnonymCard != null)
											{
												oneTimePaymentStartCharge(pendingAnonymCard, pendingCouponCode);
												pendingAnonymCard = null;
												pendingCouponCode = null;
											}


										}
									}
							);
				}
				// Runs right after the request is queued, not after its response; it only drops
				// the Timer, and the callback above still runs.
				killFetchCapabilitiesTimer();
			}
		}, 500);


	}

	/**
	 * A billing stop for this socket, while it still shows as charging, stops both the counter and
	 * the duration poll. Messages for other sockets are ignored.
	 */
	private void handleBillingStopCharge(BillingStopChargeDto dto)
	{
		if (systemServiceLocator != null && stationSocketDto != null)
		{
			Long stationSocketId = dto.getStationSocketId();
			if (stationSocketDto.getId().equals(stationSocketId) && isCharging())
			{
				stopChargingCounter();
			}
		}
	}

	/**
	 * For this socket only, clears the validation error before refetching, so the new capabilities
	 * response alone decides whether charging is allowed.
	 */
	private void handleReservationCancelled(StationReservationDto dto)
	{
		if (systemServiceLocator != null && stationSocketDto != null)
		{
			Long stationSocketId = dto.getStationSocketId();
			if (stationSocketDto.getId().equals(stationSocketId))
			{
				socketValidationError = null;
				fetchCapabilities();
			}
		}
	}

	/**
	 * True only when the first listed error has one of the five coupon error types. A response
	 * with no errors leaves the type null and returns false. The first element is cast to
	 * ErrorMessage.
	 */
	private boolean isCouponFailure(ControllerResponse response)
	{
		ErrorType errorType = null;
		if (response.getErrors() != null && response.getErrors().size() > 0)
		{
			ErrorMessage error = (ErrorMessage) response.getErrors().get(0);
			errorType = error.getErrorType();
		}
		if ((errorType == ErrorType.COUPON_NOT_FOUND ||
				errorType == ErrorType.CAN_NOT_DELETE_COUPON_THAT_HAS_BEEN_USED_BY_DRIVER
				|| errorType == ErrorType.COUPON_ALREADY_EXIST
				|| errorType == ErrorType.COUPON_EXPIRED
				|| errorType == ErrorType.COUPON_EXCEED_MAX_USAGE))
		{
			return true;
		}
		return false;
	}

	interface OnCapabilitiesResponseSuccessCallback
	{
		void onSuccess();
	}

	/**
	 * Cancels the capabilities timer like fetchCapabilities does, and also drops the reference.
	 */
	private synchronized void killFetchCapabilitiesTimer()
	{
		if (fetchCapabilitiesTimer != null)
		{
			fetchCapabilitiesTimer.cancel();
			if (fetchCapabilitiesTimer != null)
			{
				fetchCapabilitiesTimer.purge();
			}
		}

		fetchCapabilitiesTimer = null;
	}

	/**
	 * Unlike purgeFetchChargeTransactionDateTimer, this also nulls the timer field. Both reset
	 * fetchingChargeTransactionDate so a later status update can start a new poll.
	 */
	private synchronized void killFetchChargeTransactionDateTimer()
	{
		if (fetchChargeTransactionDateTimer != null)
		{
			fetchChargeTransactionDateTimer.cancel();
			if (fetchChargeTransactionDateTimer != null)
			{
				fetchChargeTransactionDateTimer.purge();
			}
			fetchChargeTransactionDateTimer = null;
		}
		fetchingChargeTransactionDate = false;
	}

	/**
	 * One tick of the duration poll. Logged-in drivers query by socket id; guests query by
	 * anonymous session uuid, and only when that session belongs to this socket, otherwise nothing
	 * is sent. A response with data stores the duration, transaction id, boost flag and
	 * preferences, ends the poll and starts the counter.
	 */
	private synchronized void onFetchStartChargeTransactionDateTick()
	{
		if (systemServiceLocator != null && stationSocketDto != null)
		{
			SocketsApi socketsApi = systemServiceLocator.getApiService().getSocketsApi(stationSocketDto.getStationIsManaged());
			ZalvadexCallback<ControllerResponse<ChargeTransactionDurationAndBoostDto>> controllerResponseZalvadexCallback = new ZalvadexCallback<ControllerResponse<ChargeTransactionDurationAndBoostDto>>()
			{
				@Override
				public void success(ControllerResponse<ChargeTransactionDurationAndBoostDto> durationControllerResponse, Response response)
				{
					// A null response is ignored without counting, so polling simply continues.
					if (durationControllerResponse == null)
					{
						return;
					}
					if (!durationControllerResponse.isSuccess())
					{
						if (fetchTransactionTimeRetryCounter > FETCH_TRANSACTION_TIME_RETRIES)
						{
							stopChargingCounter();
							return;
						}
					}
					// Every non-null response that did not stop the poll is counted, including
					// successful ones without data.
					fetchTransactionTimeRetryCounter++;

					// No data: the timer keeps running and the next tick asks again.
					if (durationControllerResponse.getData() == null)
					{
						return;
					}
					ChargeTransactionDurationAndBoostDto durationAndBoost = durationControllerResponse.getData();

					// A missing duration becomes -1 ms, which still counts as a known duration;
					// TimeUnit.MILLISECONDS.toSeconds(-1) truncates to 0 seconds.
					Long value = ObjUtil.valueOrMinusOne(durationAndBoost.getTxDuration());
					lastFetchedChargeTransactionDate = Math.toIntExact(value);
					transactionId = durationAndBoost.getTransactionId();
					boostEnabled = durationAndBoost.getBoostEnabled();
					if (durationAndBoost.getChargingPreferencesDto() != null)
					{
						chargingPreferences = durationAndBoost.getChargingPreferencesDto();
					}
					// Cancels the poll and clears fetchingChargeTransactionDate before starting
					// the counter, so the counter is seeded from this one response.
					purgeFetchChargeTransactionDateTimer();
					// While a stop is pending the counter is not started, so the display keeps its
					// last value.
					if (!isPendingStopCharge() && systemServiceLocator != null)
					{
						startChargingCounterAndFetchCapabilities();
					}
				}

				@Override
				public void onFailure(Throwable error, Response response)
				{
					// Ignore error, we will retry on next clock tick.
				}
			};
			if (systemServiceLocator.getAuthenticationService().isLoggedIn())
			{
				socketsApi.getChargeTransactionDurationAndBoostById(stationSocketDto.getId(), controllerResponseZalvadexCallback);
			}
			else
			{
				AnonymousSessionService anonymousSessionService = systemServiceLocator.getAnonymousSessionService();
				if (anonymousSessionService.hasSessionForId(stationSocketDto.getId()))
				{
					socketsApi.getChargeTransactionDurationAndBoostByUuid(anonymousSessionService.getAnonymousSession().uuid, controllerResponseZalvadexCallback);
				}
			}
		}
		else
		{
			stopChargingCounter();
		}
	}

	/**
	 * Publishes the error event and then the end event; after destroy nothing is published. Data
	 * that is not an OperationResponse is cast to ApproveStartChargeResponse; null data passes the
	 * cast and is skipped. The event's error is the first listed error if there is one.
	 */
	private void onOperationResponseError
			(
					ControllerResponse<?> controllerResponse,
					SocketChargingStateEventType errorEventType,
					SocketChargingStateEventType endEventType
			)
	{
		if (systemServiceLocator != null)
		{
			MBassador eventService = systemServiceLocator.getEventService();
			SocketChargingStateEvent errorEvent = new SocketChargingStateEvent(errorEventType);
			if (controllerResponse != null)
			{
				Object responseData = controllerResponse.getData();
				boolean isOperationResponse = responseData instanceof OperationResponse;
				if (isOperationResponse)
				{
					errorEvent.setOperationResponse((OperationResponse) responseData);
				}
				else
				{
					ApproveStartChargeResponse approveStartChargeResponse = (ApproveStartChargeResponse) responseData;
					if (approveStartChargeResponse != null)
					{
						errorEvent.setOperationResponse(approveStartChargeResponse.getOperationResponse());
					}
				}
				ErrorMessage errorMessage = null;
				if (controllerResponse.getErrors() != null && controllerResponse.getErrors().size() > 0)
				{
					errorMessage = controllerResponse.getErrors().get(0);
				}
				// With no error list but an OperationResponse present, an ErrorMessage is built
				// from its error type so listeners still receive a type.
				if (errorMessage == null && isOperationResponse)
				{
					errorMessage = new ErrorMessage();
					errorMessage.setErrorType(((OperationResponse) responseData).getErrorType());
				}
				errorEvent.setError(errorMessage);
			}
			eventService.publish(errorEvent);
			SocketChargingStateEvent endEvent = new SocketChargingStateEvent(endEventType);
			eventService.publish(endEvent);
		}
	}

	/**
	 * Publishes the success event and then the end event, in that order; after destroy nothing is
	 * published.
	 */
	private void onOperationResponseSuccess
			(
					SocketChargingStateEventType successEventType,
					SocketChargingStateEventType endEventType
			)
	{
		if (systemServiceLocator != null)
		{
			MBassador eventService = systemServiceLocator.getEventService();
			SocketChargingStateEvent event = new SocketChargingStateEvent(successEventType);

			eventService.publish(event);

			SocketChargingStateEvent event1 = new SocketChargingStateEvent(endEventType);

			eventService.publish(event1);
		}
	}

	/**
	 * Called once per second by the counter timer. After destroy the next tick stops both timers
	 * instead of publishing.
	 */
	private synchronized void onStartChargingCounterAndFetchCapabilitiesTick()
	{
		if (systemServiceLocator != null)
		{
			MBassador eventService = systemServiceLocator.getEventService();
			elapsedChargingSeconds++;
			SocketChargingStateEvent event = new SocketChargingStateEvent(SocketChargingStateEventType.CHARGING_COUNTER_TICK);
			eventService.publish(event);
		}
		else
		{
			stopChargingCounter();
		}
	}

	/**
	 * Cancels the poll but keeps the reference to the cancelled Timer, then marks the poll as not
	 * running.
	 */
	private synchronized void purgeFetchChargeTransactionDateTimer()
	{
		if (fetchChargeTransactionDateTimer != null)
		{
			fetchChargeTransactionDateTimer.cancel();
			if (fetchChargeTransactionDateTimer != null)
			{
				fetchChargeTransactionDateTimer.purge();
			}
		}
		fetchingChargeTransactionDate = false;
	}

	/**
	 * Always stops any running counter and poll first. Only when a duration is known does it
	 * refetch capabilities, seed the seconds, fill a missing start time when configured, and start
	 * the 1-second timer with no initial delay. It then publishes CHARGING_COUNTER_FETCHED.
	 * Because the first tick runs at once, a duration of 90500 ms seeds 90 seconds and the first
	 * tick shows 91.
	 */
	private synchronized void startChargingCounterAndFetchCapabilities()
	{
		stopChargingCounter();
		if (lastFetchedChargeTransactionDate != null)
		{
			fetchCapabilities();
			elapsedChargingSeconds = TimeUnit.MILLISECONDS.toSeconds(lastFetchedChargeTransactionDate);

			if (applicationServiceLocator.getConfigurationManager().isShowSessionStartTimeToDrivers() && stationSocketDto.getChargeTransactionStartTime() == null)
			{
				// Back-dates the start time by the duration: 90000 ms gives a time 90 seconds
				// before now. An existing start time is never overwritten.
				stationSocketDto
						.setChargeTransactionStartTime(new Date(new Date().getTime() - lastFetchedChargeTransactionDate));
			}

			chargingCounterTimer = new Timer();
			chargingCounterTimer.scheduleAtFixedRate(new TimerTask()
			{
				@Override
				public void run()
				{
					onStartChargingCounterAndFetchCapabilitiesTick();
				}
			}, 0, 1000);

			SocketChargingStateEvent socketChargingStateEvent = new SocketChargingStateEvent(SocketChargingStateEventType.CHARGING_COUNTER_FETCHED);
			systemServiceLocator.getEventService().publish(socketChargingStateEvent);
		}
	}

	/**
	 * Stops both the 1-second counter and the duration poll; elapsedChargingSeconds keeps its last
	 * value.
	 */
	private void stopChargingCounter()
	{
		killChargingCounterTimer();
		killFetchChargeTransactionDateTimer();
	}

	/**
	 * Requires the socket to be available or RESERVED, nothing pending, no validation error, and
	 * START_CHARGE_FROM_SERVER among the allowed operations. It is false until capabilities have
	 * been loaded.
	 */
	public boolean allowStartCharge()
	{
		SocketStatus socketStatus = stationSocketDto.getSocketStatusId();
		boolean isSocketIdle = StationUtilKt.isSocketAvailableAtStation(socketStatus, applicationServiceLocator != null ? applicationServiceLocator
				.getConfigurationManager().getStationStatusDriverSideShowsPreparingAndFinishingAs() : null);
		return ((isSocketIdle || socketStatus == SocketStatus.RESERVED) && !isPending() && isSocketValidForCharging() && (allowedSocketOperations != null && allowedSocketOperations.contains(
				StationOperation.START_CHARGE_FROM_SERVER)));
	}

	/**
	 * True when the app's anonymous session was opened for this socket and the socket is charging.
	 * allowStopCharge accepts it in place of server-listed permission. This method reads the
	 * locator without a null check.
	 */
	public boolean isAnonymousCanStopCharge()
	{

		return (systemServiceLocator.getAnonymousSessionService().hasAnonymousSession()
				&& systemServiceLocator.getAnonymousSessionService().getAnonymousSession().stationSocketId
				.equals(stationSocketDto.getId()) && isCharging());

	}

	/**
	 * Requires charging, nothing pending and no validation error. Either the server must list
	 * STOP_CHARGE_FROM_SERVER or the anonymous session must belong to this socket.
	 */
	public boolean allowStopCharge()
	{
		return isCharging() && !isPending() && isSocketValidForCharging() && ((allowedSocketOperations != null && allowedSocketOperations.contains(
				StationOperation.STOP_CHARGE_FROM_SERVER)) || isAnonymousCanStopCharge());
	}

	/**
	 * Publishes CANCEL_RESERVATION_BEGIN, then success or an error, then CANCEL_RESERVATION_END. A
	 * REJECTED status is reported as an error tagged RESERVATION_CANCELED. Any other non-SUCCESS
	 * status is reported through onOperationResponseError with the response's details.
	 */
	public void cancelSocketReservation(boolean confirmed)
	{
		MBassador eventService = systemServiceLocator.getEventService();
		Long socketId = stationSocketDto.getId();

		eventService.publish(new SocketChargingStateEvent(SocketChargingStateEventType.CANCEL_RESERVATION_BEGIN));
		reservationApi.cancelSocketReservation
				(
						socketId,
						confirmed,
						new ZalvadexCallback<ControllerResponse<OperationResponse>>()
						{
							@Override
							public void success(ControllerResponse<OperationResponse> operationResponseControllerResponse, Response response)
							{
								if (operationResponseControllerResponse == null)
								{
									pendingSocketOperations = null;
									onOperationResponseError(null, SocketChargingStateEventType.CANCEL_RESERVATION_ERROR, SocketChargingStateEventType.CANCEL_RESERVATION_END);
									return;
								}
								OperationResponse operationResponse = operationResponseControllerResponse.getData();
								if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.SUCCESS)
								{
									onOperationResponseSuccess(SocketChargingStateEventType.CANCEL_RESERVATION_SUCCESS, SocketChargingStateEventType.CANCEL_RESERVATION_END);
								}
								else if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.REJECTED)
								{
									// Uses the eventService captured when the call started, so
									// this branch publishes even if destroy has run since.
									eventService.publish(new SocketChargingStateEvent(SocketChargingStateEventType.CANCEL_RESERVATION_ERROR)
											.withCustomError(SocketChargingStateEvent.CustomError.RESERVATION_CANCELED));
									eventService.publish(new SocketChargingStateEvent(SocketChargingStateEventType.CANCEL_RESERVATION_END));
								}
								else
								{
									onOperationResponseError(operationResponseControllerResponse, SocketChargingStateEventType.CANCEL_RESERVATION_ERROR, SocketChargingStateEventType.CANCEL_RESERVATION_END);
								}
							}

							@Override
							public void onFailure(Throwable error, Response response)
							{
								onOperationResponseError(null, SocketChargingStateEventType.CANCEL_RESERVATION_ERROR, SocketChargingStateEventType.CANCEL_RESERVATION_END);
							}
						}
				);
	}

	/**
	 * Stops timers before unsubscribing and nulling the locator and socket. In-flight callbacks
	 * and scheduled capability tasks then see the nulls and mostly skip their work. Call it at
	 * most once, since a second call reads the locator it has just nulled.
	 */
	public synchronized void destroy()
	{
		stopChargingCounter();
		lastFetchedChargeTransactionDate = null;
		systemServiceLocator.getEventService().unsubscribe(this);
		systemServiceLocator = null;
		stationSocketDto = null;
	}

	/**
	 * Reports true through the callback when the response helper accepts the response, and the
	 * controller response otherwise. A transport failure maps to UNEXPECTED_ERROR. Unlike
	 * enrollCard, it does not call onStart.
	 */
	public void enrollAutoCharge(SimpleApiCallback<Boolean> callback)
	{

		systemServiceLocator.getApiService()
				.getSocketsApi()
				.autoChargeEnrollment
						(
								stationSocketDto.getId(),
								new ZalvadexCallback<ControllerResponse<OperationResponse>>()
								{
									@Override
									public void success(ControllerResponse<OperationResponse> controllerResponse, Response response)
									{
										if (this.responseSuccess(controllerResponse))
										{
											callback.onSuccess(true).onComplete();
										}
										else
										{
											callback.onError(controllerResponse)
													.onComplete();
										}
									}

									@Override
									public void onFailure(Throwable error, Response<ControllerResponse<OperationResponse>> response)
									{
										callback.onError(ErrorType.UNEXPECTED_ERROR, null)
												.onComplete();
									}
								}
						);
	}

	/**
	 * Calls onStart before sending. On success it marks the socket's RFID enrollment as pending
	 * and records the logged-in customer's id. The CardEnrollmentMessage handler later clears the
	 * flag and refetches capabilities.
	 */
	public void enrollCard(SimpleApiCallback<Void> callback)
	{
		callback.onStart();
		systemServiceLocator.getApiService()
				.getSocketsApi()
				.startRfidCardEnrollment
						(
								stationSocketDto.getId(),
								new ZalvadexCallback<ControllerResponse<OperationResponse>>()
								{
									@Override
									public void success(ControllerResponse<OperationResponse> controllerResponse, Response response)
									{
										if (this.responseSuccess(controllerResponse))
										{
											stationSocketDto.setRfidCardEnrollmentPending(true);

											if (systemServiceLocator.getAuthenticationService().isLoggedIn())
											{
												long customerId = systemServiceLocator.getAuthenticationService().getLoggedInCustomer().getId();
												stationSocketDto.setRfidCardEnrollmentPendingCustomerId(customerId);
											}

											callback.onSuccess().onComplete();
										}
										else
										{
											callback.onError(controllerResponse).onComplete();
										}
									}

									@Override
									public void onFailure(Throwable error, Response<ControllerResponse<OperationResponse>> response)
									{
										// The error text is the throwable's message, or empty when
										// the throwable is null.
										callback.onError(ErrorType.UNEXPECTED_ERROR, error == null ? "" : error.getMessage())
												.onComplete();
									}
								}
						);
	}

	/**
	 * Restarts the duration poll: cancels any previous poll, resets the retry counter, then polls
	 * at once and every 2 seconds. Polling continues until a response with data arrives, the retry
	 * limit is hit, or the counter is stopped.
	 */
	public synchronized void fetchStartChargeTransactionDate()
	{
		purgeFetchChargeTransactionDateTimer();
		fetchingChargeTransactionDate = true;
		fetchTransactionTimeRetryCounter = 0;
		Timer mesureMetersCountTimer = new Timer();
		mesureMetersCountTimer.scheduleAtFixedRate(new TimerTask()
		{
			@Override
			public void run()
			{
				onFetchStartChargeTransactionDateTick();
			}
		}, 0, POLL_FOR_CHARGE_TRANSACTION_DATE);
		fetchChargeTransactionDateTimer = mesureMetersCountTimer;
	}

	/**
	 * Returns a fresh empty set while nothing is known; otherwise it returns the stored set
	 * itself, which callers share with this instance.
	 */
	public Set<StationOperation> getAllowedSocketOperations()
	{
		if (allowedSocketOperations == null)
		{
			return new HashSet<>();
		}
		return allowedSocketOperations;
	}

	public Set<StationServerOperation> getAllowedStationServerSocketOperations()
	{
		if (allowedStationServerSocketOperations == null)
		{
			return new HashSet<>();
		}
		return allowedStationServerSocketOperations;
	}

	/**
	 * Not matched against this socket's id, so every subscribed instance clears its enrollment
	 * flag and refetches capabilities on any enrollment message.
	 */
	@Handler
	public synchronized void handleMessage(CardEnrollmentMessage message)
	{
		if (stationSocketDto != null && systemServiceLocator != null)
		{
			stationSocketDto.setRfidCardEnrollmentPending(false);
			fetchCapabilities();
		}
	}

	/**
	 * A logged-in driver also needs a known duration. With STOP_CHARGE_FROM_SERVER allowed but no
	 * duration response yet, this returns false; a guest needs only the stop permission.
	 */
	public boolean isChargeBelongsToDriver()
	{

		boolean isAllowStopCharge = ((allowedSocketOperations != null && allowedSocketOperations.contains(
				StationOperation.STOP_CHARGE_FROM_SERVER)) ||
				isAnonymousCanStopCharge());

		if (systemServiceLocator.getAuthenticationService().isLoggedIn())
		{
			return isAllowStopCharge && hasChargeTransactionTime();
		}
		else
		{
			return isAllowStopCharge;
		}
	}

	/**
	 * The stored id is a string, so the argument is compared by its decimal form: 42L matches
	 * "42". A null on either side gives false.
	 */
	public boolean isChargedBy(Long customerId)
	{
		return this.customerId != null && customerId != null && this.customerId.equals(customerId.toString());
	}

	/**
	 * False when the socket is gone after destroy or when its status is null.
	 */
	public boolean isCharging()
	{
		SocketStatus socketStatus = stationSocketDto != null ? stationSocketDto.getSocketStatusId() : null;
		return socketStatus != null &&
				StationUtilKt.isSocketCharging
						(socketStatus, applicationServiceLocator != null ? applicationServiceLocator.getConfigurationManager()
								.getStationStatusDriverSideShowsPreparingAndFinishingAs() : null);
	}

	/**
	 * Auto-charge and card-enrollment pending states count only for logged-in drivers; after
	 * destroy both are false.
	 */
	public boolean isPendingAutoCharge()
	{
		return (pendingSocketOperations != null && systemServiceLocator != null &&
				systemServiceLocator.getAuthenticationService().isLoggedIn() &&
				pendingSocketOperations.contains(StationOperation.AUTO_CHARGE_ENROLLMENT));
	}

	public boolean isPendingStartCardEnrollment()
	{
		return (pendingSocketOperations != null && systemServiceLocator != null &&
				systemServiceLocator.getAuthenticationService().isLoggedIn() &&
				pendingSocketOperations.contains(StationOperation.CARD_ENROLLMENT));
	}

	/**
	 * Unlike the auto-charge and enrollment checks, the start and stop checks do not depend on
	 * login state.
	 */
	public boolean isPendingStartCharge()
	{
		return (pendingSocketOperations != null && pendingSocketOperations.contains(
				StationOperation.START_CHARGE_FROM_SERVER));
	}

	public boolean isPendingStopCharge()
	{
		return (pendingSocketOperations != null && pendingSocketOperations.contains(
				StationOperation.STOP_CHARGE_FROM_SERVER));
	}

	/**
	 * True only when a start is pending for the customer recorded on the socket. A logged-in
	 * driver is matched by customer id string, a guest by the anonymous session uuid. The locator
	 * is read without a null check, so this must not run after destroy.
	 */
	public boolean isPreparingForUser()
	{
		if (customerId == null)
		{
			return false;
		}
		if (!isPendingStartCharge())
		{
			return false;
		}
		if (systemServiceLocator.getAuthenticationService().isLoggedIn())
		{
			return customerId
					.equals(systemServiceLocator.getAuthenticationService().getLoggedInCustomer().getId().toString());
		}
		if (systemServiceLocator.getAnonymousSessionService().hasAnonymousSession())
		{
			return customerId.equals(systemServiceLocator.getAnonymousSessionService().getAnonymousSession().uuid);
		}

		return false;
	}

	/**
	 * Nulls the field after cancelling, so repeated calls do nothing.
	 */
	public synchronized void killChargingCounterTimer()
	{
		if (chargingCounterTimer != null)
		{
			chargingCounterTimer.cancel();
			if (chargingCounterTimer != null)
			{
				chargingCounterTimer.purge();
			}
			chargingCounterTimer = null;
		}
	}

	/**
	 * Starts a guest charge with a card and optional coupon. While capabilities are loading it
	 * only stores them for the capabilities callback to replay. Otherwise it publishes
	 * START_CHARGE_BEGIN, marks the start as pending and asks the server to approve. The success
	 * callback dispatches a null Adyen result on each path that ends without a PENDING start.
	 */
	public void oneTimePaymentStartCharge(BillingCardDto billingCardDto, String couponCode)
	{
		if (stationSocketDto == null)
		{
			return;
		}
		if (fetchingCapabilities)
		{
			pendingAnonymCard = billingCardDto;
			pendingCouponCode = couponCode;
			return;
		}

		Long stationSocketId = stationSocketDto.getId();
		systemServiceLocator.getEventService().publish(new SocketChargingStateEvent(SocketChargingStateEventType.START_CHARGE_BEGIN));
		pendingSocketOperations = new HashSet<>(Collections.singletonList(StationOperation.START_CHARGE_FROM_SERVER));
		systemServiceLocator.getApiService().getSocketsApi(stationSocketDto.getStationIsManaged()).approveStartChargeWithCoupon(stationSocketId, billingCardDto, couponCode, new ZalvadexCallback<ControllerResponse<ApproveStartChargeResponse>>()
		{
			@Override
			public void onFailure(Throwable error, Response response)
			{
				if (systemServiceLocator == null) return;
				pendingSocketOperations = null;
				systemServiceLocator.getEventService()
						.publish(new SocketChargingStateEvent(SocketChargingStateEventType.START_CHARGE_ERROR));
				systemServiceLocator.getEventService()
						.publish(new SocketChargingStateEvent(SocketChargingStateEventType.START_CHARGE_END));
			}

			@Override
			public void success(ControllerResponse<ApproveStartChargeResponse> controllerResponse, Response response)
			{
				// After destroy only the Adyen release runs and no events are published.
				if (systemServiceLocator == null)
				{
					releaseAdyenEmpty();
					return;
				}
				if (controllerResponse == null)
				{
					pendingSocketOperations = null;
					onOperationResponseError(null, SocketChargingStateEventType.START_CHARGE_ERROR, SocketChargingStateEventType.START_CHARGE_END);
					releaseAdyenEmpty();
					return;
				}
				if (!controllerResponse.isSuccess())
				{
					pendingSocketOperations = null;
					onOperationResponseError(controllerResponse, SocketChargingStateEventType.START_CHARGE_ERROR, SocketChargingStateEventType.START_CHARGE_END);
					releaseAdyenEmpty();
					return;
				}

				ApproveStartChargeResponse approveStartChargeResponse = controllerResponse.getData();
				String uuid = approveStartChargeResponse.getUuid();

				OperationResponse operationResponse = approveStartChargeResponse.getOperationResponse();
				// PENDING means the server accepted the start. The pending mark is restored in
				// case a status message replaced the set while the request was in flight.
				if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.PENDING)
				{
					if (pendingSocketOperations == null)
					{
						pendingSocketOperations = new HashSet<>();
					}
					pendingSocketOperations.add(StationOperation.START_CHARGE_FROM_SERVER);

					// Drops any deferred card and coupon so the capabilities callback will not
					// replay a start that has already been accepted.
					pendingAnonymCard = null;
					pendingCouponCode = null;
					String actionData = controllerResponse.getData().getThreeDSActionData();
					// With Adyen and 3DS action data, the data goes to the drop-in, and the
					// anonymous session and success event are left to the OTP flow. Without Adyen,
					// the session starts here. If action data is present without Adyen, the
					// session starts but no success or END event follows.
					if (applicationServiceLocator.getPaymentMethodService().isAdyen() && actionData != null && !actionData.isEmpty())
					{
						AdyenOtpDropInService.dispatchPaymentResult(actionData);
						// don't send success event - will be sent by the OTP flow
					}
					else
					{
						systemServiceLocator.getAnonymousSessionService()
								.startAnonymousSession(uuid, stationSocketDto.getId(), stationSocketDto.getStationId());
					}
					if (actionData == null || actionData.isEmpty())
					{
						onOperationResponseSuccess(SocketChargingStateEventType.START_CHARGE_SUCCESS, SocketChargingStateEventType.START_CHARGE_END);
					}
				}
				else
				{
					pendingSocketOperations = null;
					releaseAdyenEmpty();

					if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.REJECTED)
					{
						onOperationResponseError(controllerResponse, SocketChargingStateEventType.START_CHARGE_REJECTED, SocketChargingStateEventType.START_CHARGE_END);
					}
					else
					{
						// For coupon errors the card and coupon are kept as deferred, so the next
						// capabilities response to arrive sends this start again with them.
						if (isCouponFailure(controllerResponse))
						{
							pendingAnonymCard = billingCardDto;
							pendingCouponCode = couponCode;
						}
						onOperationResponseError(controllerResponse, SocketChargingStateEventType.START_CHARGE_ERROR, SocketChargingStateEventType.START_CHARGE_END);
					}
				}
			}

			// Dispatches a null payment result only when Adyen is the active payment method.
			void releaseAdyenEmpty(){
				if (applicationServiceLocator.getPaymentMethodService().isAdyen())
				{
					AdyenOtpDropInService.dispatchPaymentResult(null);
				}
			}
		});
	}

	/**
	 * Approves a start charge for the given uuid and card. On PENDING it marks the start pending,
	 * opens the anonymous session under that uuid and publishes success and end. REJECTED maps to
	 * START_CHARGE_REJECTED and other statuses to START_CHARGE_ERROR. Unlike
	 * oneTimePaymentStartCharge, it sets no pending mark before sending.
	 */
	public void proceedAdyenOtp(String uuid, BillingCardDto billingCardDto)
	{
		systemServiceLocator.getEventService().publish(new SocketChargingStateEvent(SocketChargingStateEventType.START_CHARGE_BEGIN));
		systemServiceLocator.getApiService().getSocketsApi(stationSocketDto.getStationIsManaged()).approveStartChargeByUuid(stationSocketDto.getId(), uuid, billingCardDto, new ZalvadexCallback<ControllerResponse<ApproveStartChargeResponse>>()
		{
			@Override
			public void onFailure(Throwable error, Response<ControllerResponse<ApproveStartChargeResponse>> response)
			{
				if (systemServiceLocator == null)
				{
					return;
				}
				pendingSocketOperations = null;
				systemServiceLocator.getEventService()
						.publish(new SocketChargingStateEvent(SocketChargingStateEventType.START_CHARGE_ERROR));
				systemServiceLocator.getEventService()
						.publish(new SocketChargingStateEvent(SocketChargingStateEventType.START_CHARGE_END));
			}

			@Override
			public void success(ControllerResponse<ApproveStartChargeResponse> controllerResponse, Response response)
			{
				if (systemServiceLocator == null)
				{
					return;
				}
				if (controllerResponse == null)
				{
					pendingSocketOperations = null;
					onOperationResponseError(null, SocketChargingStateEventType.START_CHARGE_ERROR, SocketChargingStateEventType.START_CHARGE_END);
					return;
				}
				if (!controllerResponse.isSuccess())
				{
					pendingSocketOperations = null;
					onOperationResponseError(controllerResponse, SocketChargingStateEventType.START_CHARGE_ERROR, SocketChargingStateEventType.START_CHARGE_END);
					return;
				}

				ApproveStartChargeResponse approveStartChargeResponse = controllerResponse.getData();

				OperationResponse operationResponse = approveStartChargeResponse.getOperationResponse();
				if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.PENDING)
				{
					if (pendingSocketOperations == null)
					{
						pendingSocketOperations = new HashSet<>();
					}
					pendingSocketOperations.add(StationOperation.START_CHARGE_FROM_SERVER);

					systemServiceLocator.getAnonymousSessionService()
							.startAnonymousSession(uuid, stationSocketDto.getId(), stationSocketDto.getStationId());

					onOperationResponseSuccess(SocketChargingStateEventType.START_CHARGE_SUCCESS, SocketChargingStateEventType.START_CHARGE_END);
				}
				else
				{
					pendingSocketOperations = null;
					if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.REJECTED)
					{
						onOperationResponseError(controllerResponse, SocketChargingStateEventType.START_CHARGE_REJECTED, SocketChargingStateEventType.START_CHARGE_END);
					}
					else
					{
						onOperationResponseError(controllerResponse, SocketChargingStateEventType.START_CHARGE_ERROR, SocketChargingStateEventType.START_CHARGE_END);
					}
				}
			}
		});
	}

	/**
	 * Success requires reservation data in the response; the reservation is attached to
	 * RESERVE_NOW_SUCCESS. Null data is reported through onOperationResponseError, and after
	 * destroy a successful reply publishes nothing.
	 */
	public void reserveSocketNow(Long reservationId)
	{
		MBassador eventService = systemServiceLocator.getEventService();
		Long socketId = stationSocketDto.getId();

		eventService.publish(new SocketChargingStateEvent(SocketChargingStateEventType.RESERVE_NOW_BEGIN));

		reservationApi.reserveSocketNow
				(
						socketId,
						reservationId,
						new ZalvadexCallback<ControllerResponse<StationReservationDto>>()
						{
							@Override
							public void success(ControllerResponse<StationReservationDto> reservationControllerResponse, Response response)
							{
								if (reservationControllerResponse == null)
								{
									pendingSocketOperations = null;
									onOperationResponseError(null, SocketChargingStateEventType.RESERVE_NOW_ERROR, SocketChargingStateEventType.RESERVE_NOW_END);
									return;
								}

								StationReservationDto stationReservationDto = reservationControllerResponse.getData();

								if (stationReservationDto != null)
								{
									if (systemServiceLocator != null)
									{
										MBassador eventService = systemServiceLocator.getEventService();
										SocketChargingStateEvent event = new SocketChargingStateEvent(SocketChargingStateEventType.RESERVE_NOW_SUCCESS);
										event.setReservation(stationReservationDto);
										eventService.publish(event);

										eventService.publish(new SocketChargingStateEvent(SocketChargingStateEventType.RESERVE_NOW_END));
									}
								}
								else
								{
									onOperationResponseError(reservationControllerResponse, SocketChargingStateEventType.RESERVE_NOW_ERROR, SocketChargingStateEventType.RESERVE_NOW_END);
								}
							}

							@Override
							public void onFailure(Throwable error, Response response)
							{
								onOperationResponseError(null, SocketChargingStateEventType.RESERVE_NOW_ERROR, SocketChargingStateEventType.RESERVE_NOW_END);
							}
						}
				);
	}

	/**
	 * Marks the start as pending before sending, so isPending turns true and allowStartCharge
	 * false at once. A PENDING reply counts as success and keeps the mark until capabilities or
	 * status messages replace it. Any other reply clears it, and REJECTED gets its own event type.
	 */
	public void startCharge()
	{
		MBassador eventService = systemServiceLocator.getEventService();
		SocketsApi socketsApi = systemServiceLocator.getApiService().getSocketsApi(stationSocketDto.getStationIsManaged());
		Long stationSocketId = stationSocketDto.getId();

		eventService.publish(new SocketChargingStateEvent(SocketChargingStateEventType.START_CHARGE_BEGIN));
		pendingSocketOperations = new HashSet<>(Collections.singletonList(StationOperation.START_CHARGE_FROM_SERVER));
		socketsApi.startChargeWithInitiator(stationSocketId, FacadeChargeTransactionInitiator.MOBILE, new ZalvadexCallback<ControllerResponse<OperationResponse>>()
		{
			@Override
			public void onFailure(Throwable error, Response response)
			{
				pendingSocketOperations = null;
				onOperationResponseError(null, SocketChargingStateEventType.START_CHARGE_ERROR, SocketChargingStateEventType.START_CHARGE_END);
			}

			@Override
			public void success(ControllerResponse<OperationResponse> operationResponseControllerResponse, Response response)
			{
				if (operationResponseControllerResponse == null)
				{
					pendingSocketOperations = null;
					onOperationResponseError(null, SocketChargingStateEventType.START_CHARGE_ERROR, SocketChargingStateEventType.START_CHARGE_END);
					return;
				}
				OperationResponse operationResponse = operationResponseControllerResponse.getData();
				if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.PENDING)
				{
					onOperationResponseSuccess(SocketChargingStateEventType.START_CHARGE_SUCCESS, SocketChargingStateEventType.START_CHARGE_END);
				}
				else
				{
					pendingSocketOperations = null;
					if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.REJECTED)
					{
						onOperationResponseError(operationResponseControllerResponse, SocketChargingStateEventType.START_CHARGE_REJECTED, SocketChargingStateEventType.START_CHARGE_END);
					}
					else
					{
						onOperationResponseError(operationResponseControllerResponse, SocketChargingStateEventType.START_CHARGE_ERROR, SocketChargingStateEventType.START_CHARGE_END);
					}
				}
			}
		});
	}

	/**
	 * Leaves the pending set untouched when sending. A non-PENDING reply publishes the error pair
	 * and then refetches capabilities so the allowed operations reflect the socket's current
	 * state.
	 */
	public void startChargeNow()
	{
		MBassador eventService = systemServiceLocator.getEventService();
		SocketsApi socketsApi = systemServiceLocator.getApiService().getSocketsApi(stationSocketDto.getStationIsManaged());
		Long stationSocketId = stationSocketDto.getId();

		eventService.publish(new SocketChargingStateEvent(SocketChargingStateEventType.START_CHARGE_NOW_BEGIN));
		socketsApi.startChargeNow(stationSocketId, new ZalvadexCallback<ControllerResponse<OperationResponse>>()
		{
			@Override
			public void success(ControllerResponse<OperationResponse> operationResponseControllerResponse, Response response)
			{
				if (operationResponseControllerResponse == null)
				{
					pendingSocketOperations = null;
					onOperationResponseError(null, SocketChargingStateEventType.START_CHARGE_NOW_ERROR, SocketChargingStateEventType.START_CHARGE_NOW_END);
					return;
				}
				OperationResponse operationResponse = operationResponseControllerResponse.getData();
				if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.PENDING)
				{
					onOperationResponseSuccess(SocketChargingStateEventType.START_CHARGE_NOW_SUCCESS, SocketChargingStateEventType.START_CHARGE_NOW_END);
				}
				else
				{
					onOperationResponseError(operationResponseControllerResponse, SocketChargingStateEventType.START_CHARGE_NOW_ERROR, SocketChargingStateEventType.START_CHARGE_NOW_END);
					fetchCapabilities();
				}
			}

			@Override
			public void onFailure(Throwable error, Response response)
			{
				onOperationResponseError(null, SocketChargingStateEventType.START_CHARGE_NOW_ERROR, SocketChargingStateEventType.START_CHARGE_NOW_END);
			}
		});
	}

	/**
	 * Marks the stop as pending and publishes STOP_CHARGE_BEGIN before sending. Logged-in drivers
	 * stop by socket id with the MOBILE initiator. Guests stop through the one-time-payment
	 * endpoint with their session uuid, and only when that session belongs to this socket. A
	 * PENDING reply counts as success.
	 */
	public void stopCharge()
	{
		MBassador eventService = systemServiceLocator.getEventService();
		SocketsApi socketsApi = systemServiceLocator.getApiService().getSocketsApi(stationSocketDto.getStationIsManaged());
		AnonymousSessionService anonymousSessionService = systemServiceLocator.getAnonymousSessionService();
		Long stationSocketId = stationSocketDto.getId();

		eventService.publish(new SocketChargingStateEvent(SocketChargingStateEventType.STOP_CHARGE_BEGIN));
		pendingSocketOperations = new HashSet<>(Collections.singletonList(StationOperation.STOP_CHARGE_FROM_SERVER));
		ZalvadexCallback operationsCallback = new ZalvadexCallback<ControllerResponse<OperationResponse>>()
		{
			@Override
			public void onFailure(Throwable error, Response response)
			{
				pendingSocketOperations = null;
				onOperationResponseError(null, SocketChargingStateEventType.STOP_CHARGE_ERROR, SocketChargingStateEventType.STOP_CHARGE_END);
			}

			@Override
			public void success(ControllerResponse<OperationResponse> operationResponseControllerResponse, Response response)
			{
				if (operationResponseControllerResponse == null)
				{
					pendingSocketOperations = null;
					onOperationResponseError(null, SocketChargingStateEventType.STOP_CHARGE_ERROR, SocketChargingStateEventType.STOP_CHARGE_END);
					return;
				}
				OperationResponse operationResponse = operationResponseControllerResponse.getData();
				if (operationResponse != null && operationResponse.getOperationStatus() == OperationStatus.PENDING)
				{
					onOperationResponseSuccess(SocketChargingStateEventType.STOP_CHARGE_SUCCESS, SocketChargingStateEventType.STOP_CHARGE_END);
				}
				else
				{
					pendingSocketOperations = null;
					onOperationResponseError(operationResponseControllerResponse, SocketChargingStateEventType.STOP_CHARGE_ERROR, SocketChargingStateEventType.STOP_CHARGE_END);
				}
			}
		};
		if (systemServiceLocator.getAuthenticationService().isLoggedIn())
		{
			socketsApi.stopChargeWithInitiator(stationSocketId, FacadeChargeTransactionInitiator.MOBILE, operationsCallback);
		}
		else
		{
			if (anonymousSessionService.hasSessionForId(stationSocketDto.getId()))
			{
				socketsApi.oneTimePaymentStopCharge(anonymousSessionService.getAnonymousSession().uuid, operationsCallback);
			}
		}
	}

	/**
	 * Always replaces the socket data while the application locator is set. Only when nothing is
	 * pending does it clear an anonymous session for an available socket and refetch capabilities.
	 */
	public void updateSocket(StationSocketDto stationSocket)
	{
		if (applicationServiceLocator == null)
		{
			return;
		}
		this.stationSocketDto = stationSocket;
		boolean isSocketIdle = StationUtilKt.isSocketAvailableAtStation(stationSocket.getSocketStatusId(), applicationServiceLocator
				.getConfigurationManager().getStationStatusDriverSideShowsPreparingAndFinishingAs());
		if (!isPending())
		{
			if (systemServiceLocator != null && isSocketIdle && systemServiceLocator.getAnonymousSessionService()
					.hasSessionForId(stationSocket.getId()))
			{
				systemServiceLocator.getAnonymousSessionService().clearAnonymousSession();
			}
			fetchCapabilities();
		}
	}

	/**
	 * Applies a pushed status for this socket and ignores other sockets and messages without a
	 * socket id or status. It updates the status and pending set, takes the charging customer id
	 * when listed, and resets user state when the socket is free. It then starts the duration poll
	 * for a charging socket or stops the timers otherwise.
	 */
	@Handler
	public synchronized void handleMessage(StationStatusSummaryDto stationStatusSummaryDto)
	{
		if (systemServiceLocator != null && applicationServiceLocator != null && stationSocketDto != null)
		{

			StationSocketStatusDto stationSocketStatusDto = stationStatusSummaryDto.getStationSocketStatusDto();

			if (stationSocketStatusDto != null)
			{
				if (stationStatusSummaryDto.getStationSocketId() == null)
				{
					return;
				}
				if (stationSocketStatusDto.getSocketStatus() == null)
				{
					return;
				}
				SocketStatus socketStatus = stationSocketStatusDto.getSocketStatus();
				Long stationSocketId = stationStatusSummaryDto.getStationSocketId();
				if (stationSocketDto.getId().equals(stationSocketId))
				{
					this.stationSocketDto.setSocketStatusId(socketStatus);
					// Replaces the pending set wholesale, including any START or STOP mark set
					// locally by a request in flight; the value may be null.
					pendingSocketOperations = stationSocketStatusDto.getPendingOperations();

					boolean shouldClearUserState = StationUtilKt.isSocketAvailableAtStation(socketStatus, applicationServiceLocator
							.getConfigurationManager().getStationStatusDriverSideShowsPreparingAndFinishingAs()) || socketStatus == SocketStatus.UNKNOWN
							|| socketStatus == SocketStatus.UNAVAILABLE;
					// The customer id is read before the free-socket check, so for an available
					// socket with nothing pending the clear below wins.
					if (stationStatusSummaryDto.getChargingCustomerIdentifiers().containsKey(stationSocketId))
					{
						this.customerId = stationStatusSummaryDto.getChargingCustomerIdentifiers().get(stationSocketId);
					}
					// Available, UNKNOWN and UNAVAILABLE statuses clear the customer id and this
					// socket's anonymous session, but only when nothing is pending; capabilities
					// are then refetched.
					if (shouldClearUserState && !isPending())
					{
						this.customerId = null;
						if (systemServiceLocator != null && systemServiceLocator.getAnonymousSessionService()
								.hasSessionForId(stationSocketId))
						{
							systemServiceLocator.getAnonymousSessionService().clearAnonymousSession();
						}

						fetchCapabilities();
					}

					if (StationUtilKt.isSocketCharging(socketStatus, applicationServiceLocator.getConfigurationManager()
							.getStationStatusDriverSideShowsPreparingAndFinishingAs()))
					{
						// A charging status refetches capabilities on each message, but starts the
						// duration poll only when none is already running.
						fetchCapabilities();
						if (!fetchingChargeTransactionDate)
						{
							fetchStartChargeTransactionDate();
						}
					}
					else
					{
						// Any non-charging status stops both timers and forgets the duration, so
						// hasChargeTransactionTime becomes false and isChargeBelongsToDriver is
						// false for logged-in drivers.
						stopChargingCounter();
						lastFetchedChargeTransactionDate = null;
					}
				}
			}
		}
	}

	@Handler
	public void handleMessage(SocketReservationCanceledDtoMessage message)
	{
		handleReservationCancelled(message.getStationReservationDto());
	}

	/**
	 * An offline-station-with-reservation message is handled exactly like a reservation
	 * cancellation.
	 */
	@Handler
	public void handleMessage(OfflineStationWithReservationMessage message)
	{
		handleReservationCancelled(message.getStationReservationDto());
	}

	/**
	 * A new reservation on this socket refetches capabilities. Unlike a cancellation, it keeps the
	 * current validation error until the response replaces it.
	 */
	@Handler
	public void handleMessage(SocketReservationDtoMessage socketReservationDtoMessage)
	{
		if (systemServiceLocator != null && stationSocketDto != null)
		{
			StationReservationDto stationReservationDto = socketReservationDtoMessage.getStationReservationDto();
			Long stationSocketId = stationReservationDto.getStationSocketId();
			if (stationSocketDto.getId().equals(stationSocketId))
			{
				fetchCapabilities();
			}
		}
	}

	/**
	 * Driver and OTP billing stop messages go through the same socket and charging checks.
	 */
	@Handler
	public synchronized void handleMessage(DriverBillingStopChargeDtoMessage stopChargeDtoMessage)
	{
		handleBillingStopCharge(stopChargeDtoMessage);
	}

	@Handler
	public synchronized void handleMessage(OtpBillingStopChargeDtoMessage stopChargeDtoMessage)
	{
		handleBillingStopCharge(stopChargeDtoMessage);
	}


	/**
	 * Read from the station-server operation set, not from the socket operation set that the start
	 * and stop checks use.
	 */
	public boolean allowCancelSocketReservation()
	{
		return (allowedStationServerSocketOperations != null && allowedStationServerSocketOperations.contains(
				StationServerOperation.CANCEL_SOCKET_RESERVATION));
	}

	/**
	 * Unlike start and stop, only a SUCCESS status counts as success here. A reply that failed or
	 * has no status is reported with the response's details. A reply with a different status is
	 * reported with details only when it includes a reason.
	 */
	public void boostCharging()
	{

		systemServiceLocator.getApiService().getSocketsApi().chargeFullSpeed(stationSocketDto.getId(), new ZalvadexCallback<ControllerResponse<OperationResponse>>()
		{
			@Override
			public void success(ControllerResponse<OperationResponse> operationResponseControllerResponse, Response response)
			{
				if (operationResponseControllerResponse == null)
				{
					onOperationResponseError(null, SocketChargingStateEventType.BOOST_ERROR, SocketChargingStateEventType.BOOST_END);
					return;
				}
				OperationResponse operationResponse = operationResponseControllerResponse.getData();

				if (!operationResponseControllerResponse.isSuccess() || operationResponse == null || operationResponse
						.getOperationStatus() == null)
				{
					onOperationResponseError(operationResponseControllerResponse, SocketChargingStateEventType.BOOST_ERROR, SocketChargingStateEventType.BOOST_END);
					return;
				}

				if (operationResponse.getOperationStatus() == OperationStatus.SUCCESS)
				{
					onOperationResponseSuccess(SocketChargingStateEventType.BOOST_SUCCESS, SocketChargingStateEventType.BOOST_END);
				}
				else
				{
					// A REJECTED reply with a null reason publishes BOOST_ERROR with no operation
					// response or error message attached.
					onOperationResponseError(operationResponse.getReason() == null ? null : operationResponseControllerResponse, SocketChargingStateEventType.BOOST_ERROR, SocketChargingStateEventType.BOOST_END);
				}
			}

			@Override
			public void onFailure(Throwable error, Response<ControllerResponse<OperationResponse>> response)
			{
				// On transport failure, whatever body the HTTP response has is passed on, so error
				// details survive when the server replied.
				onOperationResponseError((response == null) ? null : response.body(), SocketChargingStateEventType.BOOST_ERROR, SocketChargingStateEventType.BOOST_END);
			}
		});
	}

	public String getCustomerId()
	{
		return customerId;
	}

	public long getElapsedChargingSeconds()
	{
		return elapsedChargingSeconds;
	}

	public ErrorType getSocketValidationError()
	{
		return socketValidationError;
	}

	public Long getTransactionId()
	{
		return transactionId;
	}

	/**
	 * True from the first duration response with data until a non-charging status or destroy
	 * clears it.
	 */
	public boolean hasChargeTransactionTime()
	{
		return lastFetchedChargeTransactionDate != null;
	}


	/**
	 * Pending card enrollment is not included, so it does not block allowStartCharge or
	 * allowStopCharge.
	 */
	public boolean isPending()
	{
		return isPendingStopCharge() || isPendingStartCharge() || isPendingAutoCharge();
	}

	public boolean isSocketValidForCharging()
	{
		return socketValidationError == null;
	}

	/**
	 * Records boost info as shown under the current transaction id, which is -1 until a duration
	 * response supplies one.
	 */
	public void onSmartMessageHidden()
	{
		applicationServiceLocator.getDriverPreferencesService().setBoostInfoShown(transactionId);
	}

	/**
	 * Returns the stored boost-info flag for the current transaction id directly, using -1 before
	 * a duration response.
	 */
	public boolean shouldShowSmartMessage()
	{
		return applicationServiceLocator.getDriverPreferencesService().wasBoostInfoShown(transactionId);
	}
}
