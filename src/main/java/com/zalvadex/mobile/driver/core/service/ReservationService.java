/*
 * Keeps an in-memory cache of the logged-in customer's station reservations and wraps the
 * reservation and socket REST calls. Outcomes are reported on the shared MBassador bus rather than
 * through return values. The cache is filled in bulk by fetchCustomerReservations, patched by the
 * @Handler methods as socket and offline messages arrive, and trimmed after a successful cancel.
 * The query methods read only this cache and make no network calls. Most remote operations publish
 * a BEGIN event, then an outcome event, and an END event last, so listeners can treat END as the
 * point where the operation is over; the callback overload of the bulk fetch reports through its
 * ApiCallback instead.
 */
package com.zalvadex.mobile.driver.core.service;

import android.util.LongSparseArray;

import com.zalvadex.mobile.core.client.ReservationApi;
import com.zalvadex.mobile.core.client.SocketsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.ApplicationEvent;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.ApplicationEventType;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingReservationDataDto;
import com.zalvadex.mobile.core.model.api.enums.ReservationStatus;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.message.OfflineStationWithReservationMessage;
import com.zalvadex.mobile.core.model.api.message.SocketReservationCanceledDtoMessage;
import com.zalvadex.mobile.core.model.api.message.SocketReservationDtoMessage;
import com.zalvadex.mobile.core.model.api.station.OperationResponse;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.zalvadex.mobile.core.model.api.station.StationReservationLiteDto;
import com.zalvadex.mobile.core.service.ApiCallback;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.util.array.SparseArrayUtils;
import com.zalvadex.mobile.driver.core.event.service.ReservationServiceEvent;
import com.zalvadex.mobile.driver.core.model.ReservationServiceEventType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

import retrofit2.Response;

public class ReservationService {

  /**
   * Cache of the customer's reservations keyed by reservation id. A put with an existing id
   * replaces the entry, and LongSparseArray keeps keys in ascending order, which fixes the
   * iteration order used by the query methods.
   */
  private LongSparseArray<StationReservationDto> customerReservations = new LongSparseArray<>();
  private ReservationApi reservationApi;
  private SocketsApi socketsApi;
  MBassador<Event<?>> eventService;
  AuthenticationService authenticationService;
  /**
   * True while a findCustomerReservations request sent by either fetch overload is pending. It is
   * set before the request and cleared in both callbacks, so a second call in that window sends
   * nothing.
   */
  private boolean fetchingReservations;

  public ReservationService(
    ApiService apiService,
    AuthenticationService authenticationService,
    MBassador<Event<?>> eventService
  ) {

    // The fields are set before subscribe(this) registers the @Handler methods, since those
    // handlers read authenticationService and the cache.
    this.authenticationService=authenticationService;
    reservationApi = apiService.getReservationApi();
    socketsApi = apiService.getSocketsApi();
    this.eventService = eventService;
    eventService.subscribe(this);
  }

  @Handler
  public void onApplicationEvent(ApplicationEvent event){
      if(event.getType() == ApplicationEventType.APPLICATION_RESUME){
          if(authenticationService.isLoggedIn()){
              fetchCustomerReservations();
          }
      }
  }

  @Handler
  public void handleMessage(OfflineStationWithReservationMessage message){
    StationReservationDto reservationDto= message.getStationReservationDto();
    customerReservations.remove(reservationDto.getId());
  }

  @Handler
  public void handleMessage(SocketReservationCanceledDtoMessage message){
    StationReservationDto reservationDto= message.getStationReservationDto();
    customerReservations.remove(reservationDto.getId());
  }

  @Handler
  public void handleMessage(SocketReservationDtoMessage message) {
    StationReservationDto stationReservationDto=message.getStationReservationDto();
    if(authenticationService.isLoggedIn() && authenticationService.getLoggedInCustomer().getId().equals(stationReservationDto.getCustomerDetailId())){
      // Skips members of a reservation group other than the group head. A DTO with id 7 and group
      // id 5 is ignored, while id 5 with group id 5, or any id with no group id, goes on.
      if((stationReservationDto.getReservationGroupId()!=null && !stationReservationDto.getReservationGroupId().equals(stationReservationDto.getId()))){
        return;
      }
      // A FULLFIED reservation leaves the cache; any other status inserts it or replaces the
      // cached copy with the same id.
      if(stationReservationDto.getReservationStatus()== ReservationStatus.FULLFIED){
        customerReservations.remove(stationReservationDto.getId());
      }else{
        customerReservations.put(stationReservationDto.getId(), stationReservationDto);
      }
    }
  }

