// Stand-in: ExoPlayer's Bundleable under an obfuscated name. The served 2.14.2 holds it as
// com.google.android.exoplayer2.Bundleable with an abstract toBundle(), which the app's
// implementers (e1_2 and its f1: the clipping properties) do not define; they need only the type.
package com.google.android.exoplayer2;

public interface i_2 {
}
