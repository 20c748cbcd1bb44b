package com.zalvadex.mobile.core.model.api.message;

import com.zalvadex.mobile.core.model.api.station.BillingChargingEstimationDto;

/**
 * The charging estimation as the web socket pushes it; it carries the same fields as the DTO.
 */
public class BillingChargingEstimationMessage extends BillingChargingEstimationDto {
}
