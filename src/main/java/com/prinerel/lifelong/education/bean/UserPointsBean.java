/*
 * Holds a user's point balances from a JSON payload as plain int counters plus an id, with a
 * toString that prints every field on one line. Each balance is copied from its JSON key as-is;
 * nothing here computes one balance from another.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPointsBean implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized instances readable across compatible changes;
     * altering it breaks reading older forms.
     */
    private static final long serialVersionUID = -5084126292670650292L;
    /**
     * All counters are primitive ints, so any key missing from the payload leaves that value at 0.
     */
    @SerializedName("Points")
    private int points;
    @SerializedName("ValidPoints")
    private int validPoints;
    @SerializedName("FreezePoints")
    private int freezePoints;
    @SerializedName("PointsEarned")
    private int pointsEarned;
    @SerializedName("ConsumptionPoints")
    private int consumptionPoints;
    /**
     * Bound to the key exactly as spelled, ExpiredPints, which differs from the field name; Gson
     * fills this field only when the payload carries that exact key, otherwise it stays 0.
     */
    @SerializedName("ExpiredPints")
    private int expiredPoints;
    @SerializedName("Id")
    private String id;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getValidPoints() {
        return validPoints;
    }

    public void setValidPoints(int validPoints) {
        this.validPoints = validPoints;
    }

    public int getFreezePoints() {
        return freezePoints;
    }

    public void setFreezePoints(int freezePoints) {
        this.freezePoints = freezePoints;
    }

    public int getPointsEarned() {
        return pointsEarned;
    }

    public void setPointsEarned(int pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public int getConsumptionPoints() {
        return consumptionPoints;
    }

    public void setConsumptionPoints(int consumptionPoints) {
        this.consumptionPoints = consumptionPoints;
    }

    public int getExpiredPoints() {
        return expiredPoints;
    }

    public void setExpiredPoints(int expiredPoints) {
        this.expiredPoints = expiredPoints;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Concatenates every field into one line with id in single quotes; a null id prints as
     * id='null', and ints print directly, e.g. points=0.
     */
    @Override
    public String toString() {
        return "UserPointsBean{" +
                "points=" + points +
                ", validPoints=" + validPoints +
                ", freezePoints=" + freezePoints +
                ", pointsEarned=" + pointsEarned +
                ", consumptionPoints=" + consumptionPoints +
                ", expiredPoints=" + expiredPoints +
                ", id='" + id + '\'' +
                '}';
    }
}
