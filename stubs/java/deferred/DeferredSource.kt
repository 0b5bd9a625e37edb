// Stand-in: Firebase's deferred component under an invented name, the served
// com.google.firebase.inject.Deferred.
package deferred

typealias DeferredSource = com.google.firebase.inject.Deferred<Any?>
