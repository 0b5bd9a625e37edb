/*
 * Enumerates content categories, each with a display name. toString returns that name, and
 * equalsName and contains compare against it exactly and case-sensitively.
 */
package com.elrevik.common.models;

public enum Category {
        OTHER("Other"),
        MAHADEV("Mahadev"),
        ASTROLOGY("Astrology"),
        KNOWLEDGE("Knowledge"),
        DEVI_DARSHAN("Devi_Darshan"),
        FESTIVALS("Festivals"),
        Daily_Darshan("Daily Darshan"),
        Sri_Krishna("Sri Krishna"),
        Jai_Jinendra("Jai Jinendra"),
        Waheguru("Waheguru"),
        Hanuman_Ji("Hanuman Ji");

        private final String categoryName;


        private Category(String s) {
                categoryName = s;
        }

        /**
         * Returns false for null instead of throwing; otherwise it checks equality on the display
         * name, so "Daily Darshan" matches Daily_Darshan but "Daily_Darshan" and "daily darshan"
         * do not.
         */
        public boolean equalsName(String otherName) {
                return otherName == null ? false : categoryName.equals(otherName);
        }

        public String toString() {
                return this.categoryName;
        }

        /**
         * Scans the constants in declaration order and stops at the first display-name match. It
         * tests display names, not constant names, so contains("DEVI_DARSHAN") is false while
         * contains("Devi_Darshan") is true.
         */
        public static boolean contains(String test) {
                Category[] categories = values();
                int count = categories.length;

                for(int i = 0; i < count; ++i) {
                        Category c = categories[i];
                        if (c.equalsName(test)) {
                                return true;
                        }
                }

                return false;
        }
}