  /**
   * Callback flavour of the bulk fetch: it reports through apiCallback instead of the bus and
   * shares the fetchingReservations guard with the overload below.
   */
  public void fetchCustomerReservations(final ApiCallback<List<StationReservationDto>> apiCallback){
    // onStart runs before the guard, so it fires on every call, including one that sends no
    // request because a fetch is already pending.
    apiCallback.onStart();
    if(!fetchingReservations){
      fetchingReservations=true;
      reservationApi.findCustomerReservations(new ZalvadexCallback<ControllerResponse<List<StationReservationDto>>>() {
        @Override
        public void success(ControllerResponse<List<StationReservationDto>> listControllerResponse, Response response) {
          // The flag is cleared first in both callbacks so that code run from the callbacks can
          // start a new fetch.
          fetchingReservations=false;
          // The cache is replaced only when the response is non-null, successful and carries data;
          // otherwise it keeps its old contents.
          if (listControllerResponse != null && listControllerResponse.isSuccess() && listControllerResponse.getData() != null) {
            ReservationService.this.setCustomerReservations(listControllerResponse.getData());
            apiCallback.onSuccess().onComplete();
          } else {
            apiCallback.onError().onComplete();
          }
        }

        @Override
        public void onFailure(Throwable error, Response<ControllerResponse<List<StationReservationDto>>> response) {
          fetchingReservations=false;
          apiCallback.onError().onComplete();
        }
      });
    }
  }

