// Stand-in for a Firebase Realtime Database internal (the library is not served): a query's
// parameters, naming the index the query orders its children by; equal when the indexes are.
package com.google.firebase.database.core.view;

import snapshot.BusinessClickListener;

public class b_2 {
    /** The index the query orders by. */
    public final BusinessClickListener g;

    public b_2(BusinessClickListener index) {
        this.g = index;
    }

    /** These parameters hold no limit or range, only the order: all the data is loaded. */
    public boolean loadsAllData() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && java.util.Objects.equals(g, ((b_2) o).g);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(g);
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
