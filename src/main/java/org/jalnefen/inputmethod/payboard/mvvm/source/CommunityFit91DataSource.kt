/*
 * Supplies the Paging library with step-count records, one page per load, keyed by a zero-based
 * page index. Paging only moves forward, because prevKey is always null. When the first page has
 * records, the load also posts the total rewards figure to CommunityDataHolder. Any exception
 * during a load becomes LoadResult.Error instead of propagating.
 */
package org.jalnefen.inputmethod.payboard.mvvm.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.elrevik.common.utils.CommunityDataHolder
import org.jalnefen.inputmethod.payboard.mvvm.repository.ApiRepository

class CommunityFit91DataSource(private val repo: ApiRepository) : PagingSource<Int, Any>() {

    /**
     * The key is chosen next to the anchor page. With prevKey 2 the refresh key is 3; with no
     * prevKey and nextKey 4 it is 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { achor ->
            state.closestPageToPosition(achor)?.let { anchorPage ->
                anchorPage.prevKey?.let { it + 1 } ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A null key marks the initial load, which starts at page 0.
            val page = params.key ?: 0
            val response = repo.api.fetchUserStepsCount(page)
            val list = response.userStepsCountData
            // An empty page ends paging, because a null nextKey stops further loads.
            val nextKey = if (response.userStepsCountData.isEmpty()) {
                null
            } else {
                if (page == 0) {
                    response.totalM91RewardsCollected?.let {
                        CommunityDataHolder.totalM91Rewards.postValue(it)
                    }
                }
                // The next key comes from the server's pageIndex rather than the requested page,
                // so pageIndex 0 gives key 1. A null pageIndex throws and turns into an error
                // result.
                response.pageIndex!! + 1
            }
            LoadResult.Page(
                data = list,
                prevKey = null,
                nextKey = nextKey
            )

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
