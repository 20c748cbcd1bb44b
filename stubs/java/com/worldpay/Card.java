// Stand-in for Worldpay's Card (Worldpay Android library, served by no registry): the card data to
// tokenize, checked by validate().
package com.worldpay;

public class Card {
    private static int validationType;

    private String holderName;
    private String cardNumber;
    private String cvc;
    private String expiryMonth;
    private String expiryYear;

    public static void setValidationType(int type) {
        validationType = type;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    /** Whether all fields are present and the number, month and CVC have the right form. */
    public boolean validate() {
        return holderName != null && !holderName.trim().isEmpty()
                && cardNumber != null && cardNumber.matches("\\d{12,19}")
                && cvc != null && cvc.matches("\\d{3,4}")
                && expiryMonth != null && expiryMonth.matches("\\d{1,2}") && Integer.parseInt(expiryMonth) >= 1 && Integer.parseInt(expiryMonth) <= 12
                && expiryYear != null && expiryYear.matches("\\d{2,4}");
    }
}
