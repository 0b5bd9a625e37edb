package codec;

/** Stand-in for ExoPlayer's package-private MediaCodecUtil.ScoreProvider: ranks a codec, higher first. */
public interface CodecScorer {
    int score(Object codecInfo);
}
