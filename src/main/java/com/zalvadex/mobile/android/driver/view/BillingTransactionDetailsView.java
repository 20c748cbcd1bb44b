/*
 * Panel that shows one billing transaction: its formatted amount and creation time, above a
 * vertical list of line items drawn by BillingTransactionDetailsLineAdapter. Every constructor
 * runs init, which inflates the layout into this view, binds the fields and logs a page-show
 * analytics event. The close button hides the panel and notifies the data-binding inverse
 * listener, so setInverseListener must be called before the user can close it.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.InverseBindingListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.widget.adapter.BillingTransactionDetailsLineAdapter;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionCustomerGridListViewDto;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionsLineItemDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BillingTransactionDetailsView extends LinearLayout {

    @BindView(R.id.view_transaction_details_amount)
    TitledTextCellView amount;
    @BindView(R.id.view_transaction_details_date)
    TitledTextCellView date;
    @BindView(R.id.view_transaction_details_lines)
    RecyclerView detailLines;
    @BindView(R.id.view_transaction_details_close)
    View closeBtn;
    BillingTransactionDetailsLineAdapter adapter;

    InverseBindingListener inverseBindingListener;

    public BillingTransactionDetailsView(Context context) {
        super(context);
        init();
    }

    void init() {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout. ButterKnife.bind must come after it so the annotated fields resolve
        // against those children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_transaction_details, this);

        ButterKnife.bind(this);

        setOrientation(VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);

        // The listener is used without a null check, so it must already be set when the button is
        // pressed.
        closeBtn.setOnClickListener(view -> {
            setVisibility(GONE);
            inverseBindingListener.onChange();
        });

        adapter = new BillingTransactionDetailsLineAdapter();
        detailLines.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        detailLines.setAdapter(adapter);

        AnalyticsUtil.get().log(DrAnalyticEvent.billing_transaction_details_page_show);
    }

    public void setLines(BillingTransactionCustomerGridListViewDto transaction, List<BillingTransactionsLineItemDto> lines) {
        // The transaction's currency enum is mapped to the core Currency enum by constant name, so
        // both enums need a constant with the same name or valueOf throws
        // IllegalArgumentException.
        amount.setValue(CurrencyUtils.formatPlainPrice(getContext(), transaction.getAmount(), Currency.valueOf(transaction.getCurrency().name())));
        date.setValue(DateUtil.getDateTimeFormat().format(transaction.getCreatedOn()));

        // The adapter gets the new list and is fully refreshed, replacing any lines shown before.
        adapter.setData(lines);
        adapter.notifyDataSetChanged();
    }

    public BillingTransactionDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BillingTransactionDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setInverseListener(@NotNull InverseBindingListener inverseListener) {
        this.inverseBindingListener = inverseListener;
    }
}
