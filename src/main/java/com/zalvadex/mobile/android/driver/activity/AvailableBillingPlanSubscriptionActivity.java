package com.zalvadex.mobile.android.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil;
import com.zalvadex.mobile.android.driver.view.BillingPlanSliderView;
import com.zalvadex.mobile.android.driver.view.ZalvadexEditText;
import com.zalvadex.mobile.android.driver.widget.CouponCheckBox;
import com.zalvadex.mobile.android.slider.layout.SliderLayout;
import com.zalvadex.mobile.android.slider.layout.ex.ViewPagerEx;
import com.zalvadex.mobile.android.slider.layout.indicator.PagerIndicator;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.BillingPlanServiceEvent;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * Shows the billing plans a logged-in customer can subscribe to, in a slider. Selecting a plan
 * subscribes to it, or, when opened with a contract to swap, exchanges that contract for it. Plans
 * that ask for a VIN or an eligibility value get those fields below the slider.
 */
public class AvailableBillingPlanSubscriptionActivity extends ApiAwareActionBarActivity
        implements BillingPlanSliderView.OnSelectListener {

    static final String EXTRA_CONTRACT_TO_SWAP = "billingPlan.contractToSwap";
    static final String EXTRA_MINIMUM_TERM_END = "billingPlan.minimumTermEnd";

    @Inject
    public AndroidSystemServiceLocator systemServiceLocator;
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    @BindView(R.id.activity_billing_plans_slider)
    public SliderLayout sliderLayout;
    @BindView(R.id.activity_billing_plans_pager_indicator)
    public PagerIndicator pagerIndicator;
    @BindView(R.id.available_billing_plan_vin_container)
    ViewGroup vinContainer;
    @BindView(R.id.available_billing_plan_vin)
    ZalvadexEditText vinView;
    @BindView(R.id.available_billing_plan_vin_title)
    TextView vinTitle;
    @BindView(R.id.available_billing_plan_eligibility_id_container)
    ViewGroup eligibilityValueContainer;
    @BindView(R.id.available_billing_plan_eligibility_id)
    ZalvadexEditText eligibilityValueView;
    @BindView(R.id.available_billing_plan_eligibility_title)
    TextView eligibilityValueTitle;
    @BindView(R.id.available_billing_plan_rfid_container)
    ViewGroup rfidContainer;
    @BindView(R.id.available_billing_plan_rfid)
    ZalvadexEditText rfidView;
    @BindView(R.id.available_billing_plan_rfid_title)
    TextView rfidTitle;
    @BindView(R.id.activity_billing_plans_coupon)
    CouponCheckBox coupon;

    /** -1 subscribes to a new plan; any other value is the contract to exchange. */
    long contractToSwapId = -1;
    Date minimumTermEndDate;

    /**
     * Opens the page to exchange the given contract; before the contract's minimum term ends, the
     * driver is asked to confirm.
     */
    public static Intent getSwapIntent(Context context, Long contractId, Date minimumTermEndDate) {
        Intent intent = new Intent(context, AvailableBillingPlanSubscriptionActivity.class);
        if (contractId != null) {
            intent.putExtra(EXTRA_CONTRACT_TO_SWAP, contractId.longValue());
        }
        intent.putExtra(EXTRA_MINIMUM_TERM_END, minimumTermEndDate);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldAbortCreation()) return;

        component().injectAvailableBillingPlanSubscriptionActivity(this);
        setContentView(R.layout.activity_available_billing_plan_subscription);
        injectViews();

        contractToSwapId = getIntent().getLongExtra(EXTRA_CONTRACT_TO_SWAP, -1);
        minimumTermEndDate = (Date) getIntent().getSerializableExtra(EXTRA_MINIMUM_TERM_END);

        setTitle(R.string.register_step_plan);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // No request of this page takes a card number or a coupon, so those inputs stay hidden.
        rfidContainer.setVisibility(View.GONE);
        coupon.setVisibility(View.GONE);
        vinContainer.setVisibility(View.GONE);
        eligibilityValueContainer.setVisibility(View.GONE);

        sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                BillingPlanSliderView slider = (BillingPlanSliderView) sliderLayout.getCurrentSlider();
                slider.bindData();
                bindPlanInputs(slider.getPlanDto());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected boolean requiresLoggedInAuthentication() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        applicationServiceLocator.getBillingPlanService().findAvailableBillingPlans();
    }

    @Override
    public void onSocketReconnected() {
        applicationServiceLocator.getBillingPlanService().findAvailableBillingPlans();
    }

    @Handler(filters = {@Filter(AliveObjectFilter.class)})
    public void onBillingPlanServiceEvent(BillingPlanServiceEvent event) {
        runOnUiThread(() -> {
            if (systemServiceLocator == null || sliderLayout == null) return;
            switch (event.getType()) {
                case FIND_AVAILABLE_PLANS_BEGIN:
                    systemServiceLocator.getApplicationDisplayFactory().showAlert(this,
                            getString(R.string.common_loading), getString(R.string.fragment_register_plans_fetching));
                    break;
                case FIND_AVAILABLE_PLANS_END:
                    systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
                    break;
                case FIND_AVAILABLE_PLANS_SUCCESS:
                    renderBillingPlans(applicationServiceLocator.getBillingPlanService().getVisibleAvailableBillingPlans());
                    break;
                case FIND_AVAILABLE_PLANS_ERROR:
                    systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.fragment_register_plans_fetching_error));
                    finish();
                    break;
                default:
                    break;
            }
        });
    }

    void renderBillingPlans(List<BillingPlanDto> billingPlans) {
        sliderLayout.removeAllSliders();
        if (billingPlans.isEmpty()) {
            systemServiceLocator.getApplicationDisplayFactory().showError(getString(R.string.fragment_register_plans_not_found));
            return;
        }
        for (BillingPlanDto billingPlan : billingPlans) {
            BillingPlanSliderView planView = new BillingPlanSliderView(this, billingPlan);
            planView.setDrawingOptimizationEnabled(billingPlans.size() > 2);
            planView.setSystemServiceLocator(systemServiceLocator);
            // Display-only plans can be read but not chosen.
            planView.setSelectable(!planView.isDisplayOnly());
            planView.setSelectListener(this);
            planView.description(billingPlan.getName());
            sliderLayout.addSlider(planView);
        }
        sliderLayout.setCustomIndicator(pagerIndicator);
        sliderLayout.setCurrentPosition(0, false);
        pagerIndicator.onPageSelected(0);
        pagerIndicator.setVisibility(billingPlans.size() == 1 ? View.GONE : View.VISIBLE);
        sliderLayout.stopAutoCycle();
        if (billingPlans.size() > 1) {
            sliderLayout.enableScrolling();
        } else {
            sliderLayout.disableScrolling();
        }
        bindPlanInputs(billingPlans.get(0));
    }

    /**
     * The VIN field shows when the plan asks the driver for it, the eligibility field when the
     * plan checks eligibility; required fields get a required mark.
     */
    void bindPlanInputs(BillingPlanDto planDto) {
        vinContainer.setVisibility(ObjUtil.isTrue(planDto.getShowVinInputToDriver()) ? View.VISIBLE : View.GONE);
        ValidationPostfixUtil.removeRequiredMarks(vinTitle);
        if (ObjUtil.isTrue(planDto.getRequiresVin())) {
            ValidationPostfixUtil.addRequiredMarks(vinTitle);
        }

        boolean eligibility = ObjUtil.isTrue(planDto.getSupportsEligibility());
        eligibilityValueContainer.setVisibility(eligibility ? View.VISIBLE : View.GONE);
        eligibilityValueTitle.setText(planDto.getEligibilityFieldName());
        eligibilityValueView.setHint(planDto.getEligibilityFieldDescription());
        ValidationPostfixUtil.removeRequiredMarks(eligibilityValueTitle);
        if (eligibility) {
            ValidationPostfixUtil.addRequiredMarks(eligibilityValueTitle);
        }
    }

    @Override
    public void onSelect(BillingPlanDto billingPlanDto, BillingPlanSliderView billingPlanSliderView) {
        final String vin = vinView.getText() == null ? "" : vinView.getText().toString().trim();
        final boolean vinShown = ObjUtil.isTrue(billingPlanDto.getShowVinInputToDriver());
        if (vinShown && ObjUtil.isTrue(billingPlanDto.getRequiresVin()) && vin.isEmpty()) {
            vinView.setError(getString(R.string.common_required));
            return;
        }
        if (ObjUtil.isTrue(billingPlanDto.getSupportsEligibility())) {
            final String eligibilityValue = eligibilityValueView.getText() == null ? "" : eligibilityValueView.getText().toString().trim();
            if (eligibilityValue.isEmpty()) {
                eligibilityValueView.setError(getString(R.string.common_required));
                return;
            }
            applicationServiceLocator.getCustomerRegistrationService().validatePlanEligibility(billingPlanDto.getId(), eligibilityValue,
                    new SimpleApiCallback<Boolean>(this).success(eligible -> {
                        if (ObjUtil.isTrue(eligible)) {
                            confirmAndApply(billingPlanDto, vinShown ? vin : null);
                        } else {
                            systemServiceLocator.getApplicationDisplayFactory().showErrorRes(R.string.error_type_IDENTIFIER_NOT_ELIGIBLE_FOR_PLAN);
                        }
                    }));
        } else {
            confirmAndApply(billingPlanDto, vinShown ? vin : null);
        }
    }

    /**
     * Exchanging a contract before its minimum term ends needs the driver's confirmation.
     */
    void confirmAndApply(BillingPlanDto billingPlanDto, String vin) {
        if (contractToSwapId != -1 && minimumTermEndDate != null && minimumTermEndDate.after(new Date())) {
            systemServiceLocator.getApplicationDisplayFactory().createConfirmDialog(this,
                    getString(R.string.dialog_confirm_alert_title),
                    getString(R.string.available_billing_plan_swap_minimum_term, DateUtil.formatDateAbbrev(this, minimumTermEndDate)),
                    () -> applyPlan(billingPlanDto, vin)).show();
        } else {
            applyPlan(billingPlanDto, vin);
        }
    }

    void applyPlan(BillingPlanDto billingPlanDto, String vin) {
        applicationServiceLocator.getBillingPlanService().applyPlanToCustomer(billingPlanDto.getId(), contractToSwapId,
                ObjUtil.hasText(vin) ? vin : null, null, null, null,
                new SimpleApiCallback<Void>(this)
                        .success(result -> {
                            systemServiceLocator.getApplicationDisplayFactory().showToast(getString(R.string.available_billing_plan_subscribed));
                            finish();
                        }));
    }

    @Override
    protected void updateViewWithApiServiceStatus(boolean isApiOnline) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
