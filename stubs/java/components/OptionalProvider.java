// Stand-in for Firebase's optional provider (in the served firebase-components it is not public):
// a dependency that may become available later, whose handlers run once it is.
package components;

import com.google.firebase.inject.Deferred;

public interface OptionalProvider<T> extends Deferred<T> {
}
