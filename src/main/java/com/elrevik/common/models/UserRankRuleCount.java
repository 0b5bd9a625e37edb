/*
 * Thresholds for one rank, as a referral count and an order count, with the advantages text kept
 * in a string-to-string map.
 */
package com.elrevik.common.models;

import java.util.LinkedHashMap;

public class UserRankRuleCount {

    long referralCount;
       long  orderCount;
        /**
         * A LinkedHashMap keeps insertion order, so advantages come back in the order they were
         * added or parsed. A plain HashMap would not keep that order.
         */
        LinkedHashMap<String, String> advantages;

        public LinkedHashMap<String, String> getAdvantages() {
            return advantages;
        }

        public long getOrderCount() {
            return orderCount;
        }

        public long getReferralCount() {
            return referralCount;
        }


        public void setAdvantages(LinkedHashMap<String, String> advantages) {
            this.advantages = advantages;
        }

        public void setOrderCount(long orderCount) {
            this.orderCount = orderCount;
        }

        public void setReferralCount(long referralCount) {
            this.referralCount = referralCount;
        }
}
