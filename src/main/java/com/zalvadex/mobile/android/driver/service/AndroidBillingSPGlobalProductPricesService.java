/*
 * Holds the global product price entries, one per billing currency, in memory until
 * setBillingSPGlobalProductPricesDto supplies them or clear resets them to null. Lookups search
 * this list by currency or by currency id. The default currency and default currency id come from
 * the first entry. The constructor registers the instance on the event bus.
 */
package com.zalvadex.mobile.android.driver.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.billing.BillingSPGlobalProductPricesDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;

public class AndroidBillingSPGlobalProductPricesService implements BillingSPGlobalProductPricesService {
	private static final Logger logger = Logger.getLogger(AndroidBillingSPGlobalProductPricesService.class.getSimpleName());

    private static final String TAG = "AndroidBillingSPGlobalProductPricesService";
	private List<BillingSPGlobalProductPricesDto> billingSPGlobalProductPricesDto = null;

	public AndroidBillingSPGlobalProductPricesService(MBassador<Event<?>> eventBus) {
		eventBus.subscribe(this);
	}

    @Override
    public BillingSPGlobalProductPricesDto getBillingSPGlobalProductPricesDto(Currency currency) {

        // Returns the first entry whose currency equals the argument and skips entries with a null
        // currency. It returns null when nothing matches.
        for (BillingSPGlobalProductPricesDto billingSPGlobalProductPricesDto : billingSPGlobalProductPricesDto) {
            if (billingSPGlobalProductPricesDto.getCurrency() != null && billingSPGlobalProductPricesDto.getCurrency().equals(currency)){
                return billingSPGlobalProductPricesDto;
            }
        }
        return null;
    }

	@Override
	public Long getDefaultBillingSpCurrencyId() {
		List<BillingSPGlobalProductPricesDto> billingSPGlobalProductPricesDtoList = getBillingSPGlobalProductPricesDtoList();
		if (billingSPGlobalProductPricesDtoList != null && !billingSPGlobalProductPricesDtoList.isEmpty()){
			return billingSPGlobalProductPricesDtoList.get(0).getBillingSpCurrencyId();
		}

		return null;
	}

	@Override
	public Currency getDefaultCurrency() {
		List<BillingSPGlobalProductPricesDto> billingSPGlobalProductPricesDtoList = getBillingSPGlobalProductPricesDtoList();
		if (billingSPGlobalProductPricesDtoList != null && !billingSPGlobalProductPricesDtoList.isEmpty()){
			// The entry's currency is converted to this Currency enum by name, so the name must
			// exist in Currency or valueOf throws. USD is returned only when the list is null or
			// empty.
			return Currency.valueOf(billingSPGlobalProductPricesDtoList.get(0).getCurrency().name());
		}

		return Currency.USD;
	}

	@Override
	public BigDecimal getPotentialAllocatedThresholdCharge(Currency currency) {
		if (billingSPGlobalProductPricesDto!= null && !billingSPGlobalProductPricesDto.isEmpty()) {

		    BillingSPGlobalProductPricesDto billingSPGlobalProductPricesDto = this.getBillingSPGlobalProductPricesDto(currency);
		    // An unknown currency falls back to the first entry. For example, with entries [EUR,
		    // GBP] a request for USD returns EUR's threshold charge.
		    if(billingSPGlobalProductPricesDto == null) {
		        billingSPGlobalProductPricesDto = this.billingSPGlobalProductPricesDto.get(0);
            }
            BigDecimal result = billingSPGlobalProductPricesDto.getPotentialAllocatedThresholdCharge();
			return result;
		} else {
			return null;
		}
	}

	@Override
	public BillingSPGlobalProductPricesDto getBillingSPGlobalProductPricesDto(Long currencyId) {

		for (BillingSPGlobalProductPricesDto billingSPGlobalProductPricesDto : billingSPGlobalProductPricesDto) {
			// Calling equals on currencyId means an entry with a null currency id never matches.
			if (currencyId.equals(billingSPGlobalProductPricesDto.getBillingSpCurrencyId())){
				return billingSPGlobalProductPricesDto;
			}
		}
		return null;
	}

	@Override
	public void clear() {
		this.billingSPGlobalProductPricesDto = null;
	}

	@Override
	public List<BillingSPGlobalProductPricesDto> getBillingSPGlobalProductPricesDtoList() {
		return billingSPGlobalProductPricesDto;
	}

    @Override
    public boolean isSingleCurrencySystem() {
		// A list with zero or one entries counts as single currency. A list that was never set, or
		// was cleared, does not.
		return billingSPGlobalProductPricesDto !=null && billingSPGlobalProductPricesDto.size() <= 1;
    }

	@Override
	public void setBillingSPGlobalProductPricesDto(List<BillingSPGlobalProductPricesDto> billingSPGlobalProductPricesDto) {
		this.billingSPGlobalProductPricesDto = billingSPGlobalProductPricesDto;
	}
}
