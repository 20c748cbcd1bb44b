/*
 * Fetches the customer's billing statements over the statements API and reports each request on
 * the MBassador bus. Each request publishes a BEGIN event, an outcome event in most paths, and
 * always an END event last. The list of available monthly statements is cached in one list that
 * the getter hands out as is, so callers see it change when a refresh succeeds. Single statements
 * are not cached and only travel inside the FIND_SUCCESS event.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.client.StatementsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingMonthlyStatementListDto;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionMonthlyStatementDto;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.StatementServiceEvent;
import com.zalvadex.mobile.driver.core.model.StatementServiceEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;

import retrofit2.Response;

public class StatementService{

  private static final Logger logger =Logger.getLogger(StatementService.class.getSimpleName());

  private static final String TAG = "StatementService";

  StatementsApi statementsApi;

  /**
   * Cached available statements. After a refresh its first element is a blank placeholder entry,
   * followed by the server's entries.
   */
  private List<BillingMonthlyStatementListDto> availableBillingMonthlyStatementsListDtos;

  MBassador<Event<?>> eventService;

  public StatementService(MBassador<Event<?>> eventService,  ApiService apiService) {
    this.eventService=eventService;
    this.statementsApi=apiService.getStatementsApi();
    eventService.subscribe(this);
    availableBillingMonthlyStatementsListDtos= new ArrayList<>();
  }

  /**
   * Returns the cached list object itself, not a copy, so it reflects later refreshes and clear().
   */
  public List<BillingMonthlyStatementListDto> getAvailableBillingMonthlyStatementsListDtos() {
    return availableBillingMonthlyStatementsListDtos;
  }

  public void findAvailableBillingMonthlyStatements(){
    eventService.publish(new StatementServiceEvent(StatementServiceEventType.FIND_AVAILABLE_BEGIN));
    statementsApi.fetchMonthlyStatements(new ZalvadexCallback<ControllerResponse<List<BillingMonthlyStatementListDto>>>() {
      @Override
      public void success(ControllerResponse<List<BillingMonthlyStatementListDto>> listControllerResponse, Response response) {

        // A null or unsuccessful response becomes FIND_AVAILABLE_ERROR, carrying the first server
        // error when there is one.
        if (listControllerResponse == null || !listControllerResponse.isSuccess()) {
          StatementServiceEvent event = new StatementServiceEvent(StatementServiceEventType.FIND_AVAILABLE_ERROR);
          if ((listControllerResponse != null) && listControllerResponse.getErrors() != null && listControllerResponse.getErrors().size() > 0) {
            event.setError(listControllerResponse.getErrors().get(0));
          }
          eventService.publish(event);
        }else{
          List<BillingMonthlyStatementListDto> list= listControllerResponse.getData();
          // A successful response with null data publishes neither success nor error and leaves
          // the cache unchanged; only FIND_AVAILABLE_END follows.
          if(list!=null){
            availableBillingMonthlyStatementsListDtos.clear();
            // An empty entry always comes first in the list
            availableBillingMonthlyStatementsListDtos.add(new BillingMonthlyStatementListDto());

            // With 3 server entries the list ends up with 4: the placeholder at index 0 and the
            // entries at 1 to 3. An empty server list leaves just the placeholder.
            if(list.size()>0){
              availableBillingMonthlyStatementsListDtos.addAll(list);
            }
            StatementServiceEvent event = new StatementServiceEvent(StatementServiceEventType.FIND_AVAILABLE_SUCCESS);
            eventService.publish(event);
          }

        }
        eventService.publish(new StatementServiceEvent(StatementServiceEventType.FIND_AVAILABLE_END));
      }

      @Override
      public void onFailure(Throwable e, Response response) {
        StatementServiceEvent event = new StatementServiceEvent(StatementServiceEventType.FIND_AVAILABLE_ERROR);
        eventService.publish(event);
        eventService.publish(new StatementServiceEvent(StatementServiceEventType.FIND_AVAILABLE_END));
      }
    });
  }

  /**
   * One callback serves both requests, so the events do not show whether a specific statement or
   * the current month's statement was fetched.
   */
  public void findBillingTransactionMonthlyStatementById(Long id) {
    eventService.publish(new StatementServiceEvent(StatementServiceEventType.FIND_BEGIN));
    ZalvadexCallback<ControllerResponse<BillingTransactionMonthlyStatementDto>> callback = new ZalvadexCallback<ControllerResponse<BillingTransactionMonthlyStatementDto>>() {
      @Override
      public void success(ControllerResponse<BillingTransactionMonthlyStatementDto> statementDtoControllerResponse, Response response) {
        if (statementDtoControllerResponse == null || !statementDtoControllerResponse.isSuccess()) {
          StatementServiceEvent event = new StatementServiceEvent(StatementServiceEventType.FIND_ERROR);
          if (statementDtoControllerResponse != null && statementDtoControllerResponse.getErrors() != null && statementDtoControllerResponse.getErrors().size() > 0) {
            event.setError(statementDtoControllerResponse.getErrors().get(0));
          }
          eventService.publish(event);
        }else{
          // On a successful response the data is passed on as is, even when it is null.
          BillingTransactionMonthlyStatementDto statementDto= statementDtoControllerResponse.getData();
          StatementServiceEvent event = new StatementServiceEvent(StatementServiceEventType.FIND_SUCCESS);
          event.setStatement(statementDto);
          eventService.publish(event);
        }
        eventService.publish(new StatementServiceEvent(StatementServiceEventType.FIND_END));
      }

      @Override
      public void onFailure(Throwable e, Response response) {
        StatementServiceEvent event = new StatementServiceEvent(StatementServiceEventType.FIND_ERROR);
        eventService.publish(event);
        eventService.publish(new StatementServiceEvent(StatementServiceEventType.FIND_END));
      }
    };
    // A null id selects the current month's statement; any other value fetches that statement by
    // id.
    if (id != null) {
      statementsApi.fetchTransactionStatement(id, callback);
    } else {
      statementsApi.fetchCurrentMonthStatement(callback);
    }

  }


    /**
     * Resets the cached list through ObjUtil.clearList; the getter's callers hold the same list
     * object.
     */
    public void clear(){
      ObjUtil.clearList(availableBillingMonthlyStatementsListDtos);
    }


}
