/*
 * Event for the statements load, tagged by a type fixed at construction. Error and statement are
 * filled in by setters after construction, so a listener reads the type first and then whichever
 * of the two that type carries.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.billing.BillingTransactionMonthlyStatementDto;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.driver.core.model.StatementServiceEventType;

/**
 * A step of loading the statements. Error and statement are null unless set.
 */
public class StatementServiceEvent extends Event<Object> {

    /**
     * Fixed once built, and the only field the constructor sets.
     */
    private final StatementServiceEventType type;
    private ErrorMessage error;
    private BillingTransactionMonthlyStatementDto statement;

    public StatementServiceEvent(StatementServiceEventType type) {
        this.type = type;
    }

    public StatementServiceEventType getType() {
        return type;
    }

    public ErrorMessage getError() {
        return error;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

    public BillingTransactionMonthlyStatementDto getStatement() {
        return statement;
    }

    public void setStatement(BillingTransactionMonthlyStatementDto statement) {
        this.statement = statement;
    }
}
