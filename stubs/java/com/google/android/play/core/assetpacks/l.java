// Stand-in for a Play Asset Delivery internal (not served under this name): the answer side of a
// call to the asset pack service: d hands on the service's answer, c its failure; no service runs
// here, so neither arrives.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

public class l {
    public Bundle answer;
    public zzbn failure;

    public void d(Bundle bundle) {
        answer = bundle;
    }

    public void c(zzbn error) {
        failure = error;
    }
}
