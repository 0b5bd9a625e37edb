// Stand-in: a later Sentry's propagation baggage under an obfuscated name (not in the served 6.4.0): four values copied as they are.
package io.sentry

class c_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
