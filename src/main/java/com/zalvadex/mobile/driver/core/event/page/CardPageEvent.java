/*
 * Page event carrying a card id and, when the caller has it, the card object.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;
import com.zalvadex.mobile.core.model.api.user.CardDto;

public class CardPageEvent extends PageEvent<Object> {

    private Long cardId;
    private CardDto card;

    /**
     * Only the id is supplied here, so the card stays null.
     */
    public CardPageEvent(Long cardId) {
        this.cardId = cardId;
        this.card = card;
    }

    /**
     * Used when the caller already holds the card, which is passed along with its id.
     */
    public CardPageEvent(Long cardId, CardDto card) {
        this.cardId = cardId;
        this.card = card;
    }

    public CardDto getCard() {
        return card;
    }

    public Long getCardId() {
        return cardId;
    }

}
