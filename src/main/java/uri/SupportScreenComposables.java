package uri;

/**
 * Tells whether a Uri is of the kind a loader handles (ResourceUriMatcher: an asset file, or an
 * android.resource Uri with a package and a resource); its callers need only the type.
 */
public interface SupportScreenComposables {
}
