/*
 * Gson-mapped, serializable record of one battle request: opponent auth id, reference id, waiting
 * flag, request time, entry fee with its fee type, and the game's name and icon URL. Fields are
 * boxed or reference types and remain null until Gson or a setter fills them.
 */
package com.elrevik.common.models.tournaments;

import com.elrevik.common.models.tournaments.constants.GameLevelFeeType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Model POJO for Battle Data
 *
 *
 */
public class BattleData implements Serializable {

    /**
     * A fixed serial version keeps instances written earlier readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Each field carries SerializedName with a name equal to the field name, so renaming a field keeps its
     * serialized key unchanged.
     */
    @SerializedName("opponentXAuthID")
    private String opponentXAuthID;

    @SerializedName("referenceId")
    private String referenceId;

    /**
     * Stored as a boxed Boolean but read through isWaiting, which returns a primitive boolean.
     */
    @SerializedName("isWaiting")
    private Boolean isWaiting;

    @SerializedName("requestTime")
    private Long requestTime;

    /**
     * Boxed Float, so the fee may be null and carries single-precision rounding.
     */
    @SerializedName("fee")
    private Float fee;

    @SerializedName("gameName")
    private String gameName;

    @SerializedName("gameIconUrl")
    private String gameIconUrl;


    /**
     * Gson maps the JSON string to the GameLevelFeeType constant with the same name; a value that
     * matches no constant leaves the field null.
     */
    @SerializedName("feeType")
    private GameLevelFeeType feeType;


    public Float getFee() {
        return fee;
    }

    public GameLevelFeeType getFeeType() {
        return feeType;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public String getOpponentXAuthID() {
        return opponentXAuthID;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Long getRequestTime() {
        return requestTime;
    }

    /**
     * Auto-unboxes the field, so it throws NullPointerException when isWaiting was never set or
     * was absent from the JSON.
     */
    public boolean isWaiting() {
        return isWaiting;
    }

    public void setFee(Float fee) {
        this.fee = fee;
    }

    public void setFeeType(GameLevelFeeType feeType) {
        this.feeType = feeType;
    }

    public void setGameIconUrl(String gameIconUrl) {
        this.gameIconUrl = gameIconUrl;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setOpponentXAuthID(String opponentXAuthID) {
        this.opponentXAuthID = opponentXAuthID;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setRequestTime(Long requestTime) {
        this.requestTime = requestTime;
    }

    public void setWaiting(Boolean waiting) {
        isWaiting = waiting;
    }
}
