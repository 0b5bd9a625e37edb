package chat.ui.adapters

import android.os.Handler
import android.os.Looper
import android.widget.Filter
import com.elrevik.common.models.CoinListResponse

class CoinFilter(private val adapter: CoinListAdapter) : Filter() {

    /**
     * Runs on the filter's worker thread, so the scroll-to-top below is posted to the main looper
     * rather than done here.
     */
    override fun performFiltering(constraint: CharSequence): FilterResults {
        val query = constraint.toString()
        val results = FilterResults()

        if (query.isEmpty()) {
            // An empty query restores the full list, currentItems itself.
            results.values = adapter.currentItems
            val clickHandler = adapter.dialogRef
            if (clickHandler != null) {
                try {
                    // Scroll the dialog's list back to the top once the full list is shown
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(clickHandler.dialog, 4), 300)
                } catch (e: Exception) {

                    e.message
                }
            }

        } else {
            val filtered = ArrayList<CoinListResponse.Coin>()
            for (coin in adapter.currentItems) {
                // Case-insensitive substring match in the default locale; the second test also
                // matches the raw constraint as typed.
                if (coin.name?.lowercase(java.util.Locale.getDefault())?.contains(query.lowercase(java.util.Locale.getDefault())) == true
                  ||   coin.name?.contains(constraint) == true) {
                    filtered.add(coin)
                }

            }
            results.values = filtered
        }

        return results
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults) {
        // The adapter copies the results into filteredItems once it has taken them as its list; a
        // non-list value reaches the adapter as null.
        adapter.submitListWithFilter(results.values as? List<CoinListResponse.Coin>, true)

    }
}
