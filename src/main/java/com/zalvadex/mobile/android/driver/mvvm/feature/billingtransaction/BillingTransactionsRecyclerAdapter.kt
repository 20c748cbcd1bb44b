/*
 * Lists billing transactions in a RecyclerView, one row per transaction DTO. The adapter reads two
 * flags once, when it is constructed, and passes them to every new ViewHolder. The ViewHolder uses
 * them only in its init block, to show or hide the balance cell and to choose between the invoice
 * and statement titles. setItems replaces the whole backing list and redraws everything.
 * onBindViewHolder then hands each DTO and both callbacks to ViewHolder.bind, which fills every
 * cell and wires the two click listeners.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.billingtransaction

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.CurrencyUtils
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.core.utils.setViewVisibilityOrGone
import com.zalvadex.mobile.android.driver.databinding.ItemBillingTransactionBinding
import com.zalvadex.mobile.core.model.api.billing.BillingPaymentStatus
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto
import com.zalvadex.mobile.core.model.api.enums.BillingErrorCode
import com.zalvadex.mobile.core.model.api.enums.BillingProductCategoryType
import com.zalvadex.mobile.core.util.ObjUtil
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService
import java.util.Date
import javax.inject.Inject

/**
 * The two service arguments are read only here, so later changes to the plan or configuration do
 * not reach rows created by this adapter; both callbacks are shared by every row.
 */
