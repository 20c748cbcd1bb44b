/*
 * Shows an editable member form backed by MemberPageVM, which supplies the title, the initial
 * field values and the save and delete actions. onCreate wires the observers and widgets, then has
 * the view model fill the fields only on a fresh start. The save menu item and the delete button
 * call back into the view model, while the manage-cards button publishes an event on the injected
 * bus. Request progress from the base class reaches updateViewWithApiServiceStatus, which drives
 * the cached save item and the view model's edit mode.
 */
package com.zalvadex.mobile.android.driver.activity

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.ActivityMemberPageBinding
import com.zalvadex.mobile.android.driver.mvvm.base.activity.BindingActivity
import com.zalvadex.mobile.android.driver.mvvm.feature.member.MemberPageVM
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.model.api.enums.Gender
import com.zalvadex.mobile.driver.core.event.page.CardsPageEvent
import net.engio.mbassy.bus.MBassador
import javax.inject.Inject

class MemberPageActivity : BindingActivity<ActivityMemberPageBinding, MemberPageVM>() {

    /**
     * Nullable, so openManageCards publishes nothing while it is unset.
     */
    @set:Inject
    var eventService: MBassador<Event<*>>? = null

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    override val viewModel: MemberPageVM by viewModels { viewModelFactory }

    override val layoutId: Int = R.layout.activity_member_page
    override fun requiresLoggedInAuthentication(): Boolean
        = true

    private var genderSpinnerAdapter: TextFormatSpinnerItemAdapter<Gender>? = null
    private var saveMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so viewModelFactory, a lateinit read by the
        // viewModels delegate, is set before the base class can touch viewModel.
        component().injectMemberPageActivity(this)
        super.onCreate(savedInstanceState)
        // When the base class asks to stop, no observers or listeners are attached and no fields
        // are filled.
        if (shouldAbortCreation()) return

        ValidationPostfixUtil.addRequiredMarks(
            binding.firstNameField,
            binding.emailFieldConfirm,
            binding.lastNameField,
            binding.emailField,
            binding.memberPhoneField
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)


        viewModel.titleLiveData.observe(this) { setTitle(it) }
        binding.memberPhoneField.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        // Shows the empty-select text for NOT_SPECIFIED, so an unset gender reads as no choice.
        genderSpinnerAdapter = object : TextFormatSpinnerItemAdapter<Gender>(this) {
            override fun getText(value: Gender): String =
                if (value == Gender.NOT_SPECIFIED) getString(R.string.empty_select) else EnumUtil.getEnumLabel(
                    context,
                    value
                )
        }
        genderSpinnerAdapter!!.setSpinner(binding.genderField)

        binding.editBtn.setOnClickListener {
            val customerDetail = viewModel.customerDetail
            openManageCards(customerDetail?.id)
        }
        binding.removePendingBtn.setOnClickListener {
            confirmDeleteUser()
        }


        // The pair holds two string resource ids: the first is a format string whose placeholder
        // is filled with the text of the second.
        viewModel.updateTitleEvent.observe(this) {
            applicationDisplayFactory.showToast(
                String.format(
                    getString(it.first),
                    getString(it.second)
                )
            )
        }


        // On recreation the view model kept by viewModels still holds its state, so fields are
        // filled and focused only on first creation.
        if (savedInstanceState == null) {
            viewModel.populateFields()
            binding.firstNameField.requestFocus()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps the save item from appearing twice if the menu is rebuilt; the item
        // is cached so updateViewWithApiServiceStatus can toggle it.
        menu.clear()
        menuInflater.inflate(R.menu.save_menu, menu)
        saveMenuItem = menu.findItem(R.id.save_menu_button)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this@MemberPageActivity.onBackPressed()
                true
            }

            R.id.save_menu_button -> {
                viewModel.saveMember()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun confirmDeleteUser() {
        applicationDisplayFactory.createDialog(
            this,
            resources.getString(R.string.dialog_confirm_delete_title),
            resources.getString(R.string.dialog_confirm_delete_member_message),
        ) {
            viewModel.deleteMember()
        }

    }


    /**
     * Before the menu exists only the edit mode changes, since saveMenuItem is still null.
     */
    override fun updateViewWithApiServiceStatus(acquiring: Boolean) {
        saveMenuItem?.let { it.setEnabled(acquiring) }
        viewModel.setEditMode(acquiring)
    }

    /**
     * Receives the current customer's id, or null when the view model has no customer detail yet.
     */
    private fun openManageCards(cardId: Long?) {
        AnalyticsUtil.get().log(DrAnalyticEvent.member_edit_manage_cards_button_click)
        val cardsPageEvent = CardsPageEvent(cardId)
        eventService?.publish(cardsPageEvent)
    }


}
