/*
 * Declares a store of global product price records. The list is either set as a whole or cleared,
 * and single records can be looked up by currency or by id. It also answers queries for the
 * default currency and its id, whether only one currency is in use, and a potential allocated
 * threshold charge per currency.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.billing.BillingSPGlobalProductPricesDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;

import java.math.BigDecimal;
import java.util.List;

public
interface BillingSPGlobalProductPricesService {

    void clear();

    void setBillingSPGlobalProductPricesDto(
            List<BillingSPGlobalProductPricesDto> billingSPGlobalProductPricesDtoList
    );

    BillingSPGlobalProductPricesDto getBillingSPGlobalProductPricesDto(
            Currency currency
    );

    /**
     * A call with a literal null argument is ambiguous between these two overloads and does not
     * compile; a typed variable holding null selects one of them.
     */
    BillingSPGlobalProductPricesDto getBillingSPGlobalProductPricesDto(
            Long billingSPGlobalProductPricesDtoId
    );

    Long getDefaultBillingSpCurrencyId();

    Currency getDefaultCurrency();

    boolean isSingleCurrencySystem();

    List<BillingSPGlobalProductPricesDto> getBillingSPGlobalProductPricesDtoList();

    BigDecimal getPotentialAllocatedThresholdCharge(Currency currencyCode);
}
