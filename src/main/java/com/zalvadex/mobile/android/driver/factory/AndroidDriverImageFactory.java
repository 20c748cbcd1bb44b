/*
 * Maps charging-domain values to Android drawable resource ids, map pin bitmaps and remotely
 * loaded images for the driver app's UI. Socket pins are chosen from large tables keyed by
 * connector type and colour, after the socket status is normalised. Station and site pins apply
 * the same preparing/finishing normalisation and then pass the resulting status and flags to the
 * MapPinProvider singleton, which builds the bitmap. Car model pictures are fetched through the
 * application's Picasso instance from a URL built on the API server address. The remaining lookups
 * are stateless switches from an enum to a resource id, each with a fallback for null or unlisted
 * values.
 */
package com.zalvadex.mobile.android.driver.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.view.map.MapPinProvider;
import com.zalvadex.mobile.core.model.CardinalDirection;
import com.zalvadex.mobile.core.model.api.enums.BillingCardType;
import com.zalvadex.mobile.core.model.api.enums.ChargingMode;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.site.SiteMapDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.SystemServiceLocator;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.core.util.StationUtilKt;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.squareup.picasso.RequestCreator;

/**
 * Has no fields, so each static method depends only on its arguments and, for pins and images, on
 * the provider and locator objects it is given or looks up.
 */
public class AndroidDriverImageFactory {

