// Stand-in for the Facebook SDK's request batch under an R8 name (facebook-core's GraphRequestBatch
// keeps its callback list package-private): the requests sent together and the callbacks (c) told
// when all completed.
package com.facebook;

import java.util.ArrayList;

public final class t_2 {
    public final ArrayList<GraphRequest> requests = new ArrayList<>();
    public final ArrayList<s_2> c = new ArrayList<>();
}
