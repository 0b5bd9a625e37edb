// Stand-in: an older Koin's scope definition, scope and bean registry under obfuscated names (not in the served 3.1.2).
package org.koin.core.scope

import com.google.firebase.messaging.t_2
import tree.TreeRoot

/** A scope definition: its qualifier, whether it is the root, and its beans. */
class b_2(@JvmField val a: Any?, @JvmField val b: Boolean, @JvmField val c: HashSet<Any?>) {
    companion object {
        /** The root scope's qualifier, named "-Root-". */
        @JvmField
        val d = TreeRoot()

        /** Adds a bean to an existing definition. */
        @JvmStatic
        fun a(existing: b_2, bean: org.koin.core.definition.a_2) {
            existing.c.add(bean)
        }
    }
}

/** A live scope: its linked scopes, its bean registry and its definition. */
class a_2(@JvmField val d: b_2, koin: t_2) {
    @JvmField
    val a = ArrayList<a_2>()

    @JvmField
    val b = Registry(koin, this)
}

/** A scope's saved beans. */
class Registry(@JvmField val koin: Any, @JvmField val scope: Any) {
    @JvmField
    val beans = ArrayList<org.koin.core.definition.a_2>()

    fun save(bean: org.koin.core.definition.a_2) {
        beans.add(bean)
    }
}