    /**
     * Returns a socket pin drawable id whose glyph reflects the connector type and whose colour
     * reflects the effective status. The status is adjusted first: preparing/finishing follows the
     * station, and a station error forces UNKNOWN. The fast and slow flags then choose between the
     * status-coloured tables and the single purple table, and a reservation finally repeats the
     * lookup as RESERVED. isSlowSocket is unboxed when isFastSocket is false, so it must be
     * non-null then. Each enum must also be non-null when its switch is reached, because switching
     * on a null enum throws.
     */
    public static int getSocketPinDrawable(SocketStatus socketStatus, SocketType socketType, Boolean isReserved, Boolean isFastSocket, Boolean isStationInError, Boolean isSlowSocket, StationStatus stationStatus) {
        // Fallback when nothing below matches, for example a socket type missing from a table or a
        // status absent from the outer switch: the red Type 2 drawable.
        int socketPinDrawableRes = R.drawable.type_2_mennekes_red;
        // A socket still preparing or finishing borrows the station's state when that state is
        // AVAILABLE or CHARGING. For example, PREPARING with station CHARGING is drawn as CHARGING
        // (blue), while PREPARING with station FAULTED stays PREPARING and is drawn green. A null
        // station status leaves the socket status untouched.
        boolean isPreparingOrFinishing = socketStatus == SocketStatus.PREPARING || socketStatus == SocketStatus.FINISHING;
        if (stationStatus != null && isPreparingOrFinishing) {
            if (stationStatus == StationStatus.AVAILABLE) {
                socketStatus = SocketStatus.AVAILABLE;
            } else if (stationStatus == StationStatus.CHARGING) {
                socketStatus = SocketStatus.CHARGING;
            }
        }
        // Runs after the remap so that a station error wins over every socket status: the status
        // becomes UNKNOWN, which gives a gray pin on the coloured path.
        if (ObjUtil.isTrue(isStationInError)) {
            socketStatus = SocketStatus.UNKNOWN;
        }
        // A null fast flag counts as fast. The purple table in the else branch is used only when
        // isFastSocket is false and isSlowSocket is false; for example, fast=false with slow=true
        // still takes the status-coloured path.
        if (isFastSocket == null || isFastSocket || isSlowSocket) {
            // Status groups: AVAILABLE/PREPARING/FINISHING are green, CHARGING/DISCHARGING/PAUSED
            // blue, UNAVAILABLE/FAULTED red, RESERVED cyan and UNKNOWN gray. Any other status
            // keeps the default drawable.
            switch (socketStatus) {
                case AVAILABLE:
                // PREPARING and FINISHING arrive here only when the station status was null or was
                // neither AVAILABLE nor CHARGING.
                case PREPARING:
                case FINISHING:
                    // Every inner switch lists the connectors in the same order. A new SocketType
                    // must be added to all six tables (five colours plus purple), or it quietly
                    // falls back to the default red Type 2 drawable.
                    switch (socketType) {
                        case TYPE_2_MENNEKES:
                        // The tethered Type 2 variant shares the Mennekes glyph in every colour.
                        case TYPE_2_TETHERED:
                            socketPinDrawableRes = R.drawable.type_2_mennekes_green;
                            break;
                        case TYPE_4_CHADEMO:
                            socketPinDrawableRes = R.drawable.type_4_chademo_green;
                            break;
                        // Schuko (type F) reuses the CEE 7/17 drawable in every colour instead of
                        // having its own.
                        case TYPE_F_SCHUKO_CEE_7_4_GER:
                        case TYPE_C_CEE_7_17_GER_FRA:
                            socketPinDrawableRes = R.drawable.type_c_cee_7_17_ger_fra_green;
                            break;
                        case TYPE_E_AND_F_CEE_7_5_FRA:
                            socketPinDrawableRes = R.drawable.type_e_and_f_cee_7_5_fra_green;
                            break;
                        case TYPE_3_SCAME:
                            socketPinDrawableRes = R.drawable.type_3_scame_green;
                            break;
                        case TYPE_COMBO_GERMANY:
                            socketPinDrawableRes = R.drawable.type_combo_germany_green;
                            break;
                        case TYPE_K_SECTION_107_2_D1_DEN:
                            socketPinDrawableRes = R.drawable.type_k_section_107_2_d1_den_green;
                            break;
                        case TYPE_C_CEE7_16_EU:
                            socketPinDrawableRes = R.drawable.type_c_cee7_16_eu_green;
                            break;
                        case TYPE_E_CEE_7_5_FRA:
                            socketPinDrawableRes = R.drawable.type_e_cee_7_5_fra_green;
                            break;
                        case TYPE_L_CEI_23_16_VII_ITA:
                            socketPinDrawableRes = R.drawable.type_l_cei_23_16_vii_ita_green;
                            break;
                        case TYPE_J_SEV_1011_CH:
                            socketPinDrawableRes = R.drawable.type_j_sev_1011_ch_green;
                            break;
                        case TYPE_D_BS_546_2_PIN_UK:
                            socketPinDrawableRes = R.drawable.type_d_bs_546_2_pin_uk_green;
                            break;
                        case TYPE_D_BS_546_3_PIN_UK:
                            socketPinDrawableRes = R.drawable.type_d_bs_546_3_pin_uk_green;
                            break;
                        case TYPE_G_BS_1363_IS_401_AND_411_MS_58_UK:
                            socketPinDrawableRes = R.drawable.type_g_bs_1363_is_401_and_411_ms_58_uk_green;
                            break;
                        case TYPE_1_J1772_YAZAKI:
                            socketPinDrawableRes = R.drawable.type_1_j1772_yazaki_green;
                            break;
                        case SAE_J1772_COMBO_US:
                            socketPinDrawableRes = R.drawable.sae_j1772_combo_us_green;
                            break;
                        case SAE_J1772_AVCON:
                            socketPinDrawableRes = R.drawable.sae_j1772_avcon_green;
                            break;
                        case TESLA_UNIVERSAL_MOBILE_CONNECTOR:
                            socketPinDrawableRes = R.drawable.tesla_universal_mobile_connector_green;
                            break;
                        case NEMA_1_15P:
                            socketPinDrawableRes = R.drawable.nema_1_15p_green;
                            break;
                        case TYPE_B_NEMA_5_15:
                            socketPinDrawableRes = R.drawable.type_b_nema_5_15_green;
                            break;
                        case TYPE_B_NEMA_5_20:
                            socketPinDrawableRes = R.drawable.type_b_nema_5_20_green;
                            break;
                        case TESLA_R:
                            socketPinDrawableRes = R.drawable.tesla_r_green;
                            break;
                        case TESLA_S:
                            socketPinDrawableRes = R.drawable.tesla_s_green;
                            break;
                    }
                    break;
                case CHARGING:
                // DISCHARGING and PAUSED share the charging colour, so they cannot be told apart
                // on the map.
                case DISCHARGING:
                case PAUSED:
                    switch (socketType) {
                        case TYPE_2_MENNEKES:
                        case TYPE_2_TETHERED:
                            socketPinDrawableRes = R.drawable.type_2_mennekes_blue;
                            break;
                        case TYPE_4_CHADEMO:
                            socketPinDrawableRes = R.drawable.type_4_chademo_blue;
                            break;
                        case TYPE_F_SCHUKO_CEE_7_4_GER:
                        case TYPE_C_CEE_7_17_GER_FRA:
                            socketPinDrawableRes = R.drawable.type_c_cee_7_17_ger_fra_blue;
                            break;
                        case TYPE_E_AND_F_CEE_7_5_FRA:
                            socketPinDrawableRes = R.drawable.type_e_and_f_cee_7_5_fra_blue;
                            break;
                        case TYPE_3_SCAME:
                            socketPinDrawableRes = R.drawable.type_3_scame_blue;
                            break;
                        case TYPE_COMBO_GERMANY:
                            socketPinDrawableRes = R.drawable.type_combo_germany_blue;
                            break;
                        case TYPE_K_SECTION_107_2_D1_DEN:
                            socketPinDrawableRes = R.drawable.type_k_section_107_2_d1_den_blue;
                            break;
                        case TYPE_C_CEE7_16_EU:
                            socketPinDrawableRes = R.drawable.type_c_cee7_16_eu_blue;
                            break;
                        case TYPE_E_CEE_7_5_FRA:
                            socketPinDrawableRes = R.drawable.type_e_cee_7_5_fra_blue;
                            break;
                        case TYPE_L_CEI_23_16_VII_ITA:
                            socketPinDrawableRes = R.drawable.type_l_cei_23_16_vii_ita_blue;
                            break;
                        case TYPE_J_SEV_1011_CH:
                            socketPinDrawableRes = R.drawable.type_j_sev_1011_ch_blue;
                            break;
                        case TYPE_D_BS_546_2_PIN_UK:
                            socketPinDrawableRes = R.drawable.type_d_bs_546_2_pin_uk_blue;
                            break;
                        case TYPE_D_BS_546_3_PIN_UK:
                            socketPinDrawableRes = R.drawable.type_d_bs_546_3_pin_uk_blue;
                            break;
                        case TYPE_G_BS_1363_IS_401_AND_411_MS_58_UK:
                            socketPinDrawableRes = R.drawable.type_g_bs_1363_is_401_and_411_ms_58_uk_blue;
                            break;
                        case TYPE_1_J1772_YAZAKI:
                            socketPinDrawableRes = R.drawable.type_1_j1772_yazaki_blue;
                            break;
                        case SAE_J1772_COMBO_US:
                            socketPinDrawableRes = R.drawable.sae_j1772_combo_us_blue;
                            break;
                        case SAE_J1772_AVCON:
                            socketPinDrawableRes = R.drawable.sae_j1772_avcon_blue;
                            break;
                        case TESLA_UNIVERSAL_MOBILE_CONNECTOR:
                            socketPinDrawableRes = R.drawable.tesla_universal_mobile_connector_blue;
                            break;
                        case NEMA_1_15P:
                            socketPinDrawableRes = R.drawable.nema_1_15p_blue;
                            break;
                        case TYPE_B_NEMA_5_15:
                            socketPinDrawableRes = R.drawable.type_b_nema_5_15_blue;
                            break;
                        case TYPE_B_NEMA_5_20:
                            socketPinDrawableRes = R.drawable.type_b_nema_5_20_blue;
                            break;
                        case TESLA_R:
                            socketPinDrawableRes = R.drawable.tesla_r_blue;
                            break;
                        case TESLA_S:
                            socketPinDrawableRes = R.drawable.tesla_s_blue;
                            break;
                    }
                    break;
                case UNAVAILABLE:
                // The red Type 2 drawable here is the same resource as the method's default, so an
                // unavailable Type 2 socket looks the same as an unmatched socket.
                case FAULTED:
                    switch (socketType) {
                        case TYPE_2_MENNEKES:
                        case TYPE_2_TETHERED:
                            socketPinDrawableRes = R.drawable.type_2_mennekes_red;
                            break;
                        case TYPE_4_CHADEMO:
                            socketPinDrawableRes = R.drawable.type_4_chademo_red;
                            break;
                        case TYPE_F_SCHUKO_CEE_7_4_GER:
                        case TYPE_C_CEE_7_17_GER_FRA:
                            socketPinDrawableRes = R.drawable.type_c_cee_7_17_ger_fra_red;
                            break;
                        case TYPE_E_AND_F_CEE_7_5_FRA:
                            socketPinDrawableRes = R.drawable.type_e_and_f_cee_7_5_fra_red;
                            break;
                        case TYPE_3_SCAME:
                            socketPinDrawableRes = R.drawable.type_3_scame_red;
                            break;
                        case TYPE_COMBO_GERMANY:
                            socketPinDrawableRes = R.drawable.type_combo_germany_red;
                            break;
                        case TYPE_K_SECTION_107_2_D1_DEN:
                            socketPinDrawableRes = R.drawable.type_k_section_107_2_d1_den_red;
                            break;
                        case TYPE_C_CEE7_16_EU:
                            socketPinDrawableRes = R.drawable.type_c_cee7_16_eu_red;
                            break;
                        case TYPE_E_CEE_7_5_FRA:
                            socketPinDrawableRes = R.drawable.type_e_cee_7_5_fra_red;
                            break;
                        case TYPE_L_CEI_23_16_VII_ITA:
                            socketPinDrawableRes = R.drawable.type_l_cei_23_16_vii_ita_red;
                            break;
                        case TYPE_J_SEV_1011_CH:
                            socketPinDrawableRes = R.drawable.type_j_sev_1011_ch_red;
                            break;
                        case TYPE_D_BS_546_2_PIN_UK:
                            socketPinDrawableRes = R.drawable.type_d_bs_546_2_pin_uk_red;
                            break;
                        case TYPE_D_BS_546_3_PIN_UK:
                            socketPinDrawableRes = R.drawable.type_d_bs_546_3_pin_uk_red;
                            break;
                        case TYPE_G_BS_1363_IS_401_AND_411_MS_58_UK:
                            socketPinDrawableRes = R.drawable.type_g_bs_1363_is_401_and_411_ms_58_uk_red;
                            break;
                        case TYPE_1_J1772_YAZAKI:
                            socketPinDrawableRes = R.drawable.type_1_j1772_yazaki_red;
                            break;
                        case SAE_J1772_COMBO_US:
                            socketPinDrawableRes = R.drawable.sae_j1772_combo_us_red;
                            break;
                        case SAE_J1772_AVCON:
                            socketPinDrawableRes = R.drawable.sae_j1772_avcon_red;
                            break;
                        case TESLA_UNIVERSAL_MOBILE_CONNECTOR:
                            socketPinDrawableRes = R.drawable.tesla_universal_mobile_connector_red;
                            break;
                        case NEMA_1_15P:
                            socketPinDrawableRes = R.drawable.nema_1_15p_red;
                            break;
                        case TYPE_B_NEMA_5_15:
                            socketPinDrawableRes = R.drawable.type_b_nema_5_15_red;
                            break;
                        case TYPE_B_NEMA_5_20:
                            socketPinDrawableRes = R.drawable.type_b_nema_5_20_red;
                            break;
                        case TESLA_R:
                            socketPinDrawableRes = R.drawable.tesla_r_red;
                            break;
                        case TESLA_S:
                            socketPinDrawableRes = R.drawable.tesla_s_red;
                            break;
                    }
                    break;
                // Reached when the caller passes RESERVED directly, or through the recursive call
                // at the end of the method when isReserved is true.
                case RESERVED:
                    switch (socketType) {
                        case TYPE_2_MENNEKES:
                        case TYPE_2_TETHERED:
                            socketPinDrawableRes = R.drawable.type_2_mennekes_cyan;
                            break;
                        case TYPE_4_CHADEMO:
                            socketPinDrawableRes = R.drawable.type_4_chademo_cyan;
                            break;
                        case TYPE_F_SCHUKO_CEE_7_4_GER:
                        case TYPE_C_CEE_7_17_GER_FRA:
                            socketPinDrawableRes = R.drawable.type_c_cee_7_17_ger_fra_cyan;
                            break;
                        case TYPE_E_AND_F_CEE_7_5_FRA:
                            socketPinDrawableRes = R.drawable.type_e_and_f_cee_7_5_fra_cyan;
                            break;
                        case TYPE_3_SCAME:
                            socketPinDrawableRes = R.drawable.type_3_scame_cyan;
                            break;
                        case TYPE_COMBO_GERMANY:
                            socketPinDrawableRes = R.drawable.type_combo_germany_cyan;
                            break;
                        case TYPE_K_SECTION_107_2_D1_DEN:
                            socketPinDrawableRes = R.drawable.type_k_section_107_2_d1_den_cyan;
                            break;
                        case TYPE_C_CEE7_16_EU:
                            socketPinDrawableRes = R.drawable.type_c_cee7_16_eu_cyan;
                            break;
                        case TYPE_E_CEE_7_5_FRA:
                            socketPinDrawableRes = R.drawable.type_e_cee_7_5_fra_cyan;
                            break;
                        case TYPE_L_CEI_23_16_VII_ITA:
                            socketPinDrawableRes = R.drawable.type_l_cei_23_16_vii_ita_cyan;
                            break;
                        case TYPE_J_SEV_1011_CH:
                            socketPinDrawableRes = R.drawable.type_j_sev_1011_ch_cyan;
                            break;
                        case TYPE_D_BS_546_2_PIN_UK:
                            socketPinDrawableRes = R.drawable.type_d_bs_546_2_pin_uk_cyan;
                            break;
                        case TYPE_D_BS_546_3_PIN_UK:
                            socketPinDrawableRes = R.drawable.type_d_bs_546_3_pin_uk_cyan;
                            break;
                        case TYPE_G_BS_1363_IS_401_AND_411_MS_58_UK:
                            socketPinDrawableRes = R.drawable.type_g_bs_1363_is_401_and_411_ms_58_uk_cyan;
                            break;
                        case TYPE_1_J1772_YAZAKI:
                            socketPinDrawableRes = R.drawable.type_1_j1772_yazaki_cyan;
                            break;
                        case SAE_J1772_COMBO_US:
                            socketPinDrawableRes = R.drawable.sae_j1772_combo_us_cyan;
                            break;
                        case SAE_J1772_AVCON:
                            socketPinDrawableRes = R.drawable.sae_j1772_avcon_cyan;
                            break;
                        case TESLA_UNIVERSAL_MOBILE_CONNECTOR:
                            socketPinDrawableRes = R.drawable.tesla_universal_mobile_connector_cyan;
                            break;
                        case NEMA_1_15P:
                            socketPinDrawableRes = R.drawable.nema_1_15p_cyan;
                            break;
                        case TYPE_B_NEMA_5_15:
                            socketPinDrawableRes = R.drawable.type_b_nema_5_15_cyan;
                            break;
                        case TYPE_B_NEMA_5_20:
                            socketPinDrawableRes = R.drawable.type_b_nema_5_20_cyan;
                            break;
                        case TESLA_R:
                            socketPinDrawableRes = R.drawable.tesla_r_cyan;
                            break;
                        case TESLA_S:
                            socketPinDrawableRes = R.drawable.tesla_s_cyan;
                            break;
                    }
                    break;
                // Reached when the station is in error or when the socket itself reports UNKNOWN.
                case UNKNOWN:
                    switch (socketType) {
                        case TYPE_2_MENNEKES:
                        case TYPE_2_TETHERED:
                            socketPinDrawableRes = R.drawable.type_2_mennekes_gray;
                            break;
                        case TYPE_4_CHADEMO:
                            socketPinDrawableRes = R.drawable.type_4_chademo_gray;
                            break;
                        case TYPE_F_SCHUKO_CEE_7_4_GER:
                        case TYPE_C_CEE_7_17_GER_FRA:
                            socketPinDrawableRes = R.drawable.type_c_cee_7_17_ger_fra_gray;
                            break;
                        case TYPE_E_AND_F_CEE_7_5_FRA:
                            socketPinDrawableRes = R.drawable.type_e_and_f_cee_7_5_fra_gray;
                            break;
                        case TYPE_3_SCAME:
                            socketPinDrawableRes = R.drawable.type_3_scame_gray;
                            break;
                        case TYPE_COMBO_GERMANY:
                            socketPinDrawableRes = R.drawable.type_combo_germany_gray;
                            break;
                        case TYPE_K_SECTION_107_2_D1_DEN:
                            socketPinDrawableRes = R.drawable.type_k_section_107_2_d1_den_gray;
                            break;
                        case TYPE_C_CEE7_16_EU:
                            socketPinDrawableRes = R.drawable.type_c_cee7_16_eu_gray;
                            break;
                        case TYPE_E_CEE_7_5_FRA:
                            socketPinDrawableRes = R.drawable.type_e_cee_7_5_fra_gray;
                            break;
                        case TYPE_L_CEI_23_16_VII_ITA:
                            socketPinDrawableRes = R.drawable.type_l_cei_23_16_vii_ita_gray;
                            break;
                        case TYPE_J_SEV_1011_CH:
                            socketPinDrawableRes = R.drawable.type_j_sev_1011_ch_gray;
                            break;
                        case TYPE_D_BS_546_2_PIN_UK:
                            socketPinDrawableRes = R.drawable.type_d_bs_546_2_pin_uk_gray;
                            break;
                        case TYPE_D_BS_546_3_PIN_UK:
                            socketPinDrawableRes = R.drawable.type_d_bs_546_3_pin_uk_gray;
                            break;
                        case TYPE_G_BS_1363_IS_401_AND_411_MS_58_UK:
                            socketPinDrawableRes = R.drawable.type_g_bs_1363_is_401_and_411_ms_58_uk_gray;
                            break;
                        case TYPE_1_J1772_YAZAKI:
                            socketPinDrawableRes = R.drawable.type_1_j1772_yazaki_gray;
                            break;
                        case SAE_J1772_COMBO_US:
                            socketPinDrawableRes = R.drawable.sae_j1772_combo_us_gray;
                            break;
                        case SAE_J1772_AVCON:
                            socketPinDrawableRes = R.drawable.sae_j1772_avcon_gray;
                            break;
                        case TESLA_UNIVERSAL_MOBILE_CONNECTOR:
                            socketPinDrawableRes = R.drawable.tesla_universal_mobile_connector_gray;
                            break;
                        case NEMA_1_15P:
                            socketPinDrawableRes = R.drawable.nema_1_15p_gray;
                            break;
                        case TYPE_B_NEMA_5_15:
                            socketPinDrawableRes = R.drawable.type_b_nema_5_15_gray;
                            break;
                        case TYPE_B_NEMA_5_20:
                            socketPinDrawableRes = R.drawable.type_b_nema_5_20_gray;
                            break;
                        case TESLA_R:
                            socketPinDrawableRes = R.drawable.tesla_r_gray;
                            break;
                        case TESLA_S:
                            socketPinDrawableRes = R.drawable.tesla_s_gray;
                            break;
                    }
                    break;
            }
        } else {
            // Neither fast nor slow: the status is ignored and every connector is drawn purple, so
            // neither a station error nor a reservation changes the colour.
            switch (socketType) {
                case TYPE_2_MENNEKES:
                case TYPE_2_TETHERED:
                    socketPinDrawableRes = R.drawable.type_2_mennekes_purple;
                    break;
                case TYPE_4_CHADEMO:
                    socketPinDrawableRes = R.drawable.type_4_chademo_purple;
                    break;
                case TYPE_F_SCHUKO_CEE_7_4_GER:
                case TYPE_C_CEE_7_17_GER_FRA:
                    socketPinDrawableRes = R.drawable.type_c_cee_7_17_ger_fra_purple;
                    break;
                case TYPE_E_AND_F_CEE_7_5_FRA:
                    socketPinDrawableRes = R.drawable.type_e_and_f_cee_7_5_fra_purple;
                    break;
                case TYPE_3_SCAME:
                    socketPinDrawableRes = R.drawable.type_3_scame_purple;
                    break;
                case TYPE_COMBO_GERMANY:
                    socketPinDrawableRes = R.drawable.type_combo_germany_purple;
                    break;
                case TYPE_K_SECTION_107_2_D1_DEN:
                    socketPinDrawableRes = R.drawable.type_k_section_107_2_d1_den_purple;
                    break;
                case TYPE_C_CEE7_16_EU:
                    socketPinDrawableRes = R.drawable.type_c_cee7_16_eu_purple;
                    break;
                case TYPE_E_CEE_7_5_FRA:
                    socketPinDrawableRes = R.drawable.type_e_cee_7_5_fra_purple;
                    break;
                case TYPE_L_CEI_23_16_VII_ITA:
                    socketPinDrawableRes = R.drawable.type_l_cei_23_16_vii_ita_purple;
                    break;
                case TYPE_J_SEV_1011_CH:
                    socketPinDrawableRes = R.drawable.type_j_sev_1011_ch_purple;
                    break;
                case TYPE_D_BS_546_2_PIN_UK:
                    socketPinDrawableRes = R.drawable.type_d_bs_546_2_pin_uk_purple;
                    break;
                case TYPE_D_BS_546_3_PIN_UK:
                    socketPinDrawableRes = R.drawable.type_d_bs_546_3_pin_uk_purple;
                    break;
                case TYPE_G_BS_1363_IS_401_AND_411_MS_58_UK:
                    socketPinDrawableRes = R.drawable.type_g_bs_1363_is_401_and_411_ms_58_uk_purple;
                    break;
                case TYPE_1_J1772_YAZAKI:
                    socketPinDrawableRes = R.drawable.type_1_j1772_yazaki_purple;
                    break;
                case SAE_J1772_COMBO_US:
                    socketPinDrawableRes = R.drawable.sae_j1772_combo_us_purple;
                    break;
                case SAE_J1772_AVCON:
                    socketPinDrawableRes = R.drawable.sae_j1772_avcon_purple;
                    break;
                case TESLA_UNIVERSAL_MOBILE_CONNECTOR:
                    socketPinDrawableRes = R.drawable.tesla_universal_mobile_connector_purple;
                    break;
                case NEMA_1_15P:
                    socketPinDrawableRes = R.drawable.nema_1_15p_purple;
                    break;
                case TYPE_B_NEMA_5_15:
                    socketPinDrawableRes = R.drawable.type_b_nema_5_15_purple;
                    break;
                case TYPE_B_NEMA_5_20:
                    socketPinDrawableRes = R.drawable.type_b_nema_5_20_purple;
                    break;
                case TESLA_R:
                    socketPinDrawableRes = R.drawable.tesla_r_purple;
                    break;
                case TESLA_S:
                    socketPinDrawableRes = R.drawable.tesla_s_purple;
                    break;
            }
        }

        // A reservation replaces the result computed above: the lookup is repeated with RESERVED
        // and isReserved=false, which limits the recursion to one level. The other arguments pass
        // through unchanged, so a station in error still gives gray and a socket that is neither
        // fast nor slow stays purple. Example: an AVAILABLE CHAdeMO socket, fast and reserved,
        // gives green on the first pass and cyan on the second, and cyan is returned.
        if (isReserved != null && isReserved) {
            return getSocketPinDrawable(SocketStatus.RESERVED, socketType, false, isFastSocket, isStationInError, isSlowSocket, stationStatus);
        }
        return socketPinDrawableRes;
    }

