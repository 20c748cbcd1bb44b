/*
 * Carries twenty-four nullable Double values, h0 through h23, each reached only through its own
 * getter and setter. There is no array, index or loop, so code that walks the values must call
 * each named accessor, and adding or dropping a slot means editing the field and both accessors
 * together.
 */
package com.zalvadex.mobile.core.model.api.station;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java derives the version from the class
 * shape; adding, removing or renaming a slot changes it and stops older serialized forms from
 * reading back.
 */
public class StationPeakTimeDto implements Serializable {
    /**
     * Each slot is a boxed Double that starts as null; nothing here fills defaults, checks ranges,
     * or rejects NaN or negative values.
     */
    private Double h0;
    private Double h1;
    private Double h2;
    private Double h3;
    private Double h4;
    private Double h5;
    private Double h6;
    private Double h7;
    private Double h8;
    private Double h9;
    private Double h10;
    private Double h11;
    private Double h12;
    private Double h13;
    private Double h14;
    private Double h15;
    private Double h16;
    private Double h17;
    private Double h18;
    private Double h19;
    private Double h20;
    private Double h21;
    private Double h22;
    private Double h23;

    /**
     * Getters return the stored object, so an unset slot reaches the caller as null, and unboxing
     * it into a primitive double throws NullPointerException.
     */
    public Double getH0() {
        return h0;
    }

    public void setH0(Double h0) {
        this.h0 = h0;
    }

    public Double getH1() {
        return h1;
    }

    public void setH1(Double h1) {
        this.h1 = h1;
    }

    public Double getH2() {
        return h2;
    }

    public void setH2(Double h2) {
        this.h2 = h2;
    }

    public Double getH3() {
        return h3;
    }

    public void setH3(Double h3) {
        this.h3 = h3;
    }

    public Double getH4() {
        return h4;
    }

    public void setH4(Double h4) {
        this.h4 = h4;
    }

    public Double getH5() {
        return h5;
    }

    public void setH5(Double h5) {
        this.h5 = h5;
    }

    public Double getH6() {
        return h6;
    }

    public void setH6(Double h6) {
        this.h6 = h6;
    }

    public Double getH7() {
        return h7;
    }

    public void setH7(Double h7) {
        this.h7 = h7;
    }

    public Double getH8() {
        return h8;
    }

    public void setH8(Double h8) {
        this.h8 = h8;
    }

    public Double getH9() {
        return h9;
    }

    public void setH9(Double h9) {
        this.h9 = h9;
    }

    public Double getH10() {
        return h10;
    }

    public void setH10(Double h10) {
        this.h10 = h10;
    }

    public Double getH11() {
        return h11;
    }

    public void setH11(Double h11) {
        this.h11 = h11;
    }

    public Double getH12() {
        return h12;
    }

    public void setH12(Double h12) {
        this.h12 = h12;
    }

    public Double getH13() {
        return h13;
    }

    public void setH13(Double h13) {
        this.h13 = h13;
    }

    public Double getH14() {
        return h14;
    }

    public void setH14(Double h14) {
        this.h14 = h14;
    }

    public Double getH15() {
        return h15;
    }

    public void setH15(Double h15) {
        this.h15 = h15;
    }

    public Double getH16() {
        return h16;
    }

    public void setH16(Double h16) {
        this.h16 = h16;
    }

    public Double getH17() {
        return h17;
    }

    public void setH17(Double h17) {
        this.h17 = h17;
    }

    public Double getH18() {
        return h18;
    }

    public void setH18(Double h18) {
        this.h18 = h18;
    }

    public Double getH19() {
        return h19;
    }

    public void setH19(Double h19) {
        this.h19 = h19;
    }

    public Double getH20() {
        return h20;
    }

    public void setH20(Double h20) {
        this.h20 = h20;
    }

    public Double getH21() {
        return h21;
    }

    public void setH21(Double h21) {
        this.h21 = h21;
    }

    public Double getH22() {
        return h22;
    }

    public void setH22(Double h22) {
        this.h22 = h22;
    }

    public Double getH23() {
        return h23;
    }

    /**
     * Setting a slot replaces only that slot; this class keeps no sum or other derived value that
     * would need updating.
     */
    public void setH23(Double h23) {
        this.h23 = h23;
    }
}
