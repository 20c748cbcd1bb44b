/*
 * Holds one row of a charge-transaction list as flat fields. These are start and stop times, a
 * duration string, the start initiator, station and site identifiers, socket type, address parts,
 * start-card details, a billing plan code, and energy and cost amounts with a currency. The
 * address and the start card are spread into prefixed fields rather than held as nested objects.
 * Accessors read and write fields directly and compute nothing.
 */
package com.zalvadex.mobile.core.model.api.station;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.CardType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import com.zalvadex.mobile.core.model.api.enums.FacadeChargeTransactionInitiator;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import java.math.BigDecimal;
import java.util.Date;

public class StationChargeTransactionGridListViewDto extends PersistentEntityDto {
    /**
     * java.util.Date is mutable and is stored and returned by reference, so changing a Date
     * obtained from getStartOn() or getStoppedOn() changes this row.
     */
    private Date startOn;
    /**
     * Nullable; nothing here requires stoppedOn to come after startOn, or to be set at all.
     */
    private Date stoppedOn;
    /**
     * The duration is a String and is not computed from startOn and stoppedOn, so it can disagree
     * with them and must be parsed before any arithmetic.
     */
    private String duration;
    private FacadeChargeTransactionInitiator startInitiator;
    /**
     * stationId and caption are stored separately; nothing here ensures that the caption belongs
     * to that id.
     */
    private Long stationId;
    private String caption;
    private String siteName;
    private SocketType socketType;
    /**
     * The address parts are separate strings; addressUsaStateName is just another nullable field
     * and may be null for any row.
     */
    private String addressAddress1;
    private String addressCity;
    private String addressUsaStateName;
    private String addressCountryName;
    /**
     * Card type, visible number and name string describe the starting card as three independent
     * fields, and any of them may be null.
     */
    private CardType startCardCardType;
    private String startCardVisibleCardNumber;
    private String startCardLastNameFirstName;
    private String billingPlanDisplayCode;
    /**
     * Energy and cost are BigDecimal, so sums over rows should use add and comparisons should use
     * compareTo; the cost means something only together with the currency field below it.
     */
    private BigDecimal totalEnergy;
    private BigDecimal cost;
    private Currency currency;

    public Date getStartOn() {
        return startOn;
    }

    public void setStartOn(Date startOn) {
        this.startOn = startOn;
    }

    public Date getStoppedOn() {
        return stoppedOn;
    }

    public void setStoppedOn(Date stoppedOn) {
        this.stoppedOn = stoppedOn;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public FacadeChargeTransactionInitiator getStartInitiator() {
        return startInitiator;
    }

    public void setStartInitiator(FacadeChargeTransactionInitiator startInitiator) {
        this.startInitiator = startInitiator;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public SocketType getSocketType() {
        return socketType;
    }

    public void setSocketType(SocketType socketType) {
        this.socketType = socketType;
    }

    public String getAddressAddress1() {
        return addressAddress1;
    }

    public void setAddressAddress1(String addressAddress1) {
        this.addressAddress1 = addressAddress1;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressUsaStateName() {
        return addressUsaStateName;
    }

    public void setAddressUsaStateName(String addressUsaStateName) {
        this.addressUsaStateName = addressUsaStateName;
    }

    public String getAddressCountryName() {
        return addressCountryName;
    }

    public void setAddressCountryName(String addressCountryName) {
        this.addressCountryName = addressCountryName;
    }

    public CardType getStartCardCardType() {
        return startCardCardType;
    }

    public void setStartCardCardType(CardType startCardCardType) {
        this.startCardCardType = startCardCardType;
    }

    public String getStartCardVisibleCardNumber() {
        return startCardVisibleCardNumber;
    }

    public void setStartCardVisibleCardNumber(String startCardVisibleCardNumber) {
        this.startCardVisibleCardNumber = startCardVisibleCardNumber;
    }

    public String getStartCardLastNameFirstName() {
        return startCardLastNameFirstName;
    }

    public void setStartCardLastNameFirstName(String startCardLastNameFirstName) {
        this.startCardLastNameFirstName = startCardLastNameFirstName;
    }

    public String getBillingPlanDisplayCode() {
        return billingPlanDisplayCode;
    }

    public void setBillingPlanDisplayCode(String billingPlanDisplayCode) {
        this.billingPlanDisplayCode = billingPlanDisplayCode;
    }

    public BigDecimal getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(BigDecimal totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