    /**
     * Builds the map pin for a single station through MapPinProvider. The station's own status is
     * normalised the same way socket statuses are: PREPARING or FINISHING takes the passed status
     * when that status is AVAILABLE or CHARGING, and a null passed status changes nothing. station
     * must be non-null.
     */
    public static BitmapDescriptor getStationPin(StationDto station, boolean showFast, StationStatus stationStatus) {
        StationStatus preparingStationStatus = station.getStationStatusId();
        boolean isPreparingOrFinishing = preparingStationStatus == StationStatus.PREPARING || preparingStationStatus == StationStatus.FINISHING;
        if (stationStatus != null && isPreparingOrFinishing) {
            if (stationStatus == StationStatus.AVAILABLE) {
                preparingStationStatus = StationStatus.AVAILABLE;
            } else if (stationStatus == StationStatus.CHARGING) {
                preparingStationStatus = StationStatus.CHARGING;
            }
        }

        // The number of sockets feeds the pin; a missing socket list counts as zero.
        int socketCount = station.getStationSockets() != null ? station.getStationSockets().size() : 0;

        // A station marked for replacement gets the replacement pin, which receives only the
        // status and the managed flag. Socket count, maintenance, taxi-only and speed are ignored
        // in that case.
        if (ObjUtil.isTrue(station.getMarkForReplacement())) {
            return MapPinProvider.get().getReplacementPin(preparingStationStatus, station.isManaged());
        }
        // The last flag is true only when the caller asks for speed markings and the station has a
        // slow charger, so showFast=false always passes false.
        return MapPinProvider.get().getPin(socketCount,
                preparingStationStatus,
                ObjUtil.isTrue(station.isManaged()),
                ObjUtil.isTrue(station.getInMaintenance()),
                StationUtilKt.isTaxiOnly(station),
                StationUtilKt.hasSlowCharger(station) && showFast);
    }


