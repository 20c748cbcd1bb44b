/*
 * Backs the report-issue form. Validated StateFields hold the issue type, the description and, for
 * users who are not logged in, a name, email and phone; sendIssue turns them into an IssueDto for
 * IssueService. onCreate has to run first: it reads the station id, fills the issue type list,
 * preselects STATION when a station id came in, and adds the contact fields to requiredFields for
 * anonymous users. The save callback drives loadingState, toastResId, messageId and the one-shot
 * issueSubmitted event.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.reportissue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.selectVisibilityOrGone
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData
import com.zalvadex.mobile.android.driver.mvvm.base.StateField
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ActivityVM
import com.zalvadex.mobile.android.driver.mvvm.validator.Email
import com.zalvadex.mobile.android.driver.mvvm.validator.MinMaxLength
import com.zalvadex.mobile.android.driver.mvvm.validator.NotEmpty
import com.zalvadex.mobile.android.driver.mvvm.validator.PhoneNumberValidator
import com.zalvadex.mobile.android.driver.util.ActivityUtil
import com.zalvadex.mobile.core.model.api.enums.IssueStatus
import com.zalvadex.mobile.core.model.api.enums.IssueType
import com.zalvadex.mobile.core.model.api.enums.PriorityType
import com.zalvadex.mobile.core.model.api.user.IssueDto
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.IssueService
import com.hadilq.liveevent.LiveEvent
import javax.inject.Inject

/**
 * Report Issue Controller. Enables the user to report a new issue to the Issue Management system
 */
class ReportIssueVM @Inject constructor(
    val configurationManager: ConfigurationManager,
    val authService: AuthenticationService,
    val billingSPGlobalProductPricesService: BillingSPGlobalProductPricesService,
    val serviceProviderManager: ServiceProviderManager,
    private val issueService: IssueService
) : ActivityVM() {

    /**
     * Always in requiredFields, together with descriptionField, so isFormValid checks it for every
     * user.
     */
    val issueTypeField = StateField<IssueType, Int>(
        NotEmpty(
            R.string.validation_issue_type_required
        )
    )

    /**
     * Visibility is set once, when the view model is built, from the same login check that
     * onCreate uses to make the contact fields required.
     */
    val nameField = StateField<String, Int>(NotEmpty(R.string.common_required)).apply {
        visibilityData.value =
            selectVisibilityOrGone(!authService.isLoggedIn())
    }

    val emailField = StateField<String, Int>(Email(R.string.validation_email_invalid)).apply {
        visibilityData.value =
            selectVisibilityOrGone(!authService.isLoggedIn())
    }

    /**
     * A blank phone that passes validation is written into the description as the common_na text.
     */
    val phoneNumberField = StateField<String, Int>(PhoneNumberValidator(configurationManager, false)).apply {
        visibilityData.value =
            selectVisibilityOrGone(!authService.isLoggedIn())
    }

    /**
     * Must be 1 to 255 characters. For anonymous users sendIssue prepends a contact header after
     * validation, so the text sent can be longer than the text validated here.
     */
    val descriptionField = StateField<String, Int>(
        MinMaxLength(
            1,
            255,
            R.string.validation_description_required
        )
    )

    val contentVisibility = MutableLiveData<Int>(View.GONE)
    val secondTextVisibility = MutableLiveData<Int>(View.VISIBLE)

    val issueTypes = KotlinLiveData<List<IssueType?>>(ArrayList())

    val issueSubmitted = LiveEvent<IssueDto>()

    /**
     * Starts with the two fields every user must fill in; onCreate adds the three contact fields
     * for anonymous users.
     */
    private val requiredFields = mutableSetOf<StateField<*, *>>(
        descriptionField,
        issueTypeField
    )
    /**
     * -1L marks that no station id was given; sendIssue then leaves stationId unset and onCreate
     * skips the STATION preselection.
     */
    private var stationId = -1L

    fun isFormValid(): Boolean {
        var isFormValid = true
        // Each required field is validated without stopping at the first failure, so validate runs
        // on every one of them.
        requiredFields.forEach {
            if (!it.validate()) {
                isFormValid = false
            }
        }
        return isFormValid
    }

    fun sendIssue(context: Context) {
        // When any required field fails, nothing is built or sent.
        if (isFormValid()) {

            val selectedIssueType = issueTypeField.valueData.getValue()

            IssueDto().also {
                it.issueStatus = IssueStatus.NEW
                it.issueType = selectedIssueType
                // Every report goes out as a NEW issue with HIGH priority; the anonymous title set
                // next is replaced below for logged-in users.
                it.issuePriority = PriorityType.HIGH
                it.title = context.getString(
                    R.string.activity_report_issue_page_anonymous_title
                )
                it.description = descriptionField.valueData.getValue()

                if (stationId != -1L) {
                    it.stationId = stationId
                }

                // Logged-in reports carry the customer id and a title formatted with the
                // customer's email. Anonymous reports instead fold name, email and phone into the
                // description.
                if (authService.isLoggedIn()) {
                    val customer = authService.loggedInCustomer
                    it.customerDetailId = customer.id
                    it.title = String.format(
                        context.getString(
                            R.string.activity_report_issue_page_logged_in_title
                        ),
                        customer.email
                    )
                } else {
                    val name = nameField.valueData.getValue()
                    val email = emailField.valueData.getValue()
                    val phone = phoneNumberField.valueData.getValue()

                    // The user's own text is the last format argument, after name, email and
                    // phone. A blank phone is passed as the common_na string.
                    it.description = context.getString(
                        R.string.activity_report_issue_page_anonymous_description_header,
                        name,
                        email,
                        if (phone.isNullOrBlank()) context.getString(R.string.common_na) else phone,
                        it.description
                    )

                }
                // progress and complete switch loadingState around the call. On success the
                // IssueDto handed to the callback is emitted once through issueSubmitted; on error
                // only the network message id is set.
                issueService.saveIssue(
                    it,
                    VMApiCallback<IssueDto>()
                        .progress {
                            loadingState.value = true
                        }
                        .complete {
                            loadingState.value = false
                        }
                        .success {
                            toastResId.value = R.string.activity_report_issue_page_report_submited
                            issueSubmitted.value = it
                        }
                        .error { _, _ ->
                            messageId.value = R.string.activity_report_issue_page_network_issue
                        }
                )
            }
        }
    }


    override fun onCreate(bundle: Bundle?, intent: Intent?) {
        super.onCreate(bundle, intent)

        // Read on every onCreate, so a recreated activity gets the station id again.
        stationId = ActivityUtil.getLongExtra(intent, bundle, "stationId").toLong()

        // The list is set up whenever it is empty; the preselection only on first creation, when
        // there is no saved state.
        if (issueTypes.value.isEmpty()) {
            issueTypes.value = listOf(
                null,
                IssueType.VEHICLE,
                IssueType.STATION,
                IssueType.CARD,
                IssueType.GENERAL
            )
        }
        if (bundle == null) {
            if (stationId != -1L) {
                // Index 2 is IssueType.STATION: index 0 is null and index 1 is VEHICLE.
                issueTypeField.valueData.postValue(issueTypes.value[2])
            }
        }

        // Runs on every onCreate; for logged-in users the contact fields are never validated and
        // never read by sendIssue.
        if (!authService.isLoggedIn()) {
            requiredFields.add(nameField)
            requiredFields.add(emailField)
            requiredFields.add(phoneNumberField)
        }
    }

}
