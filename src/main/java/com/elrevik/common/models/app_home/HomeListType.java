/*
 * Layout variants a home list can take.
 */
package com.elrevik.common.models.app_home;

public enum HomeListType {
    SIMPLE, ADVANCE, KYC, BILLS, GAMES
}
