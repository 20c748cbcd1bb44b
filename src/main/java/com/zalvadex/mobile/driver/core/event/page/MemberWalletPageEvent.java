/*
 * Page event carrying the id of one wallet, stored as given, null included.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;

public class MemberWalletPageEvent extends PageEvent<Object> {
	
	private Long walletId;
	
	public MemberWalletPageEvent(Long walletId) {
		this.walletId = walletId;
	}

	public Long getWalletId() {
		return walletId;
	}
	
}
