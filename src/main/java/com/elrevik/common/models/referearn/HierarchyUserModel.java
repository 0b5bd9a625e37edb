package com.elrevik.common.models.referearn;

import java.io.Serializable;

import t7.b_2;

 /**
  * One node of the referral tree. Fields are package-private, so other classes in this package can
  * bypass the setters.
  */
 public class HierarchyUserModel implements Serializable {

    @b_2("activeCount")
    long activeCount;
    /**
     * Held as doubles, so sums of these amounts can pick up rounding error.
     */
    @b_2("amountEarned")
    double amountEarned;
    @b_2("bcoinEarned")
    double bcoinEarned;
    @b_2("firstName")
    String firstName;
    @b_2("id")
    long id;
    /**
     * Kept as the raw string; nothing here splits or checks it.
     */
    @b_2("introducerTreePath")
    String introducerTreePath;
    /**
     * Primitive counts read as 0 when the key is absent.
     */
    @b_2("totalCount")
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