class BillingTransactionsRecyclerAdapter @Inject constructor(
    customerBillingAccountService: CustomerBillingAccountService,
    configurationManager: ConfigurationManager,
    private val itemClickCallback: ItemClickCallback,
    private val invoiceClickCallback: InvoiceClickCallback
) : RecyclerView.Adapter<BillingTransactionsRecyclerAdapter.ViewHolder>() {
    /**
     * Passed to each holder negated, so the balance cell is shown only for accounts that are not
     * on an immediate plan.
     */
    private val immediatePlan: Boolean = customerBillingAccountService.isImmediatePlan
    private val showInvoicesWithTransactions: Boolean = configurationManager.isShowInvoicesWithTransactions
    /**
     * The adapter's own copy of the rows: setItems copies elements in, so later changes to the
     * caller's list are not shown until setItems runs again.
     */
    private val items = ArrayList<BillingTransactionCustomerGridListViewDto>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled across positions, so bind must overwrite every cell it touches;
        // that is why it clears values before filling them conditionally.
        holder.bind(items[position], itemClickCallback, invoiceClickCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemBillingTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The flags are fixed per holder and applied once in init, since they do not vary by DTO.
        return ViewHolder(binding, !immediatePlan, showInvoicesWithTransactions)
    }

    /**
     * Replaces rather than appends, so an empty list clears the screen; notifyDataSetChanged
     * rebinds all visible rows without item animations.
     */
    fun setItems(billingTransactions: List<BillingTransactionCustomerGridListViewDto>) {
        items.clear()
        items.addAll(billingTransactions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface ItemClickCallback {
        fun onItemClick(entity: BillingTransactionCustomerGridListViewDto)
    }

    interface InvoiceClickCallback {
        /**
         * Receives invoiceId from the DTO, not the invoice number shown on the button.
         */
        fun onInvoiceClick(invoiceId: Long)
    }

    class ViewHolder(
        private val binding: ItemBillingTransactionBinding,
        enableBalanceCell: Boolean,
        showInvoicesWithTransactions: Boolean
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = itemView.context

        init {
            binding.balanceCell.setViewVisibilityOrGone(enableBalanceCell)
            binding.invoiceTitle.setText(if (showInvoicesWithTransactions) R.string.billing_transaction_cell_invoice else R.string.billing_transaction_cell_statement)
        }

        fun bind(
            dto: BillingTransactionCustomerGridListViewDto,
            itemClickCallback: ItemClickCallback,
            invoiceClickCallback: InvoiceClickCallback
        ) {
            binding.idCell.setValue(dto.id.toString())

            // Cleared first so a recycled row does not keep the previous transaction's date when
            // createdOn is null.
            binding.dateCell.setValue("")
            dto.createdOn?.let {
                // The creation date uses DateUtil's date-time format, while the payment status
                // dates below use the device's short date format from DateFormat.getDateFormat.
                binding.dateCell.setValue(DateUtil.getDateTimeFormat().format(it))
            }

            binding.planCell.setValue(dto.billingPlanDisplayCode)

            // Icons are set even when the currency is null and the amounts are left empty.
            binding.amountCell.setIcon(R.drawable.currency)
            binding.balanceCell.setIcon(R.drawable.currency)
            // Both values are cleared first; when a currency is present, amount and balance are
            // both formatted with that same currency.
            binding.amountCell.setValue("")
            binding.balanceCell.setValue("")
            dto.currency?.let {
                binding.amountCell.setValue(CurrencyUtils.formatPlainPrice(context, dto.amount, it))
                binding.balanceCell.setValue(CurrencyUtils.formatPlainPrice(context, dto.balance, it))
            }

            val invoiceNumber = dto.invoiceNumber
            binding.invoiceContainer.setViewVisibilityOrGone(invoiceNumber != null)
            if (invoiceNumber != null) {
                binding.invoiceTextButton.text = invoiceNumber.toString()
            }

            binding.providerCell.apply {
                // INVISIBLE rather than GONE keeps the cell's space, so rows with and without a
                // provider line up the same.
                visibility = if (dto.provider == null) View.INVISIBLE else View.VISIBLE
                setValue(dto.provider)
            }

            // Listeners are set again on every bind so the lambdas capture the current dto and not
            // one from an earlier position.
            binding.paymentDetailsButton.setOnClickListener { handleItemClick(itemClickCallback, dto, it) }
            binding.invoiceContainer.setOnClickListener { handleInvoiceClick(dto, invoiceClickCallback, it) }

            bindProductCategory(dto)
            bindPaymentStatus(dto)
        }

        private fun bindProductCategory(dto: BillingTransactionCustomerGridListViewDto) {
            val productCategory = dto.billingProductCategoryType
            val productCategoryText = EnumUtil.getEnumLabel(context, productCategory)
            binding.productCell.setValue(
                if (productCategory == BillingProductCategoryType.CHARGING_FEES || productCategory == BillingProductCategoryType.CHARGING_ACTIVITY) {
                    EnumUtil.getEnumLabel(context, BillingProductCategoryType.CHARGING_FEES)
                } else {
                    String.format(
                        "%s (%s)",
                        EnumUtil.getEnumLabel(
                            context,
                            dto.firstLineItemBillingProductType
                        ),
                        productCategoryText
                    )
                })
        }

        private fun bindPaymentStatus(dto: BillingTransactionCustomerGridListViewDto) {
            // True only when an error code is present and differs from NO_ERROR, so a null code
            // counts as no failure; only the due-date and multi-invoice branches below read it.
            val isPayAttemptFailed = dto.paymentGatewayBillingErrorCode?.let {
                it != BillingErrorCode.NO_ERROR
            } ?: false

            var paymentStatusCellValue = ""
            // The order of checks sets the priority: a positive refund transaction id shows
            // Refunded, whatever the payment status, dates or error code, and gets no error
            // suffix.
            if (ObjUtil.isPositiveNumber(dto.refundBillingTransactionId)) {
                paymentStatusCellValue = context.getString(R.string.billing_transaction_pay_status_refunded)
            } else if (dto.billingPaymentStatus != null) {
                when (dto.billingPaymentStatus) {
                    BillingPaymentStatus.PAID -> {
                        val paidLabelText =
                            if (dto.paymentDate?.after(Date()) == true) R.string.billing_transaction_pay_status_due else R.string.billing_transaction_pay_status_paid
                        paymentStatusCellValue =
                            dto.paymentDate?.let {
                                String.format(
                                    "%s: %s",
                                    context.getString(paidLabelText),
                                    DateFormat.getDateFormat(context).format(it)
                                )
                            } ?: ""
                    }

                    BillingPaymentStatus.NOT_PAID -> {
                        // Uses invoiceDueDate rather than paymentDate; a null due date leaves the
                        // text empty.
                        val dueLabelText = R.string.billing_transaction_pay_status_due
                        paymentStatusCellValue =
                            dto.invoiceDueDate?.let {
                                String.format(
                                    "%s: %s",
                                    context.getString(dueLabelText),
                                    DateFormat.getDateFormat(context).format(it)
                                )
                            } ?: ""
                    }

                    BillingPaymentStatus.FAILED -> {
                        val failedLabelText = R.string.billing_transaction_pay_status_failed
                        paymentStatusCellValue =
                            dto.paymentDate?.let {
                                String.format(
                                    "%s: %s",
                                    context.getString(failedLabelText),
                                    DateFormat.getDateFormat(context).format(it)
                                )
                            } ?: ""
                    }

                    BillingPaymentStatus.WRITE_OFF -> {
                        // Dated from writeOffDate; without it the text stays empty, like the other
                        // status branches.
                        val writeOffLabelText = R.string.billing_transaction_pay_status_written_off
                        paymentStatusCellValue =
                            dto.writeOffDate?.let {
                                String.format(
                                    "%s: %s",
                                    context.getString(writeOffLabelText),
                                    DateFormat.getDateFormat(context).format(it)
                                )
                            } ?: ""
                    }

                    else -> {
                    }
                }

                // Appended after whichever status branch ran, including those that left the text
                // empty, so the cell can read just " - label".
                val errorCode = dto.paymentGatewayBillingErrorCode
                if (errorCode != BillingErrorCode.NO_ERROR) {
                    val errorMessage = EnumUtil.getEnumLabel(context, errorCode)
                    errorMessage?.let {
                        paymentStatusCellValue += String.format(" - %s", it)
                    }
                }
            } else if (dto.invoiceDueDate != null) {
                // Reached only when there is no refund and no payment status. A failed attempt
                // switches to the Failed label and shows createdOn, falling back to invoiceDueDate
                // when createdOn is null. Without a failure, the invoice due date is shown under
                // Due.
                val dueLabelText = if (isPayAttemptFailed) {
                    R.string.billing_transaction_pay_status_failed
                } else {
                    R.string.billing_transaction_pay_status_due
                }
                paymentStatusCellValue = String.format(
                    "%s: %s",
                    context.getString(dueLabelText),
                    (if (isPayAttemptFailed && dto.createdOn != null) {
                        dto.createdOn?.let { DateFormat.getDateFormat(context).format(it) }
                    } else {
                        dto.invoiceDueDate?.let { DateFormat.getDateFormat(context).format(it) }
                    }) ?: ""
                )
            } else if (dto.multiInvoicePayment != null) {
                // Reached only with no payment status and no invoice due date. The text takes two
                // lines: the single- or multi-invoice label, then Due or Failed with the createdOn
                // date, or an empty date if it is null.
                val dueLabelText = if (isPayAttemptFailed) {
                    R.string.billing_transaction_pay_status_failed
                } else {
                    R.string.billing_transaction_pay_status_due
                }
                val invoiceTypeText = if (dto.multiInvoicePayment == true) {
                    R.string.billing_transaction_pay_status_multi
                } else {
                    R.string.billing_transaction_pay_status_single
                }
                paymentStatusCellValue = String.format(
                    "%s\n%s: %s",
                    context.getString(invoiceTypeText),
                    context.getString(dueLabelText),
                    dto.createdOn?.let { DateFormat.getDateFormat(context).format(it) } ?: "")
            }

            // The cell is shown only when some text was built; the value is set either way, so a
            // hidden cell holds an empty string.
            binding.paymentStatusCell.setViewVisibilityOrGone(paymentStatusCellValue.isNotEmpty())
                .also { binding.paymentStatusCell.setValue(paymentStatusCellValue) }
        }

        private fun handleItemClick(
            itemClickCallback: ItemClickCallback,
            dto: BillingTransactionCustomerGridListViewDto,
            view: View
        ) {
            itemClickCallback.onItemClick(dto)
        }

        private fun handleInvoiceClick(
            dto: BillingTransactionCustomerGridListViewDto,
            invoiceClickCallback: InvoiceClickCallback,
            view: View
        ) {
            // Taps are ignored when invoiceId is null. The container's visibility follows
            // invoiceNumber instead, so a visible invoice button can still do nothing.
            dto.invoiceId?.let {
                invoiceClickCallback.onInvoiceClick(it)
            }
        }
    }
}
