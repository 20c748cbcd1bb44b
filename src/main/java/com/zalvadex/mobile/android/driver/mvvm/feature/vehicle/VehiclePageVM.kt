/*
 * Backs a screen for creating or editing one customer vehicle. onCreate reads an optional
 * CustomerCarDto from the intent and fills the choice lists. On its first run it also chooses
 * which fields to validate and starts loadManufacturers, whose success handler calls populateForm
 * to copy the car's stored values into the StateFields. save validates those fields, copies their
 * values back onto customerCar and calls update or create depending on whether the car has an id,
 * while delete removes a car that has one. Results reach the view through LiveData: loadingState
 * around each service call, successMessage on success, and error or messageId on failure.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.vehicle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.factory.VehicleYearsListFactory
import com.zalvadex.mobile.android.core.utils.selectVisibilityOrGone
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData
import com.zalvadex.mobile.android.driver.mvvm.base.StateField
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ActivityVM
import com.zalvadex.mobile.android.driver.mvvm.validator.MinMaxLength
import com.zalvadex.mobile.android.driver.mvvm.validator.NotEmpty
import com.zalvadex.mobile.android.driver.mvvm.validator.Validator
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.core.model.api.enums.CarColor
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.model.api.user.CarModelDto
import com.zalvadex.mobile.core.model.api.user.CarModelManufacturerDto
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.driver.core.service.CarModelManufacturerService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.CustomerCarService
import com.hadilq.liveevent.LiveEvent
import java.util.ArrayList
import java.util.EnumSet
import javax.inject.Inject

/**
 * ActivityVM supplies loadingState, error and messageId, which every service callback here writes,
 * and configManager is read by several property initializers below while the view model is being
 * built.
 */
class VehiclePageVM @Inject constructor(val configManager: ConfigurationManager, val authService: AuthenticationService, private val customerCarService: CustomerCarService, private val carModelManufacturerService: CarModelManufacturerService) : ActivityVM() {


    /**
     * Holds a string resource id, set only by the success handlers of create, update and delete.
     */
    val successMessage = MutableLiveData<Int>()
    val title = MutableLiveData<Int>()
    /**
     * These start as editable and not deletable, and updatePermissions overwrites both on the
     * first onCreate.
     */
    val canEdit = MutableLiveData<Boolean>(true)
    val canDelete = MutableLiveData<Boolean>(false)
    /**
     * Bound to the my-car input: populateForm sets it from the car, and computeIsMine reads it
     * only while myCarVisibility is not GONE.
     */
    val mine = MutableLiveData<Boolean>(false)
    /**
     * These visibilities are computed once from the configuration when the view model is built,
     * and onCreate compares them to decide which fields join validation.
     */
    val myCarVisibility  = MutableLiveData<Int>(selectVisibilityOrGone(!configManager.isHideMyCarField()))
    val colorVisibility = MutableLiveData<Int>(selectVisibilityOrGone(!configManager.isHideVehicleColorField()))
    /**
     * Recomputed at the end of every onCreate call, including repeated ones.
     */
    val deleteButtonVisibility = MutableLiveData<Int>(View.GONE)
    val licensePlateVisibility = MutableLiveData<Int>(selectVisibilityOrGone(!configManager.isHideVehicleLicensePlateField()))


    /**
     * Manufacturer and model are always validated, because they seed the fields set below.
     */
    val vehicleManufacturer = StateField<CarModelManufacturerDto, Int>(NotEmpty(R.string.validation_car_manufacturer_required))
    val vehicleModel = StateField<CarModelDto, Int>(NotEmpty(R.string.validation_car_model_required))
    val vehicleColor = StateField<CarColor, Int>(NotEmpty(R.string.validation_car_color_required))

    /***************************************************************
     * validation
     ****************************************************************/
    private val licensePlateValidators: MutableList<Validator<String, Int>> = mutableListOf(
            MinMaxLength(5, 12, R.string.vehicle_license_plate_validation, !configManager.getRequireLicenseNumberOnVehicleRequired())
    )

    /**
     * Initializers and init blocks run in declaration order. This block must stay above
     * licensePlate, which copies the validator list once. Otherwise NotEmpty is never
     * applied.
     */
    init {
        if (configManager.getRequireLicenseNumberOnVehicleRequired()) {
            licensePlateValidators.add(NotEmpty(R.string.validation_license_plate_required))
        }
    }

    /**
     * When a license number is required, this field ends up with two validators, MinMaxLength then
     * NotEmpty; otherwise it has MinMaxLength alone.
     */
    val licensePlate = StateField<String, Int>(*licensePlateValidators.toTypedArray())

    /**
     * Set to the optional postfix only when a license number is not required; otherwise it is
     * never given a value.
     */
    val licensePlateHint = MutableLiveData<Int>()
    val vehicleYear = StateField<String, Int>(NotEmpty(R.string.validation_car_year_required))

