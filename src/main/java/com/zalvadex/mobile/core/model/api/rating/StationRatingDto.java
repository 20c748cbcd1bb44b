/*
 * A station rating made of two Integer scores, one for charging and one for safety, and a comments
 * string.
 */
package com.zalvadex.mobile.core.model.api.rating;

import java.io.Serializable;

public class StationRatingDto implements Serializable {
    private Integer chargingRating;
    private Integer safetyRating;
    private String comments;

    /**
     * This is the only constructor, so every instance starts with all three values supplied by the
     * caller. The setters can still change each field afterwards, including to null.
     */
    public StationRatingDto(Integer chargingRating, Integer safetyRating, String comments) {
        this.chargingRating = chargingRating;
        this.safetyRating = safetyRating;
        this.comments = comments;
    }

    public Integer getChargingRating() {
        return chargingRating;
    }

    public void setChargingRating(Integer chargingRating) {
        this.chargingRating = chargingRating;
    }

    public Integer getSafetyRating() {
        return safetyRating;
    }

    public void setSafetyRating(Integer safetyRating) {
        this.safetyRating = safetyRating;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
