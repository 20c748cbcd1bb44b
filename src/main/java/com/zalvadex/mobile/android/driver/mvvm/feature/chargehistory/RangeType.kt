/*
 * Time-span classes of a data set, used to choose x-axis label formats.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

enum class RangeType{
    LESS_THAN_1H, BETWEEN_1H_5H, OVER_5H
}
