/*
 * Holds one consent requirement, made of a ConsentType and a flag for whether acceptance is
 * required, plus whatever PersistentEntityDto supplies.
 */
package com.zalvadex.mobile.core.model.api.sp;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.ConsentType;

public class ServiceProviderLegalConsentDateDto extends PersistentEntityDto {
    private ConsentType consentType;
    /**
     * A Boolean wrapper, so null is a third state separate from true and false.
     */
    private Boolean acceptanceRequired;

    public ConsentType getConsentType() {
        return consentType;
    }

    public void setConsentType(ConsentType consentType) {
        this.consentType = consentType;
    }

    public Boolean getAcceptanceRequired() {
        return acceptanceRequired;
    }

    public void setAcceptanceRequired(Boolean acceptanceRequired) {
        this.acceptanceRequired = acceptanceRequired;
    }
}
