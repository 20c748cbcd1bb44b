/*
 * Adds nothing to BillingStopChargeDto; it only gives that payload a type of its own.
 */
package com.zalvadex.mobile.core.model.api.message;

import com.zalvadex.mobile.core.model.api.billing.BillingStopChargeDto;

public class OtpBillingStopChargeDtoMessage extends BillingStopChargeDto {
}
