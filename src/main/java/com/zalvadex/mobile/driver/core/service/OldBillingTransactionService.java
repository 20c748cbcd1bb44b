/*
 * Fetches billing transactions, their line items and a cost-savings figure through
 * BillingTransactionsApi, and reports outcomes in two styles. Cost savings goes to a per-call
 * SimpleApiCallback, while the two lookups publish BillingTransactionServiceEvent messages on the
 * shared MBassador bus. The customer-transaction lookup also keeps its latest result in an
 * in-memory list, which listeners read through the getter after a FIND_SUCCESS event and which
 * clear resets. Every request is asynchronous, so results arrive through the anonymous
 * ZalvadexCallback handlers rather than as return values.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.client.BillingTransactionsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto;
import com.zalvadex.mobile.core.model.api.query.BillingTransactionQueryInfo;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.BillingTransactionServiceEvent;
import com.zalvadex.mobile.driver.core.model.BillingTransactionServiceEventType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;

import retrofit2.Response;

@Deprecated
public class OldBillingTransactionService {
    private static final String TAG = "OldBillingTransactionService";
    private static final Logger logger = Logger.getLogger (OldBillingTransactionService.class.getSimpleName());

    /**
     * Bus shared with listeners; the lookup methods announce their results here instead of
     * returning them.
     */
    MBassador<Event<?>> eventService;
    /**
     * Latest successful customer-transaction result; it is replaced as a whole only when a fetch
     * succeeds with non-null data, and it stays as it was on errors or null data.
     */
    private List< BillingTransactionCustomerGridListViewDto > billingTransactionCustomerGridListViewDtos = new ArrayList<>();

    BillingTransactionsApi billingTransactionsApi;

    public OldBillingTransactionService(MBassador<Event<?>> eventService, ApiService apiService) {
        this.eventService = eventService;
        this.billingTransactionsApi = apiService.getBillingTransactionsApi();
    }

    /**
     * The callback gets onStart first, then exactly one of onError or onSuccess, followed by
     * onComplete. A null or unsuccessful ControllerResponse counts as an error, the same as a
     * transport failure, and no bus events are published.
     */
    public void calculateTransactionCostSavings(Long billingTransactionId, final SimpleApiCallback<BigDecimal> callback) {
        callback.onStart();

        billingTransactionsApi.calculateCostSavings (billingTransactionId, new ZalvadexCallback<ControllerResponse<BigDecimal>>() {
            @Override
            public void onFailure(Throwable throwable, Response<ControllerResponse<BigDecimal>> response) {
                callback.onError().onComplete();
            }

            @Override
            public void success(ControllerResponse<BigDecimal> bigDecimalControllerResponse, Response response) {
                if (bigDecimalControllerResponse == null || !bigDecimalControllerResponse.isSuccess()) {
                    callback.onError().onComplete();
                    return;
                }
                callback.onSuccess(bigDecimalControllerResponse.getData()).onComplete();
            }
        });
    }


    /**
     * Listeners always see FIND_BEGIN first and FIND_END last, with FIND_ERROR or FIND_SUCCESS in
     * between. The exception is a successful response with null data, which produces neither and
     * leaves the cached list untouched.
     */
    public void findBillingTransactionCustomer( Date fromDate, Date toDate , boolean withInvoiceOnly) {
        eventService.publish(new BillingTransactionServiceEvent(BillingTransactionServiceEventType.FIND_BEGIN));
        BillingTransactionQueryInfo billingTransactionQueryInfo = new BillingTransactionQueryInfo ();
        // When the flag is false the has-invoice filter is left unset rather than set to FALSE, so
        // results are not filtered on invoice presence at all.
        if (withInvoiceOnly) {
            billingTransactionQueryInfo.setFilterByHasInvoice(Boolean.TRUE);
        }
        billingTransactionQueryInfo.setFilterByCreatedOnFrom(fromDate);
        billingTransactionQueryInfo.setFilterByCreatedOnTo(toDate);

        billingTransactionsApi.findBillingTransactionsByQuery (billingTransactionQueryInfo, new ZalvadexCallback<ControllerResponse<List<BillingTransactionCustomerGridListViewDto>>>() {
            @Override
            public void onFailure(Throwable throwable, Response response) {
                eventService.publish(new BillingTransactionServiceEvent(BillingTransactionServiceEventType.FIND_ERROR));
                eventService.publish(new BillingTransactionServiceEvent(BillingTransactionServiceEventType.FIND_END));
            }

            @Override
            public void success(ControllerResponse<List<BillingTransactionCustomerGridListViewDto>> listControllerResponse, Response response) {
                if (listControllerResponse == null || !listControllerResponse.isSuccess()) {
                    BillingTransactionServiceEvent billingTransactionServiceEvent = new BillingTransactionServiceEvent(BillingTransactionServiceEventType.FIND_ERROR);
                    // Only the first server error is attached to the event; an empty or missing
                    // error list yields a FIND_ERROR with no error set.
                    if (listControllerResponse != null && listControllerResponse.getErrors() != null && listControllerResponse.getErrors().size() > 0) {
                        billingTransactionServiceEvent.setError(listControllerResponse.getErrors().get(0));
                    }
                    eventService.publish(billingTransactionServiceEvent);
                } else {
                    List<BillingTransactionCustomerGridListViewDto> data = listControllerResponse.getData();
                    if (data != null) {
                        // clear and addAll mutate the same list object, so a reference obtained
                        // earlier from the getter sees the new contents.
                        billingTransactionCustomerGridListViewDtos.clear();
                        billingTransactionCustomerGridListViewDtos.addAll(data);
                        eventService.publish(new BillingTransactionServiceEvent(BillingTransactionServiceEventType.FIND_SUCCESS));
                    }
                }

                eventService.publish(new BillingTransactionServiceEvent(BillingTransactionServiceEventType.FIND_END));
            }
        });
    }

    /**
     * No begin event is published. The grid row is echoed back in FIND_LINE_SUCCESS together with
     * its line items, so listeners can match the result to the row they asked for. A null row
     * throws before any request is made, because its id is read immediately.
     */
    public void findBillingTransactionsLineItemByBillingTransactionId(final  BillingTransactionCustomerGridListViewDto transactionGrid) {
        billingTransactionsApi.findLineItemsByTransactionId (transactionGrid.getId(), new ZalvadexCallback<ControllerResponse<List<BillingTransactionsLineItemDto>>>() {

            @Override
            public void onFailure( Throwable throwable, Response<ControllerResponse<List<BillingTransactionsLineItemDto>>> response) {
                sendError ();
            }

            @Override
            public void success(ControllerResponse<List<BillingTransactionsLineItemDto>> listControllerResponse, Response response) {
                // The success test is the callback's inherited dataResponseSuccess; a failing test
                // takes the same error path as a transport failure.
                if ( ! dataResponseSuccess (listControllerResponse)) {
                    sendError ();
                    return;
                }
                BillingTransactionServiceEvent billingTransactionServiceEvent = new BillingTransactionServiceEvent (BillingTransactionServiceEventType.FIND_LINE_SUCCESS);
                billingTransactionServiceEvent.setTransactionGrid (transactionGrid);
                billingTransactionServiceEvent.setLineItems(listControllerResponse.getData());
                eventService.publish(billingTransactionServiceEvent);
                eventService.publish(new BillingTransactionServiceEvent(BillingTransactionServiceEventType.FIND_LINE_END));
            }

            // Shared by both failure paths so that each ends with FIND_LINE_ERROR then
            // FIND_LINE_END, matching the FIND_LINE_END that closes the success path.
            void sendError () {
                eventService.publish(new BillingTransactionServiceEvent(BillingTransactionServiceEventType.FIND_LINE_ERROR));
                eventService.publish(new BillingTransactionServiceEvent(BillingTransactionServiceEventType.FIND_LINE_END));
            }
        });
    }

    public void clear() {
        ObjUtil.clearList (billingTransactionCustomerGridListViewDtos);
    }

    /**
     * Returns the live cached list rather than a copy, so any change a caller makes goes straight
     * into the cache.
     */
    public List<BillingTransactionCustomerGridListViewDto> getBillingTransactionCustomerGridListViewDtos() {
        return billingTransactionCustomerGridListViewDtos;
    }


}
