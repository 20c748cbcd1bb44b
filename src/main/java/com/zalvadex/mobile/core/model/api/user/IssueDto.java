/*
 * Describes one issue with a status, a type, a priority, a title and a description, and links it
 * to a station and a customer by plain Long ids, on top of inherited PersistentEntityDto fields.
 * Every field is nullable and the accessors store and return values unchanged.
 */
package com.zalvadex.mobile.core.model.api.user;

import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.enums.IssueStatus;
import com.zalvadex.mobile.core.model.api.enums.IssueType;
import com.zalvadex.mobile.core.model.api.enums.PriorityType;

public class IssueDto extends PersistentEntityDto {
    private IssueStatus issueStatus;
    private IssueType issueType;
    /**
     * The field and its accessors are named issuePriority and hold a PriorityType value.
     */
    private PriorityType issuePriority;
    private String title;
    private String description;
    /**
     * stationId and customerDetailId are ids, not object references, and this class does not
     * resolve them to objects; either may be null.
     */
    private Long stationId;
    private Long customerDetailId;

    public IssueStatus getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(IssueStatus issueStatus) {
        this.issueStatus = issueStatus;
    }

    public IssueType getIssueType() {
        return issueType;
    }

    public void setIssueType(IssueType issueType) {
        this.issueType = issueType;
    }

    public PriorityType getIssuePriority() {
        return issuePriority;
    }

    public void setIssuePriority(PriorityType issuePriority) {
        this.issuePriority = issuePriority;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public Long getCustomerDetailId() {
        return customerDetailId;
    }

    public void setCustomerDetailId(Long customerDetailId) {
        this.customerDetailId = customerDetailId;
    }
}
