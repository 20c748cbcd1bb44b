package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.user.WalletDto;
import com.zalvadex.mobile.core.service.ApiCallback;
import com.zalvadex.mobile.core.service.AuthenticationService;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

/**
 * The driver's billing account: plan contracts, wallet and the wallets of the members. The fields
 * are injected after construction.
 */
public abstract class CustomerBillingAccountService {

    @Inject
    public ConfigurationManager configurationManager;

    @Inject
    public AuthenticationService authenticationService;

    public abstract boolean canAddNewContract();

    public abstract void clear();

    public abstract void fetchCustomerBillingAccountData(ApiCallback<Void> callback);

    public abstract void findCustomerMembersWallets();

    public abstract List<BillingCustomerContractDto> getActiveCustomerContracts();

    public abstract Currency getCurrency();

    public abstract String getCurrencySymbol();

    public abstract BillingCustomerContractDto getCustomerContract(Long billingCustomerContractId);

    public abstract List<BillingCustomerContractDto> getCustomerContracts();

    public abstract boolean getHasValidPaymentMethod();

    public abstract List<WalletDto> getMemberWallets();

    public abstract WalletDto getWalletDto();

    public abstract boolean isImmediatePlan();

    /**
     * Asks for the wallet until its balance changes and hands the new balance to callback.
     */
    public abstract void pollForNewAccountBalance(ZalvadexCallback<BigDecimal> callback);

    public abstract void removeBillingPlanFromAccountData(Long billingCustomerContractId);

    public abstract void topUpWalletWithAmount(BigDecimal amount);

    public abstract void updateMemberWallet(WalletDto walletDto);

    public abstract void updateWallet(WalletDto walletDto);

    public abstract void getBillingDisplayTariffMessage(Long billingPlanId, Long termSectionId, ApiCallback<String> apiCallback);

    public abstract WalletDto getMemberWalletById(Long id);

    public abstract boolean isFetching();

    /**
     * The wallet that came with the initial server data, used until the account data is fetched.
     */
    public abstract void setInitialWalletDto(WalletDto initialWalletDto);
}
