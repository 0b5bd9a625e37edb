// Stand-in: Play asset-pack internals under obfuscated names (not served): the pieces app.session.SessionHub's get() joins.
package com.google.android.play.core.assetpacks

import provider.Provider

class f0_2
class z0_2

/** A provider of an asset-pack service piece. */
abstract class y_2 : Provider

/** The asset-pack service assembled from its pieces; the lazily made ones are fetched when used. */
class a0_2(
    @JvmField val a: o_2,
    @JvmField val b: Provider,
    @JvmField val c: Provider,
    @JvmField val d: f0_2,
    @JvmField val e: z0_2
)