    /**
     * Site version of getStationPin. It reads the count and flags from SiteMapDataDto fields
     * instead of a socket list, and keeps the same status normalisation and replacement-pin check.
     */
    public static BitmapDescriptor getSitePin(SiteMapDataDto site, boolean showFast, StationStatus stationStatus) {
        StationStatus preparingSiteStatus = site.getSiteStatus();
        boolean isPreparingOrFinishing = preparingSiteStatus == StationStatus.PREPARING || preparingSiteStatus == StationStatus.FINISHING;
        if (stationStatus != null && isPreparingOrFinishing) {
            if (stationStatus == StationStatus.AVAILABLE) {
                preparingSiteStatus = StationStatus.AVAILABLE;
            } else if (stationStatus == StationStatus.CHARGING) {
                preparingSiteStatus = StationStatus.CHARGING;
            }
        }

        if (ObjUtil.isTrue(site.getMarkForReplacement())) {
            return MapPinProvider.get().getReplacementPin(preparingSiteStatus, ObjUtil.isTrue(site.isManaged()));
        }
        // The pin count is the number of stations in the site, or zero when that count is absent.
        // Taxi-only compares the access level with the enum constant on the left, so a null level
        // gives false. The last flag is true only when showFast is set and the site's fast flag is
        // not set, so for sites the slow marker comes from the fast flag rather than from a
        // slow-charger check.
        return MapPinProvider.get().getPin(site.getNumOfStationInSite() != null ? site.getNumOfStationInSite().intValue() : 0,
                preparingSiteStatus,
                ObjUtil.isTrue(site.isManaged()),
                ObjUtil.isTrue(site.getInMaintenance()),
                StationAccessLevel.TAXI_ONLY == site.getSiteAccessLevel(),
                !ObjUtil.isTrue(site.isFast()) && showFast);
    }

