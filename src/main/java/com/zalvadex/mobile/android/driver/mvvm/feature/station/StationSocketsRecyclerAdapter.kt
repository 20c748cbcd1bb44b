/*
 * Renders each station socket as one list row with a price line, status text, maximum power,
 * socket and charging-mode icons, charging session start time and an adapter badge. Pricing and
 * third-party display flags are read from the configuration manager once at construction and
 * reused on every bind. setItems replaces the backing list and redraws all rows, and a tap passes
 * the socket at that row's position to the injected click listener.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.android.core.utils.setVisibilityOfOrGone
import com.zalvadex.mobile.android.driver.databinding.StationSocketItemCellBinding
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory
import com.zalvadex.mobile.android.driver.factory.SocketViewDataFactory
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.model.api.enums.SocketStatus
import com.zalvadex.mobile.core.model.api.enums.StationStatus
import com.zalvadex.mobile.core.model.api.station.StationSocketDto
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.util.ObjUtil
import com.zalvadex.mobile.core.util.isSocketAvailableAtStation
import com.zalvadex.mobile.core.util.isSocketCharging
import com.zalvadex.mobile.driver.core.service.ConfigurationManager

import java.text.DecimalFormat

import javax.inject.Inject

class StationSocketsRecyclerAdapter
  @Inject
  constructor(
    private val configManager: ConfigurationManager,
    private val authenticationService: AuthenticationService,
    private val onSocketClickListener: OnSocketClickListener,
  ) : RecyclerView.Adapter<StationSocketsRecyclerAdapter.ViewHolder>() {
    // Backing data for the rows; changed only through setItems, and each bind and click indexes
    // into it by adapter position.
    private val stationSockets = mutableListOf<StationSocketDto>()

    // Read once when the adapter is built, so configuration changes made later do not affect this
    // adapter instance.
    private val showPrices: Boolean = configManager.showPricesForUpperLevel()
    private val showThirdPartyPriceData: Boolean = configManager.showThirdPartyPriceExtraData()
    private val showThirdPartyStatus: Boolean = configManager.getShowStatusFor3rdPartyStations()
    // Nullable value passed unchanged to the availability, charging and icon helpers so that all
    // three apply the same driver-side status rule.
    private val stationStatusDriverSide: StationStatus? = configManager.getStationStatusDriverSideShowsPreparingAndFinishingAs()

    interface OnSocketClickListener {
        fun onSocketClick(stationSocket: StationSocketDto)
    }

    class ViewHolder(
      val binding: StationSocketItemCellBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * The lambda captures the position from bind time, and the click looks up whatever socket
         * sits at that index when the row is tapped.
         */
        holder.binding.root.setOnClickListener { onItemClick(position) }

        val binding = holder.binding
        val stationSocketDto = stationSockets[position]
        val socketStatusId = stationSocketDto.socketStatusId
        val socketPrices = stationSocketDto.socketPrices
        val stationIsManaged = stationSocketDto.stationIsManaged.isTrue

        /**
         * Both the global flag and canShowPrices must pass, otherwise the whole price container is
         * hidden.
         */
        if (showPrices && SocketViewDataFactory.canShowPrices(
            binding.root.context,
            stationIsManaged,
            authenticationService,
            configManager,
          )
        ) {
          if (socketPrices != null && socketPrices.isNotEmpty()) {
            // Only the first price entry is displayed, and any others are ignored.
            val socketPriceDto = socketPrices[0]
            val hasDisplayDescription = ObjUtil.hasText(socketPriceDto.displayDescription)
            // A third-party description is shown in normal weight only when it has text and the
            // flag allows it; otherwise the bold daily price text is built from the same entry.
            if (hasDisplayDescription && showThirdPartyPriceData) {
              binding.hourlyRateText.setTypeface(binding.hourlyRateText.typeface, Typeface.NORMAL)
              binding.hourlyRateText.text = socketPriceDto.displayDescription
            } else {
              binding.hourlyRateText.setTypeface(binding.hourlyRateText.typeface, Typeface.BOLD)
              val priceText = SocketViewDataFactory.getDailyPriceText(binding.hourlyRateText.context, socketPriceDto)
              binding.hourlyRateText.text = priceText
            }
          } else {
            // With no prices the container stays visible but its text is blank, which also clears
            // text left over from a recycled row.
            binding.hourlyRateText.text = ""
          }
          binding.hourlyRateContainer.visibility = View.VISIBLE
        } else {
          binding.hourlyRateContainer.visibility = View.GONE
        }

        val resources = binding.root.resources
        /**
         * Stays "available" only for a managed or third-party-status socket that is not in
         * maintenance, is considered available and is not flagged reserved.
         */
        var socketStatusText = resources.getString(R.string.socketPageView_SocketStatus_AVAILABLE)
        if (stationIsManaged || showThirdPartyStatus) {
          if (ObjUtil.isTrue(stationSocketDto.inMaintenance)) {
            socketStatusText = resources.getString(R.string.socketPageView_SocketStatus_IN_MAINTENANCE)
          } else {
            // socket status
            val available = isSocketAvailableAtStation(socketStatusId, stationStatusDriverSide)
            // Among unavailable states, UNKNOWN gives offline, then the charging check, then
            // RESERVED status, and anything else gives unavailable.
            if (!available) {
              if (socketStatusId == SocketStatus.UNKNOWN) {
                socketStatusText = resources.getString(R.string.socketPageView_SocketStatus_OFFLINE)
              } else if (isSocketCharging(socketStatusId, stationStatusDriverSide)) {
                socketStatusText = resources.getString(R.string.socketPageView_SocketStatus_CHARGING)
              } else if (socketStatusId == SocketStatus.RESERVED) {
                socketStatusText = resources.getString(R.string.socketPageView_SocketStatus_RESERVED)
              } else { // unavailable
                socketStatusText = resources.getString(R.string.socketPageView_SocketStatus_UNAVAILABLE)
              }
            }
          }

          // reserved
          val reserved = stationSocketDto.reserved.isTrue
          // Checked last, so the reserved flag overrides every earlier result, including
          // maintenance.
          if (reserved) {
            socketStatusText = resources.getString(R.string.socketPageView_SocketStatus_RESERVED)
          }
        } else {
            // Without a managed station or the third-party status flag, the socket state is
            // ignored and the row always shows not managed.
            socketStatusText = resources.getString(R.string.socketPageView_SocketStatus_NOT_MANAGED)
        }
        binding.statusText.text = socketStatusText

        val maximumPower = stationSocketDto.maximumPower
        if (maximumPower != null) {
            // The fraction-digit setting raises the pattern's single decimal to at most two, so
            // 22.5 gives "22.5", 7.36 gives "7.36" and 11.0 gives "11", followed by the kW string.
            val decimalFormat = DecimalFormat("#.#")
            decimalFormat.maximumFractionDigits = 2
            binding.maxPowerText.text = String.format("%s %s", decimalFormat.format(maximumPower), binding.maxPowerText.context.getString(R.string.common_kw))
            binding.maxPowerText.visibility = View.VISIBLE
        } else {
            binding.maxPowerText.visibility = View.GONE
        }

        // socket name
        binding.socketNameText.text = stationSocketDto.name


        // status icon including socket type
        val stationModelSocketStatusId = stationSocketDto.stationModelSocketSocketTypeId
        /**
         * Both ids are needed to pick the pin drawable, and otherwise the image is cleared so a
         * reused holder does not keep the previous socket's icon.
         */
        if (socketStatusId != null && stationModelSocketStatusId != null) {
            val iconRes = AndroidDriverImageFactory.getSocketPinDrawable(socketStatusId, stationModelSocketStatusId, stationSocketDto.reserved, stationSocketDto.stationIsManaged, stationSocketDto.inMaintenance, showThirdPartyStatus, stationStatusDriverSide)
            binding.socketStatusIcon.setImageResource(iconRes)
        } else {
            binding.socketStatusIcon.setImageDrawable(null)
        }

        // charging mode icon
        val iconRes = AndroidDriverImageFactory.getChargingModeIconRes(stationSocketDto.stationModelSocketChargingMode)
        /**
         * Set on every bind from the charging mode, with no null check here.
         */
        binding.chargingSpeedIcon.setImageResource(iconRes)


        val chargeTransactionStartTime = stationSocketDto.chargeTransactionStartTime
        /**
         * Shown only when a start time exists and the socket counts as charging under the same
         * driver-side status rule used for the status text.
         */
        if (chargeTransactionStartTime != null && isSocketCharging(stationSocketDto.socketStatusId, stationStatusDriverSide)) {
            val formattedTime = DateUtil.formatTimeWithSeconds(binding.sessionText.context, chargeTransactionStartTime)
            val text = resources.getString(R.string.charger_session_started)
            binding.sessionText.text = String.format("%s: %s", text, formattedTime)
            binding.sessionText.visibility = View.VISIBLE
        } else {
            binding.sessionText.visibility = View.GONE
        }

        // tesla adapter
        val hasTeslaAdapter = stationSocketDto.hasTeslaAdapter.isTrue
        binding.hasTeslaAdapterTv.setVisibilityOfOrGone(hasTeslaAdapter)

    }

    // Inflated against the parent for layout parameters but not attached, because RecyclerView
    // attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(
        StationSocketItemCellBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )

    // Replaces the whole list and redraws every row, with no per-item change notifications.
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(stationSockets: List<StationSocketDto>) {
        this.stationSockets.clear()
        this.stationSockets.addAll(stationSockets)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stationSockets.size
    }

    private fun onItemClick(position: Int) {
        onSocketClickListener.onSocketClick(stationSockets[position])
    }
}
