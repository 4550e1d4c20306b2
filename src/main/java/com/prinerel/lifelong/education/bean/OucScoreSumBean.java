/*
 * Summarizes evaluations as Gson reads them: an applause rate, counts of applause, medium and poor
 * ratings, an overall score and a list of star-rate values. The rate and the score are boxed
 * Float, so they can be null when absent, while the three counts default to zero.
 */
package com.prinerel.lifelong.education.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OucScoreSumBean implements Serializable {
    private static final long serialVersionUID = -3933753162866670482L;

    /**
     * Boxed, so a missing rate stays null; unboxing it into a float without a null check throws
     * NullPointerException.
     */
    @SerializedName("ApplauseRate")
    private Float applauseRate;
    @SerializedName("ApplauseCount")
    private int applauseCount;
    @SerializedName("MediumCount")
    private int mediumCount;
    @SerializedName("PoorCount")
    private int poorCount;
    @SerializedName("Score")
    private Float score;
    /**
     * Null when the key is absent; the entries are boxed Float, so a JSON null element stays null
     * inside the list.
     */
    @SerializedName("EvaluationStarRates")
    private List<Float> evaluationStarRates;

    public Float getApplauseRate() {
        return applauseRate;
    }

    public void setApplauseRate(Float applauseRate) {
        this.applauseRate = applauseRate;
    }

    public int getApplauseCount() {
        return applauseCount;
    }

    public void setApplauseCount(int applauseCount) {
        this.applauseCount = applauseCount;
    }

    public int getMediumCount() {
        return mediumCount;
    }

    public void setMediumCount(int mediumCount) {
        this.mediumCount = mediumCount;
    }

    public int getPoorCount() {
        return poorCount;
    }

    public void setPoorCount(int poorCount) {
        this.poorCount = poorCount;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public List<Float> getEvaluationStarRates() {
        return evaluationStarRates;
    }

    public void setEvaluationStarRates(List<Float> evaluationStarRates) {
        this.evaluationStarRates = evaluationStarRates;
    }
}
