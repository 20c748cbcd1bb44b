// Stand-in for Kushki's client (com.kushkipagos:kushki-android, served by no registry). Kushki is a
// payment service; this stand-in reaches none and declines every card: a token request answers an
// unsuccessful transaction without a token.
package com.kushkipagos.android;

public class Kushki {
    static final String DECLINED_CODE = "006";

    private final String publicMerchantId;
    private final String currency;
    private final KushkiEnvironment environment;

    public Kushki(String publicMerchantId, String currency, KushkiEnvironment environment, boolean regional) {
        this.publicMerchantId = publicMerchantId;
        this.currency = currency;
        this.environment = environment;
    }

    public Transaction requestSubscriptionToken(Card card) throws KushkiException {
        return new Transaction(DECLINED_CODE, "Card declined", null);
    }
}
