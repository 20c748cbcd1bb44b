/*
 * Shows one billing customer contract as a slider page: contract number, plan, status, dates,
 * fees, early-termination penalty, VIN, access policy and a pricing block. The constructor stores
 * the contract and currency and runs field injection. Callers may then set flags through
 * showPriceMoreDetailsBtn, setHidePrepaidFields and setSimpleMode before calling getView. getView
 * inflates the layout, binds the view fields and calls bind, which reads those flags, so flags set
 * later take effect only on the next getView. bind writes default values first, then overrides
 * them per product type, and finally hides rows by configuration, the prepaid flag and simple
 * mode, in that order.
 */
package com.zalvadex.mobile.android.driver.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.utils.ArrayUtils;
import com.zalvadex.mobile.android.core.utils.CurrencyUtils;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.android.core.utils.EnumUtil;
import com.zalvadex.mobile.android.driver.factory.ContractPricesViewModelFactory;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.slider.layout.view.BaseSliderView;
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractDto;
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractProductDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanProductTariffDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.util.ObjUtil;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class CustomerContractSliderView extends BaseSliderView {

  /**
   * Both injected fields are filled by the constructor's injection call, and bind needs them.
   */
  @Inject
  AndroidDriverApplicationServiceLocator applicationServiceLocator;

  @Inject
  ContractPricesViewModelFactory pricesFactory;

  /**
   * Bound cell and divider views are null until getView binds them to the inflated layout, so bind
   * must not run before getView.
   */
  @BindView(R.id.contract_slider_number)
  TitledTextCellView number;
  @BindView(R.id.contract_slider_plan)
  TitledTextCellView plan;
  @BindView(R.id.contract_slider_status)
  TitledTextCellView status;
  @BindView(R.id.contract_slider_start)
  TitledTextCellView start;
  @BindView(R.id.contract_slider_subscription_fee)
  TitledTextCellView subscriptionFee;
  @BindView(R.id.contract_slider_subscription_fee_divider)
  View subscriptionFeeDivider;
  @BindView(R.id.contract_slider_setup_fee)
  TitledTextCellView setupFee;
  @BindView(R.id.contract_slider_setup_fee_divider)
  View setupFeeDivider;
  @BindView(R.id.contract_slider_end)
  TitledTextCellView end;
  @BindView(R.id.contract_slider_end_divider)
  View endDivider;
  @BindView(R.id.contract_slider_minimum_term)
  TitledTextCellView minimumTerm;
  @BindView(R.id.contract_slider_minimum_term_divider)
  View minimumTermDivider;
  @BindView(R.id.contract_slider_early_termination)
  TitledTextCellView earlyTerminationFee;
  @BindView(R.id.contract_slider_early_termination_divider)
  View earlyTerminationFeeDivider;
  @BindView(R.id.contract_slider_vin)
  TitledTextCellView vin;
  @BindView(R.id.contract_slider_vin_divider)
  View vinDivider;
  @BindView(R.id.contract_slider_access)
  TitledTextCellView access;
  @BindView(R.id.contract_slider_pricing)
  PricingView pricing;
  @BindView(R.id.contract_slider_pricing_divider)
  View pricingDivider;

  private boolean isShowPriceMoreDetailsBtn;
  private View.OnClickListener priceMoreDetailsBtnClickListener;
  private BillingCustomerContractDto item;
  /**
   * Set by getView. bind reads its context and resources, so bind fails if getView has not run.
   */
  private View itemLayout;
  private Currency currency;
  private boolean isShowOnlyPriceDetails;

  /**
   * Injection runs here so that applicationServiceLocator and pricesFactory are set before any
   * bind call.
   */
  public CustomerContractSliderView(final Context context, final Currency currency, final BillingCustomerContractDto item) {
    super(context);
    this.item = item;
    this.currency = currency;
    ZalvadexApplication.getApplicationComponent(context).injectCustomerContractSliderView(this);
  }

  /**
   * Takes the tariff list that ArrayUtils.lastElement returns from the map's values and finds the
   * first tariff whose day of week equals today's. It reports whether that tariff has an added
   * cost to the utility rate. It returns false when the map or the list is null, or when no tariff
   * matches today. The result therefore depends on the current date.
   */
  private boolean hasAddedCostToUtilityRateForProduct(final BillingCustomerContractProductDto product) {
    if (product.getBillingPlanProductTariffDtosMap() != null) {
      final List<BillingPlanProductTariffDto> billingPlanProductTariffDtos =
        ArrayUtils.lastElement(product.getBillingPlanProductTariffDtosMap().values());
      if (billingPlanProductTariffDtos == null) {
        return false;
      }
      for (final BillingPlanProductTariffDto billingPlanProductTariffDto : billingPlanProductTariffDtos) {
        if (billingPlanProductTariffDto.getDayOfWeek() != null
          && billingPlanProductTariffDto.getDayOfWeek().equals(DateUtil.dayOfWeekOf(new Date()))) {
          return billingPlanProductTariffDto.getBillingTariffAddedCostToUtilityRate() != null;
        }
      }
    }
    return false;
  }

  private boolean simpleMode = false;
  /**
   * Only hides views and never restores them. Number, plan, status, start, the minimum-term cell
   * (though not its divider) and pricing stay visible.
   */
  private void implementSimplifiedMode() {
      if (!simpleMode) return;

      View views[] = {
        minimumTermDivider,
        subscriptionFee,
        subscriptionFeeDivider,
        setupFee,
        setupFeeDivider,
        end,
        endDivider,
        earlyTerminationFee,
        earlyTerminationFeeDivider,
        access,
        vin,
        vinDivider
      };

      for (View tempView : views) {
          tempView.setVisibility(View.GONE);
      }
  }

  /**
   * Builds the text "label: name(id)". For example, a policy label "Private", name "Depot" and id
   * 7 give "Private: Depot(7)". With no policy, the text starts with the N/A string and no colon,
   * and any name or id follows it directly.
   */
  private void setupAccess() {

    StringBuilder sb = new StringBuilder();

    String accessString = null;

    if (item.getContractPrivatePolicy() != null) {
      accessString = EnumUtil.getEnumLabel(getContext(), item.getContractPrivatePolicy()) + ": ";
    } else {
      accessString = this.getContext().getString(R.string.common_na);
    }

    sb.append(accessString);

    if (item.getPrivateEntityName() != null) {
      sb.append(item.getPrivateEntityName());
    }
    if (item.getPrivateEntityId() != null) {
      sb.append(String.format("(%s)", item.getPrivateEntityId()));
    }

    access.setValue(sb.toString());
  }

  /**
   * Both conditions must hold: a positive penalty amount and a non-null minimum-term end date.
   */
  private boolean shouldRenderEtf(final BillingCustomerContractDto contract) {
    return ObjUtil.isPositiveNumber(contract.getBillingPlanExitFromPlanPenaltyAmount())
      && contract.getMinimumTermEndDate() != null;
  }

  public void bind() {

    subscriptionFee.setIcon(R.drawable.currency);
    setupFee.setIcon(R.drawable.currency);
    earlyTerminationFee.setIcon(R.drawable.currency);
    pricing.setIcon(R.drawable.currency);

    // The button is only ever shown here. A false flag does not hide a button that is already
    // shown.
    if (isShowPriceMoreDetailsBtn) {
      pricing.showMoreDetailsBtn(
        priceMoreDetailsBtnClickListener);
    }
    // Dates are formatted in UTC, so each date shows its UTC calendar day rather than the day in
    // the device's time zone.
    DateFormat dateFormat = SimpleDateFormat.getDateInstance();
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    number.setValue(item.getContractId());
    plan.setValue(item.getBillingPlanDisplayCode());
    plan.setSingleLine(true);
    if (item.getContractStatus() != null) {
      status.setValue(EnumUtil.getEnumLabel(getContext(), item.getContractStatus()));
    } else {
      status.setValue(null);
    }

    start.setValue(ObjUtil.formatDateOrNa(getContext(), dateFormat, item.getActivationDate()));
    end.setValue(ObjUtil.formatDateOrNa(getContext(), dateFormat, item.getEndDate()));
    minimumTerm.setValue(ObjUtil.formatDateOrNa(getContext(), dateFormat, item.getMinimumTermEndDate()));
    // Both fees default to zero so their rows show a price even when no product of that type
    // exists.
    setupFee.setValue(CurrencyUtils.formatPlainPrice(getContext(), BigDecimal.ZERO, currency));
    subscriptionFee.setValue(CurrencyUtils.formatPlainPrice(getContext(), BigDecimal.ZERO, currency));

    if (item.getBillingCustomerContractProductDtos() != null) {
      // If several products share a type, the last one wins, because each match overwrites the
      // same cell.
      for (final BillingCustomerContractProductDto product : item.getBillingCustomerContractProductDtos()) {
        if (product.getBillingPlanProductBillingProductType() != null) {
          switch (product.getBillingPlanProductBillingProductType()) {
            case SETUP_FEE:
              setupFee.setValue(CurrencyUtils.formatPlainPrice(getContext(), product.getBillingPlanProductPrice(), currency));
              break;
            case SUBSCRIPTION_FEE:
              // Looks up a string resource named "payment_term_" plus the product's payment term.
              // If no such resource exists, getIdentifier returns 0 and getString throws
              // Resources.NotFoundException.
              final String paymentTerm = getContext().getString(getContext().getResources().getIdentifier(
                String.format("payment_term_%s", product.getBillingPlanProductPaymentTerm()),
                "string", getContext().getPackageName()));
              final String PAY_SUBSCRIPTION_FEE = "%s %s";
              // The result is the formatted price, a space and the payment-term text.
              String subscriptionFeePrice = String.format(PAY_SUBSCRIPTION_FEE + "",
                CurrencyUtils.formatPlainPrice(getContext(), product.getBillingPlanProductPrice(), currency),
                paymentTerm);

              subscriptionFee.setValue(subscriptionFeePrice);

              break;

            // The variable-rate flag is set only when today's tariff has an added utility cost and
            // price-only mode is off. The price map is filled only when both are false. With
            // isShowOnlyPriceDetails true, no variable rate is set and no map is built.
            case TRANSACTION_FEE:
              if (product.getBillingPlanProductTariffDtosMap() != null) {

                final boolean hasAddedCostToUtilityRateForProduct = hasAddedCostToUtilityRateForProduct(product);
                pricing.setVariableRate(hasAddedCostToUtilityRateForProduct && !isShowOnlyPriceDetails);
                if (!isShowOnlyPriceDetails && !hasAddedCostToUtilityRateForProduct) {
                  pricing.setValue(pricesFactory.buildPriceMap(itemLayout.getContext(),
                    product.getBillingPlanProductTariffDtosMap(), currency));
                }
              }
              break;
            default:
              break;
          }
        }
      }
    }
    final String NA = itemLayout.getResources().getString(R.string.common_na);
    if (shouldRenderEtf(item)) {
      BigDecimal penalty = new BigDecimal(0);
      if (item.getBillingPlanExitFromPlanPenaltyAmount() != null) {
        penalty = item.getBillingPlanExitFromPlanPenaltyAmount();
      }
      earlyTerminationFee.setValue(CurrencyUtils.formatPlainPrice(getContext(), penalty, currency));
    } else {
      earlyTerminationFee.setValue(NA);
    }
    // The VIN shows only when a VIN id exists; otherwise the row shows N/A.
    String vinVin = NA;
    if (item.getVinId() != null) {
      vinVin = item.getVinVin();
    }
    setupAccess();
    vin.setValue(vinVin);

    // The visibility rules below only hide rows and run after all values are written, so hiding
    // never skips value assignment.
    if (applicationServiceLocator.getConfigurationManager().isHidePriceInDriverContractView()) {
      pricing.setVisibility(View.GONE);
      pricingDivider.setVisibility(View.GONE);
    }

    if (!applicationServiceLocator.getConfigurationManager().isShowAccessGrantedInDriverContractView()) {
      access.setVisibility(View.GONE);
    }

    // Prepaid mode hides the fee, end, minimum-term and early-termination rows together with their
    // dividers.
    if (this.hidePrepaidFields) {
      subscriptionFee.setVisibility(View.GONE);
      subscriptionFeeDivider.setVisibility(View.GONE);

      setupFee.setVisibility(View.GONE);
      setupFeeDivider.setVisibility(View.GONE);

      end.setVisibility(View.GONE);
      endDivider.setVisibility(View.GONE);

      minimumTerm.setVisibility(View.GONE);
      minimumTermDivider.setVisibility(View.GONE);

      earlyTerminationFee.setVisibility(View.GONE);
      earlyTerminationFeeDivider.setVisibility(View.GONE);
    }

    if (!applicationServiceLocator.getConfigurationManager().isShowVINInDriverContractView()) {
      vin.setVisibility(View.GONE);
      vinDivider.setVisibility(View.GONE);
    }

    // Simple mode runs last and adds its hides on top of the configuration and prepaid hides.
    implementSimplifiedMode();
  }

  @Override
  public View getView() {
    // Each call inflates a fresh layout with no parent and rebinds every view field to it before
    // filling values.
    itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_slider_contract, null);
    ButterKnife.bind(this, itemLayout);
    bind();
    return itemLayout;
  }

  /**
   * Only bind reads these values, so they must be set before getView to take effect.
   */
  public void showPriceMoreDetailsBtn(final boolean isShowPriceMoreDetailsBtn, final boolean isShowOnlyPriceDetails,
                                      final View.OnClickListener priceMoreDetailsBtnClickListener) {
    this.isShowPriceMoreDetailsBtn = isShowPriceMoreDetailsBtn;
    this.isShowOnlyPriceDetails = isShowOnlyPriceDetails;
    this.priceMoreDetailsBtnClickListener = priceMoreDetailsBtnClickListener;
  }

  /**
   * Returns the contract given to the constructor.
   */
  public BillingCustomerContractDto getPlanDto() {
    return item;
  }

  private boolean hidePrepaidFields = false;

  public void setHidePrepaidFields(boolean hidePrepaidFields) {
    this.hidePrepaidFields = hidePrepaidFields;
  }

  public void setSimpleMode(boolean value) {
    this.simpleMode = value;
  }
}
