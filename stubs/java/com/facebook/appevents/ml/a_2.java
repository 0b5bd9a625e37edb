// Stand-in for a Facebook SDK internal under an R8 name (facebook-core keeps its model's weights
// private): an on-device model: its weights file (b), its rule file (c) and where to fetch the rule
// file (h), and the weights read from the file (i to u); w renames the file's tensor names to the
// ones the model reads.
package com.facebook.appevents.ml;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.media2.IntFloatArrays;

public final class a_2 {
    /** The models waiting to be loaded. */
    public static final List<a_2> v = new ArrayList<>();
    public static final Map<String, String> w = new HashMap<>();

    static {
        w.put("embedding.weight", "embed.weight");
        w.put("dense1.weight", "fc1.weight");
        w.put("dense2.weight", "fc2.weight");
        w.put("dense3.weight", "fc3.weight");
        w.put("dense1.bias", "fc1.bias");
        w.put("dense2.bias", "fc2.bias");
        w.put("dense3.bias", "fc3.bias");
    }

    public final File b;
    public final File c;
    public final String h;
    public IntFloatArrays i;
    public IntFloatArrays j;
    public IntFloatArrays k_2;
    public IntFloatArrays l;
    public IntFloatArrays m;
    public IntFloatArrays n;
    public IntFloatArrays o;
    public IntFloatArrays p;
    public IntFloatArrays q;
    public IntFloatArrays r;
    public IntFloatArrays s;
    public IntFloatArrays t;
    public IntFloatArrays u;

    public a_2(File weights, File rules, String rulesUrl) {
        this.b = weights;
        this.c = rules;
        this.h = rulesUrl;
    }
}
