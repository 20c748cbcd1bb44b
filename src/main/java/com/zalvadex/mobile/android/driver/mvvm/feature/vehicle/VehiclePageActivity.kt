/*
 * Activity screen for editing a vehicle, backed by VehiclePageVM. onCreate injects dependencies,
 * then wires LiveData observers for the title, success message, chosen manufacturer and
 * completion, and binds four spinners to lazily built text adapters. When the manufacturer
 * changes, its model list is pushed back into the view model, and a single model is selected
 * automatically. The options menu holds a save item whose visibility depends on the paying-entity
 * status and on who owns the car. updateViewWithApiServiceStatus enables or disables that item and
 * the input widgets together.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.vehicle

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.ActivityVehiclePageBinding
import com.zalvadex.mobile.android.driver.mvvm.base.StateField
import com.zalvadex.mobile.android.driver.mvvm.base.activity.BindingActivity
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter
import com.zalvadex.mobile.core.model.api.enums.CarColor
import com.zalvadex.mobile.core.model.api.user.CarModelDto
import com.zalvadex.mobile.core.model.api.user.CarModelManufacturerDto
import dagger.android.AndroidInjection
import javax.inject.Inject

class VehiclePageActivity : BindingActivity<ActivityVehiclePageBinding, VehiclePageVM>() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    /**
     * The delegate resolves on first access, so viewModelFactory must already be injected by then;
     * onCreate injects before anything reads viewModel.
     */
    private val viewModelDelegate by viewModels<VehiclePageVM> { viewModelFactory }

    /**
     * Each adapter is created on first use in onCreate with the activity as context, and getText
     * supplies the label shown for each item; for a null item dto?.name yields a null label.
     */
    private val carModelsAdapter by lazy {
        object : TextFormatSpinnerItemAdapter<CarModelDto>(this@VehiclePageActivity) {
            override fun getText(dto: CarModelDto?): String? {
                return dto?.name
            }
        }
    }
    private val carManufacturersAdapter by lazy {
        object : TextFormatSpinnerItemAdapter<CarModelManufacturerDto>(this@VehiclePageActivity) {
            override fun getText(dto: CarModelManufacturerDto?): String? {
                return dto?.name
            }
        }
    }
    /**
     * Colour labels come from EnumUtil rather than from a name field on the item.
     */
    private val carColorsAdapter by lazy {
        object : TextFormatSpinnerItemAdapter<CarColor>(this@VehiclePageActivity) {
            override fun getText(color: CarColor?): String {
                return EnumUtil.getEnumLabel(context, color)
            }
        }
    }
    private val vehicleYearsAdapter by lazy {
        object : TextFormatSpinnerItemAdapter<String>(this@VehiclePageActivity) {
            override fun getText(s: String?): String? {
                return s
            }
        }
    }
    /**
     * Held so updateViewWithApiServiceStatus can toggle it; it stays null until
     * onCreateOptionsMenu runs, and the ?. calls skip it until then.
     */
    private var saveMenuItem: MenuItem? = null

    override val viewModel: VehiclePageVM
        get() = viewModelDelegate

    override fun requiresLoggedInAuthentication(): Boolean {
        return true
    }

    override val layoutId: Int
        get() = R.layout.activity_vehicle_page

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because the lateinit factory is needed as soon as
        // the view model is touched.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // When shouldAbortCreation returns true, none of the observers, adapters or listeners
        // below are set up.
        if (shouldAbortCreation()) {
            return
        }

        // Show the Up button in the action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        viewModel.title.observe(this) {
            setTitle(it)
        }

        // The message is a string resource id; after the toast the screen navigates back.
        viewModel.successMessage.observe(this) {
            applicationDisplayFactory.showToast(
                    getString(it)
            )

            onBackPressed()
        }

        ValidationPostfixUtil.addRequiredMarks(
                binding.yearSpinner,
                binding.typeSpinner,
                binding.makeSpinner,
                binding.modelSpinner
        )
        // The plate field gets a required mark only when the config flag asks for a licence
        // number.
        if (viewModel.configManager.requireLicenseNumberOnVehicleRequired) {
            ValidationPostfixUtil.addRequiredMarks(
                    binding.plateEditText
            )
        }

        carManufacturersAdapter.setSpinner(binding.yearSpinner)

        carModelsAdapter.setSpinner(binding.typeSpinner)
        carColorsAdapter.setSpinner(binding.makeSpinner)
        vehicleYearsAdapter.setSpinner(binding.modelSpinner)

        // With three models the list becomes [null, m1, m2, m3], and the leading null leaves the
        // choice to the user. With one model the list is [m1] and m1 is selected directly. A null
        // manufacturer leaves a list holding only null, clears the model and turns off canDelete.
        viewModel.vehicleManufacturer.valueData.observe(this) {
            if (it != null) {
                val items: MutableList<CarModelDto?> = ArrayList(it.carModelDtos!!)
                viewModel.fields.add(viewModel.vehicleModel)
                if (items.size > 1) {
                    items.add(0, null)
                } else {
                    (viewModel.vehicleModel as StateField<CarModelDto?, Int>).value = items.firstOrNull()
                }
                viewModel.models.value = items
                viewModel.canDelete.value = true
            } else {
                viewModel.models.value = listOf(null)
                viewModel.vehicleModel.value = null
                viewModel.canDelete.value = false
            }
        }
        binding.saveButton.setOnClickListener {
            AnalyticsUtil.get().log(DrAnalyticEvent.vehicle_edit_page_delete_button_click)
            applicationDisplayFactory.createDialog(
                    it.context,
                    it.resources.getString(R.string.dialog_confirm_delete_title),
                    it.resources.getString(R.string.dialog_confirm_delete_vehicle_message)
            ) { deleteVehicle() }
        }
        viewModel.completeEvent.observe(this) { finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps the menu from holding duplicate items when it is rebuilt.
        menu.clear()
        menuInflater.inflate(
                R.menu.save_menu,
                menu
        )
        saveMenuItem = menu.findItem(R.id.save_menu_button)

        val isPayingEntity = viewModel.authService.isLoggedInPayingEntity()
        // Hidden only when the user is not a paying entity, isMine is false or null, and the car
        // has an id. A new car with a null id always keeps the item visible.
        saveMenuItem?.isVisible =
                !(!isPayingEntity && viewModel.customerCar.isMine != true && viewModel.customerCar.id != null)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save_menu_button -> {
                save()
                true
            }
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun save() {
        viewModel.save()
    }

    private fun deleteVehicle() {
        viewModel.delete()
    }

    override fun updateViewWithApiServiceStatus(status: Boolean) {
        // launchWhenResumed holds these updates until the activity is resumed, so status changes
        // that arrive in the background are applied on return.
        lifecycleScope.launchWhenResumed {
            saveMenuItem?.isEnabled = status
            binding.yearSpinner.isEnabled = status
            binding.plateEditText.isEnabled = status
            binding.makeSpinner.isEnabled = status
            binding.enabledSwitch.isEnabled = status
            binding.saveButton.isEnabled = status
        }
    }
}
