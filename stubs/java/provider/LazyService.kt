// Stand-in: Play Core's lazy provider of a service under an invented name, the provider stand-in
// com.google.android.play.core.assetpacks.n0_2.
package provider

typealias LazyService = com.google.android.play.core.assetpacks.n0_2<Any?>
