/*
 * Totals a list of charge transactions once, in the constructor, into energy, cost, seconds and a
 * currency. The getters only format those stored totals, so nothing is recomputed later and a
 * changed list needs a new instance.
 */
package com.zalvadex.mobile.android.driver.factory;

import android.content.Context;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.station.StationChargeTransactionGridListViewDto;
import com.zalvadex.mobile.core.util.ObjUtil;

import java.math.BigDecimal;
import java.util.List;

public class UsageSummaryFactory
{
	private Context        context;
	private BigDecimal     totalEnergy;
	private int            totalSeconds;
	private BigDecimal     totalCost;
	private Currency       currency;


	public UsageSummaryFactory(Context context, List<StationChargeTransactionGridListViewDto> transactionList)
	{
		// Only the application context is kept, so holding this object does not keep the caller's
		// activity alive.
		this.context = context.getApplicationContext();
		totalEnergy = totalCost = BigDecimal.ZERO;
		totalSeconds = 0;

		for (StationChargeTransactionGridListViewDto currentTransaction: transactionList) {
			// The first non-null currency wins. USD is used only if no transaction has one. An empty
			// list leaves currency null.
			if (currency == null && currentTransaction.getCurrency() != null)
				currency = currentTransaction.getCurrency();

			// Missing energy or cost counts as zero instead of failing the sum.
			totalEnergy = totalEnergy.add(ObjUtil.orZero(currentTransaction.getTotalEnergy()));
			totalCost = totalCost.add(ObjUtil.orZero(currentTransaction.getCost()));
			// Each transaction needs non-null start and stop dates. The millisecond span is
			// rounded to whole seconds, e.g. 90,500 ms adds 91.
			totalSeconds += Math.round((currentTransaction.getStoppedOn().getTime() - currentTransaction.getStartOn().getTime()) / 1000d);
		}
		if (currency == null && !transactionList.isEmpty())
			currency = Currency.USD;
	}


	public String getFormattedCost()
	{
		return CurrencyUtils.formatPlainPrice(context, totalCost, currency);
	}


	public String getFormattedDuration()
	{
		return DateUtil.formatDuration(totalSeconds);
	}


	public String getFormattedEnergy()
	{
		// The stored total is divided by 1000 and shown with three decimals, e.g. 12345 becomes
		// "12.345" followed by the kWh label.
		double kW = totalEnergy.doubleValue() / 1000d;
		return String.format("%.3f %s", kW, context.getString(R.string.common_kwh));
	}
}
