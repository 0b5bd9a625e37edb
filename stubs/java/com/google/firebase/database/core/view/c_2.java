// Stand-in for a Firebase Realtime Database internal (the library is not served): a query's spec,
// whose parameters name the index the query orders its children by; equal when path and parameters
// are.
package com.google.firebase.database.core.view;

import snapshot.BusinessClickListener;

public class c_2 {

    /** The queried path. */
    public database.Path a;

    /** The query's parameters. */
    public final b_2 b;

    public c_2(BusinessClickListener index) {
        this.b = new b_2(index);
    }

    /** Whether the query loads all the data at its path (no limit or range). */
    public boolean d() {
        return b.loadsAllData();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && java.util.Objects.equals(a, ((c_2) o).a) && b.equals(((c_2) o).b);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b);
    }
}
