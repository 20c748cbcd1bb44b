/*
 * Shows a list of charge transactions under one summary row: position 0 is a header with a usage
 * graph and period totals, and every later position is one transaction. updateItems replaces the
 * list and the period, then notifyDataSetChanged rebinds all rows, so the header's graph and
 * totals are rebuilt from the whole list. Each body row reads items[position - 1]. The wallet read
 * in init sets the fallback currency and the post-paid flag once, and onCreateViewHolder copies
 * that flag and the energy setting into each header holder. Tapping a row's details view opens a
 * details screen for that row's transaction.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.CurrencyUtils
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.core.utils.selectVisibilityOrGone
import com.zalvadex.mobile.android.driver.databinding.ItemChargeTransactionHistoryBinding
import com.zalvadex.mobile.android.driver.databinding.ItemChargeTransactionHistoryHeaderBinding
import com.zalvadex.mobile.android.driver.factory.UsageSummaryFactory
import com.zalvadex.mobile.android.driver.model.GraphGroupMode
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction.ChargingTransactionDetailsActivity
import com.zalvadex.mobile.core.model.api.enums.BalanceType
import com.zalvadex.mobile.core.model.api.enums.CardType
import com.zalvadex.mobile.core.model.api.enums.Currency
import com.zalvadex.mobile.core.model.api.station.StationChargeTransactionGridListViewDto
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject

class ChargeHistoryRecyclerAdapter @Inject constructor(
        customerBillingAccountService: CustomerBillingAccountService,
        configurationManager: ConfigurationManager) : RecyclerView.Adapter<ChargeHistoryRecyclerAdapter.ViewHolder>() {

    /**
     * Holds only transactions; the header has no entry here, which is why body positions are
     * shifted by one.
     */
    private val items: MutableList<StationChargeTransactionGridListViewDto> = mutableListOf()
    /**
     * Both dates default to the construction time until updateItems supplies the real period.
     */
    private var startDate: Date = Date()
    private var endDate: Date = Date()
    /**
     * Stays null until the first updateItems call.
     */
    private var graphGroupMode: GraphGroupMode? = null
    /**
     * Read once at construction, so a later configuration change does not reach this adapter.
     */
    private val showEnergy = configurationManager.isShowDriverChargeHistoryEnergy
    private var postPaid: Boolean = false
    private var currency: Currency? = null

    /**
     * If there is no wallet, postPaid stays false, so the header hides cost, and currency stays
     * null.
     */
    init {
        val wallet = customerBillingAccountService.walletDto
        if (wallet != null) {
            val type = wallet.lastCalculatedBalanceType
            currency = wallet.currency
            // Post-paid means any balance type other than the two immediate-payment types,
            // including a null type.
            postPaid = type != BalanceType.PAYMENT_IMMEDIATELY && type != BalanceType.POST_PAID_IMMEDIATELY
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_BODY = 1
    }

    // One extra row for the summary header when there are items
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else items.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder.viewType == TYPE_BODY) {
            // Offset by one for the header, so position 1 binds items[0].
            val item = items[position - 1]
            (holder as ContentViewHolder).bind(item, currency)
        } else {
            (holder as HeaderViewHolder).bind(items, startDate, endDate, graphGroupMode)
        }
    }

    /**
     * Only position 0 is the header; getItemCount adds one row for it.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_BODY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_BODY) {
            ContentViewHolder(ItemChargeTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            // The header flags are set here once per holder, before any bind reads them.
            HeaderViewHolder(ItemChargeTransactionHistoryHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false))
                    .setEnergyEnabled(showEnergy)
                    .setPostPaidEnabled(postPaid)
        }
    }

    fun updateItems(items: List<StationChargeTransactionGridListViewDto>?, startDate: Date, endDate: Date, groupMode: GraphGroupMode) {
        this.items.clear()
        // Callers must pass a non-null list, because the non-null assertion throws on null.
        this.items.addAll(items!!)
        this.startDate = startDate
        this.endDate = endDate
        this.graphGroupMode = groupMode
        // Rebinds every row, so the header recomputes its graph and totals for the new period.
        notifyDataSetChanged()
    }

    /**
     * Summarises the whole list: a usage graph plus energy, duration and cost totals for the
     * period.
     */
    class HeaderViewHolder(private val binding: ItemChargeTransactionHistoryHeaderBinding) :
            ViewHolder(binding.root, TYPE_HEADER) {
        private var energyEnabled = false
        private var postPaidEnabled = false

        fun bind(items: List<StationChargeTransactionGridListViewDto>?, startDate: Date, endDate: Date, graphGroupMode: GraphGroupMode?) {
            val context = itemView.context
            binding.usageHistoryGraph.visibility = View.VISIBLE
            // The graph factory gets the energy flag and the grouping mode, so both affect the
            // chart title and data.
            val chartDataFactory = ChargeHistoryGraphDataFactory(context, energyEnabled, startDate, endDate, graphGroupMode)
            binding.usageHistoryGraph.setTitle(chartDataFactory.getTitle())
            binding.usageHistoryGraph.setData(chartDataFactory.buildUsageGraph(items))
            binding.totalContainer.visibility = View.VISIBLE
            val summary = UsageSummaryFactory(context, items)
            binding.totalTitleText.text = context.getString(R.string.station_charge_transaction_info_title,
                    DateUtil.formatDateAbbrev(context, startDate), DateUtil.formatDateAbbrev(context, endDate))
            binding.totalEnergyText.text = summary.formattedEnergy
            binding.totalDurationText.text = summary.formattedDuration
            binding.totalCostText.text = summary.formattedCost
            // Cost is hidden unless the wallet was post-paid, and both the text and its container
            // follow the same flag.
            binding.totalCostText.visibility = selectVisibilityOrGone(postPaidEnabled)
            binding.totalCostContainer.visibility = selectVisibilityOrGone(postPaidEnabled)
        }

        /**
         * Returns this so the two setters can be chained on a new holder.
         */
        fun setEnergyEnabled(energyEnabled: Boolean): HeaderViewHolder {
            this.energyEnabled = energyEnabled
            return this
        }

        fun setPostPaidEnabled(postPaidEnabled: Boolean): HeaderViewHolder {
            this.postPaidEnabled = postPaidEnabled
            return this
        }
    }

    class ContentViewHolder(private val binding: ItemChargeTransactionHistoryBinding) :
            ViewHolder(binding.root, TYPE_BODY) {

        private fun openTransactionDetails(holder: ContentViewHolder, dto: StationChargeTransactionGridListViewDto, view: View) {
            val context = holder.binding.root.context
            val intent = Intent(context, ChargingTransactionDetailsActivity::class.java)
            // The details activity has to read the transaction back under this same extra key.
            intent.putExtra("TRANSACTION_DTO", dto)
            context.startActivity(intent)
        }

        /**
         * The output order is always address line, city, state, country, whatever the parameter
         * order. Null or empty parts are skipped, so with only city and country set the result is
         * those two joined by a comma and a space, and with none set it is an empty string.
         */
        private fun joinAddress(addressCountryName: String?, addressAddress1: String?, addressCity: String?, addressUsaStateName: String?): String {
            val list = ArrayList<String>()
            if (!addressAddress1.isNullOrEmpty()) {
                list.add(addressAddress1)
            }
            if (!addressCity.isNullOrEmpty()) {
                list.add(addressCity)
            }
            if (!addressUsaStateName.isNullOrEmpty()) {
                list.add(addressUsaStateName)
            }
            if (!addressCountryName.isNullOrEmpty()) {
                list.add(addressCountryName)
            }
            return TextUtils.join(", ", list)
        }

        fun bind(dto: StationChargeTransactionGridListViewDto, walletCurrency: Currency?) {
            var currency = walletCurrency
            binding.chargeIdCell.setValue(dto.id.toString())
            binding.dateCell.setValue(DateUtil.getDateTimeFormat().format(dto.startOn))
            binding.chargeDurationCell.setValue(dto.duration)
            // Uses the site name, then the caption, then an empty string. For example, a null site
            // name, caption "X" and station 7 give "X (7)", and a null station id gives "X ()".
            binding.chargerNameCell.setValue(String.format("%s (%s)",
                    dto.siteName ?: dto.caption ?: "",
                    dto.stationId?.toString() ?: ""))
            binding.initiatorCell.setValue(EnumUtil.getEnumLabel(itemView.context, dto.startInitiator))
            binding.chargerAddressCell.setValue(joinAddress(dto.addressCountryName, dto.addressAddress1, dto.addressCity, dto.addressUsaStateName))
            binding.memberCell.setValue(dto.startCardLastNameFirstName)
            binding.connectorCell.setValue(EnumUtil.getEnumLabel(itemView.context, dto.socketType))
            // A virtual card shows an icon instead of a card number.
            if (dto.startCardCardType != null && dto.startCardCardType === CardType.VIRTUAL) {
                binding.cardCell.setValueIcon(R.drawable.ic_wifi_black_24dp)
            } else {
                binding.cardCell.setValue(dto.startCardVisibleCardNumber)
            }
            val totalEnergy = dto.totalEnergy
            // A null or zero total becomes 0. Otherwise it is divided by 1000, so 12345 shows as
            // 12.345 next to the kWh label.
            val energy = if (totalEnergy != null && totalEnergy.toDouble() != 0.0) BigDecimal(totalEnergy.toDouble() / 1000) else BigDecimal(0)
            val price = dto.cost
            binding.powerCostCell.setIcon(R.drawable.currency)
            // The transaction's own currency, matched by enum name, overrides the wallet currency.
            val dtoCurrency = dto.currency
            if (dtoCurrency != null) {
                val cur = Currency.valueOf(dtoCurrency.name)
                if (cur != null) {
                    currency = cur
                }
            }
            // When a cost is present, a currency must come from the transaction or the wallet,
            // because the non-null assertion throws otherwise. With no cost, the not-available
            // text is shown.
            val value = if (price != null) CurrencyUtils.formatPrice(itemView.context, price, currency!!, false) else null
            binding.powerCostCell.setValue(String.format("%s (%.3f %s)", value ?: itemView.context.getString(R.string.billing_transaction_cell_cost_not_available),
                    energy.toDouble(), itemView.context.getString(R.string.common_kwh)))
            binding.planNameCell.setValue(dto.billingPlanDisplayCode)

            // Use the RTL icon variant for right-to-left layouts
            if (binding.initiatorCell.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                binding.initiatorCell.setRtlIcon()
            }

            // Set on every bind, which replaces the listener of a recycled holder so that it opens
            // the current transaction.
            binding.transactionDetails.setOnClickListener { view -> openTransactionDetails(this, dto, view) }
        }
    }

    /**
     * Carries its view type so onBindViewHolder can pick the cast without asking the adapter.
     */
    abstract class ViewHolder(itemView: View, val viewType: Int) : RecyclerView.ViewHolder(itemView)
}
