package com.zalvadex.mobile.android.core.utils

import androidx.fragment.app.Fragment
import com.zalvadex.mobile.android.core.app.ZalvadexApplication

/*
 * Build variant switches. This build is the plain driver app, so none of the variants applies.
 */
fun isGuestOnlyBuild(): Boolean = false
fun isWorkplaceBuild(): Boolean = false
fun isBannerEnabled(): Boolean = false
fun isHungarianBuild(): Boolean = false
fun isSwipeBorderHidden(): Boolean = false
fun useSingleFractionDigit(): Boolean = false

fun Fragment.isLoggedIn(): Boolean =
    ZalvadexApplication.getConfigModule(requireContext()).systemServiceLocator.authenticationService.isLoggedIn