    /***************************************************************
     * lists
     ****************************************************************/
    val manufacturers = MutableLiveData<List<CarModelManufacturerDto?>>()
    /**
     * Starts as an empty list and is reset to a single null entry each time manufacturers load
     * successfully.
     */
    val models = KotlinLiveData<List<CarModelDto?>>(ArrayList())

    val colors = MutableLiveData<List<CarColor?>>()

    /**
     * Rebuilt by every onCreate from VehicleYearsListFactory, with a null entry at index 0.
     */
    val years = MutableLiveData<ArrayList<String?>>(ArrayList())


    /**
     * Replaced by the first onCreate and afterwards changed in place by save, so its id decides
     * between update and create.
     */
    var customerCar = CustomerCarDto()
        private set

    /**
     * Guards the one-time part of onCreate.
     */
    private var initialized = false



    /**
     * Insertion-ordered set of the fields isValid checks. onCreate may add color, license plate
     * and year, and because it is a set, a field added twice is held once.
     */
    val fields: MutableSet<StateField<*, *>> = linkedSetOf<StateField<*, *>>(vehicleManufacturer, vehicleModel)

    /**
     * Fired after every manufacturer load failure.
     */
    val completeEvent = LiveEvent<Unit>()


    /**
     * The edit or new click event is logged before validation, so a click counts even when
     * validation fails.
     */
    fun save() {
        if (customerCar.id != null) {
            AnalyticsUtil.get().log(DrAnalyticEvent.vehicle_edit_page_save_button_click)

        } else {
            AnalyticsUtil.get().log(DrAnalyticEvent.vehicle_new_page_save_button_click)
        }

        if (isValid()) {
            customerCar.carModelManufacturerId = vehicleManufacturer.value?.id
            customerCar.carModelId = vehicleModel.value?.id
            // A blank plate, such as three spaces, is stored as null rather than as text.
            customerCar.licensePlateNumber = if (licensePlate.value.isNullOrBlank()) null else licensePlate.value
            customerCar.carColor = vehicleColor.value
            customerCar.isMine = computeIsMine()
            customerCar.year=vehicleYear.value

            // save
            if (customerCar.id != null) {   // edit
                updateCar(customerCar)
            } else {  // create
                createCar(customerCar)
            }
        }
    }

    /**
     * Does nothing when the car has no id. Otherwise the result reports through the same LiveData
     * as save, with a consent error routed to error and any other error to messageId.
     */
    fun delete() {
        customerCar.id?.let {
            customerCarService.deleteCustomerCar(it, VMApiCallback<Unit>()
                    .progress { loadingState.value = true }
                    .success { successMessage.value = R.string.vehicle_deleted }
                    .error { type: ErrorType?, msg: String? ->
                        if (type == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) error.value = type
                        else messageId.value = R.string.vehicle_delete_error
                    }
                    .complete { loadingState.value = false })
        }
    }

    /**
     * Calls validate on every field without stopping at the first failure, then returns false if
     * any field failed; with no fields it returns true.
     */
    fun isValid(): Boolean {
        var result = true
        fields.forEach { if (!it.validate()) {
            result = false
        } }
        return result
    }

    private fun createCar(dto: CustomerCarDto) {
        customerCarService.createCustomerCar(dto, VMApiCallback<CustomerCarDto>()
                .progress { loadingState.value = true }
                .success { successMessage.value = R.string.vehicle_created }
                .error { type: ErrorType?, msg: String? ->
                    if (type == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) error.value = type
                    else messageId.value = R.string.vehicle_create_error
                }
                .complete { loadingState.value = false })
    }

    private fun updateCar(dto: CustomerCarDto) {
        customerCarService.updateCustomerCar(dto, VMApiCallback<CustomerCarDto>()
                .progress { loadingState.value = true }
                .success { successMessage.value = R.string.vehicle_updated }
                .error { type: ErrorType?, msg: String? ->
                    if (type == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) error.value = type
                    else messageId.value = R.string.vehicle_create_error
                }
                .complete { loadingState.value = false })
    }

    /**
     * Each successful load rebuilds the manufacturer list and then refills the form from
     * customerCar, so onCreate sets customerCar before calling this.
     */
    private fun loadManufacturers() {
        carModelManufacturerService.findAll(VMApiCallback<List<CarModelManufacturerDto>>()
                .progress { loadingState.value = true }
                .complete { loadingState.value = false }
                .success {
                    // "Other" is sorted after every other manufacturer
                    val data = it!!.sortedWith(Comparator { obj1: CarModelManufacturerDto, obj2: CarModelManufacturerDto ->
                        val i1 = if (obj1.name == "Other" || obj2.name == "Other") 1 else 0
                        // A comparison involving a manufacturer named exactly Other returns i2:
                        // Other against Audi gives 1 and Audi against Other gives -1, so Other
                        // moves to the end. Other pairs compare names ignoring case, so audi comes
                        // before BMW.
                        val i2 = if (obj1.name == "Other") 1 else -1
                        if (i1 != 0) i2 else obj1.name!!.compareTo(obj2.name!!, ignoreCase = true)})
                    val items: MutableList<CarModelManufacturerDto?> = ArrayList(data)
                    // A null entry goes first, ahead of the sorted manufacturers.
                    items.add(0, null)
                    // The model list is reset to one null entry before the manufacturer list is
                    // published and before the form is refilled.
                    models.value = mutableListOf(null)  //reset model list
                    manufacturers.value = items
                    populateForm()
                }
                .error { type: ErrorType?, errorMessage: String? ->
                    if (type == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) error.value = type
                    else messageId.value = R.string.register_vehicle_page_fetch_error
                    // This line sits outside the unbraced else, so it fires after both kinds of
                    // error.
                    completeEvent.value = Unit
                })
    }

