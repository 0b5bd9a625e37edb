package app.loader;

/** Throws the error that stopped a media source's manifest from loading, if any (ExoPlayer's LoaderErrorThrower). */
public interface ErrorThrower {
    void checkManifestStale();
}
