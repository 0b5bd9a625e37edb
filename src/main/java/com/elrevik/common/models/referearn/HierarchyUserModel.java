/*
 * Describes one user in a referral hierarchy as decoded from JSON: counts, earnings, first name,
 * id and the introducerTreePath string. Each field is bound to its JSON key by SerializedName and
 * exposed through getters and setters.
 */
package com.elrevik.common.models.referearn;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

 public class HierarchyUserModel implements Serializable {

    /**
     * Fields have package access, so classes in this package can read or write them directly as
     * well as through the accessors.
     */
    @SerializedName("activeCount")
    long activeCount;
    /**
     * Earnings are doubles, so decimal amounts are held with binary rounding.
     */
    @SerializedName("amountEarned")
    double amountEarned;
    @SerializedName("bcoinEarned")
    double bcoinEarned;
    @SerializedName("firstName")
    String firstName;
    @SerializedName("id")
    long id;
    /**
     * Kept as the raw string received; nothing here parses or checks its format.
     */
    @SerializedName("introducerTreePath")
    String introducerTreePath;
    @SerializedName("totalCount")
    long totalCount;

    public long getActiveCount() {
        return this.activeCount;
    }

    public double getAmountEarned() {
        return this.amountEarned;
    }

    public double getBcoinEarned() {
        return this.bcoinEarned;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public long getId() {
        return this.id;
    }

    public String getIntroducerTreePath() {
        return this.introducerTreePath;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setActiveCount(long activeCount) {
        this.activeCount = activeCount;
    }

    public void setAmountEarned(double amountEarned) {
        this.amountEarned = amountEarned;
    }

    public void setBcoinEarned(double bcoinEarned) {
        this.bcoinEarned = bcoinEarned;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntroducerTreePath(String introducerTreePath) {
        this.introducerTreePath = introducerTreePath;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

}