    /**
     * Defaults to customerCar. The model is looked up only when the manufacturer id matches an
     * entry in manufacturers, and it is matched against whatever models holds at that moment.
     */
    fun populateForm(customerCarDto: CustomerCarDto = customerCar) {

        customerCarDto.carModelManufacturerId?.let { carModelManufacturerId ->
            manufacturers.value?.asSequence()?.firstOrNull { model ->
                model?.id == carModelManufacturerId
            }?.let { model ->
                vehicleManufacturer.value = model

                customerCarDto.carModelId?.let { carModelId ->
                    models.value.asSequence().firstOrNull { model ->
                        model?.id == carModelId
                    }?.let { model ->
                        vehicleModel.value = model
                    }
                }
            }
        }
        // Plate and color are written only when present, so a null keeps the field's current
        // value. Mine and year below are always overwritten, with a null isMine becoming false.
        customerCarDto.licensePlateNumber?.let {
            licensePlate.value = it
        }
        customerCarDto.carColor?.let {
            vehicleColor.value = it
        }
        mine.value = customerCarDto.isMine ?: false
        vehicleYear.value = customerCarDto.year
    }

    /**
     * When the my-car field is hidden, an edited car keeps its stored flag (null counts as false)
     * and a new car defaults to true. When the field is shown, the user's choice is used, with
     * null counting as false.
     */
    private fun computeIsMine(): Boolean {
        return if (myCarVisibility.value == View.GONE) {
            if (customerCar.id != null) {  // edit
                if (customerCar.isMine != null) customerCar.isMine == true
                else false
            } else { // create - default value to true if user don't see the field
                true
            }
        } else {   //update with what user filled in input field.
            mine.value ?: false
        }
    }

    /**
     * canEdit is true for a new car, for a logged-in paying entity, or for a car marked mine.
     * canDelete copies it but is forced to false when the dto has no id. onCreate passes
     * customerCar itself, so both checks read the same car.
     */
    private fun updatePermissions(dto: CustomerCarDto) {
        canEdit.value = customerCar.id == null || authService.isLoggedInPayingEntity() || customerCar.isMine == true
        canDelete.value = canEdit.value
        if (dto.id == null) {
            canDelete.value = false // there is nothing to delete if the car id is null, meaning  a new car is being created
        }
    }

    override fun onCreate(bundle: Bundle?, intent: Intent?) {
        val extra = intent?.getSerializableExtra(CustomerCarDto.serializableExtraName)
        // A missing extra and an extra of another type both lead to the new-car path.
        val customerCarDto = extra as? CustomerCarDto
        if (customerCarDto==null)
        {
            AnalyticsUtil.get().log(DrAnalyticEvent.vehicle_new_page_show) //add new page
        }
        else{
            AnalyticsUtil.get().log(DrAnalyticEvent.vehicle_edit_page_show) // edit page
        }

        // A dto without an id still gets the create title.
        title.value = if (customerCarDto?.id != null) R.string.vehicle_update_title else R.string.vehicle_create_title

        // set colors list
        val items: MutableList<CarColor?> = ArrayList(EnumSet.allOf(CarColor::class.java))
        items.add(0, null)
        colors.value = items

        // All of this runs once per view model. On recreation with the same view model,
        // customerCar, the validated fields and the lists are not reset here.
        if (!initialized) {
            initialized = true
            val carDto = customerCarDto ?: CustomerCarDto()
            customerCar = carDto

            updatePermissions(carDto)

            if(colorVisibility.value == View.VISIBLE){
                fields.add(vehicleColor)
            }

            if(!configManager.getRequireLicenseNumberOnVehicleRequired()){
                licensePlateHint.value = R.string.common_optional_postfix
            }

            fields.add( licensePlate)


            // Year validation depends on licensePlateVisibility.
            if(licensePlateVisibility.value == View.VISIBLE){
                fields.add( vehicleYear)
            }

            loadManufacturers()
        }
        // Because && binds tighter than ||, the button shows for a saved car when a paying entity
        // is logged in, or for any car marked mine.
        deleteButtonVisibility.value = selectVisibilityOrGone(customerCar.id!=null &&  authService.isLoggedInPayingEntity() || customerCar.isMine==true )

        val yearsItem: ArrayList<String?> = ArrayList(
                VehicleYearsListFactory.create(configManager)
        )

        yearsItem.add(0, null)
        years.value = yearsItem
    }
}
