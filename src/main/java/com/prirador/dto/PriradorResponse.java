/*
 * Serializable holder for four string fields of a response: status, message, userNumber and waId.
 * All four have setters, but only userNumber and waId can be read back through getters, so status
 * and message are visible only through toString.
 */
package com.prirador.dto;

import java.io.Serializable;

public class PriradorResponse implements Serializable {
    /**
     * The no-argument constructor leaves every field null until a setter runs.
     */
    public PriradorResponse() {
    }

    private String status;
    private String message;
    private String userNumber;
    private String waId;

    public final String getUserNumber(){
        return this.userNumber;
    }
    public final String getWaId(){
        return this.waId;
    }

    public final void setMessage(String message){
        this.message = message;
    }
    public final void setStatus(String status){
        this.status = status;
    }
    public final void setUserNumber(String userNumber){
        this.userNumber = userNumber;
    }
    public final void setWaId(String waId){
        this.waId = waId;
    }

    @Override
    public final String toString() {
        // The output omits userNumber, and its label is PriradorUserDetail rather than the class
        // name.
        return "PriradorUserDetail{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", waId='" + waId + '\'' +
                '}';
    }
}
