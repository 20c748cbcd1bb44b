/*
 * Maps each reportable card problem to the CardStatus it implies; NOT_WORKING has none, so its
 * status is null.
 */
package com.zalvadex.mobile.core.model;

import com.zalvadex.mobile.core.model.api.enums.CardStatus;

public enum CardReportProblem {
    LOST(CardStatus.LOST),
    STOLEN(CardStatus.STOLEN),
    NOT_WORKING(null);

    public CardStatus status;

    //constructur to set value of field
    CardReportProblem(CardStatus status) {
        this.status=status;
    }
}
