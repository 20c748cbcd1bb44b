/*
 * Keeps a client-side cache of the customer's billing account, wallet and member wallets, filled
 * from the wallets and billing plans APIs and read back through synchronous getters.
 * fetchCustomerBillingAccountData loads the account data object that most getters read, and
 * initialWalletDto serves as the wallet until that load succeeds or after clear. Member wallet
 * lookup, top-up and wallet updates report progress on the MBassador bus as BEGIN and END events
 * with SUCCESS or ERROR between them, apart from the cases noted below. Fetching account data and
 * tariff messages report through an ApiCallback instead, and a top-up is confirmed by polling the
 * wallet until its balance changes.
 */
package com.zalvadex.mobile.android.driver.service;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.zalvadex.mobile.core.client.BillingPlansApi;
import com.zalvadex.mobile.core.client.WalletsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractDto;
import com.zalvadex.mobile.core.model.api.billing.CustomerBillingAccountDataDto;
import com.zalvadex.mobile.core.model.api.enums.BalanceType;
import com.zalvadex.mobile.core.model.api.enums.ContractStatus;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.user.WalletDto;
import com.zalvadex.mobile.core.service.ApiCallback;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.CustomerBillingAccountServiceEvent;
import com.zalvadex.mobile.driver.core.model.CustomerBillingAccountEventType;
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;

import retrofit2.Response;

public class AndroidCustomerBillingAccountService extends CustomerBillingAccountService {

    private static final Logger logger = Logger.getLogger(AndroidCustomerBillingAccountService.class.getSimpleName());

    private static final String TAG = AndroidCustomerBillingAccountService.class.getSimpleName();

    /**
     * Used only to resolve string resources by name for currency symbols.
     */
    private Context context;

    /**
     * Fallback wallet returned by getWalletDto while billingAccountDataDto is null, and used by
     * isImmediatePlan also when the loaded data has no wallet; clear leaves it in place.
     */
    WalletDto initialWalletDto;

    /**
     * Member wallets keyed by wallet id, so a wallet whose id is already present replaces the
     * stored one; getMemberWallets returns them sorted by id.
     */
    private Map<Long, WalletDto> memberWalletsMap;

    WalletsApi walletsApi;

    BillingPlansApi billingPlansApi;

    MBassador<com.zalvadex.mobile.core.event.Event<?>> eventService;

    public AndroidCustomerBillingAccountService(Context context, MBassador<com.zalvadex.mobile.core.event.Event<?>> eventService, ApiService apiService) {
        this.context = context;
        walletsApi = apiService.getWalletsApi();
        billingPlansApi = apiService.getBillingPlansApi();
        this.memberWalletsMap = new HashMap<>();
        this.eventService = eventService;
        // Registers this instance as a listener on the bus it also publishes its own events to.
        this.eventService.subscribe(this);
    }

    /**
     * Null until the first accepted fetch and again after clear; contract, payment method and
     * wallet getters return null, false or the initial wallet while it is null.
     */
    private CustomerBillingAccountDataDto billingAccountDataDto;

    /**
     * True only while fetchCustomerBillingAccountData has a request outstanding; both of its
     * callbacks reset it before notifying the caller.
     */
    boolean fetching = false;

    @Override
    public boolean canAddNewContract() {
        List<BillingCustomerContractDto> contracts = this.getCustomerContracts();
        int maxContractsPerCustomer = configurationManager.getMaximumPlansPerDriver();
        // A configured maximum of 0 means no limit, and missing account data also allows a new
        // contract; for example, with a maximum of 3, two contracts give true and three give
        // false.
        return maxContractsPerCustomer == 0 || contracts == null || maxContractsPerCustomer > contracts.size();
    }

    @Override
    public void clear() {
        // Dropping the account data makes the getters fall back to initialWalletDto and to null or
        // empty results until the next fetch.
        billingAccountDataDto = null;
        ObjUtil.clearMap(memberWalletsMap);
    }

