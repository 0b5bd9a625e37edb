// Stand-in for androidx.paging.compose (paging-compose, not served on Maven Central): the paged
// items of a Flow<PagingData> as Compose state; reading an item may load the next page.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {
    private var items by mutableStateOf<List<T>>(emptyList())
    private var current: PagingData<T>? = null

    var loadState by mutableStateOf(
        CombinedLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false))
    )
        private set

    val itemCount: Int
        get() = items.size

    operator fun get(index: Int): T? {
        current?.onItemAccessed(index)
        return items.getOrNull(index)
    }

    fun peek(index: Int): T? = items.getOrNull(index)

    internal suspend fun collectPagingData() {
        flow.collectLatest { data ->
            coroutineScope {
                val listener: (PagingData.Snapshot<T>) -> Unit = { snap ->
                    items = snap.items
                    loadState = snap.loadStates
                }
                current = data
                data.observe(this, listener)
                try {
                    CompletableDeferred<Unit>().await()
                } finally {
                    data.removeObserver(listener)
                }
            }
        }
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val lazyPagingItems = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(lazyPagingItems) {
        lazyPagingItems.collectPagingData()
    }
    return lazyPagingItems
}
