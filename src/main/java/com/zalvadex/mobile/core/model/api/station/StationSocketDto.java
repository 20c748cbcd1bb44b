/*
 * Describes one station socket as plain fields with paired accessors: names and identifiers,
 * station values held next to stationId, status and availability flags, model details, a charge
 * start time, an RFID enrollment marker and a list of pricing entries. Setters store their
 * arguments as given and getters return them unchanged, so nothing here keeps the flags consistent
 * or derives one value from another.
 */
package com.zalvadex.mobile.core.model.api.station;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.ChargingMode;
import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import java.util.Date;
import java.util.List;

public class StationSocketDto extends PersistentEntityDto {
    private String name;
    private String stationAddressAddress1;
    private String stationAddressCity;
    /**
     * identityKey and customerIdentifier are separate strings; this class neither parses them nor
     * checks that either is unique or non-empty.
     */
    private String identityKey;
    private String customerIdentifier;
    private Long stationId;
    private String stationCaption;
    private String siteDisplayName;
    /**
     * The station-level values here, including stationIsManaged and stationInMaintenance, are this
     * object's own fields; nothing reads them from a StationDto, so they can differ from one
     * loaded separately for the same stationId.
     */
    private Boolean stationIsManaged;
    private Boolean stationInMaintenance;
    private Long stationOwnerId;
    /**
     * socketStatusId and the two maintenance flags are independent; setting maintenance does not
     * change the status, and the socket and station maintenance flags are not combined anywhere in
     * this class.
     */
    private SocketStatus socketStatusId;
    private Boolean inMaintenance;
    /**
     * reservable, reserved and reserveNow are three separate nullable flags; nothing here stops
     * reserved being true while reservable is false, so how they combine is left to the code that
     * reads them.
     */
    private Boolean reservable;
    private Boolean reserved;
    private Boolean reserveNow;
    private Boolean hasTeslaAdapter;
    private Boolean showExternalCoupons;
    /**
     * A boxed Float with no unit or range fixed in this class; it may be null and is not checked
     * against chargingSpeedId.
     */
    private Float maximumPower;
    private ChargingSpeed chargingSpeedId;
    /**
     * Socket type, charging mode and charging instructions are three separate values; none is
     * derived from another here.
     */
    private SocketType stationModelSocketSocketTypeId;
    private ChargingMode stationModelSocketChargingMode;
    private String stationModelSocketChargingInstructions;
    /**
     * A mutable java.util.Date stored and returned by reference, so changing the returned object
     * changes this socket; it may be null.
     */
    private Date chargeTransactionStartTime;
    /**
     * The pending flag and the pending customer id are set separately and nothing ties them, so
     * the id can be set while the flag is false or null.
     */
    private Boolean rfidCardEnrollmentPending;
    private Long rfidCardEnrollmentPendingCustomerId;
    /**
     * The list given to the setter is stored and returned by the getter as the same reference, so
     * edits through either side show here; null is kept as null.
     */
    private List<BillingStationSocketDailyPricingModelDto> socketPrices;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getIdentityKey() {
        return identityKey;
    }

    public void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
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

    public String getSiteDisplayName() {
        return siteDisplayName;
    }

    public void setSiteDisplayName(String siteDisplayName) {
        this.siteDisplayName = siteDisplayName;
    }

    public Boolean getStationIsManaged() {
        return stationIsManaged;
    }

    public void setStationIsManaged(Boolean stationIsManaged) {
        this.stationIsManaged = stationIsManaged;
    }

    public Boolean getStationInMaintenance() {
        return stationInMaintenance;
    }

    public void setStationInMaintenance(Boolean stationInMaintenance) {
        this.stationInMaintenance = stationInMaintenance;
    }

    public Long getStationOwnerId() {
        return stationOwnerId;
    }

    public void setStationOwnerId(Long stationOwnerId) {
        this.stationOwnerId = stationOwnerId;
    }

