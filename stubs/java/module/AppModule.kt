// Stand-in: an older Koin's module (not in the served 3.1.2): its root scope, other scopes and whether it is loaded.
package module

import org.koin.core.scope.b_2

class AppModule(@JvmField val rootScope: b_2, @JvmField val scopes: ArrayList<b_2>) {
    @JvmField
    var loaded = false
}
