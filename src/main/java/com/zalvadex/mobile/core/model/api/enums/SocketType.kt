/*
 * Charging socket types decoded from an integer ordinal, with the values array cached in the
 * companion on the first fromInt call.
 */
package com.zalvadex.mobile.core.model.api.enums

enum class SocketType {
    TYPE_2_MENNEKES,
    TYPE_4_CHADEMO,
    TYPE_F_SCHUKO_CEE_7_4_GER,
    TYPE_E_AND_F_CEE_7_5_FRA,
    TYPE_3_SCAME,
    TYPE_COMBO_GERMANY,
    TYPE_K_SECTION_107_2_D1_DEN,
    TYPE_C_CEE7_16_EU,
    TYPE_E_CEE_7_5_FRA,
    TYPE_C_CEE_7_17_GER_FRA,
    TYPE_L_CEI_23_16_VII_ITA,
    TYPE_J_SEV_1011_CH,
    TYPE_D_BS_546_2_PIN_UK,
    TYPE_D_BS_546_3_PIN_UK,
    TYPE_G_BS_1363_IS_401_AND_411_MS_58_UK,
    TYPE_1_J1772_YAZAKI,
    SAE_J1772_COMBO_US,
    SAE_J1772_AVCON,
    TESLA_UNIVERSAL_MOBILE_CONNECTOR,
    NEMA_1_15P,
    TYPE_B_NEMA_5_15,
    TYPE_B_NEMA_5_20,
    TESLA_R,
    TESLA_S,
    TYPE_2_TETHERED;

    companion object {
        private var values: Array<SocketType>? = null

        @JvmStatic
        fun fromInt(value: Int): SocketType? {
            if (values == null) values = values()
            // The index follows declaration order: 0 is TYPE_2_MENNEKES and 24 is TYPE_2_TETHERED.
            // An index outside 0..24 throws instead of returning null.
            return values!![value]
        }
    }
}
