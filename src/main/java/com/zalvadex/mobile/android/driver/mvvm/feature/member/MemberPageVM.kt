/*
 * Backs a screen that shows, creates or edits one member of a customer account. onCreate loads the
 * member by id (or starts a blank one for creation), then sets the title, which fields are
 * editable and which sections show, based on the logged-in user and configuration. populateFields
 * copies the member into validated StateFields, setEditMode toggles their enabled state, and
 * saveMember validates them and writes them back into the shared customerDetail before calling the
 * update or create service. Results of every service call go to the progress, toast, message,
 * error and finish LiveData inherited from ActivityVM. onCreate must run first, since every other
 * method reads customerDetail.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.member

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.mvvm.base.DrEvent
import com.zalvadex.mobile.android.driver.mvvm.base.StateField
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ActivityVM
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ProgressEvent
import com.zalvadex.mobile.android.driver.mvvm.validator.Email
import com.zalvadex.mobile.android.driver.mvvm.validator.EmailConfirm
import com.zalvadex.mobile.android.driver.mvvm.validator.MinLength
import com.zalvadex.mobile.android.driver.mvvm.validator.NotEmpty
import com.zalvadex.mobile.android.driver.mvvm.validator.PhoneNumberValidator
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.ActivityUtil
import com.zalvadex.mobile.core.model.api.enums.Gender
import com.zalvadex.mobile.core.model.api.enums.InvitationType
import com.zalvadex.mobile.core.model.api.enums.MemberRole
import com.zalvadex.mobile.core.model.api.enums.UserStatus
import com.zalvadex.mobile.core.model.api.user.CustomerDetailDto
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.OldCustomerDetailService
import javax.inject.Inject

class MemberPageVM @Inject constructor(
        private val authService: AuthenticationService,
        private val customerDetailService: OldCustomerDetailService,
        private val configManager: ConfigurationManager
) : ActivityVM() {
    /**
     * -1 marks "no id supplied"; onCreate compares against -1L to decide between loading an
     * existing member and creating a new one.
     */
    private var customerId: Long = -1

    /**
     * Null only when the lookup by id returned nothing; saveMember mutates this same object in
     * place before sending it to the service.
     */
    var customerDetail: CustomerDetailDto? = null
        private set

    val titleLiveData = MutableLiveData<Int>()

    /**
     * Error values are string resource ids; NotEmpty is listed before the configurable MinLength
     * check.
     */
    val firstNameField = StateField<String, Int>(
            NotEmpty(R.string.validation_first_name_required),
            MinLength(configManager.minCharactersInFirstLastName, R.string.validation_first_name_invalid)
    )
    val lastNameField = StateField<String, Int>(
            NotEmpty(R.string.validation_last_name_required),
            MinLength(
                    configManager.minCharactersInFirstLastName,
                    R.string.validation_last_name_invalid
            )
    )

    val emailField = StateField<String, Int>(
            NotEmpty(R.string.validation_email_required),
            Email(R.string.validation_email_invalid)
    )
    /**
     * Compares against emailField's value; it is shown only when creating a member.
     */
    val emailConfirmField = StateField<String, Int>(
            NotEmpty(R.string.validation_email_retype_required),
            EmailConfirm(emailField, R.string.validation_email_confirm_not_match)
    )
    val phoneField = StateField<String, Int>(
            PhoneNumberValidator(configManager)
    )

    /**
     * The fields checked on save; genderField is not validated.
     */
    private val validatedFields = listOf(firstNameField, lastNameField, emailField, emailConfirmField, phoneField)

    /**
     * The four visibility fields hold View.VISIBLE or View.GONE for the layout.
     */
    val cardsVisibility = MutableLiveData<Int>()
    val approvalVisibility = MutableLiveData<Int>()
    val removeVisibility = MutableLiveData<Int>()
    val inviteVisibility = MutableLiveData<Int>()

    val genderOptions = MutableLiveData<ArrayList<Gender>>()
    val genderField = StateField<Gender, Int>()

    val editMode = MutableLiveData<Boolean>()

    /**
     * Pair of (message resource id, title resource id) emitted after a successful update.
     */
    val updateTitleEvent = DrEvent<Pair<Int, Int>>()

    override fun onCreate(savedInstanceState: Bundle?, intent: Intent?) {
        super.onCreate(savedInstanceState, intent)

        customerId =
                ActivityUtil.getLongExtra(intent, savedInstanceState, "com.zalvadex.mobile.android.driver.customerDetailId")

        customerDetail = if (customerId != -1L) customerDetailService.getCustomerMemberById(customerId)
        else CustomerDetailDto()

        // A failed lookup closes the screen; returning here leaves the title and visibility
        // LiveData unset.
        if (customerDetail == null) {
            finish.value = Unit
            return
        }

        // An existing member with no payingCustomerId gets member_update_paying_title, one with a
        // payer gets member_update_title, and a new member (null id) gets member_create_title.
        titleLiveData.value =
                if (customerDetail?.id != null) {
                    if (customerDetail?.payingCustomerId == null)
                        R.string.member_update_paying_title
                    else R.string.member_update_title
                } else R.string.member_create_title

        // Email is editable only for new members, matching saveMember, which writes email only
        // when id is null.
        emailField.enabledData.value = customerDetail?.id == null

        emailConfirmField.setVisible(customerDetail?.id == null)

        // The trailing == true turns a null logged-in customer into false.
        val isLoggedInMember: Boolean = authService.loggedInCustomer?.let { it.id == customerDetail?.id } == true

        // Removal is offered only for an existing member who is not the logged-in user, and only
        // to a paying entity.
        removeVisibility.value =
                if (customerDetail?.id != null && !isLoggedInMember && authService.isLoggedInPayingEntity) VISIBLE
                else GONE

        cardsVisibility.value =
                if (customerDetail?.id != null && !configManager.isHideCardsInDPApp && (authService.isLoggedInPayingEntity || isLoggedInMember)) VISIBLE
                else GONE

        // Approval shows for an existing, still-invited member with a payer, viewed by a paying
        // entity, whose invitation status is not already APPROVAL.
        approvalVisibility.value =
                if (customerDetail?.id != null && authService.isLoggedInPayingEntity && customerDetail?.payingCustomerId != null && customerDetail?.userUserStateUserStatus == UserStatus.INVITED && customerDetail?.emailInvitationStatus != InvitationType.APPROVAL) VISIBLE
                else GONE

        inviteVisibility.value = if (customerDetail?.id == null) VISIBLE else GONE

        genderField.setVisible(configManager.showDriverGender)
        // A fresh mutable list, so populateFields can drop NOT_SPECIFIED from it.
        genderOptions.value = Gender.values().toCollection(ArrayList<Gender>())
    }

    fun populateFields() {
        customerDetail?.apply {
            firstNameField.value = firstName
            lastNameField.value = lastName

            emailField.value = email
            emailConfirmField.value = email

            phoneField.value = mobilePhone

            // NOT_SPECIFIED leaves the options only when the member has a real gender; a null or
            // NOT_SPECIFIED gender keeps it selectable.
            if (gender != Gender.NOT_SPECIFIED) {
                if (this.gender != null) genderOptions.value?.remove(Gender.NOT_SPECIFIED)
            }
            genderField.value = gender
        }
    }

    fun setEditMode(edit: Boolean) {
        // Skips repeated calls with the same mode. In edit mode the email stays disabled for
        // existing members.
        if (editMode.value == edit) return
        editMode.value = edit

        firstNameField.enabledData.value = edit
        lastNameField.enabledData.value = edit
        emailField.enabledData.value = edit && customerDetail?.id == null
        emailConfirmField.enabledData.value = edit
        genderField.enabledData.value = edit
        phoneField.enabledData.value = edit
    }

    fun saveMember() {
        if (customerDetail?.id != null) AnalyticsUtil.get().log(DrAnalyticEvent.member_edit_save_button_click)
        else AnalyticsUtil.get().log(DrAnalyticEvent.member_add_save_button_click)

        // Every field is validated so that all errors are shown at once
        var valid = true
        // No early exit, so each field runs validate() and shows its own error.
        for (field in validatedFields) {
            if (!field.validate()) valid = false
        }
        if (!valid) return

        val showDriverGender = configManager.showDriverGender

        // Edits go into the shared customerDetail before the call, so a failed save leaves them in
        // the object.
        customerDetail?.firstName = firstNameField.value?.trim()
        customerDetail?.lastName = lastNameField.value?.trim()

        if (customerDetail?.id == null) {
            customerDetail?.email = emailField.value.toString().trim()
        }

        if (customerDetail?.memberRole == null) {
            customerDetail?.memberRole = MemberRole.MEMBER
        }

        // Gender is written back only when the configuration shows it; otherwise the stored value
        // is kept.
        if (showDriverGender) customerDetail?.gender = genderField.value
        customerDetail?.mobilePhone = formatPhoneNumber(phoneField.value)

        val savingResId =
                if (customerDetail?.memberRole == MemberRole.PRIMARY_MEMBER) R.string.member_saving_primary
                else R.string.member_saving

        // An existing id means update, whose callback returns the saved member; a null id means
        // create, whose callback carries no body.
        if (customerDetail?.id != null)
            customerDetailService.updateCustomerMember(
                    customerDetail,
                    VMApiCallback<CustomerDetailDto>()
                            .progress { progress.value = ProgressEvent(true, savingResId, null) }
                            .success {
                                // The title is recomputed from the member returned by the server,
                                // using the same payer rule as onCreate.
                                val titleResId =
                                        if (it?.payingCustomerId == null) R.string.member_update_paying_title
                                        else R.string.member_update_title
                                updateTitleEvent.value = Pair(R.string.member_update, titleResId)
                                finish.value = Unit
                            }
                            .error { _, _ -> messageId.value = R.string.member_error_update }
                            .complete { progress.value = ProgressEvent(false, null, null) })
        else customerDetailService.createCustomerMember(
                customerDetail,
                VMApiCallback<Void>()
                        .progress { progress.value = ProgressEvent(true, savingResId, null) }
                        .success {
                            // On create success, a toast is shown and the screen closes; the
                            // create error handler prefers a typed error over the generic message.
                            toastResId.value = R.string.member_created
                            finish.value = Unit
                        }
                        .error { type, _ ->
                            if (type != null) error.value = type
                            else messageId.value = R.string.member_error_update
                        }
                        .complete { progress.value = ProgressEvent(false, null, null) })
    }

    // Strips formatting characters, keeping a leading '+'
    fun formatPhoneNumber(phone: String?): String {
        // Example: "+1 (555) 123-4567" becomes "+15551234567" and "(555) 12-34" becomes "5551234";
        // a null phone gives an empty string.
        if (phone == null) return ""
        val initialPhone = phone.replace("(", "")
                .replace(")", "")
                .replace(" ", "")
                .replace("-", "")
                .replace("+", "")
        // Every '+' is removed above, so only the original leading one is restored.
        var number = initialPhone
        if (phone.startsWith("+")) {
            number = "+$initialPhone"
        }

        return number
    }


    /**
     * Re-sends the invitation for the current member's id; on success the screen stays open and
     * only a toast is shown.
     */
    fun resendInvitation(view: View) {
        customerDetailService.resendMemberInvitation(
                customerDetail?.id,
                VMApiCallback<Void>()
                        .progress { progress.value = ProgressEvent(true, R.string.member_inviting, null) }
                        .success {
                            toastResId.value = R.string.member_invited
                        }
                        .error { _, _ -> messageId.value = R.string.member_error_invite }
                        .complete { progress.value = ProgressEvent(false, null, null) })
    }

    /**
     * Deletes the current member; success shows a toast and closes the screen, and a typed error
     * goes to error, otherwise to the generic delete message.
     */
    fun deleteMember() {
        customerDetailService.deleteCustomerMember(
                customerDetail?.id,
                VMApiCallback<CustomerDetailDto>()
                        .progress { progress.value = ProgressEvent(true, R.string.member_deleting, null) }
                        .success {
                            toastResId.value = R.string.member_deleted
                            finish.value = Unit
                        }
                        .error { type, _ ->
                            if (type != null) error.value = type
                            else messageId.value = R.string.member_error_delete
                        }
                        .complete { progress.value = ProgressEvent(false, null, null) })
    }
}
