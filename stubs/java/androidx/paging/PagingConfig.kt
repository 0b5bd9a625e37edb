// Stand-in for androidx.paging.PagingConfig (Paging 3, not served on Maven Central): the page size
// and how close to the end of the loaded items the next page is requested.
package androidx.paging

class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3
)
