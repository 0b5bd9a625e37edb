// Stand-in: an older Koin's named scope qualifier (the served Koin 3.1.2 has StringQualifier).
package qualifier

class NamedQualifier(@JvmField val value: String) {
    override fun toString(): String = value
}
