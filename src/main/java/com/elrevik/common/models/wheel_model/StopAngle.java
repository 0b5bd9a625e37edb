/*
 * Wraps a single stop-angle string, which is null until setStopAngle is called.
 */
package com.elrevik.common.models.wheel_model;

public class StopAngle {
    private String stopAngle;

    public String getStopAngle() {
        return stopAngle;
    }

    public void setStopAngle(String stopAngle) {
        this.stopAngle = stopAngle;
    }
}
