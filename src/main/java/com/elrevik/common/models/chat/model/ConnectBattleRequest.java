package com.elrevik.common.models.chat.model;

import java.io.Serializable;

/**
 * Request pairing two users by their x auth ids for a battle. The order of the two ids is kept as
 * given.
 */
public class ConnectBattleRequest implements Serializable {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /** The x auth id1. */
    private String xAuthId1;

    /** The x auth id2. */
    private String xAuthId2;

    /**
     * Gets the x auth id1.
     *
     * @return the x auth id1
     */
    public String getxAuthId1() {
        return xAuthId1;
    }

    /**
     * Gets the x auth id2.
     *
     * @return the x auth id2
     */
    public String getxAuthId2() {
        return xAuthId2;
    }

    /**
     * Sets the x auth id1.
     *
     * @param xAuthId1
     *            the new x auth id1
     */
    public void setxAuthId1(String xAuthId1) {
        this.xAuthId1 = xAuthId1;
    }

    /**
     * Sets the x auth id2.
     *
     * @param xAuthId2
     *            the new x auth id2
     */
    public void setxAuthId2(String xAuthId2) {
        this.xAuthId2 = xAuthId2;
    }

}
