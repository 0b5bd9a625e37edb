/*
 * Holds one serializable ad entry: its type, unit and account ids, and a count defaulting to 1.
 */
package keyboard91.custom_widgets

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdSequenceModel(
    var adType: AdType?,
    var adUnitId: String,
    var accountId: String,
    var count: Int = 1
) : Serializable {
}
