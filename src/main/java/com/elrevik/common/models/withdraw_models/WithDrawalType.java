/*
 * Gives each withdrawal kind a fixed int code from 1 to 5 and looks a kind up by its code with a
 * linear scan of values().
 */
package com.elrevik.common.models.withdraw_models;

public enum WithDrawalType {

  PAYTM(1),

  TEZ(2),

  UPI(3),

  BANK_ACCOUNT(4),

  REDEEM(5);

  private int intValue;

  WithDrawalType(int value) {
    this.intValue = value;
  }

  public static boolean contains(int type) {
    for (WithDrawalType d : WithDrawalType.values()) {
      if (d.intValue() == type)
        return true;
    }
    return false;
  }

  /**
   * Returns the constant's name, so code 3 gives "UPI". An unknown code such as 9 returns the
   * empty string it started with.
   */
  public static String getWithDrawalType(int withdrawTypeId) {
    String withDrawalType = "";

    for (WithDrawalType withdrawType : WithDrawalType.values()) {
      if (withdrawType.intValue() == withdrawTypeId) {
        withDrawalType = withdrawType.toString();
        break;
      }
    }

    return withDrawalType;
  }

  /**
   * Runs the same scan but returns the constant itself, or null when no code matches.
   */
  public static WithDrawalType getWithDrawalTypeEnum(int withdrawTypeId) {

    for (WithDrawalType withdrawType : WithDrawalType.values()) {
      if (withdrawType.intValue() == withdrawTypeId) {
        return withdrawType;
      }
    }

    return null;
  }



  public int intValue() {
    return this.intValue;
  }

}