    /**
     * Pass-through to MapPinProvider.getLegendPin. It builds a Bitmap from explicit flags instead
     * of from a station or site, and applies no status normalisation.
     */
    public static Bitmap getLegendPin2(StationStatus siteStatus, boolean isManaged, boolean isInMaintenance, boolean isTaxiOnly, boolean isFast, boolean isSlow) {
        return MapPinProvider.get().getLegendPin(siteStatus, isManaged, isInMaintenance, isTaxiOnly, isFast, isSlow);
    }

    /**
     * Loads a car model image at its natural size; the -1 pair tells loadCarModelImageSized to
     * skip resizing.
     */
    public static void loadCarModelImage(Context context, SystemServiceLocator systemServiceLocator, AndroidDriverApplicationServiceLocator androidDriverApplicationServiceLocator, String carModelId, ImageView imageView) {
        loadCarModelImageSized(context, systemServiceLocator, androidDriverApplicationServiceLocator, -1, -1, carModelId, imageView);
    }

    /**
     * Builds the image URL from the API server base and the model id, then hands it to the Picasso
     * instance from the application locator. Picasso shows the default car drawable until the
     * download finishes and then binds the image into imageView.
     */
    public static void loadCarModelImageSized(Context context, SystemServiceLocator systemServiceLocator, AndroidDriverApplicationServiceLocator androidDriverApplicationServiceLocator, int width, int height, String carModelId, ImageView imageView) {
        // Example: a base X and id 42 give X/apiServer/common/img/car-models/42. A null carModelId
        // is formatted as the text null, and that URL is still requested.
        String imageUrl = String.format("%s/apiServer/common/img/car-models/%s", systemServiceLocator.getApiService().getApiServerUrl(), carModelId);
        if (imageUrl != null) {
            RequestCreator requestCreator = androidDriverApplicationServiceLocator
                    .getPicasso()
                    .load(Uri.parse(imageUrl))
                    .placeholder(R.drawable.default_car);
            // -1 means no explicit size was requested
            if (width != -1 && height != -1) {
                // Resizing happens only when both dimensions are given; if just one of them is -1,
                // the image loads at its natural size.
                requestCreator.resize(width, height);
            }
            // into starts the request, and Picasso completes it asynchronously, so the view can
            // still show the placeholder after this method returns.
            requestCreator.into(imageView);
        }
    }

