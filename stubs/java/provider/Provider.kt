// Stand-in: Play Core's internal providers (not served): a value source, and its lazy form.
package provider

interface Provider {
    fun get(): Any
}

object Providers {
    /** The source's value is fetched on the first get() and kept. */
    @JvmStatic
    fun lazy(source: Provider): Provider = object : Provider {
        private val value by kotlin.lazy { source.get() }
        override fun get(): Any = value
    }
}