  /**
   * Event flavour of the bulk fetch; synchronized makes the check-and-set of fetchingReservations
   * atomic between callers of this overload.
   */
  public synchronized void fetchCustomerReservations(){
    if(!fetchingReservations){
      fetchingReservations=true;
      eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_BEGIN));
      reservationApi.findCustomerReservations(new ZalvadexCallback<ControllerResponse<List<StationReservationDto>>>() {
        @Override
        public void success(ControllerResponse<List<StationReservationDto>> listControllerResponse, Response response) {
          fetchingReservations=false;
          if (listControllerResponse != null && listControllerResponse.isSuccess() && listControllerResponse.getData() != null) {
            // The cache is replaced before FETCH_SUCCESS is published, so listeners reading the
            // cache on that event see the new data.
            ReservationService.this.setCustomerReservations(listControllerResponse.getData());
            eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_SUCCESS));
            eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_END));
            return;
          }
          ReservationServiceEvent event = new ReservationServiceEvent(ReservationServiceEventType.FETCH_FAILURE);
          // Only the first server error is attached; with a null response or no errors the FAILURE
          // event carries none.
          if(listControllerResponse != null && listControllerResponse.getErrors()!=null && !listControllerResponse.getErrors().isEmpty()){
            event.setError(listControllerResponse.getErrors().get(0));
          }
          eventService.publish(event);
          eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_END));
        }

        @Override
        public void onFailure( Throwable error, Response<ControllerResponse<List<StationReservationDto>>> response) {
          fetchingReservations=false;
          // Transport failures publish FETCH_FAILURE with no error attached.
          eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_FAILURE));
          eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_END));
        }
      });
    }
  }

  /**
   * Replaces the whole cache with the given list. A null list leaves the cache as it is, an empty
   * list empties it, null entries are skipped, and when two entries share an id the later one
   * wins.
   */
  public void setCustomerReservations(List<StationReservationDto> stationReservations){
    if(stationReservations == null){
      return;
    }
    customerReservations.clear();
    for(StationReservationDto stationReservationDto : stationReservations){
      if(stationReservationDto != null){
        customerReservations.put(stationReservationDto.getId(), stationReservationDto);
      }
    }
  }


  /**
   * Linear scan of the cache returning a new list of the reservations on the given socket, in
   * ascending reservation-id order, or an empty list when none match.
   */
  public List<StationReservationDto> getCustomerReservations(Long stationSocketId){
    List<StationReservationDto> result=new ArrayList<>();
    for (StationReservationDto stationReservationDto : SparseArrayUtils.asIterable(customerReservations)) {
      if(stationReservationDto.getStationSocketId().equals(stationSocketId)){
        result.add(stationReservationDto);
      }
    }
    return result;
  }


  /**
   * Returns the cached reservation with the earliest end time, or null when the cache is empty.
   */
  public StationReservationDto getClosestReservation() {
    if (customerReservations.size() == 0) {
      return null;
    }

    // Starting from the first entry and using a strict before comparison means ties keep the
    // lowest id. End times 10:00 (id 3) and 09:00 (id 8) give id 8, while two entries both at
    // 09:00 give the lower id.
    StationReservationDto minReservationDto = customerReservations.valueAt(0);

    for (StationReservationDto reservationDto : SparseArrayUtils.asIterable(customerReservations)) {
      if (reservationDto.getEndOn().before(minReservationDto.getEndOn())) {
        minReservationDto = reservationDto;
      }
    }

    return minReservationDto;
  }

  /**
   * Asks the server to reserve the socket for the given span; the result is reported only as
   * RESERVE_* events and the cache is not touched here, even on success.
   */
  public void reserveSocket(Long socketId, Date reserveFrom, Date reserveTo) {
    eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.RESERVE_BEGIN));
    socketsApi.reserveStation(socketId, // stationSocketId The station socket identifier
        reserveFrom, reserveTo, new ZalvadexCallback<ControllerResponse<StationReservationDto>>() {
          @Override
          public void onFailure(Throwable throwable,
              Response<ControllerResponse<StationReservationDto>> response) {
            eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.RESERVE_FAILURE));
            eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.RESERVE_END));
          }

          @Override
          public void success(ControllerResponse<StationReservationDto> stationReservationControllerResponse,
              Response response) {
            // A success callback still counts as failure when the body is missing, unsuccessful or
            // has no data.
            if (stationReservationControllerResponse == null || !stationReservationControllerResponse.isSuccess()
                || stationReservationControllerResponse.getData() == null) {
              ReservationServiceEvent event = new ReservationServiceEvent(ReservationServiceEventType.RESERVE_FAILURE);
              if (stationReservationControllerResponse != null && stationReservationControllerResponse.getErrors() != null
                  && !stationReservationControllerResponse.getErrors().isEmpty()) {
                event.setError(stationReservationControllerResponse.getErrors().get(0));
              }
              eventService.publish(event);
            } else {
              eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.RESERVE_SUCCESS));
            }
            eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.RESERVE_END));
          }
        });
  }

  /**
   * Cancels one reservation, passing the refund flag to the server as given.
   */
  public void cancelCustomerReservation(StationReservationDto reservation, boolean refund) {
    eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.CANCEL_BEGIN));
    reservationApi.cancelCustomerReservation(reservation.getId(), refund, new ZalvadexCallback<ControllerResponse<OperationResponse>>() {
      @Override
      public void onFailure(Throwable throwable, Response<ControllerResponse<OperationResponse>> response) {
        eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.CANCEL_FALIURE));
        eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.CANCEL_END));
      }

      @Override
      public void success(ControllerResponse<OperationResponse> operationResponseControllerResponse, Response response) {
        if (operationResponseControllerResponse == null || !operationResponseControllerResponse.isSuccess()
            || operationResponseControllerResponse.getData() == null) {
          ReservationServiceEvent event = new ReservationServiceEvent(ReservationServiceEventType.CANCEL_FALIURE);
          if (operationResponseControllerResponse != null && operationResponseControllerResponse.getErrors() != null
              && !operationResponseControllerResponse.getErrors().isEmpty()) {
            event.setError(operationResponseControllerResponse.getErrors().get(0));
          }
          eventService.publish(event);
        } else {
          // The cached copy is removed before CANCEL_SUCCESS is published, so listeners already
          // see the cache without it; the event carries the reservation object passed in.
          if (customerReservations != null) {
            customerReservations.remove(reservation.getId());
          }
          ReservationServiceEvent event = new ReservationServiceEvent(ReservationServiceEventType.CANCEL_SUCCESS);
          event.setReservation(reservation);
          eventService.publish(event);
        }
        eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.CANCEL_END));
      }
    });
  }

  /**
   * Requests billing terms for a future reservation span and publishes them through the event
   * built by ofFutureTerms; FETCH_FUTURE_TERMS_END follows in every path.
   */
  public void findReserveFutureTermDto(Long stationSocketId, Date reserveFrom, Date reserveTo){
    eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_FUTURE_TERMS_BEGIN));
    reservationApi.findFutureReservationTerms(stationSocketId, reserveFrom, reserveTo, new ZalvadexCallback<ControllerResponse<BillingReservationDataDto>>() {
      @Override
      public void success(ControllerResponse<BillingReservationDataDto> reservationDataDtoControllerResponse, Response response) {
        if (dataResponseSuccess(reservationDataDtoControllerResponse)) {
          eventService.publish(ReservationServiceEvent.ofFutureTerms(reservationDataDtoControllerResponse.getData()));
          eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_FUTURE_TERMS_END));
        } else {
          // The failure event is built inline with the error that optErrorMessage takes from the
          // response.
          eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_FUTURE_TERMS_FAILURE).setError(optErrorMessage(reservationDataDtoControllerResponse)));
          eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_FUTURE_TERMS_END));
        }
      }

      @Override
      public void onFailure(Throwable error, Response<ControllerResponse<BillingReservationDataDto>> response) {
        eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_FUTURE_TERMS_FAILURE));
        eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_FUTURE_TERMS_END));
      }
    });
  }

  /**
   * Requests the reserve-now terms for a socket; unlike the other calls here, failures carry an
   * ErrorType rather than a server error object.
   */
  public void findReserveNowTermsDtos(Long stationSocketId) {
    eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_TERMS_BEGIN));
    reservationApi.findReserveNowTerms(stationSocketId, new ZalvadexCallback<ControllerResponse<List<BillingReservationDataDto>>>() {
      @Override
      public void success(ControllerResponse<List<BillingReservationDataDto>> listControllerResponse, Response response) {
        if (responseSuccess(listControllerResponse)) {
          ReservationServiceEvent event = new ReservationServiceEvent(ReservationServiceEventType.FETCH_TERMS_SUCCESS);
          event.setReservationDataList(listControllerResponse.getData());
          eventService.publish(event);
          eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_TERMS_END));
        } else {
          // A null response maps to UNEXPECTED_ERROR in sendFail. A non-null unsuccessful one
          // passes its own error type, which may also be null and then maps the same way.
          sendFail(listControllerResponse != null ? listControllerResponse.getErrorType() : null);
        }
      }

      @Override
      public void onFailure(Throwable error, Response<ControllerResponse<List<BillingReservationDataDto>>> response) {
        // Transport failures are always reported as NETWORK_ERROR.
        sendFail(ErrorType.NETWORK_ERROR);
      }

      void sendFail(ErrorType errorType) {
        if (errorType == null) {
          errorType = ErrorType.UNEXPECTED_ERROR;
        }
        ReservationServiceEvent event = new ReservationServiceEvent(ReservationServiceEventType.FETCH_TERMS_FAILURE);
        event.setErrorType(errorType);
        eventService.publish(event);
        eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_TERMS_END));
      }
    });
  }

  /**
   * Loads lite reservation data for a socket and time span, reusing the FETCH_* event types of the
   * bulk fetch, so listeners of either will see both.
   */
  public void findReservationsBySocketId(Long stationSocketId, Date startOn, Date endOn) {
    eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_BEGIN));
    socketsApi.findReservationsBySocketId(stationSocketId, startOn, endOn, new ZalvadexCallback<ControllerResponse<StationReservationLiteDto>>() {
      @Override
      public void success(ControllerResponse<StationReservationLiteDto> stationReservationLiteDtoControllerResponse, Response response) {
        // An unsuccessful response publishes no FETCH_SUCCESS or FETCH_FAILURE, only FETCH_END;
        // this call never changes the cache.
        if (responseSuccess(stationReservationLiteDtoControllerResponse)) {
          ReservationServiceEvent event = new ReservationServiceEvent(ReservationServiceEventType.FETCH_SUCCESS);
          // The event's reservation id field is filled with startOn's epoch milliseconds, not a
          // reservation id.
          event.setReservationId(startOn.getTime());
          event.setReservationLite(stationReservationLiteDtoControllerResponse.getData());
          eventService.publish(event);
        }
        eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_END));
      }

      @Override
      public void onFailure(Throwable error, Response<ControllerResponse<StationReservationLiteDto>> response) {
        eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_FAILURE));
        eventService.publish(new ReservationServiceEvent(ReservationServiceEventType.FETCH_END));
      }
    });
  }

  /**
   * Looks the reservation up by id in the cache. It is true only when the reservation exists, is
   * ACTIVE and is on the given socket; an empty cache returns false without a lookup.
   */
  public boolean isReserveNowForSocket(Long stationSocketId, Long reservationId){
    if(customerReservations == null || customerReservations.size() ==0 )return false;
    StationReservationDto reservation= customerReservations.get(reservationId);

    return reservation!=null && reservation.getReservationStatus()== ReservationStatus.ACTIVE && reservation.getStationSocketId().equals(stationSocketId);
  }

  /**
   * True as soon as any cached reservation is on the socket, in any status.
   */
  public boolean hasReservationsForSocket(Long socketId){
    if(customerReservations == null || customerReservations.size() ==0) return false;
    for(StationReservationDto stationReservationDto:SparseArrayUtils.asIterable(customerReservations)){
        if(stationReservationDto.getStationSocketId().equals(socketId)){
            return true;
        }
    }

    return false;
  }


    /**
     * Empties the cache only; fetchingReservations is left as is.
     */
    public void clear(){
        customerReservations.clear();
    }

    public int getReservationsCount(){
      return customerReservations.size();
    }

    /**
     * Exposes the cache as an Iterable via SparseArrayUtils, unlike the socket-filtered overload
     * that builds a new list.
     */
    public Iterable<StationReservationDto> getCustomerReservations(){
      return SparseArrayUtils.asIterable(customerReservations);
    }


}
