/*
 * Holds the data key of a wallet rules response as a map from UserRank to UserRankRuleCount.
 */
package com.elrevik.common.models;

import java.util.LinkedHashMap;

public class WalletTypeRulesResponse extends BaseModel {
    /**
     * A LinkedHashMap, so iteration keeps the order in which entries were put in.
     */
    private LinkedHashMap<UserRank, UserRankRuleCount> data;

    public LinkedHashMap<UserRank, UserRankRuleCount> getData() {
        return this.data;
    }

    public void setData(LinkedHashMap<UserRank, UserRankRuleCount> data) {
        this.data = data;
    }
}
