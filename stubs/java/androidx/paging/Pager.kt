// Stand-in for androidx.paging.Pager (Paging 3, not served on Maven Central): a Flow of PagingData,
// each collection starting a new generation from a fresh PagingSource of the factory.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    @Suppress("UNCHECKED_CAST")
    val flow: Flow<PagingData<Value>> = flow {
        emit(PagingData(pagingSourceFactory() as PagingSource<Any, Value>, config, initialKey))
    }
}
