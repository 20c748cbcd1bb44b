/*
 * Drives a registration form's external id field from configuration. refreshView takes the form
 * type, shows or hides the container, then either attaches a not-empty validation rule with
 * required marks or strips both. The hint and the validation message use a label chosen by the
 * configured key.
 */
package com.zalvadex.mobile.android.core.utils.comp

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.util.ValidationPostfixUtil
import com.zalvadex.mobile.android.validation.EditTextNotEmptyRule
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.mobsandgeeks.saripaar.Validator

class ExternalIdComp(
    private val configs: ConfigurationManager,
    private val idContainer: View,
    private val idText: EditText,
    private val validator: Validator
) {
    private fun Resources.getValidationMessage() =
        getString(R.string.validation_social_security_required, getString(externalIdLabel))

    /**
     * Unknown keys, including null, fall back to the generic external id label.
     */
    private val externalIdLabel: Int
        get() = when (configs.externalIdRegLabelKey){
            "SSN" -> R.string.fragment_reg_customer_external_id_ssn
            "FC" -> R.string.fragment_reg_customer_business_external_id_fc
            else -> R.string.fragment_reg_customer_external_id
       }

    /**
     * A hidden field is never required, even when the mandatory flag is set, so validation cannot
     * block on an invisible input.
     */
    private fun isExternalIdRequired(b2bRegister : Boolean) = (if (b2bRegister) configs.isB2bExternalIdMandatory else configs.isExternalIdMandatory) && isExternalIdVisible(b2bRegister)
    private fun applyExternalIdField(res: Resources, field: EditText, required: Boolean){
        field.hint = externalIdLabel.let(res::getString)
        if (required) {
            validator.put(field, EditTextNotEmptyRule(res.getValidationMessage()))
            ValidationPostfixUtil.addRequiredMarks(field)
        } else {
            // Removing the rules stops a field that was required on an earlier refresh from still
            // failing validation.
            validator.removeRules(field)
            ValidationPostfixUtil.removeRequiredMarks(field)
        }
    }

    fun isExternalIdVisible(b2bRegister : Boolean) = if (b2bRegister) configs.isShowB2bExternalId else configs.isShowExternalIdOnRegistration
    fun refreshView(res: Resources, b2bRegister : Boolean) {
        idContainer.visibility = if(isExternalIdVisible(b2bRegister)) View.VISIBLE else View.GONE
        applyExternalIdField(res, idText, isExternalIdRequired(b2bRegister))
    }
    fun getExternalId() = idText.text.toString()
    fun setExternalId(id: String?) = idText.setText(id)
}
