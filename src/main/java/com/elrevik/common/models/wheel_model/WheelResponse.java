/*
 * Gathers what a wheel screen response carries: the segment list as WheelDataDTO entries, the stop
 * angle and start time, a RewardDTO, visibility flags for the wheel and the share option, and
 * several URLs plus an error message. Because the class is Serializable, Java serialization of a
 * filled instance succeeds only if any non-null rewardDTO is also Serializable.
 */
package com.elrevik.common.models.wheel_model;

import com.elrevik.common.models.scratch_card.RewardDTO;

import java.io.Serializable;
import java.util.List;

public class WheelResponse implements Serializable {

    private String actionUrl;

    private String errorMessage;

    private String offerListingUrl;

    private RewardDTO rewardDTO;

    /**
     * showShareOption and showWheel are Boolean wrappers that stay null until set, so testing one
     * directly in an if statement throws NullPointerException when it is null.
     */
    private Boolean showShareOption;

    private Boolean showWheel;

    private String spinImageUrl;

    /**
     * The start time and the stop angle are strings, so callers must parse them before doing
     * arithmetic.
     */
    private String startTimeMilis;

    private String stopAngle;

    /**
     * Starts null. The getter returns the same list reference it holds, so callers must check for
     * null, and any change they make to the list shows through this object.
     */
    private List<WheelDataDTO> wheelDataDTOs = null;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getOfferListingUrl() {
        return offerListingUrl;
    }

    public RewardDTO getRewardDTO() {
        return rewardDTO;
    }

    public Boolean getShowShareOption() {
        return showShareOption;
    }

    public Boolean getShowWheel() {
        return showWheel;
    }

    public String getSpinImageUrl() {
        return spinImageUrl;
    }

    public String getStartTimeMilis() {
        return startTimeMilis;
    }

    public String getStopAngle() {
        return stopAngle;
    }

    public List<WheelDataDTO> getWheelDataDTOs() {
        return wheelDataDTOs;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setOfferListingUrl(String offerListingUrl) {
        this.offerListingUrl = offerListingUrl;
    }

    public void setRewardDTO(RewardDTO rewardDTO) {
        this.rewardDTO = rewardDTO;
    }

    public void setShowShareOption(Boolean showShareOption) {
        this.showShareOption = showShareOption;
    }

    public void setShowWheel(Boolean showWheel) {
        this.showWheel = showWheel;
    }

    public void setSpinImageUrl(String spinImageUrl) {
        this.spinImageUrl = spinImageUrl;
    }

    public void setStartTimeMilis(String startTimeMilis) {
        this.startTimeMilis = startTimeMilis;
    }

    public void setStopAngle(String stopAngle) {
        this.stopAngle = stopAngle;
    }

    public void setWheelDataDTOs(List<WheelDataDTO> wheelDataDTOs) {
        this.wheelDataDTOs = wheelDataDTOs;
    }
}
