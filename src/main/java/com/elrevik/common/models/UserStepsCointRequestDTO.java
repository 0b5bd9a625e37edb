/*
 * Holds a request time in milliseconds and a step count as package-private primitive longs, both 0
 * until their setters are called.
 */
package com.elrevik.common.models;

public class UserStepsCointRequestDTO {

    long requestTimeInMillis;
    long userStepsCount;

    public long getRequestTimeInMillis() {
        return requestTimeInMillis;
    }

    public long getUserStepsCount() {
        return userStepsCount;
    }

    public void setRequestTimeInMillis(long requestTimeInMillis) {
        this.requestTimeInMillis = requestTimeInMillis;
    }

    public void setUserStepsCount(long userStepsCount) {
        this.userStepsCount = userStepsCount;
    }
}
