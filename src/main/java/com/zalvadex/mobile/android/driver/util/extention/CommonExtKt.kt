/*
 * Standalone extensions with no shared state: mapping page events to analytics events, filtering
 * into a mutable list, parsing HTML, formatting and rounding floats, matching a fixed set of
 * codes, and null-aware Boolean checks. Each reads only its receiver and arguments, so none needs
 * setup or a particular call order.
 */
@file:JvmName("CommonExtKt")

package com.zalvadex.mobile.android.driver.util.extention

import android.text.Spanned

import androidx.core.text.HtmlCompat

import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.core.event.PageEvent
import com.zalvadex.mobile.driver.core.event.page.AboutPageEvent
import com.zalvadex.mobile.driver.core.event.page.AccountPageEvent
import com.zalvadex.mobile.driver.core.event.page.ActivationPageEvent
import com.zalvadex.mobile.driver.core.event.page.BillingTransactionPageEvent
import com.zalvadex.mobile.driver.core.event.page.CardsPageEvent
import com.zalvadex.mobile.driver.core.event.page.FavoritePageEvent
import com.zalvadex.mobile.driver.core.event.page.FilterPageEvent
import com.zalvadex.mobile.driver.core.event.page.HomePageEvent
import com.zalvadex.mobile.driver.core.event.page.LoginPageEvent
import com.zalvadex.mobile.driver.core.event.page.MembersPageEvent
import com.zalvadex.mobile.driver.core.event.page.NotificationsPageEvent
import com.zalvadex.mobile.driver.core.event.page.PaymentMethodsPageEvent
import com.zalvadex.mobile.driver.core.event.page.ProfilePageEvent
import com.zalvadex.mobile.driver.core.event.page.ReportIssuePageEvent
import com.zalvadex.mobile.driver.core.event.page.ReservationsPageEvent
import com.zalvadex.mobile.driver.core.event.page.ResetPasswordPageEvent
import com.zalvadex.mobile.driver.core.event.page.TutorialPageEvent
import com.zalvadex.mobile.driver.core.event.page.UsageHistoryPageEvent
import com.zalvadex.mobile.driver.core.event.page.VehiclesPageEvent

import java.text.DecimalFormat
import java.util.Locale

//File contains extensions that does not fits to any other "custom" file
//Please check here first that you don't try to add extension that belongs to another class


fun <T> PageEvent<T>.toAnalyticEvent() : DrAnalyticEvent{
    // Branches are tested top to bottom and the first matching type wins. A page event that
    // matches none of them, including one for a new screen, falls back to the generic page_event,
    // so a new screen needs its own branch here to get a specific analytics event.
    return when(this){
        is HomePageEvent -> DrAnalyticEvent.home_page_show
        is FilterPageEvent -> DrAnalyticEvent.filter_page_show
        is LoginPageEvent -> DrAnalyticEvent.login_page_show
        is ResetPasswordPageEvent -> DrAnalyticEvent.reset_password_page_show
        is UsageHistoryPageEvent -> DrAnalyticEvent.charge_history_page_show
        is ActivationPageEvent -> DrAnalyticEvent.activation_page_show
        is ReportIssuePageEvent -> DrAnalyticEvent.report_page_show
        is AboutPageEvent -> DrAnalyticEvent.about_page_show
        is FavoritePageEvent -> DrAnalyticEvent.favorite_page_show
        is ProfilePageEvent -> DrAnalyticEvent.profile_page_show
        is AccountPageEvent -> DrAnalyticEvent.account_page_show
        is CardsPageEvent -> DrAnalyticEvent.cards_page_show
        is VehiclesPageEvent -> DrAnalyticEvent.vehicles_page_show
        is BillingTransactionPageEvent -> DrAnalyticEvent.billing_transactions_page_show
        is PaymentMethodsPageEvent -> DrAnalyticEvent.payment_methods_page_show
        is MembersPageEvent -> DrAnalyticEvent.members_page_show
        is NotificationsPageEvent -> DrAnalyticEvent.notifications_page_show
        is ReservationsPageEvent -> DrAnalyticEvent.reservations_page_show
        is TutorialPageEvent -> DrAnalyticEvent.tips_tricks_page_show
        else -> DrAnalyticEvent.page_event
    }
}


//region [ KOTLIN ]

fun <T> Iterable<T>.filterList(predicate: (T) -> Boolean): MutableList<T> {
    // Collects the matches into a new list that the caller may modify; if nothing matches, the
    // result is an empty list, not null.
    return filterTo(mutableListOf(), predicate)
}

//endregion

//region [ String ]

fun String.parseHtml(): Spanned {
    // HtmlCompat chooses the Html.fromHtml variant that fits the device API level; legacy mode
    // separates block-level elements such as paragraphs with blank lines.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}


/**
 * Always prints exactly one fraction digit, using the default locale's decimal separator and
 * DecimalFormat's half-even rounding: 2f gives "2.0", 3.14f gives "3.1" and 0.25f gives "0.2". The
 * pattern has no required integer digit, so 0.5f gives ".5".
 */
fun Float.formatOneDecimal() = DecimalFormat("#.#").apply {
    maximumFractionDigits = 1
    minimumFractionDigits = 1
}.format(this.toDouble())


/**
 * Only an exact match against the fixed three-character codes counts, after lower-casing; a padded
 * or shortened form such as "1" does not match, and an empty string returns false.
 */
fun String.isExcludedCode(): Boolean {
    return listOf("000",
                  "001",
                  "002",
                  "003",
                  "004",
                  "005",
                  "006",
                  "007",
                  "008",
                  "009",
                  "010",
                  "023",
                  "024",
                  "025",
                  "026",
                  "027",
                  "028",
                  "029").contains(this.lowercase(Locale.getDefault()))
}

//endregion

//region [ Float ]

fun Float.roundToHalf() = when {
    // Rounds down to the nearest half. Below 1 the integer part is 0 and a remainder by 0 would be
    // NaN, so that range is handled on its own: 0.7 gives 0.5, while 0.3 and negatives give 0.
    // Otherwise 2.7 gives 2 + 0.5 = 2.5, and 3.2 gives 3.0.
    this < 1 -> if (this >= .5f) .5f else 0.0f
    else -> this.toInt().toFloat() + if (this % this.toInt().toFloat() >= 0.5f) 0.5f else 0.0f
}

//endregion

//region [ Boolean ]

val Boolean?.isFalse: Boolean
    get() = this == false

/**
 * Unlike isFalse, a null value also counts as false here.
 */
val Boolean?.isFalseOrNull
    get() = this == false || this == null

val Boolean?.isTrue: Boolean
    get() = this == true

/**
 * Function forms of isTrue and isFalse, for nullable values that are not receivers. Their JVM
 * names differ, because the properties' getters already take the names isTrue and isFalse.
 */
@JvmName("isTrueValue")
fun isTrue(value: Boolean?): Boolean = value.isTrue

@JvmName("isFalseValue")
fun isFalse(value: Boolean?): Boolean = value.isFalse

//endregion

//region [ Comparisons ]

infix fun Int.isGreaterThan(value: Int) = this > value

//endregion