    public SocketStatus getSocketStatusId() {
        return socketStatusId;
    }

    public void setSocketStatusId(SocketStatus socketStatusId) {
        this.socketStatusId = socketStatusId;
    }

    public Boolean getInMaintenance() {
        return inMaintenance;
    }

    public void setInMaintenance(Boolean inMaintenance) {
        this.inMaintenance = inMaintenance;
    }

    public Boolean getReservable() {
        return reservable;
    }

    public void setReservable(Boolean reservable) {
        this.reservable = reservable;
    }

    public Boolean getReserved() {
        return reserved;
    }

    public void setReserved(Boolean reserved) {
        this.reserved = reserved;
    }

    public Boolean getReserveNow() {
        return reserveNow;
    }

    public void setReserveNow(Boolean reserveNow) {
        this.reserveNow = reserveNow;
    }

    public Boolean getHasTeslaAdapter() {
        return hasTeslaAdapter;
    }

    public void setHasTeslaAdapter(Boolean hasTeslaAdapter) {
        this.hasTeslaAdapter = hasTeslaAdapter;
    }

    public Boolean getShowExternalCoupons() {
        return showExternalCoupons;
    }

    public void setShowExternalCoupons(Boolean showExternalCoupons) {
        this.showExternalCoupons = showExternalCoupons;
    }

    /**
     * Unboxing a null result into a primitive float throws NullPointerException.
     */
    public Float getMaximumPower() {
        return maximumPower;
    }

    public void setMaximumPower(Float maximumPower) {
        this.maximumPower = maximumPower;
    }

    public ChargingSpeed getChargingSpeedId() {
        return chargingSpeedId;
    }

    public void setChargingSpeedId(ChargingSpeed chargingSpeedId) {
        this.chargingSpeedId = chargingSpeedId;
    }

    public SocketType getStationModelSocketSocketTypeId() {
        return stationModelSocketSocketTypeId;
    }

    public void setStationModelSocketSocketTypeId(SocketType stationModelSocketSocketTypeId) {
        this.stationModelSocketSocketTypeId = stationModelSocketSocketTypeId;
    }

    public ChargingMode getStationModelSocketChargingMode() {
        return stationModelSocketChargingMode;
    }

    public void setStationModelSocketChargingMode(ChargingMode stationModelSocketChargingMode) {
        this.stationModelSocketChargingMode = stationModelSocketChargingMode;
    }

    public String getStationModelSocketChargingInstructions() {
        return stationModelSocketChargingInstructions;
    }

    public void setStationModelSocketChargingInstructions(String stationModelSocketChargingInstructions) {
        this.stationModelSocketChargingInstructions = stationModelSocketChargingInstructions;
    }

    public Date getChargeTransactionStartTime() {
        return chargeTransactionStartTime;
    }

    public void setChargeTransactionStartTime(Date chargeTransactionStartTime) {
        this.chargeTransactionStartTime = chargeTransactionStartTime;
    }

    public Boolean getRfidCardEnrollmentPending() {
        return rfidCardEnrollmentPending;
    }

    public void setRfidCardEnrollmentPending(Boolean rfidCardEnrollmentPending) {
        this.rfidCardEnrollmentPending = rfidCardEnrollmentPending;
    }

    public Long getRfidCardEnrollmentPendingCustomerId() {
        return rfidCardEnrollmentPendingCustomerId;
    }

    public void setRfidCardEnrollmentPendingCustomerId(Long rfidCardEnrollmentPendingCustomerId) {
        this.rfidCardEnrollmentPendingCustomerId = rfidCardEnrollmentPendingCustomerId;
    }

    public List<BillingStationSocketDailyPricingModelDto> getSocketPrices() {
        return socketPrices;
    }

    /**
     * Replaces the whole list reference; it does not merge with or copy the earlier list.
     */
    public void setSocketPrices(List<BillingStationSocketDailyPricingModelDto> socketPrices) {
        this.socketPrices = socketPrices;
    }
}
