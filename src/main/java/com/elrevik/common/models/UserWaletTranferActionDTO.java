package com.elrevik.common.models;

import java.io.Serializable;

/**
 * The server's answer to a wallet transfer action, handed on whole by WalletActionCallback. No file
 * of the first commit holds this class and nothing reads its members.
 */
public class UserWaletTranferActionDTO implements Serializable {
}
