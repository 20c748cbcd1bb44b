/*
 * Holds, for each tax country, settings for five business tax fields: tax number, VAT number,
 * identification number, profession and tax office. Each field has a Show Boolean, a Mandatory
 * Boolean and a PropertyName String. Instances are ordered by taxCountryName alone, so a sorted
 * list comes out by name. The flags are boxed and can be null, so a caller testing one in a
 * condition must guard it or use Boolean.TRUE.equals.
 */
package com.zalvadex.mobile.core.model.api.address;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;

public class B2bTaxCountryDto extends PersistentEntityDto implements Comparable<B2bTaxCountryDto> {
    private Long taxCountryId;
    private String taxCountryName;
    private String taxCountryIso3Code;
    /**
     * Boxed: null is neither true nor false, so unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean taxNumberShow;
    /**
     * Read together with taxNumberShow; nothing in this class stops Mandatory being true while
     * Show is false.
     */
    private Boolean taxNumberMandatory;
    /**
     * Each field group ends with a String like this one; nothing here checks it or gives it a
     * default.
     */
    private String taxNumberPropertyName;
    /**
     * VAT number group, with the same Show, Mandatory and PropertyName pattern as the tax number
     * group.
     */
    private Boolean vatNumberShow;
    private Boolean vatNumberMandatory;
    private String vatNumberPropertyName;
    /**
     * Identification number group, with the same three-part pattern.
     */
    private Boolean identificationNumberShow;
    private Boolean identificationNumberMandatory;
    private String identificationNumberPropertyName;
    /**
     * Profession group, with the same three-part pattern.
     */
    private Boolean professionShow;
    private Boolean professionMandatory;
    private String professionPropertyName;
    /**
     * Tax office group, with the same three-part pattern.
     */
    private Boolean taxOfficeShow;
    private Boolean taxOfficeMandatory;
    private String taxOfficePropertyName;

    /**
     * Sorted by country name; a missing name sorts first.
     */
    @Override
    public int compareTo(B2bTaxCountryDto other) {
        // other must not be null, since reading other.taxCountryName would throw. Nulls sort
        // first: when this name is null and the other is "Greece", the result is -1, and two null
        // names compare as 0.
        if (taxCountryName == null) {
            return other.taxCountryName == null ? 0 : -1;
        }
        // Only this side has a name here, so it sorts after the null one and returns 1.
        if (other.taxCountryName == null) {
            return 1;
        }
        // String.compareTo is case-sensitive and compares UTF-16 code units, so "greece" sorts
        // after "Spain" because lowercase letters come after uppercase ones. Two countries with
        // equal names compare as 0, so a TreeSet would keep only one of them.
        return taxCountryName.compareTo(other.taxCountryName);
    }

    public Long getTaxCountryId() {
        return taxCountryId;
    }

    public void setTaxCountryId(Long taxCountryId) {
        this.taxCountryId = taxCountryId;
    }

    public String getTaxCountryName() {
        return taxCountryName;
    }

    public void setTaxCountryName(String taxCountryName) {
        this.taxCountryName = taxCountryName;
    }

    public String getTaxCountryIso3Code() {
        return taxCountryIso3Code;
    }

    public void setTaxCountryIso3Code(String taxCountryIso3Code) {
        this.taxCountryIso3Code = taxCountryIso3Code;
    }

    public Boolean getTaxNumberShow() {
        return taxNumberShow;
    }

    public void setTaxNumberShow(Boolean taxNumberShow) {
        this.taxNumberShow = taxNumberShow;
    }

    public Boolean getTaxNumberMandatory() {
        return taxNumberMandatory;
    }

    public void setTaxNumberMandatory(Boolean taxNumberMandatory) {
        this.taxNumberMandatory = taxNumberMandatory;
    }

    public String getTaxNumberPropertyName() {
        return taxNumberPropertyName;
    }

    public void setTaxNumberPropertyName(String taxNumberPropertyName) {
        this.taxNumberPropertyName = taxNumberPropertyName;
    }

    public Boolean getVatNumberShow() {
        return vatNumberShow;
    }

    public void setVatNumberShow(Boolean vatNumberShow) {
        this.vatNumberShow = vatNumberShow;
    }

    public Boolean getVatNumberMandatory() {
        return vatNumberMandatory;
    }

    public void setVatNumberMandatory(Boolean vatNumberMandatory) {
        this.vatNumberMandatory = vatNumberMandatory;
    }

    public String getVatNumberPropertyName() {
        return vatNumberPropertyName;
    }

    public void setVatNumberPropertyName(String vatNumberPropertyName) {
        this.vatNumberPropertyName = vatNumberPropertyName;
    }

    public Boolean getIdentificationNumberShow() {
        return identificationNumberShow;
    }

    public void setIdentificationNumberShow(Boolean identificationNumberShow) {
        this.identificationNumberShow = identificationNumberShow;
    }

    public Boolean getIdentificationNumberMandatory() {
        return identificationNumberMandatory;
    }

    public void setIdentificationNumberMandatory(Boolean identificationNumberMandatory) {
        this.identificationNumberMandatory = identificationNumberMandatory;
    }

    public String getIdentificationNumberPropertyName() {
        return identificationNumberPropertyName;
    }

    public void setIdentificationNumberPropertyName(String identificationNumberPropertyName) {
        this.identificationNumberPropertyName = identificationNumberPropertyName;
    }

    public Boolean getProfessionShow() {
        return professionShow;
    }

    public void setProfessionShow(Boolean professionShow) {
        this.professionShow = professionShow;
    }

    public Boolean getProfessionMandatory() {
        return professionMandatory;
    }

    public void setProfessionMandatory(Boolean professionMandatory) {
        this.professionMandatory = professionMandatory;
    }

    public String getProfessionPropertyName() {
        return professionPropertyName;
    }

    public void setProfessionPropertyName(String professionPropertyName) {
        this.professionPropertyName = professionPropertyName;
    }

    public Boolean getTaxOfficeShow() {
        return taxOfficeShow;
    }

    public void setTaxOfficeShow(Boolean taxOfficeShow) {
        this.taxOfficeShow = taxOfficeShow;
    }

    public Boolean getTaxOfficeMandatory() {
        return taxOfficeMandatory;
    }

    public void setTaxOfficeMandatory(Boolean taxOfficeMandatory) {
        this.taxOfficeMandatory = taxOfficeMandatory;
    }

    public String getTaxOfficePropertyName() {
        return taxOfficePropertyName;
    }

    public void setTaxOfficePropertyName(String taxOfficePropertyName) {
        this.taxOfficePropertyName = taxOfficePropertyName;
    }
}
