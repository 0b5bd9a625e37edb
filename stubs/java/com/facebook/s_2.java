// Stand-in for the Facebook SDK's request batch callback under an R8 name (facebook-core's
// GraphRequestBatch keeps its callback list package-private): told when a batch completed.
package com.facebook;

public interface s_2 {
}
