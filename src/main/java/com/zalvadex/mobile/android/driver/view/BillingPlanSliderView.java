/*
 * Shows one billing plan as a slider page: getView inflates a hidden page, and bindData fills in
 * the plan name, an HTML description, scroll arrows and a select button, then makes the page
 * visible. With drawing optimization on (the default), getView leaves binding to the caller. A
 * bindData call made before any page exists is remembered and replayed on the next getView. The
 * selected and selectable flags are kept in fields, so setSelected and setSelectable work both
 * before and after binding. A SystemServiceLocator must be set before binding, because the
 * description needs the API server URL and the provider id.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.slider.layout.view.BaseSliderView;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.service.SystemServiceLocator;
import com.zalvadex.mobile.core.util.ObjUtil;

public class BillingPlanSliderView extends BaseSliderView {

    /**
     * Set by bindData when it runs before getView has created a page, so that the bind happens
     * once the page exists.
     */
    private boolean shouldBindDataOnGetView = false;
    private boolean isDrawingOptimizationEnabled = true;
    private View view;
    private OnSelectListener listener;
    private BillingPlanDto planDto;
    /**
     * Cached so that a later bindData applies them; when a page already exists, the setters also
     * update the button directly.
     */
    private boolean selected;
    private boolean selectable;

    private SystemServiceLocator systemServiceLocator;

    public interface OnSelectListener {
        void onSelect(BillingPlanDto billingPlanDto, BillingPlanSliderView billingPlanSliderView);
    }

    public BillingPlanSliderView(Context context, BillingPlanDto billingPlanDto) {
        super(context);

        this.planDto = billingPlanDto;
    }

    @Override
    public View getView() {

        // Every call inflates a new page and overwrites the field, so bindData and the setters act
        // only on the latest page.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_billing_plan,
                null);
        view = v;
        v.setVisibility(View.INVISIBLE);

        // Binds here when optimization is off or a bind was deferred. The flag is then cleared, so
        // later calls do not rebind unless bindData is again called too early.
        if (!isDrawingOptimizationEnabled || shouldBindDataOnGetView) {
            bindData();
            shouldBindDataOnGetView = false;
        }
        return v;
    }

    public void bindData() {
        if (view == null) {
            shouldBindDataOnGetView = true;
            return;
        }

        TextView tvName = (TextView) view.findViewById(R.id.view_billing_plan_name);

        var html = (ObservableWebView) view.findViewById(R.id.view_billing_plan_html_webview);

        Button selectButton = (Button) view.findViewById(R.id.view_billing_plan_select_button);

        var scrollBtn = view.findViewById(R.id.view_billing_plan_scroll_btn);
        var scrollUpBtn = view.findViewById(R.id.view_billing_plan_scroll_up_btn);

        tvName.setText(planDto.getDisplayCode());

        html.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        html.loadDataWithBaseURL(null, getDescriptionWithDynamicFields(planDto), "text/html", "utf-8", null);
        html.setVerticalScrollBarEnabled(false);
        // The computed callback sets the first state of the down arrow. After that, the scroll
        // callback keeps both arrows in step: direction 1 means more content below and -1 means
        // more above.
        html.setOnScrollComputedCallback(canScroll -> scrollBtn.setVisibility(canScroll ? View.VISIBLE : View.GONE));
        html.setOnScrollChangedCallback(() -> {
            scrollBtn.setVisibility(html.canScrollVertically(1) ? View.VISIBLE : View.GONE);
            scrollUpBtn.setVisibility(html.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
        });
        scrollBtn.setOnClickListener(v -> html.scrollTo(0, html.getContentHeight()));
        scrollUpBtn.setOnClickListener(v -> html.scrollTo(0, 0));

        selectButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSelect(planDto, this);
            }
        });

        // A selected plan shows a disabled button; a plan that is not selectable has the button
        // removed from the layout.
        selectButton.setEnabled(!selected);
        selectButton.setVisibility(selectable ? View.VISIBLE : View.GONE);

        bindEventAndShow(view, null);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the HTML from the plan's mobile description. A null description becomes empty, and a
     * description containing "text-align:right" is wrapped in an RTL html element. Each "!# name
     * #!" mark is then replaced by a plan field. For server URL S, provider id 7 and logo "a.png",
     * the logo mark becomes an img tag pointing at S/apiServer/images/7/a.png; without a logo,
     * that mark stays in the text.
     */
    String getDescriptionWithDynamicFields(BillingPlanDto dto) {
        var template = dto.getMobileDesc() == null ? "" : dto.getMobileDesc();

        if (template.contains("text-align:right")) {
            template = "<html dir=\"rtl\">" + dto.getMobileDesc() + "</html>";
        }

        var mainServerUrl = systemServiceLocator.getApiService().getApiServerUrl();
        var providerId = systemServiceLocator.getServiceProviderManager().getServiceProviderId();

        if (dto.getPlanLogo() != null) {
            template = replaceFieldMark(
                    template,
                    "!# planLogo #!",
                    String.format("<img alt='' src='%s' />", String.format("%s/apiServer/images/%d/%s", mainServerUrl, providerId, dto.getPlanLogo()))
            );
        }

        template = replaceFieldMark(template, "!# planName #!", dto.getName());
        template = replaceFieldMark(template, "!# planCode #!", dto.getPlanCode());
        template = replaceFieldMark(template, "!# displayCode #!", dto.getDisplayCode());
        template = replaceFieldMark(template, "!# description #!", dto.getDescription());

        return template;
    }

    /**
     * Replaces every occurrence of the mark. When the mark is present the value must be non-null,
     * because String.replace rejects a null replacement.
     */
    String replaceFieldMark(String template, String fieldMark, String fieldValue) {
        if (template.contains(fieldMark)) {
            return template.replace(fieldMark, fieldValue);
        }
        return template;
    }

    public void setSelectable(boolean selectable) {
        if (BillingPlanSliderView.this.view != null) {
            Button selectButton = (Button) BillingPlanSliderView.this.view.findViewById(R.id.view_billing_plan_select_button);
            selectButton.setVisibility(selectable ? View.VISIBLE : View.GONE);
        }

        this.selectable = selectable;
    }

    public void setSelected(boolean selected) {
        if (BillingPlanSliderView.this.view != null) {
            Button selectButton = (Button) BillingPlanSliderView.this.view.findViewById(R.id.view_billing_plan_select_button);
            selectButton.setEnabled(!selected);
        }

        this.selected = selected;
    }

    public BillingPlanDto getPlanDto() {
        return planDto;
    }

    public boolean isDisplayOnly() {
        return ObjUtil.isTrue(planDto.getDisplayOnly());
    }

    public void setDrawingOptimizationEnabled(boolean drawingOptimizationEnabled) {
        isDrawingOptimizationEnabled = drawingOptimizationEnabled;
    }

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setSystemServiceLocator(SystemServiceLocator systemServiceLocator) {
        this.systemServiceLocator = systemServiceLocator;
    }
}
