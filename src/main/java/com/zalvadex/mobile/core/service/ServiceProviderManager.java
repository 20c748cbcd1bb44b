package com.zalvadex.mobile.core.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.address.B2bTaxCountryDto;
import com.zalvadex.mobile.core.model.api.address.CountryDto;
import com.zalvadex.mobile.core.model.api.address.RegionDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderChargingSpeedDto;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderDto;
import com.zalvadex.mobile.core.model.api.sp.ServiceProviderSocketTypeDto;
import com.zalvadex.mobile.core.util.ObjUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;

/**
 * Service Provider Manager
 */
public class ServiceProviderManager {

    private static final String TAG = "ServiceProviderManager";
    private static final Logger logger = Logger.getLogger(ServiceProviderManager.class.getSimpleName());
    
    /**
     * setServiceProvider must run before any country lookup, since those methods read its country
     * list without a null check.
     */
    private ServiceProviderDto serviceProvider;
    /**
     * Kept sorted by setB2bTaxCountries, so the indexes returned by the lookup methods refer to
     * that sorted order.
     */
    private List<B2bTaxCountryDto> b2bTaxCountries;
    private List<ServiceProviderChargingSpeedDto> serviceProviderChargingSpeeds;
    private List<ServiceProviderSocketTypeDto> serviceProviderConnectors;
    private List<StationAccessLevel> stationAccessLevels = null;

    /**
     * The manager subscribes itself, so the bus holds a reference to it for as long as it stays
     * subscribed.
     */
    public ServiceProviderManager(MBassador<Event<?>> eventBus)
    {
        // register this manager on the event bus
        eventBus.subscribe(this);
    }


    /**
     * Return the country codes for all the service provider's available countries
     *
     * @return the ISO3 codes of the available countries
     */
    public List<String> getAvailableCountriesIso3() {
        // Keeps the provider's country order and passes duplicate or null codes through as they
        // are.
        List<String> countries = new ArrayList<>();

        for (CountryDto countryDto : serviceProvider.getCountryDtos()) {
            countries.add(countryDto.getIso3Code());
        }

        return countries;
    }


    /**
     * Retrieve the index of the B2B tax country by its ISO3 country code
     * 
     * @param countryCode
     *            the country code
     * @return the index in the B2B tax countries list, or -1 if not found
     */
    public int getB2bTaxCountryIndexByCountryCode(String countryCode) {

        // Codes that fail ObjUtil.hasText return -1 without reading the list. Otherwise
        // setB2bTaxCountries must already have stored a list.
        if (ObjUtil.hasText(countryCode)) {
            for (int i=0; i<b2bTaxCountries.size(); i++) {
                B2bTaxCountryDto b2bTaxCountryDto = b2bTaxCountries.get(i);
                // The first match wins, and entries without an ISO3 code are skipped.
                if (b2bTaxCountryDto.getTaxCountryIso3Code() != null && b2bTaxCountryDto.getTaxCountryIso3Code().equals(countryCode)) {
                    return i;
                }
            }
        }

        return -1;
    }
    
