/*
 * Page event with an issue id that stays null until setIssueId is called.
 */
package com.zalvadex.mobile.driver.core.event.page;

import com.zalvadex.mobile.core.event.PageEvent;

public class ReportIssuePageEvent extends PageEvent<Object> {

    private Long issueId;

    public Long getIssueId() {
        return issueId;
    }

    public void setIssueId(Long issueId) {
        this.issueId = issueId;
    }

}
