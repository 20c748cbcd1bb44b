/*
 * Shows the details of one charging transaction. onCreate injects dependencies and restores the
 * StationChargeTransactionGridListViewDto from the intent or saved state under TRANSACTION_DTO. It
 * stores that DTO in the view model and observes it, so each new value triggers the cost-savings,
 * energy and pricing statistics requests on ChargingTransactionVM. The up button finishes the
 * activity.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.transaction

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.config.ActivityScope
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.ActivityChargingTransactionDetailsBinding
import com.zalvadex.mobile.android.driver.mvvm.base.activity.BindingActivity
import com.zalvadex.mobile.android.driver.util.ActivityUtil
import com.zalvadex.mobile.core.model.api.station.StationChargeTransactionGridListViewDto
import dagger.android.AndroidInjection
import javax.inject.Inject

@ActivityScope
class ChargingTransactionDetailsActivity: BindingActivity<ActivityChargingTransactionDetailsBinding, ChargingTransactionVM>() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    override val viewModel: ChargingTransactionVM by viewModels { viewModelFactory }


    override val layoutId: Int
        get() = R.layout.activity_charging_transaction_details

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before the lazy
        // viewModel delegate is first read.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        // Everything below is skipped when shouldAbortCreation returns true.
        if (shouldAbortCreation()) return


        setTitle(R.string.transaction_details_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)



        // The value is set before observing; LiveData delivers it to the observer once the
        // activity starts, so the three requests also run for the initial DTO.
        viewModel.transactionDto.value = ActivityUtil.getSerializableExtra(
            intent,
            savedInstanceState,
            ChargingTransactionDetailsActivity.TRANSACTION_DTO
        ) as StationChargeTransactionGridListViewDto?

        viewModel.transactionDto.observe(this){
            viewModel.calculateTransactionCostSavings(it)
            viewModel.getEnergyStatistics(it)
            viewModel.getEnergyPricingStatistics(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun requiresLoggedInAuthentication() = true

    override fun updateViewWithApiServiceStatus(isApiServiceAvailable: Boolean) {
        lifecycleScope.launchWhenResumed {

        }
    }

    companion object {
        /**
         * The intent extra key under which callers must put the transaction DTO.
         */
        const val TRANSACTION_DTO  = "TRANSACTION_DTO"
    }

}