    /**
     * Retrieve the index of the B2B tax country by its tax country id
     * 
     * @param id
     *            the tax country id
     * @return the index in the B2B tax countries list, or -1 if not found
     */
    public int getB2bTaxCountryIndexById(Long id) {

        // A null id returns -1, and entries without a tax country id never match.
        if (id != null) {
            for (int i=0; i<b2bTaxCountries.size(); i++) {
                B2bTaxCountryDto b2bTaxCountryDto = b2bTaxCountries.get(i);
                if (b2bTaxCountryDto.getTaxCountryId() != null && b2bTaxCountryDto.getTaxCountryId().equals(id)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Retrieve country by country code
     * 
     * @param countryCode
     *            the country code
     * @return the Country
     */
    public CountryDto getCountry(String countryCode) {
        List<CountryDto> countries = serviceProvider.getCountryDtos();
        for (int i = 0; i < countries.size(); i++) {
            CountryDto country = countries.get(i);
            // Exact, case-sensitive match on the ISO3 code. Returns the first match, or null when
            // none matches.
            if (country.getIso3Code() != null && country.getIso3Code().equals(countryCode)) {
                return country;
            }
        }
        return null;
    }

  public CountryDto getCountryByCurrency(Currency currencyCode) {
    // A null currency returns null. Otherwise the first country whose default currency equals it
    // wins, so countries sharing a currency resolve to the earlier one.
    if (currencyCode != null) {
      List<CountryDto> countries = serviceProvider.getCountryDtos();
      for (int i = 0; i < countries.size(); i++) {
        CountryDto country = countries.get(i);
        if (currencyCode.equals(country.getDefaultCurrency())) {
          return country;
        }
      }
    }
    return null;
  }

    /**
     * Retrieve countryIndex by country code
     * 
     * @param countryCode
     *            the country code
     * @return the country index, or -1 if not found
     */
    public int getCountryIndexByCountryCode(String countryCode) {
        List<CountryDto> countries = serviceProvider.getCountryDtos();
        for (int i = 0; i < countries.size(); i++) {
            CountryDto country = countries.get(i);
            if (country.getIso3Code() != null && country.getIso3Code().equals(countryCode)) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Retrieve countryIndex by countryId
     * 
     * @param countryId
     *            the country id
     * @return the country index, or -1 if not found
     */
    public int getCountryIndexById(Long countryId) {
        List<CountryDto> countries = serviceProvider.getCountryDtos();
        for (int i = 0; i < countries.size(); i++) {
            CountryDto country = countries.get(i);
            // equals(null) is false, so a null countryId yields -1.
            if (country.getId().equals(countryId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Retrieve the list of all regions of the country
     * 
     * @param countryCode
     *            the country code
     * @return the list of all regions of the country
     */
    public List<String> getRegionNames(String countryCode) {
        CountryDto country = getCountry(countryCode);
        List<String> regions = new ArrayList<>();
        // An unknown code or a country without regions gives an empty list, never null.
        if (country != null && country.getRegions() != null) {
            for (RegionDto region : country.getRegions()) {
                regions.add(region.getName());
            }
        }
        return regions;
    }
    
    public long getServiceProviderId() {
        // -1 means no provider has been set yet.
        if (serviceProvider == null) return -1;
        return serviceProvider.getId();
    }
    
    /*
     * Getters and Setters
     */

    /**
     * Set b2bTaxCountries
     * 
     * @param b2bTaxCountries
     *            the B2B tax countries
     */
    public void setB2bTaxCountries(List<B2bTaxCountryDto> b2bTaxCountries) {
        // A null list is ignored and the previous list is kept.
        if (b2bTaxCountries == null) {
            return;
        }
        // The caller's own list is stored and then sorted in place, so the caller sees the new
        // order too. B2bTaxCountryDto's natural ordering decides that order.
        this.b2bTaxCountries = b2bTaxCountries;

        // Sort the list
        Collections.sort(b2bTaxCountries);
    }

    /**
     * Retrieve b2bTaxCountries list
     * 
     * @return the B2B tax countries list
     */
    public List<B2bTaxCountryDto> getB2bTaxCountries() {
        return b2bTaxCountries;
    }


    /**
     * Getter
     */
    public ServiceProviderDto getServiceProvider() {
        return serviceProvider;
    }

    /**
     * Getter
     */
    public List<ServiceProviderChargingSpeedDto> getServiceProviderChargingSpeeds() {
        return serviceProviderChargingSpeeds;
    }

    /**
     * Getter
     */
    public List<ServiceProviderSocketTypeDto> getServiceProviderConnectors() {
        return serviceProviderConnectors;
    }

    /**
     * Getter
     */
    public List<StationAccessLevel> getStationAccessLevels() {
        return stationAccessLevels;
    }

    /**
     * Setter
     */
    public void setServiceProvider(ServiceProviderDto serviceProvider) {
        // Nothing is cached from the provider, so replacing it changes the results of all country
        // lookups at once.
        this.serviceProvider = serviceProvider;
    }

    /**
     * Setter
     */
    public void setServiceProviderChargingSpeeds(List<ServiceProviderChargingSpeedDto> serviceProviderChargingSpeeds) {
        this.serviceProviderChargingSpeeds = serviceProviderChargingSpeeds;
    }

    /**
     * Setter
     */
    public void setServiceProviderConnectors(List<ServiceProviderSocketTypeDto> serviceProviderConnectors) {
        this.serviceProviderConnectors = serviceProviderConnectors;
    }

    /**
     * Setter
     */
    public void setStationAccessLevels(List<StationAccessLevel> stationAccessLevels) {
        this.stationAccessLevels = stationAccessLevels;
    }

}
