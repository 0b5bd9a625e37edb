package com.elrevik.common.models.scratch_card;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The lucky winner draws: the latest winners, the user's active days, whether the user can
 * scratch now and whether the user has won.
 */
public class WinnerResponseWrapper implements Serializable {

    @SerializedName("winnerUserDTOs")
    private List<WinnerUserDTO> winnerUserDTOs;

    @SerializedName("activeDays")
    private Integer activeDays;

    @SerializedName("scratchEnable")
    private Boolean scratchEnable;

    @SerializedName("userWinnerFlag")
    private Boolean userWinnerFlag;

    public List<WinnerUserDTO> getWinnerUserDTOs() {
        return winnerUserDTOs;
    }

    public void setWinnerUserDTOs(List<WinnerUserDTO> winnerUserDTOs) {
        this.winnerUserDTOs = winnerUserDTOs;
    }

    public Integer getActiveDays() {
        return activeDays;
    }

    public void setActiveDays(Integer activeDays) {
        this.activeDays = activeDays;
    }

    public Boolean getScratchEnable() {
        return scratchEnable;
    }

    public void setScratchEnable(Boolean scratchEnable) {
        this.scratchEnable = scratchEnable;
    }

    public Boolean getUserWinnerFlag() {
        return userWinnerFlag;
    }

    public void setUserWinnerFlag(Boolean userWinnerFlag) {
        this.userWinnerFlag = userWinnerFlag;
    }
}
