// Stand-in for an interface of ExoPlayer's HLS under an obfuscated name whose members
// nothing calls (app.checks.CompositeHelper implements it).
package com.google.android.exoplayer2.source.hls;

public interface k {
}
