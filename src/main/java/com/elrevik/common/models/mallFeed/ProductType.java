/*
 * Two product kinds, with a lookup from text.
 */
package com.elrevik.common.models.mallFeed;

public enum ProductType {
    SELLER,MASTER_SELLER;

    /**
     * Matching ignores case, so "master_seller" gives MASTER_SELLER; null or unmatched names throw
     * instead of returning null.
     */
    public static ProductType getByName(String name) {
        for(ProductType productType : ProductType.values()) {
            if (productType.name().equalsIgnoreCase(name)) {
                return productType;
            }
        }
        throw new RuntimeException("Invalid productType : " + name +" passed.");
    }
}
