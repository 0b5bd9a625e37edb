/*
 * Gson-mapped, mutable statistics for one level, extending BaseModel, with user counts, order
 * count, earnings, spend figures kept as number or text, and a sample flag.
 */
package com.elrevik.common.models.app_home;


import com.google.gson.annotations.SerializedName;
import com.elrevik.common.models.BaseModel;


public class LevelDTO extends BaseModel {
    /**
     * Each SerializedName in this class repeats its field name, so renaming a field keeps its JSON
     * key only while the annotation stays.
     */
    @SerializedName("activeUserCount")
    private long activeUserCount;
    @SerializedName("activeUserCountOrderWise")
    private long activeUserCountOrderWise;
    /**
     * Held as String, not as a number, so it is shown as sent and cannot be used in arithmetic
     * without parsing.
     */
    @SerializedName("burnPowerPerPay91")
    private String burnPowerPerPay91;
    @SerializedName("burnRateAsPerActiveMember")
    private String burnRateAsPerActiveMember;
    /**
     * A float carries about seven significant digits, so a large earning value can lose its lower
     * digits; earningOrderWise has the same limit.
     */
    @SerializedName("earning")
    private float earning;
    @SerializedName("earningOrderWise")
    private float earningOrderWise;
    /**
     * The JSON key keeps the "is" prefix, while the accessors are isSample and setSample.
     */
    @SerializedName("isSample")
    private boolean isSample;
    /**
     * Primitive long, so a level missing from the JSON is read as 0, as are the counts and amounts
     * stored in primitives.
     */
    @SerializedName("level")
    private long level;
    @SerializedName("orderCount")
    private long orderCount;
    /**
     * Kept as a double, unlike the float earnings, so spend keeps more precision.
     */
    @SerializedName("pay91Spent")
    private double pay91Spent;

    public long getActiveUserCount() {
        return activeUserCount;
    }

    public long getActiveUserCountOrderWise() {
        return activeUserCountOrderWise;
    }

    public String getBurnPowerPerPay91() {
        return burnPowerPerPay91;
    }

    public String getBurnRateAsPerActiveMember() {
        return burnRateAsPerActiveMember;
    }

    public float getEarning() {
        return earning;
    }

    public float getEarningOrderWise() {
        return earningOrderWise;
    }

    public long getLevel() {
        return level;
    }

    public long getOrderCount() {
        return orderCount;
    }

    public double getPay91Spent() {
        return pay91Spent;
    }

    public boolean isSample() {
        return isSample;
    }

    public void setActiveUserCount(long activeUserCount) {
        this.activeUserCount = activeUserCount;
    }

    public void setActiveUserCountOrderWise(long activeUserCountOrderWise) {
        this.activeUserCountOrderWise = activeUserCountOrderWise;
    }

    public void setBurnPowerPerPay91(String burnPowerPerPay91) {
        this.burnPowerPerPay91 = burnPowerPerPay91;
    }

    public void setBurnRateAsPerActiveMember(String burnRateAsPerActiveMember) {
        this.burnRateAsPerActiveMember = burnRateAsPerActiveMember;
    }

    public void setEarning(float earning) {
        this.earning = earning;
    }

    public void setEarningOrderWise(float earningOrderWise) {
        this.earningOrderWise = earningOrderWise;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public void setPay91Spent(double pay91Spent) {
        this.pay91Spent = pay91Spent;
    }

    public void setSample(boolean sample) {
        isSample = sample;
    }
}
