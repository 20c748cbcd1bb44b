/*
 * Wraps the result of a place search, either a single place or a list of places, and answers what
 * kind of result it is. A single place is kept as an AbstractPlaceDto. setAddress and setLocation
 * fill it in, creating a LocationPlaceDto when none exists, and getLocation turns its coordinates
 * back into a LocationDto. The list form only feeds the multi-site and multi-station checks.
 */
package com.zalvadex.mobile.core.model;

import com.zalvadex.mobile.core.model.api.geo.AbstractPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.LocationPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.SiteListDataPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.StationPlaceDto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SearchResult implements Serializable {

    private AbstractPlaceDto placeDto;
    /**
     * Set only through the list constructor or setPlaceDtos, and independent of placeDto.
     */
    private List<? extends AbstractPlaceDto> placeDtos;

    private boolean isRecentSearch = false;

    public SearchResult() {
        super();
    }

    public LocationDto getLocation() {
        // Both coordinates are needed; a place with only a description yields null.
        if (placeDto == null || placeDto.getLatitude() == null || placeDto.getLongitude() == null) {
            return null;
        }
        // A new LocationDto is built on every call, so changes to it do not reach placeDto.
        LocationDto response = new LocationDto(placeDto.getLatitude().doubleValue(),
                placeDto.getLongitude().doubleValue());
        if (placeDto.getBounds() != null) {
            response.setBounds(placeDto.getBounds());
        }
        return response;
    }

    public boolean isEmpty() {

        if (placeDto == null) {
            return true;
        } else {
            // Empty when there is no description text and no complete coordinates; a description
            // alone or coordinates alone make the result non-empty.
            return (placeDto.getDescription() == null || placeDto.getDescription().isEmpty()) && getLocation() == null;
        }
    }

    public boolean isMultiSiteSearch() {
        if (this.placeDtos == null) {
            return false;
        }
        // Only the first element's type is checked, and a single-element list is never multi-site.
        return this.placeDtos.size() > 1 && this.placeDtos.get(0) instanceof SiteListDataPlaceDto;
    }

    public boolean isMultiStationSearch() {
        if (this.placeDtos == null) {
            return false;
        }
        return this.placeDtos.size() > 1 && this.placeDtos.get(0) instanceof StationPlaceDto;
    }

    public boolean isStationSearch() {
        if (this.placeDto == null) {
            return false;
        }
        // The type alone is not enough; the station or site id must also be set.
        if (this.placeDto instanceof StationPlaceDto && ((StationPlaceDto) this.placeDto).getStationId() != null) {
            return true;
        } else if (placeDto instanceof SiteListDataPlaceDto && ((SiteListDataPlaceDto) this.placeDto).getSiteId() != null) {
            return true;
        }
        return false;
    }

    public void setAddress(String address) {
        // An existing placeDto is changed in place, so a caller holding it sees the new
        // description.
        AbstractPlaceDto dto = placeDto;
        if (dto == null) {
            dto = new LocationPlaceDto();
        }
        dto.setDescription(address);
        setPlaceDto(dto);
    }

    public void setLocation(LocationDto location) {
        AbstractPlaceDto dto = placeDto;
        if (dto == null) {
            dto = new LocationPlaceDto();
        }
        // A null location throws NullPointerException here.
        dto.setLatitude(BigDecimal.valueOf(location.getLatitude()));
        dto.setLongitude(BigDecimal.valueOf(location.getLongitude()));
        // Null bounds leave any bounds already on the place untouched.
        if (location.getBounds() != null) {
            dto.setBounds(location.getBounds());
        }
        setPlaceDto(dto);
    }


    public SearchResult(LocationDto location) {
        super();
        setLocation(location);
    }

    public SearchResult(AbstractPlaceDto pPlaceDto) {
        super();
        placeDto = pPlaceDto;

    }

    public SearchResult(List<? extends AbstractPlaceDto> pPlaceDto) {
        super();
        // placeDto stays null, so isEmpty returns true and getAddress returns null for a list
        // result.
        placeDtos = pPlaceDto;

    }

    /**
     * @return the address
     */
    public String getAddress() {
        String address = null;
        if (placeDto != null) {
            address = placeDto.getDescription();
        }
        return address;
    }

    /**
     * Getter method of placeDto
     *
     * @return the placeDto
     */
    public AbstractPlaceDto getPlaceDto() {
        return placeDto;
    }


    /**
     * get the list of place dtos
     */
    public List<? extends AbstractPlaceDto> getPlaceDtos() {
        return placeDtos;
    }

    public boolean isRecentSearch() {
        return isRecentSearch;
    }

    /**
     * Setter method of placeDto
     *
     * @param address the placeDto to set
     */
    public void setPlaceDto(AbstractPlaceDto address) {
        placeDto = address;
    }

    /**
     * set the list of place dtos
     */
    public void setPlaceDtos(List<? extends AbstractPlaceDto> placeDtos) {
        this.placeDtos = placeDtos;
    }

    public void setRecentSearch(boolean pRecentSearch) {
        isRecentSearch = pRecentSearch;
    }
}
