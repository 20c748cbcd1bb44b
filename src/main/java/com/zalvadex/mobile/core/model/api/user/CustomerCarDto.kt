/*
 * Kotlin model of one vehicle with nullable properties for model, manufacturer, colour, plate and
 * year, all starting as null.
 */
package com.zalvadex.mobile.core.model.api.user

import com.zalvadex.mobile.core.model.api.PersistentEntityDto
import com.zalvadex.mobile.core.model.api.enums.CarColor

class CustomerCarDto : PersistentEntityDto() {
    /**
     * For a property named isMine, Kotlin names the Java getter isMine() and the setter setMine(),
     * which matters when Java code or reflection looks it up.
     */
    var isMine: Boolean? = null
    var carModelId: Long? = null
    var carModelName: String? = null
    var carModelPicUri: String? = null
    var carModelManufacturerId: Long? = null
    var carModelManufacturerName: String? = null
    var carColor: CarColor? = null
    var licensePlateNumber: String? = null
    var year: String? = null

    companion object {
        /**
         * Bundle key under which a vehicle is passed between screens.
         */
        val serializableExtraName: String = CustomerCarDto::class.java.name
    }
}
