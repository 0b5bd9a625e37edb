package com.elrevik.common.models;

import java.io.Serializable;

/**
 * One wallet's withdrawal setting in a WithdrawSettingsResponseModel. No file of the first commit holds this class and nothing reads its members.
 */
public class WalletSettingModel implements Serializable {
}
