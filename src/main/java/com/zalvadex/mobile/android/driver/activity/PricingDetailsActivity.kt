/*
 * Lists a contract product's tariff prices as title and value rows. The caller builds the launch
 * intent with createPricingDetailsIntent, which stores the currency and the product. The activity
 * reads them back lazily and turns the product's tariff map into a string map through
 * ContractPricesViewModelFactory. setValues then renders one row per entry in key order.
 */
package com.zalvadex.mobile.android.driver.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.databinding.ActivityPricingDetailsBinding
import com.zalvadex.mobile.android.driver.factory.ContractPricesViewModelFactory
import com.zalvadex.mobile.core.model.api.billing.BillingCustomerContractProductDto
import com.zalvadex.mobile.core.model.api.enums.Currency

class PricingDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPricingDetailsBinding
    /**
     * Read on first use; the activity must be started with this extra, since a missing one makes
     * the cast to a non-null type throw.
     */
    private val productDto: BillingCustomerContractProductDto by lazy {
        intent.getSerializableExtra(
            CONTRACT_PRODUCT_EXTRA
        ) as BillingCustomerContractProductDto
    }
    private val currency: Currency by lazy {
        intent.getSerializableExtra(CURRENCY_EXTRA) as Currency
    }

    private val pricesFactory: ContractPricesViewModelFactory by lazy {
        ContractPricesViewModelFactory(
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPricingDetailsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        setTitle(getString(R.string.pricing_details_page_title))
        // With no tariff map the page keeps only its title and an empty list.
        val tariffs = productDto.billingPlanProductTariffDtosMap ?: return

        val map: Map<String, String>? = pricesFactory.buildPriceMap(this, tariffs, currency)
        setValues(map!!)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun setValues(values: Map<String, String>) {
        // Clearing first makes a repeat call replace the rows instead of adding to them.
        binding.priceDetailsContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        var id = 0
        val titles: MutableList<String> = ArrayList(values.keys)
        // Rows follow the string order of titles, so keys "Night" and "Day" render as Day, then
        // Night.
        titles.sort()
        for (title in titles) {
            // attachToRoot is false so the container's layout params apply while addView below
            // does the single attach.
            val root = inflater.inflate(
                R.layout.item_pricing_view_price_cell,
                this.binding.priceDetailsContainer,
                false
            ) as ViewGroup
            // Ids run 1, 2, 3 in sorted order, so in the example above Day gets 1 and Night gets
            // 2.
            root.id = ++id
            val priceTitle = root.findViewById<View>(R.id.price_title) as TextView
            priceTitle.setText(title)
            val priceVal = root.findViewById<View>(R.id.price_val) as TextView
            priceVal.setText(values[title])
            binding.priceDetailsContainer.addView(root)
        }
    }

    companion object {
        const val CURRENCY_EXTRA: String = "currency_extra"
        const val CONTRACT_PRODUCT_EXTRA: String = "contract_product_extra"

        /**
         * Both values go in as Serializable extras under the keys that the lazy properties read
         * back.
         */
        fun createPricingDetailsIntent(
            context: Context,
            currency: Currency,
            productDto: BillingCustomerContractProductDto
        ): Intent {
            val intent = Intent(context, PricingDetailsActivity::class.java)
            intent.putExtra(CURRENCY_EXTRA, currency)
            intent.putExtra(CONTRACT_PRODUCT_EXTRA, productDto)
            return intent
        }
    }
}
