// Stand-in for a Facebook SDK internal under an R8 name (facebook-core keeps its token refresh
// state private): one refresh of the token a: whether the permission lists were fetched (b) and
// the lists (d granted, e declined, f expired), the refreshed token's data (c: token in head,
// expiry in count, data access expiry in tail, graph domain in data) and the manager (g).
package com.facebook;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.TaggedHolder;

public final class d_2 implements s_2 {
    public final AccessToken a;
    public final AtomicBoolean b = new AtomicBoolean(false);
    public final TaggedHolder c = new TaggedHolder(null, null, null, 0, 2);
    public final Set<String> d = new HashSet<>();
    public final Set<String> e = new HashSet<>();
    public final Set<String> f = new HashSet<>();
    public final e g;

    public d_2(AccessToken a, e g) {
        this.a = a;
        this.g = g;
    }
}
