// Stand-in for a Firebase Realtime Database internal (the library is not served): a query's spec,
// whose parameters name the index the query orders its children by.
package com.google.firebase.database.core.view;

import snapshot.BusinessClickListener;

public class c_2 {

    /** The query's parameters. */
    public final Params b;

    public c_2(BusinessClickListener index) {
        this.b = new Params(index);
    }

    public static final class Params {
        /** The index the query orders by. */
        public final BusinessClickListener g;

        public Params(BusinessClickListener index) {
            this.g = index;
        }
    }
}
