/*
 * Service result event for a customer billing account: typed at construction, with an error, an
 * amount and a wallet attached by setters afterwards.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.user.WalletDto;
import com.zalvadex.mobile.driver.core.model.CustomerBillingAccountEventType;

import java.math.BigDecimal;

public class CustomerBillingAccountServiceEvent extends Event<Object> {
	
	private ErrorMessage error;
	
	/**
	 * BigDecimal keeps the money value exact, without the rounding a double would add.
	 */
	private BigDecimal amount;
	
	private WalletDto wallet;

	/**
	 * Fixed by the constructor; getType is its only reader in this class.
	 */
	private CustomerBillingAccountEventType type;
	
	public CustomerBillingAccountServiceEvent(CustomerBillingAccountEventType type) {
		this.type = type;
	}
	
	public ErrorMessage getError() {
		return error;
	}

	public CustomerBillingAccountEventType getType() {
		return type;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	
	public void setError(ErrorMessage error) {
		this.error = error;
	}

	public void setWallet(WalletDto wallet) {
		this.wallet = wallet;
	}
}
