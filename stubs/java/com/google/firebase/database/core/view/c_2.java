// Stand-in for a Firebase Realtime Database internal (the library is not served): a query's spec,
// whose parameters name the index the query orders its children by.
package com.google.firebase.database.core.view;

import snapshot.BusinessClickListener;

public class c_2 {

    /** The queried path. */
    public database.Path a;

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

        /** The parameters as sent on the wire: the index unless it is the default one. */
        public java.util.HashMap f() {
            java.util.HashMap map = new java.util.HashMap();
            if (g != null && !(g instanceof snapshot.DefaultIndex)) {
                map.put("i", g.toString());
            }
            return map;
        }
    }
}
