// Stand-in for androidx.paging's cachedIn (Paging 3, not served on Maven Central): shares the latest
// PagingData in [scope], so collectors that come back (a re-created screen) keep the loaded pages.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)