    @Override
    public void fetchCustomerBillingAccountData(final ApiCallback<Void> callback) {
        // Set before the request is sent so isFetching is already true when this method returns.
        fetching = true;
        walletsApi.getBillingAccountData(new ZalvadexCallback<ControllerResponse<CustomerBillingAccountDataDto>>() {
            @Override
            public void success(ControllerResponse<CustomerBillingAccountDataDto> response, Response rawResponse) {
                fetching = false;
                // dataResponseSuccess comes from the base class and decides whether the response
                // counts as usable data; on rejection the cached data is left as it was.
                if (dataResponseSuccess(response)) {
                    // Replaces the whole cached object, so contract edits made through
                    // removeBillingPlanFromAccountData or wallets stored by updateWallet are
                    // discarded by a new fetch.
                    billingAccountDataDto = response.getData();
                    callback.onSuccess(null).onComplete();
                } else {
                    callback.onError(response).onComplete();
                }
            }

            @Override
            public void onFailure(Throwable retrofitError, Response<ControllerResponse<CustomerBillingAccountDataDto>> response) {
                fetching = false;
                // A transport failure with no throwable is reported with an empty message.
                callback.onError(ErrorType.UNEXPECTED_ERROR, retrofitError == null ? "" : retrofitError.getMessage());
            }
        });
    }

