// Stand-in: an older Koin's bean definition under an obfuscated name (not in the served 3.1.2).
package org.koin.core.definition

class a_2(@JvmField val name: String) {
    override fun toString(): String = "[Bean:$name]"
}
