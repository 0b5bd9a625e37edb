package com.elrevik.common.models;

import java.io.Serializable;

/**
 * The server's answer to a wallet transfer action, handed on whole by the dashboard's
 * WalletActionCallback, which reads the action to take and the unstaked balance to offer for
 * conversion.
 */
public class UserWaletTranferActionDTO implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private UserWaletTranferAction userWaletTranferAction;
        private Double unStakedBalance;

        public UserWaletTranferAction getUserWaletTranferAction() {
            return userWaletTranferAction;
        }

        public Double getUnStakedBalance() {
            return unStakedBalance;
        }
    }
}