    @Override
    public void findCustomerMembersWallets() {
        eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.FIND_MEMBER_WALLETS_BEGIN));
        walletsApi.getMemberWallets(new ZalvadexCallback<ControllerResponse<List<WalletDto>>>() {
            @Override
            public void success(ControllerResponse<List<WalletDto>> controllerResponse, Response rawResponse) {
                if (controllerResponse != null && controllerResponse.isSuccess()) {
                    List<WalletDto> wallets = controllerResponse.getData();
                    if (wallets != null) {
                        // The map is cleared only once a non-null list has arrived, so a failed or
                        // empty-bodied call keeps the previous member wallets.
                        memberWalletsMap.clear();
                        for (WalletDto walletDto : wallets) {
                            memberWalletsMap.put(walletDto.getId(), walletDto);
                        }
                        // When the call succeeds but the data is null, neither SUCCESS nor ERROR
                        // is published, only BEGIN and END.
                        eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.FIND_MEMBER_WALLETS_SUCCESS));
                    }
                } else {
                    CustomerBillingAccountServiceEvent error = new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.FIND_MEMBER_WALLETS_ERROR);
                    if (controllerResponse != null && controllerResponse.getErrors() != null && controllerResponse.getErrors().size() > 0) {
                        // Only the first server error is attached to the event; the rest are
                        // dropped.
                        error.setError((ErrorMessage) controllerResponse.getErrors().get(0));
                    }
                    eventService.publish(error);
                }
                // END follows every outcome of an answered request, so listeners can rely on it to
                // stop a progress indicator.
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.FIND_MEMBER_WALLETS_END));
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.FIND_MEMBER_WALLETS_ERROR));
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.FIND_MEMBER_WALLETS_END));
            }
        });
    }

    @Override
    public List<BillingCustomerContractDto> getActiveCustomerContracts() {
        List<BillingCustomerContractDto> contractDtos = new ArrayList<>();
        // Missing account data yields an empty list rather than null, unlike getCustomerContracts.
        if (getCustomerContracts() == null) {
            return contractDtos;
        }
        for (BillingCustomerContractDto contract : getCustomerContracts()) {
            if (contract.getContractStatus() == ContractStatus.ACTIVE) {
                contractDtos.add(contract);
            }
        }
        return contractDtos;
    }

    @Override
    public Currency getCurrency() {
        // USD is the default when neither the wallet nor the logged-in customer gives a currency.
        Currency currency = Currency.USD;
        WalletDto wallet = getWalletDto();
        if (wallet != null && wallet.getCurrency() != null) {
            // Converts between enum types by constant name; Enum.valueOf throws
            // IllegalArgumentException if the wallet's currency name has no matching Currency
            // constant.
            currency = Currency.valueOf(wallet.getCurrency().name());
        } else if (authenticationService.getLoggedInCustomer() != null && authenticationService.getLoggedInCustomer().getCurrency() != null) {
            // The logged-in customer's currency is consulted only when the wallet or its currency
            // is missing; authenticationService comes from the base class.
            currency = Currency.valueOf(authenticationService.getLoggedInCustomer().getCurrency().name());
        }
        return currency;
    }

    @Override
    public String getCurrencySymbol() {
        Resources resources = context.getResources();
        if (getCurrency() == null) {
            return "";
        } else {
            // Builds a resource name such as currency_USD and looks it up in the app package;
            // getIdentifier returns 0 for a missing name, and getString then throws
            // Resources.NotFoundException.
            return resources.getString(resources.getIdentifier(String.format("currency_%s", getCurrency()), "string", context.getPackageName()));
        }
    }

    @Override
    public BillingCustomerContractDto getCustomerContract(Long billingCustomerContractId) {
        if (billingAccountDataDto == null) {
            return null;
        }
        // Linear search over the cached contracts by id; returns null when no contract matches.
        for (BillingCustomerContractDto contractDto : billingAccountDataDto.getBillingCustomerContracts()) {
            if (contractDto.getId().equals(billingCustomerContractId)) {
                return contractDto;
            }
        }
        return null;
    }

    @Override
    public List<BillingCustomerContractDto> getCustomerContracts() {
        if (billingAccountDataDto == null) {
            return null;
        }
        // Returns the cached list itself rather than a copy, so a later
        // removeBillingPlanFromAccountData is visible to holders of this list.
        return billingAccountDataDto.getBillingCustomerContracts();
    }

    @Override
    public boolean getHasValidPaymentMethod() {
        if (billingAccountDataDto == null) {
            return false;
        }
        // A null flag from the server counts as no valid payment method.
        return ObjUtil.isTrue(billingAccountDataDto.getHasValidPaymentMethod());
    }

    @Override
    public List<WalletDto> getMemberWallets() {
        // Copies the map values into a new list, so sorting and caller changes leave the map
        // untouched; with ids 7, 3 and 5 the result is ordered 3, 5, 7.
        ArrayList<WalletDto> walletDtoList = new ArrayList<>(memberWalletsMap.values());
        Collections.sort(walletDtoList, new Comparator<WalletDto>() {
            @Override
            public int compare(WalletDto walletDto, WalletDto t1) {
                return walletDto.getId().compareTo(t1.getId());
            }
        });
        return walletDtoList;
    }

    @Override
    public WalletDto getWalletDto() {
        // Once data is loaded, the data's wallet is returned even if it is null; it does not fall
        // back to initialWalletDto as isImmediatePlan does.
        if (billingAccountDataDto == null) {
            return initialWalletDto;
        }
        return billingAccountDataDto.getCustomerWallet();
    }

    @Override
    public boolean isImmediatePlan() {
        // Prefers the loaded wallet and falls back to initialWalletDto both when no data is loaded
        // and when the data carries no wallet.
        WalletDto wallet = billingAccountDataDto != null && billingAccountDataDto.getCustomerWallet() != null ? billingAccountDataDto.getCustomerWallet() : initialWalletDto;
        if (wallet == null) {
            return false;
        }
        BalanceType lastCalculatedBalanceType = wallet.getLastCalculatedBalanceType();
        // Both immediate balance types count; any other or null balance type gives false.
        return lastCalculatedBalanceType == BalanceType.PAYMENT_IMMEDIATELY || lastCalculatedBalanceType == BalanceType.POST_PAID_IMMEDIATELY;
    }

    @Override
    public void pollForNewAccountBalance(final ZalvadexCallback<BigDecimal> callback) {
        if (getWalletDto() != null) {
            // The baseline is the cached balance at call time; each retry calls this method again
            // and re-reads it from the cache, which changes only when a new wallet is stored.
            final BigDecimal accountBalance = getWalletDto().getAccountBalance();
            walletsApi.getDetailWallet(new ZalvadexCallback<ControllerResponse<WalletDto>>() {
                @Override
                public void success(ControllerResponse<WalletDto> walletDtoControllerResponse, Response rawResponse) {
                    if (!walletDtoControllerResponse.isSuccess() || walletDtoControllerResponse.getData() == null) {
                        // An unsuccessful response or one with no wallet is reported as a failure
                        // with a null throwable and the raw response.
                        callback.onFailure(null, rawResponse);
                        return;
                    }
                    WalletDto wallet = walletDtoControllerResponse.getData();
                    if (wallet == null) {
                        callback.onFailure(null, rawResponse);
                        return;
                    }
                    BalanceType immediateBalance = wallet.getLastCalculatedBalanceType();
                    // Immediate balance types are accepted at once even when the balance has not
                    // changed, because that wallet is reported as final.
                    boolean isImmediate = immediateBalance == BalanceType.PAYMENT_IMMEDIATELY || immediateBalance == BalanceType.POST_PAID_IMMEDIATELY;
                    // BigDecimal.equals also compares scale, so a cached 10.00 against a returned
                    // 10.0 counts as changed; a returned 25.00 against a cached 10.00 stores the
                    // wallet and reports 25.00.
                    if ((wallet.getAccountBalance() != null && !wallet.getAccountBalance().equals(accountBalance)) || isImmediate) {
                        if (billingAccountDataDto != null) {
                            // The new wallet is stored only when account data is loaded, and
                            // initialWalletDto is never updated here.
                            billingAccountDataDto.setCustomerWallet(wallet);
                        }
                        callback.success(wallet.getAccountBalance(), rawResponse);
                    } else if (wallet.getAccountBalance() != null && wallet.getAccountBalance().equals(accountBalance)) {
                        // Balance not updated yet: poll again after a short delay
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new Runnable() {
                                    public void run() {
                                        // The retry runs on the main thread every 2500 ms and
                                        // repeats while the server keeps returning the same
                                        // non-immediate balance.
                                        pollForNewAccountBalance(callback);
                                    }
                                }, 2500);
                    } else {
                        // Reached when the returned balance is null and the balance type is not
                        // immediate.
                        callback.onFailure(null, rawResponse);
                    }
                }

                @Override
                public void onFailure(Throwable throwable, Response response) {
                    callback.onFailure(throwable, response);
                }
            });
        } else {
            // Without a cached wallet there is no baseline to compare against, so the caller fails
            // at once with an empty Throwable and a null response.
            callback.onFailure(new Throwable(), null);
        }
    }

    @Override
    public void removeBillingPlanFromAccountData(Long billingCustomerContractId) {
        if (billingAccountDataDto == null || ObjUtil.isNullOrEmpty(billingAccountDataDto.getBillingCustomerContracts())) {
            return;
        }
        // Removes in place through the iterator on the cached list, so the change shows up in
        // every reference returned by getCustomerContracts.
        Iterator<BillingCustomerContractDto> it = billingAccountDataDto.getBillingCustomerContracts().iterator();
        while (it.hasNext()) {
            BillingCustomerContractDto customerContractDto = it.next();
            if (customerContractDto.getId().equals(billingCustomerContractId)) {
                it.remove();
                // Stops after the first matching id, so at most one contract is removed per call.
                return;
            }
        }
    }

    @Override
    public void topUpWalletWithAmount(BigDecimal bigDecimal) {
        eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.TOP_UP_BEGIN));
        walletsApi.topUpWallet(bigDecimal, new ZalvadexCallback<ControllerResponse<BigDecimal>>() {
            @Override
            public void success(ControllerResponse<BigDecimal> response, Response rawResponse) {
                if (response != null && response.isSuccess()) {
                    // A successful top-up call only means the request was accepted, so the new
                    // balance is awaited through polling before TOP_UP_SUCCESS is published.
                    pollForNewAccountBalance(new ZalvadexCallback<BigDecimal>() {
                        @Override
                        public void success(BigDecimal bigDecimal, Response response) {
                            CustomerBillingAccountServiceEvent success = new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.TOP_UP_SUCCESS);
                            success.setAmount(bigDecimal);
                            // The event carries the polled new balance, not the amount that was
                            // topped up.
                            eventService.publish(success);
                        }

                        // A failed poll publishes no top-up event, so after END listeners hear
                        // nothing further.
                        @Override
                        public void onFailure(Throwable throwable, Response response) {
                        }
                    });
                } else {
                    CustomerBillingAccountServiceEvent error = new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.TOP_UP_ERROR);
                    if (response != null && response.getErrors() != null && response.getErrors().size() > 0) {
                        error.setError((ErrorMessage) response.getErrors().get(0));
                    }
                    eventService.publish(error);
                }
                // On the success path END is published right after polling starts, so
                // TOP_UP_SUCCESS arrives after TOP_UP_END.
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.TOP_UP_END));
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.TOP_UP_ERROR));
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.TOP_UP_END));
            }
        });
    }

    @Override
    public void updateMemberWallet(WalletDto walletDto) {
        eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_MEMBER_WALLET_BEGIN));
        walletsApi.updateMemberWallet(walletDto, new ZalvadexCallback<ControllerResponse<WalletDto>>() {
            @Override
            public void success(ControllerResponse<WalletDto> walletDtoControllerResponse, Response response) {
                if (walletDtoControllerResponse != null && walletDtoControllerResponse.isSuccess()) {
                    WalletDto walletDto = walletDtoControllerResponse.getData();
                    if (walletDto != null) {
                        CustomerBillingAccountServiceEvent success = new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_MEMBER_WALLET_SUCCESS);
                        success.setWallet(walletDto);
                        // The returned wallet replaces the cached entry with the same id, or is
                        // added if none exists.
                        memberWalletsMap.put(walletDto.getId(), walletDto);
                        eventService.publish(success);
                    }
                } else {
                    CustomerBillingAccountServiceEvent error = new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_MEMBER_WALLET_ERROR);
                    if (walletDtoControllerResponse != null && walletDtoControllerResponse.getErrors() != null && walletDtoControllerResponse.getErrors().size() > 0) {
                        error.setError((ErrorMessage) walletDtoControllerResponse.getErrors().get(0));
                    }
                    eventService.publish(error);
                }
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_MEMBER_WALLET_END));
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_MEMBER_WALLET_ERROR));
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_MEMBER_WALLET_END));
            }
        });
    }

    @Override
    public void updateWallet(WalletDto walletDto) {
        eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_WALLET_BEGIN));
        walletsApi.updateDetailWallet(walletDto, new ZalvadexCallback<ControllerResponse<WalletDto>>() {
            @Override
            public void success(ControllerResponse<WalletDto> walletDtoControllerResponse, Response response) {
                if (walletDtoControllerResponse != null && walletDtoControllerResponse.isSuccess()) {
                    WalletDto walletDto = walletDtoControllerResponse.getData();
                    if (walletDto != null) {
                        CustomerBillingAccountServiceEvent success = new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_WALLET_SUCCESS);
                        success.setWallet(walletDto);
                        // The updated wallet is cached only when account data is loaded; otherwise
                        // getWalletDto keeps returning initialWalletDto.
                        if (billingAccountDataDto != null) {
                            billingAccountDataDto.setCustomerWallet(walletDto);
                        }
                        eventService.publish(success);
                    }
                } else {
                    CustomerBillingAccountServiceEvent error = new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_WALLET_ERROR);
                    if (walletDtoControllerResponse != null && walletDtoControllerResponse.getErrors() != null && walletDtoControllerResponse.getErrors().size() > 0) {
                        error.setError((ErrorMessage) walletDtoControllerResponse.getErrors().get(0));
                    }
                    eventService.publish(error);
                }
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_WALLET_END));
            }

            @Override
            public void onFailure(Throwable throwable, Response response) {
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_WALLET_ERROR));
                eventService.publish(new CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType.UPDATE_WALLET_END));
            }
        });
    }

    @Override
    public void getBillingDisplayTariffMessage(Long billingPlanId, Long termSectionId, final ApiCallback<String> apiCallback) {
        billingPlansApi.getBillingDisplayTariffMessage(billingPlanId, termSectionId, new ZalvadexCallback<ControllerResponse<String>>() {
            @Override
            public void success(ControllerResponse<String> response, Response rawResponse) {
                // Passes the response data through unchanged, without checking the response's
                // success flag.
                apiCallback.onSuccess(response.getData()).onComplete();
            }

            @Override
            public void onFailure(Throwable retrofitError, Response<ControllerResponse<String>> response) {
                // Transport failures are mapped to UNEXPECTED_ERROR, with an empty message when
                // there is no throwable.
                apiCallback.onError(ErrorType.UNEXPECTED_ERROR, retrofitError == null ? "" : retrofitError.getMessage());
            }
        });
    }

    @Override
    public WalletDto getMemberWalletById(Long id) {
        // Returns null for ids not seen in the last member wallet lookup or update.
        return memberWalletsMap.get(id);
    }

    @Override
    public boolean isFetching() {
        return fetching;
    }

    @Override
    public void setInitialWalletDto(WalletDto initialWalletDto) {
        this.initialWalletDto = initialWalletDto;
    }

}
