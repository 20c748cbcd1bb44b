/*
 * A country record with a name, ISO two-letter, three-letter and numeric codes, a default Currency
 * and its regions, exposed as getters and setters over PersistentEntityDto.
 */
package com.zalvadex.mobile.core.model.api.address;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import java.util.List;

public class CountryDto extends PersistentEntityDto {
    private String name;
    private String iso2Code;
    private String iso3Code;
    /**
     * An Integer rather than a String, so leading zeros are not kept: 040 is stored as 40.
     */
    private Integer isoNumericCode;
    private Currency defaultCurrency;
    /**
     * The setter stores the list it is given, and the getter returns that same reference, so
     * changes made through either are shared; the field is null until set.
     */
    private List<RegionDto> regions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIso2Code() {
        return iso2Code;
    }

    public void setIso2Code(String iso2Code) {
        this.iso2Code = iso2Code;
    }

    public String getIso3Code() {
        return iso3Code;
    }

    public void setIso3Code(String iso3Code) {
        this.iso3Code = iso3Code;
    }

    public Integer getIsoNumericCode() {
        return isoNumericCode;
    }

    public void setIsoNumericCode(Integer isoNumericCode) {
        this.isoNumericCode = isoNumericCode;
    }

    public Currency getDefaultCurrency() {
        return defaultCurrency;
    }

    public void setDefaultCurrency(Currency defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public List<RegionDto> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionDto> regions) {
        this.regions = regions;
    }
}