    /**
     * Maps a billing card brand to its card artwork. A null brand and any brand not listed below
     * both fall back to the plain visa drawable, which is a different resource from the visa_big
     * drawable returned for VISA itself.
     */
    public static int getCardImageRes(BillingCardType billingCardType){
        if (billingCardType == null){
            return R.drawable.visa;
        }
        // Each listed brand returns straight away; with no default case, control reaches the final
        // return only for brands not named here.
        switch (billingCardType){
            case VISA:
                return R.drawable.visa_big;
            case MASTERCARD:
                return R.drawable.master_card_big;
            case AMERICAN_EXPRESS:
                return R.drawable.american_express_big;
            case DINERS:
                return R.drawable.diners_big;
            case DISCOVER:
                return R.drawable.discover_big;
            case SEPA_DIRECT_DEBIT:
                return R.drawable.sepa;
            case JCB:
                return R.drawable.bt_ic_jcb;
        }
        
        return R.drawable.visa;
    }

    /**
     * Returns the fixed map location icon; it takes no input, so the result never varies.
     */
    public static int getMapLocationIconRes(){
        return R.drawable.ic_map_location;
    }

    /**
     * Maps a compass direction to an arrow drawable. Any direction other than WEST, EAST and SOUTH
     * gets the up arrow. direction must be non-null, because switching on a null enum throws
     * NullPointerException.
     */
    public static int getDirectionArrowRes(CardinalDirection direction){
        switch (direction){
            case WEST:
                return R.drawable.black_arrow_left;
            case EAST:
                return R.drawable.black_arrow_right;
            case SOUTH:
                return R.drawable.black_arrow_down;
        }
        return R.drawable.black_arrow_up;
    }

    /**
     * Maps a charging mode to an icon: MODE1 to MODE4 use the numbered green icons, LEVEL1 to
     * LEVEL3 use the numbered yellow icons, and null or any other mode gets the unnumbered green
     * icon.
     */
    public static int getChargingModeIconRes(ChargingMode chargingMode){
        if (chargingMode == null){
            return R.drawable.charging_mode_green;
        }
        switch (chargingMode){
            case MODE1:
                return R.drawable.charging_mode_green_1;
            case MODE2:
                return R.drawable.charging_mode_green_2;
            case MODE3:
                return R.drawable.charging_mode_green_3;
            case MODE4:
                return R.drawable.charging_mode_green_4;
            case LEVEL1:
                return R.drawable.charging_mode_yellow_1;
            case LEVEL2:
                return R.drawable.charging_mode_yellow_2;
            case LEVEL3:
                return R.drawable.charging_mode_yellow_3;
        }
        return R.drawable.charging_mode_green;
    }




}
