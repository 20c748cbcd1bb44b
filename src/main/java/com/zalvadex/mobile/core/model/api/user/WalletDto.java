/*
 * Holds the state of one wallet: account number, balance and currency, the owner's name and phone,
 * the auto-charge settings, monthly credit limits and anniversary days. Every field is plain data
 * with a getter and a setter and no checks between fields. clone() gives a separate wallet object
 * that shares the same field values, so a copy can be edited while the original keeps its values.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.BalanceType;
import com.zalvadex.mobile.core.model.api.enums.Currency;
import java.math.BigDecimal;

public class WalletDto extends PersistentEntityDto implements Cloneable {
    /**
     * Every field is a boxed or object type, so an unset field stays null rather than zero or
     * false; callers that unbox one, e.g. getAutoCharge() in an if, must check for null first.
     */
    private String dynamicPlanLogo;
    private Long billingSpCurrencyId;
    private Currency currency;
    private Long accountNumber;
    /**
     * Amounts are BigDecimal, whose equals also compares scale, so 2.0 and 2.00 are not equal;
     * compare amounts with compareTo, which gives 0 for that pair.
     */
    private BigDecimal accountBalance;
    /**
     * The customer's name and phone are kept as separate strings on the wallet rather than as a
     * nested CustomerDetailDto.
     */
    private String customerDetailFirstName;
    private String customerDetailLastName;
    private String customerDetailMobilePhone;
    private Boolean autoCharge;
    /**
     * No setter checks its argument, so nothing here keeps the threshold, the charge value or the
     * credit limits in any order or range.
     */
    private BigDecimal autoChargeThreshold;
    private BigDecimal autoChargeValue;
    private BigDecimal monthlyCreditLimit;
    private BigDecimal usedMonthlyCreditLimit;
    private Boolean haveActiveMonthlyUsageContract;
    private BigDecimal currentCreditOnAllAccount;
    /**
     * Both days are kept side by side and neither setter changes the other, so a caller that moves
     * one must set the other itself.
     */
    private Integer anniversaryDay;
    private Integer newAnniversaryDay;
    private BalanceType lastCalculatedBalanceType;

    /**
     * Shallow copy, so edits to the copy's own fields leave this wallet as it was.
     */
    @Override
    public WalletDto clone() {
        try {
            // Object.clone copies every field, those of PersistentEntityDto too, into a new
            // object; String, Long, Integer, Boolean and BigDecimal are immutable, so the shared
            // values themselves cannot change under either wallet.
            return (WalletDto) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; wrapping it in an unchecked
            // exception lets clone() drop the checked throws clause and return WalletDto directly.
            throw new IllegalStateException(e);
        }
    }

    public String getDynamicPlanLogo() {
        return dynamicPlanLogo;
    }

    public void setDynamicPlanLogo(String dynamicPlanLogo) {
        this.dynamicPlanLogo = dynamicPlanLogo;
    }

    public Long getBillingSpCurrencyId() {
        return billingSpCurrencyId;
    }

    public void setBillingSpCurrencyId(Long billingSpCurrencyId) {
        this.billingSpCurrencyId = billingSpCurrencyId;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Long getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(Long accountNumber) {
        this.accountNumber = accountNumber;
    }

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getCustomerDetailFirstName() {
        return customerDetailFirstName;
    }

    public void setCustomerDetailFirstName(String customerDetailFirstName) {
        this.customerDetailFirstName = customerDetailFirstName;
    }

    public String getCustomerDetailLastName() {
        return customerDetailLastName;
    }

    public void setCustomerDetailLastName(String customerDetailLastName) {
        this.customerDetailLastName = customerDetailLastName;
    }

    public String getCustomerDetailMobilePhone() {
        return customerDetailMobilePhone;
    }

    public void setCustomerDetailMobilePhone(String customerDetailMobilePhone) {
        this.customerDetailMobilePhone = customerDetailMobilePhone;
    }

    public Boolean getAutoCharge() {
        return autoCharge;
    }

    public void setAutoCharge(Boolean autoCharge) {
        this.autoCharge = autoCharge;
    }

    public BigDecimal getAutoChargeThreshold() {
        return autoChargeThreshold;
    }

    public void setAutoChargeThreshold(BigDecimal autoChargeThreshold) {
        this.autoChargeThreshold = autoChargeThreshold;
    }

    public BigDecimal getAutoChargeValue() {
        return autoChargeValue;
    }

    public void setAutoChargeValue(BigDecimal autoChargeValue) {
        this.autoChargeValue = autoChargeValue;
    }

    public BigDecimal getMonthlyCreditLimit() {
        return monthlyCreditLimit;
    }

    public void setMonthlyCreditLimit(BigDecimal monthlyCreditLimit) {
        this.monthlyCreditLimit = monthlyCreditLimit;
    }

    public BigDecimal getUsedMonthlyCreditLimit() {
        return usedMonthlyCreditLimit;
    }

    public void setUsedMonthlyCreditLimit(BigDecimal usedMonthlyCreditLimit) {
        this.usedMonthlyCreditLimit = usedMonthlyCreditLimit;
    }

    public Boolean getHaveActiveMonthlyUsageContract() {
        return haveActiveMonthlyUsageContract;
    }

    public void setHaveActiveMonthlyUsageContract(Boolean haveActiveMonthlyUsageContract) {
        this.haveActiveMonthlyUsageContract = haveActiveMonthlyUsageContract;
    }

    public BigDecimal getCurrentCreditOnAllAccount() {
        return currentCreditOnAllAccount;
    }

    public void setCurrentCreditOnAllAccount(BigDecimal currentCreditOnAllAccount) {
        this.currentCreditOnAllAccount = currentCreditOnAllAccount;
    }

    public Integer getAnniversaryDay() {
        return anniversaryDay;
    }

    public void setAnniversaryDay(Integer anniversaryDay) {
        this.anniversaryDay = anniversaryDay;
    }

    public Integer getNewAnniversaryDay() {
        return newAnniversaryDay;
    }

    public void setNewAnniversaryDay(Integer newAnniversaryDay) {
        this.newAnniversaryDay = newAnniversaryDay;
    }

    public BalanceType getLastCalculatedBalanceType() {
        return lastCalculatedBalanceType;
    }

    public void setLastCalculatedBalanceType(BalanceType lastCalculatedBalanceType) {
        this.lastCalculatedBalanceType = lastCalculatedBalanceType;
    }
}
