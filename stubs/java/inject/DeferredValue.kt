// Stand-in: Firebase's deferred component under a second invented name, the served
// com.google.firebase.inject.Deferred.
package inject

typealias DeferredValue = com.google.firebase.inject.Deferred<Any?>
