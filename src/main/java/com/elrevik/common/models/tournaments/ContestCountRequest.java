/*
 * Serializable request carrying two auth ids set through setters, with a toString that prints
 * both.
 */
package com.elrevik.common.models.tournaments;

import java.io.Serializable;

public class ContestCountRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both ids are null until their setters run, and toString then prints the text null in their
     * place.
     */
    private String xAuthId1;

    private String xAuthId2;


    @Override
    public String toString() {
        return "ContestCountRequest [xAuthId1=" + xAuthId1 + ", xAuthId2=" + xAuthId2 + "]";
    }

    public String getxAuthId1() {
        return xAuthId1;
    }

    public String getxAuthId2() {
        return xAuthId2;
    }

    public void setxAuthId1(String xAuthId1) {
        this.xAuthId1 = xAuthId1;
    }

    public void setxAuthId2(String xAuthId2) {
        this.xAuthId2 = xAuthId2;
    }
}
