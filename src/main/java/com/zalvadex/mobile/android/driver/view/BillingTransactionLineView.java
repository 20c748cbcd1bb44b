/*
 * RecyclerView row for one billing transaction line item. bind writes the product type label and
 * turns the item into text lines: quantity, unit price, amount, an optional coupon, tax and an
 * optional contract discount. These lines show two per row in a nested grid through LineAdapter.
 * getUnitPrice and makeCoupon format the price and coupon lines in the item's currency, and
 * ButterKnife resolves the fields on the inflated item view.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto;
import com.zalvadex.mobile.core.model.api.enums.BillingProductType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.util.ObjUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Objects;

public class BillingTransactionLineView extends RecyclerView.ViewHolder {
    @BindView(R.id.view_transaction_details_line_name)
    TextView name;

    @BindView(R.id.view_transaction_details_line_details)
    RecyclerView detailsRecycler;

    @BindView(R.id.view_transaction_divider)
    View divider;

    public BillingTransactionLineView(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_transaction_details_line, parent, false));

        ButterKnife.bind(this, itemView);
    }

    /**
     * The suffix follows the product type: per kWh for energy fees, per minute for minute and
     * plug-time minute fees, and per hour for hourly and plug-time hourly fees. Other types get a
     * plain price, and a null type gets an empty string.
     */
    private String getUnitPrice(BigDecimal amount, Currency currency, BillingProductType type) {
        if (type == null)
            return "";

        switch (type) {
            case ENERGY_FEE:
                return CurrencyUtils.formatPriceWithSuffix(itemView.getContext(), amount, currency, false, itemView.getContext().getString(R.string.price_postfix_kwh));
            case MINUTE_FEE:
            case PLUG_TIME_MINUTE_FEE:
                return CurrencyUtils.formatPriceWithSuffix(itemView.getContext(), amount, currency, false, itemView.getContext().getString(R.string.price_postfix_minute));
            case HOURLY_FEE:
            case PLUG_TIME_HOURLY_FEE:
                return CurrencyUtils.formatPriceWithSuffix(itemView.getContext(), amount, currency, false, itemView.getContext().getString(R.string.price_postfix_hour));
            default:
                return CurrencyUtils.formatPlainPrice(itemView.getContext(), amount, currency);
        }
    }

    private String makeCoupon(BillingTransactionsLineItemDto item, Currency currency) {
        String amount = null;

        if (item.getCouponDiscountType() == null)
            return null;

        // A RATE discount is stored as a percentage, so 15 becomes 0.15 and then a locale percent
        // string such as "15%". An AMOUNT discount is formatted as a price in the line's currency.
        switch (item.getCouponDiscountType()) {
            case RATE: {
                if (item.getCouponDiscount() != null) {
                    BigDecimal amountD = Objects.requireNonNull(item.getCouponDiscount());
                    amountD = amountD.divide(BigDecimal.valueOf(100));

                    amount = NumberFormat.getPercentInstance().format(amountD);
                }
                break;
            }
            case AMOUNT: {
                amount = CurrencyUtils.formatPlainPrice(detailsRecycler.getContext(), item.getCouponDiscount(), currency);
                break;
            }
        }

        // The coupon code and the formatted discount go into the coupon resource string; any
        // non-null discount type yields a line.
        return detailsRecycler.getResources().getString(R.string.billing_transaction_line_coupon, item.getCouponCode(), amount);
    }

    public void bind(BillingTransactionsLineItemDto item) {
        Resources resources = itemView.getResources();

        var quantity = item.getProductQuantity();
        // A missing unit price is shown as zero rather than skipped.
        var price = item.getGrossUnitPrice() != null ? item.getGrossUnitPrice() : BigDecimal.ZERO;
        var currency = item.getBillingTransactionCurrency();

        name.setText(EnumUtil.getEnumLabel(itemView.getContext(), item.getBillingProductType()));

        // Keeps the default maximum number of fraction digits while allowing none, so 12.50 prints
        // as "12.5" and 3 prints as "3".
        var decimalFormat = new DecimalFormat();
        decimalFormat.setMinimumFractionDigits(0);

        var itemLines = new ArrayList<String>();
        var quantityStr = quantity != null ? decimalFormat.format(quantity) : "";

        // Energy quantities keep their decimals and get a kWh suffix. Hourly and minute fees use
        // plural resources with the quantity truncated by intValue, so 2.7 hours reads as 2.
        // Plug-time fees and other types keep the plain number.
        if (quantity != null && item.getBillingProductType() != null) {
            switch (item.getBillingProductType()) {
                case ENERGY_FEE:
                    quantityStr = quantityStr + " " + resources.getString(R.string.price_postfix_kwh);
                    break;
                case HOURLY_FEE:
                    quantityStr = resources.getQuantityString(R.plurals.plural_hrs, quantity.intValue(), quantity.intValue());

                    break;
                case MINUTE_FEE:
                    quantityStr = resources.getQuantityString(R.plurals.plural_mins, quantity.intValue(), quantity.intValue());
                    break;
            }
        }

        // The quantity line is added even when the quantity is null, with an empty value.
        itemLines.add(resources.getString(R.string.billing_transaction_line_quantity, quantityStr));
        // Energy fees priced as an added cost on the utility rate have no fixed unit price, so the
        // variable-rate label takes its place.
        if (item.getBillingProductType() == BillingProductType.ENERGY_FEE && item.getAddedCostToUtilityRate() != null) {
            itemLines.add(resources.getString(R.string.billing_transaction_line_price, resources.getString(R.string.variable_rate)));
        } else {
            itemLines.add(resources.getString(R.string.billing_transaction_line_price, getUnitPrice(price, currency, item.getBillingProductType())));
        }
        itemLines.add(resources.getString(R.string.billing_transaction_line_amount, CurrencyUtils.formatPlainPrice(itemView.getContext(), item.getPrice(), currency)));

        var couponLine = makeCoupon(item, currency);
        if (couponLine != null)
            itemLines.add(couponLine);

        itemLines.add(resources.getString(R.string.billing_transaction_line_tax, CurrencyUtils.formatPlainPrice(itemView.getContext(), item.getTotalTaxAmount(), currency)));

        // Add contract discount if needed
        if (item.getDiscountRate() != null && ObjUtil.hasNonZeroValue(item.getDiscountRate())) {
            // The rate is a percentage: 10 becomes 0.1 and formats as "10%".
            itemLines.add(resources.getString(R.string.billing_transaction_line_contract_discount, NumberFormat.getPercentInstance().format(item.getDiscountRate().floatValue() / 100)));
        }

        // With two spans, the lines fill left to right, two per row. A new layout manager and
        // adapter are set on every bind, so recycled rows do not keep old lines.
        var lm = new GridLayoutManager(itemView.getContext(), 2);
        detailsRecycler.setLayoutManager(lm);
        detailsRecycler.setAdapter(new LineAdapter(itemLines));
    }

    public void setDividersVisible(boolean visible) {
        // INVISIBLE keeps the divider's space, so rows keep the same height whether or not it
        // shows.
        divider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    static class LineAdapter extends RecyclerView.Adapter<LineViewHolder> {
        ArrayList<String> items;

        public LineAdapter(ArrayList<String> itemLines) {
            items = itemLines;
        }

        @Override
        public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LineViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(LineViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class LineViewHolder extends RecyclerView.ViewHolder {
        TextView view;

        public LineViewHolder(View view) {
            super(view);
            this.view = (TextView) view;
            // Each cell is fixed at two lines tall, so grid cells line up even when their text
            // wraps differently.
            this.view.setLines(2);
            this.view.setTextColor(this.view.getResources().getColor(R.color.primary_text));
        }

        void bind(String text) {
            view.setText(text);
        }
    }
}
