/*
 * Binds each notification subscription to a row with email, SMS and cell-app icons, and lets the
 * user flip those flags by tapping. Three visibility flags, set by the activity, decide which
 * icons appear, and each icon's tint shows whether the item's flag is on. Tapping an icon flips
 * the flag on the item object held in items and re-tints just that row through bindItem, without
 * notifying the adapter. Because the DTOs are changed in place, items also serves as the payload
 * the activity saves.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.notifications

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.core.utils.setViewVisibilityOrGone
import com.zalvadex.mobile.android.driver.databinding.ItemUserRequestedEventBinding
import com.zalvadex.mobile.core.model.api.user.UserRequestedEventDto
import com.zalvadex.mobile.core.util.ObjUtil

class UserRequestedEventItemCellAdapter : RecyclerView.Adapter<UserRequestedEventItemCellAdapter.NotifyEventViewHolder>() {

    /**
     * The activity owns the filling of this list: it clears it, refills it, then calls
     * notifyDataSetChanged. The adapter itself never changes the list's size.
     */
    val items: MutableList<UserRequestedEventDto> = ArrayList()
    /**
     * All channels show by default until applyConfiguration overrides them. A change takes effect
     * only on the next bind.
     */
    private var emailVisible = true
    private var smsVisible = true
    private var cellVisible = true

    override fun onBindViewHolder(holder: NotifyEventViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.emailIcon.setViewVisibilityOrGone(emailVisible)
        binding.cellIcon.setViewVisibilityOrGone(cellVisible)
        binding.smsIcon.setViewVisibilityOrGone(smsVisible)
        // The listeners capture this position's item and binding and are set again on every bind,
        // so a recycled row never toggles the item it showed before.
        binding.emailIcon.setOnClickListener { view: View? ->
            toggleEmail(item, this, binding, view)
        }
        binding.smsIcon.setOnClickListener { view: View? ->
            toggleSms(item, this, binding, view)
        }
        binding.cellIcon.setOnClickListener { view: View? ->
            toggleCell(item, this, binding, view)
        }
        bindItem(holder.binding, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifyEventViewHolder {
        return NotifyEventViewHolder(
            ItemUserRequestedEventBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setEmailVisible(emailVisible: Boolean) {
        this.emailVisible = emailVisible
    }

    fun setSmsVisible(smsVisible: Boolean) {
        this.smsVisible = smsVisible
    }

    fun setCellVisible(cellVisible: Boolean) {
        this.cellVisible = cellVisible
    }

    private fun bindItem(binding: ItemUserRequestedEventBinding, item: UserRequestedEventDto) {
        // An icon whose flag is true gets the themed button color; false or null gets the fixed
        // lightGrey. SRC_IN limits the tint to the icon's own pixels.
        val buttonColor = ContextCompat.getColor(binding.root.context, R.color.notifications_button_color)
        val lightGrey = -0x2e2e2f
        binding.emailIcon.setColorFilter(
            if (item.isEmail() == true) buttonColor else lightGrey,
            PorterDuff.Mode.SRC_IN
        )
        binding.smsIcon.setColorFilter(
            if (item.isSms() == true) buttonColor else lightGrey,
            PorterDuff.Mode.SRC_IN
        )
        binding.cellIcon.setColorFilter(
            if (item.isCellApp() == true) buttonColor else lightGrey,
            PorterDuff.Mode.SRC_IN
        )
        binding.eventText.text = EnumUtil.getEnumLabel(binding.root.context, item.stationEventType)
    }

    /**
     * Keeps the generated binding so binding calls reach the row's views directly.
     */
    class NotifyEventViewHolder(val binding: ItemUserRequestedEventBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private fun toggleEmail(
            item: UserRequestedEventDto,
            adapter: UserRequestedEventItemCellAdapter,
            binding: ItemUserRequestedEventBinding,
            view: View?
        ) {
            // Writes the negated flag back to the shared item, then re-tints only this row. The
            // adapter is not notified, so no other row rebinds.
            item.setEmail(!ObjUtil.isTrue(item.isEmail()))
            adapter.bindItem(binding, item)
        }

        private fun toggleSms(
            item: UserRequestedEventDto,
            adapter: UserRequestedEventItemCellAdapter,
            binding: ItemUserRequestedEventBinding,
            view: View?
        ) {
            // Same flip-and-retint as toggleEmail, applied to the SMS flag.
            item.setSms(!ObjUtil.isTrue(item.isSms()))
            adapter.bindItem(binding, item)
        }

        private fun toggleCell(
            item: UserRequestedEventDto,
            adapter: UserRequestedEventItemCellAdapter,
            binding: ItemUserRequestedEventBinding,
            view: View?
        ) {
            // Same flip-and-retint as toggleEmail, applied to the cell-app flag.
            item.setCellApp(!ObjUtil.isTrue(item.isCellApp()))
            adapter.bindItem(binding, item)
        }
    }
}
