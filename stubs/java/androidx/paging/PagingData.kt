// Stand-in for androidx.paging.PagingData (Paging 3, not served on Maven Central). One PagingData is
// one generation of paged content: it owns the PagingSource, the pages loaded from it and the load
// states, loads the first page when a collector starts it and the next page when an item near the
// end of what is loaded is read.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PagingData<Value : Any> internal constructor(
    private val source: PagingSource<Any, Value>?,
    private val config: PagingConfig,
    private val initialKey: Any?
) {
    class Snapshot<Value : Any>(val items: List<Value>, val loadStates: CombinedLoadStates)

    private val pages = ArrayList<PagingSource.LoadResult.Page<Any, Value>>()
    private var refreshState: LoadState = LoadState.NotLoading(false)
    private var appendState: LoadState = LoadState.NotLoading(false)
    private val listeners = ArrayList<(Snapshot<Value>) -> Unit>()
    private var scope: CoroutineScope? = null
    private var job: Job? = null
    private var started = false

    @Synchronized
    fun snapshot(): Snapshot<Value> = Snapshot(
        pages.flatMap { it.data },
        CombinedLoadStates(refreshState, LoadState.NotLoading(true), appendState)
    )

    /** Starts loading the first page in [scope] (once) and reports every change to [listener]. */
    fun observe(scope: CoroutineScope, listener: (Snapshot<Value>) -> Unit) {
        synchronized(this) { listeners.add(listener) }
        listener(snapshot())
        this.scope = scope
        if (!started) {
            started = true
            if (source == null) {
                refreshState = LoadState.NotLoading(true)
                appendState = LoadState.NotLoading(true)
                notifyListeners()
            } else {
                load(initialKey, config.initialLoadSize, true)
            }
        }
    }

    fun removeObserver(listener: (Snapshot<Value>) -> Unit) {
        synchronized(this) { listeners.remove(listener) }
    }

    /** Called when the item at [index] is read: asks for the next page once the read is within prefetchDistance of the end. */
    fun onItemAccessed(index: Int) {
        val loaded = synchronized(this) { pages.sumOf { it.data.size } }
        val nextKey = synchronized(this) { pages.lastOrNull()?.nextKey }
        if (index >= loaded - 1 - config.prefetchDistance && nextKey != null &&
            refreshState !is LoadState.Loading && appendState !is LoadState.Loading &&
            appendState !is LoadState.Error
        ) {
            load(nextKey, config.pageSize, false)
        }
    }

    private fun load(key: Any?, size: Int, refresh: Boolean) {
        val pagingSource = source ?: return
        val launchScope = scope ?: return
        if (refresh) refreshState = LoadState.Loading else appendState = LoadState.Loading
        notifyListeners()
        job = launchScope.launch {
            val result = try {
                pagingSource.load(PagingSource.LoadParams(key, size))
            } catch (e: Exception) {
                PagingSource.LoadResult.Error<Any, Value>(e)
            }
            synchronized(this@PagingData) {
                when (result) {
                    is PagingSource.LoadResult.Page -> {
                        pages.add(result)
                        val end = result.nextKey == null
                        if (refresh) {
                            refreshState = LoadState.NotLoading(false)
                            appendState = LoadState.NotLoading(end)
                        } else {
                            appendState = LoadState.NotLoading(end)
                        }
                    }
                    is PagingSource.LoadResult.Error -> {
                        if (refresh) refreshState = LoadState.Error(result.throwable)
                        else appendState = LoadState.Error(result.throwable)
                    }
                }
            }
            notifyListeners()
        }
    }

    private fun notifyListeners() {
        val snap = snapshot()
        val current = synchronized(this) { ArrayList(listeners) }
        current.forEach { it(snap) }
    }

    companion object {
        /** A PagingData that holds no items and loads nothing. */
        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = PagingData(null, PagingConfig(1), null)
    }
}
