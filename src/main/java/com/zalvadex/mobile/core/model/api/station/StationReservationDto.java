/*
 * Describes one reservation of a station socket as plain fields: its customer and group ids,
 * current and previous status, time window, station and socket details held as values, and several
 * fee amounts. Every setter stores its argument as given and every getter returns it unchanged, so
 * no status change, time check or fee calculation happens here.
 */
package com.zalvadex.mobile.core.model.api.station;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.ReservationStatus;
import java.math.BigDecimal;
import java.util.Date;

public class StationReservationDto extends PersistentEntityDto {
    private Long customerDetailId;
    private Long reservationGroupId;
    /**
     * setReservationStatus does not touch previousReservationStatus; a caller moving a reservation
     * to a new status must set both itself if the earlier one is to be kept.
     */
    private ReservationStatus reservationStatus;
    private ReservationStatus previousReservationStatus;
    /**
     * startOn and endOn are mutable java.util.Date objects stored and returned by reference, so
     * changing a returned Date changes this reservation; nothing checks that startOn comes before
     * endOn or that either is set.
     */
    private Date startOn;
    private Date endOn;
    /**
     * Station and socket details sit beside their ids as plain values rather than as a StationDto
     * or StationSocketDto, so they do not follow later changes to those objects.
     */
    private Long stationId;
    private String stationCaption;
    private String stationSiteDisplayName;
    private Long stationSocketId;
    private String stationSocketName;
    private String stationAddressAddress1;
    private String stationAddressCity;
    private String stationAddressUsaStateName;
    private String stationAddressCountryName;
    /**
     * The future fee amounts have no currency field of their own in this class; the only currency
     * carried is reservationNowTermBillingTariffCurrency, which sits with the reservation-now
     * amounts.
     */
    private BigDecimal futureReservationFee;
    private BigDecimal futureReservationNoShowFee;
    private BigDecimal futureReservationCancellationFee;
    /**
     * The currency is a separate enum next to the amounts; nothing here checks that it is set
     * whenever an amount is.
     */
    private Currency reservationNowTermBillingTariffCurrency;
    /**
     * Fees are BigDecimal, so no binary rounding applies, but BigDecimal.equals also compares
     * scale, making 1.0 and 1.00 unequal while compareTo treats them as equal.
     */
    private BigDecimal reservationNowTermBillingTariffCancellationFee;
    private BigDecimal reservationNowTermHistoryReservationFee;
    private BigDecimal reservationNowTermHistoryNoShowFee;

    /**
     * Returns a boxed Long that may be null; this class does not check that a customer or group
     * with that id exists.
     */
    public Long getCustomerDetailId() {
        return customerDetailId;
    }

    public void setCustomerDetailId(Long customerDetailId) {
        this.customerDetailId = customerDetailId;
    }

    public Long getReservationGroupId() {
        return reservationGroupId;
    }

    public void setReservationGroupId(Long reservationGroupId) {
        this.reservationGroupId = reservationGroupId;
    }

    public ReservationStatus getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(ReservationStatus reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public ReservationStatus getPreviousReservationStatus() {
        return previousReservationStatus;
    }

    public void setPreviousReservationStatus(ReservationStatus previousReservationStatus) {
        this.previousReservationStatus = previousReservationStatus;
    }

    public Date getStartOn() {
        return startOn;
    }

    public void setStartOn(Date startOn) {
        this.startOn = startOn;
    }

    public Date getEndOn() {
        return endOn;
    }

    /**
     * Accepts any Date, including one earlier than startOn, or null.
     */
    public void setEndOn(Date endOn) {
        this.endOn = endOn;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public String getStationCaption() {
        return stationCaption;
    }

    public void setStationCaption(String stationCaption) {
        this.stationCaption = stationCaption;
    }

    public String getStationSiteDisplayName() {
        return stationSiteDisplayName;
    }

    public void setStationSiteDisplayName(String stationSiteDisplayName) {
        this.stationSiteDisplayName = stationSiteDisplayName;
    }

    public Long getStationSocketId() {
        return stationSocketId;
    }

    public void setStationSocketId(Long stationSocketId) {
        this.stationSocketId = stationSocketId;
    }

    public String getStationSocketName() {
        return stationSocketName;
    }

    public void setStationSocketName(String stationSocketName) {
        this.stationSocketName = stationSocketName;
    }

    public String getStationAddressAddress1() {
        return stationAddressAddress1;
    }

    public void setStationAddressAddress1(String stationAddressAddress1) {
        this.stationAddressAddress1 = stationAddressAddress1;
    }

    public String getStationAddressCity() {
        return stationAddressCity;
    }

    public void setStationAddressCity(String stationAddressCity) {
        this.stationAddressCity = stationAddressCity;
    }

    public String getStationAddressUsaStateName() {
        return stationAddressUsaStateName;
    }

    public void setStationAddressUsaStateName(String stationAddressUsaStateName) {
        this.stationAddressUsaStateName = stationAddressUsaStateName;
    }

    public String getStationAddressCountryName() {
        return stationAddressCountryName;
    }

    public void setStationAddressCountryName(String stationAddressCountryName) {
        this.stationAddressCountryName = stationAddressCountryName;
    }

    public BigDecimal getFutureReservationFee() {
        return futureReservationFee;
    }

    public void setFutureReservationFee(BigDecimal futureReservationFee) {
        this.futureReservationFee = futureReservationFee;
    }

    public BigDecimal getFutureReservationNoShowFee() {
        return futureReservationNoShowFee;
    }

    public void setFutureReservationNoShowFee(BigDecimal futureReservationNoShowFee) {
        this.futureReservationNoShowFee = futureReservationNoShowFee;
    }

    public BigDecimal getFutureReservationCancellationFee() {
        return futureReservationCancellationFee;
    }

    public void setFutureReservationCancellationFee(BigDecimal futureReservationCancellationFee) {
        this.futureReservationCancellationFee = futureReservationCancellationFee;
    }

    public Currency getReservationNowTermBillingTariffCurrency() {
        return reservationNowTermBillingTariffCurrency;
    }

    public void setReservationNowTermBillingTariffCurrency(Currency reservationNowTermBillingTariffCurrency) {
        this.reservationNowTermBillingTariffCurrency = reservationNowTermBillingTariffCurrency;
    }

    public BigDecimal getReservationNowTermBillingTariffCancellationFee() {
        return reservationNowTermBillingTariffCancellationFee;
    }

    public void setReservationNowTermBillingTariffCancellationFee(BigDecimal reservationNowTermBillingTariffCancellationFee) {
        this.reservationNowTermBillingTariffCancellationFee = reservationNowTermBillingTariffCancellationFee;
    }

    public BigDecimal getReservationNowTermHistoryReservationFee() {
        return reservationNowTermHistoryReservationFee;
    }

    public void setReservationNowTermHistoryReservationFee(BigDecimal reservationNowTermHistoryReservationFee) {
        this.reservationNowTermHistoryReservationFee = reservationNowTermHistoryReservationFee;
    }

    public BigDecimal getReservationNowTermHistoryNoShowFee() {
        return reservationNowTermHistoryNoShowFee;
    }

    public void setReservationNowTermHistoryNoShowFee(BigDecimal reservationNowTermHistoryNoShowFee) {
        // Like the other fee setters, keeps a null amount as null rather than treating it as zero.
        this.reservationNowTermHistoryNoShowFee = reservationNowTermHistoryNoShowFee;
    }
}
