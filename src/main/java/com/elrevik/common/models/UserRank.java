/*
 * Four ranks, declared in the order BRONZE, SILVER, GOLD, PLATINUM. Their ordinal() values run 0
 * to 3, so reordering the constants changes those values.
 */
package com.elrevik.common.models;

public enum  UserRank {

    BRONZE,
    SILVER,
    GOLD,
    PLATINUM
}
