package com.zalvadex.mobile.core.util;

import android.text.TextUtils;

import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;

import java.util.ArrayList;
import java.util.List;

public class AddressFormatter {

    public static String formatSiteAddress(SiteListDataDto site) {

        // For example, "1 Main St", an empty city, "CA" and "USA" give "1 Main St, CA, USA". With
        // no parts the result is an empty string.
        List<String> addressTokens = new ArrayList<>();

        if (ObjUtil.hasText(site.getAddressAddress1())) {
            addressTokens.add(site.getAddressAddress1());
        }

        if (ObjUtil.hasText(site.getAddressCity())) {
            addressTokens.add(site.getAddressCity());
        }

        if (ObjUtil.hasText(site.getAddressUsaStateCode())) {
            addressTokens.add(site.getAddressUsaStateCode());
        }

        if (ObjUtil.hasText(site.getAddressCountryName())) {
            addressTokens.add(site.getAddressCountryName());
        }

        return TextUtils.join(", ", addressTokens);
    }

    public static String formatStationAddress(StationDto site) {

        List<String> addressTokens = new ArrayList<>();

        if (ObjUtil.hasText(site.getAddressAddress1())) {
            addressTokens.add(site.getAddressAddress1());
        }

        if (ObjUtil.hasText(site.getAddressCity())) {
            addressTokens.add(site.getAddressCity());
        }

        if (ObjUtil.hasText(site.getAddressUsaStateCode())) {
            addressTokens.add(site.getAddressUsaStateCode());
        }

        if (ObjUtil.hasText(site.getAddressCountryName())) {
            addressTokens.add(site.getAddressCountryName());
        }

        return TextUtils.join(", ", addressTokens);
    }
}
