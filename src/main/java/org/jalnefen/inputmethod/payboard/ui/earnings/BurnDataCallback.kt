/*
 * Turns the reply to a burn-data request into the rows of a rewards screen, working as a Retrofit
 * callback tied to one BurnM91RewardFragment. If the call fails or the reply can't be used, it
 * hides the progress view and asks the fragment to show a localized error. If the reply is good,
 * it fills the fragment's item list, inflates one key/value row per entry for each recognised
 * section of mapData, and adds bullet notes under four of those sections. Finally it copies the
 * current settings into the fragment. All of this reads and writes the fragment's binding, items,
 * dateFormat and settings fields directly, so they must be usable whenever a reply arrives, and
 * both callbacks return at once when the fragment has no activity.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.money91.R
import com.elrevik.common.models.BurnDataResponse
import com.elrevik.common.utils.ScrollStateAware
import fonts.FontManager
import app.background.StringResolver
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils
import org.jalnefen.inputmethod.payboard.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps a reference to the fragment for as long as the call is pending. Every view this class
 * touches is reached through that fragment's binding rather than passed in, so the fragment's
 * binding must still hold live views when a callback runs.
 */
class BurnDataCallback(private val fragment: BurnM91RewardFragment) :
    Callback<BurnDataResponse> {
    /**
     * Retrofit calls this when no usable HTTP reply was obtained, for example on a network error
     * or when the body can't be converted. Only the spinner and the error message change; the
     * fragment's items and settings are left as they were.
     */
    override fun onFailure(call: Call<BurnDataResponse>, t: Throwable) {
        // A null activity means the fragment is no longer attached. Reaching fragment.resources
        // would then throw, so the reply is dropped without touching any view.
        if (fragment.activity == null) return
        val binding = fragment.binding
        // Hiding the spinner comes first on every path, so it never stays visible after a reply,
        // whatever happens next.
        ViewUtils.hide(binding.rlProgressBar)
        fragment.showError(getErrorMessage(), true)
    }

    /**
     * Three checks decide the outcome. A null body, or a body whose own httpStatus is not 200,
     * shows the error. A 200 body with null data hides the spinner and does nothing more. Anything
     * else fills the screen and then applies the current settings.
     */
    override fun onResponse(
        call: Call<BurnDataResponse>,
        response: Response<BurnDataResponse>
    ) {
        // Same detachment check as in onFailure. It must come before fragment.binding is read,
        // because every later step works on those views.
        if (fragment.activity == null) return
        val binding = fragment.binding
        ViewUtils.hide(binding.rlProgressBar)
        // Retrofit returns a null body for non-2xx HTTP codes, so that case and an empty reply
        // both end in the outer else branch.
        val res = response.body()
        if (res != null) {
            val response = res
            // httpStatus is a field inside the body and is checked as well as the HTTP code. A
            // reply with HTTP code 200 that carries 500 here still ends in the error branch.
            if (response.httpStatus == 200L) {

                // When data is null, no error is shown and no section is changed. The screen keeps
                // whatever it showed before, minus the spinner.
                val burnData = response.data

                if (burnData != null) {

                    // New entries are added after any already in the list; nothing here clears it
                    // first. Two replies with three entries each leave six entries in the list.
                    if (burnData.data != null) {
                        fragment.items.addAll(burnData.data)
                    }
                    // Read once for the whole reply. Only rows whose titleKey is lastBurnDate use
                    // it.
                    val dateFormat = fragment.dateFormat

                    // With a null or empty mapData the section containers keep whatever visibility
                    // they had, and only the settings step at the end runs.
                    if (burnData.mapData != null) {

                        if (!burnData.mapData.isEmpty()) {

                            // All five section blocks start hidden, and each is shown again only
                            // when its key appears. A reply without "Trade Details", for example,
                            // leaves the trading block hidden.
                            ViewUtils.hide(binding.rlSpendDetails)
                            ViewUtils.hide(binding.rlReferralDetails)

                            ViewUtils.hide(binding.rlBurnFactor)
                            ViewUtils.hide(binding.rlPaymentDetails)
                            ViewUtils.hide(binding.rlTradingDetails)

                            // Sections are built in the map's own iteration order. Because each
                            // key fills its own container, the on-screen order of sections comes
                            // from the layout, not from this loop.
                            val keys: MutableSet<String?> = burnData.mapData.keys
                            var iterator = keys.iterator()
                            while (iterator.hasNext()) {
                                val key = iterator.next()

                                // Keys are matched exactly and case-sensitively. Any other key,
                                // including null or a key with different casing, falls into the
                                // empty else branch and adds nothing.
                                when (key) {
                                    "Burn Details" -> {

                                        // Burn Details rows go into rlRovi. This is the only
                                        // section that reformats a date value, and its notes come
                                        // from conversionNotes.
                                        ViewUtils.show(binding.rlBurnFactor)

                                        // These two are reassigned for every row, so after the
                                        // loop they point at the last inflated row's description
                                        // views, and the notes are placed there. With zero rows
                                        // they stay null and the notes are skipped.
                                        var lnrDescriptionInflate: LinearLayout? = null
                                        var rlDescription: RelativeLayout? = null

                                        // The key came from the map's own key set, so the lookup
                                        // finds an entry. Each index i produces exactly one
                                        // inflated row, in list order.
                                        for (i in burnData.mapData[key]!!.indices) {
                                            val inflater = LayoutInflater.from(fragment.context)
                                            // The container is passed as the parent with
                                            // attachToRoot false. The row gets layout params
                                            // suited to rlRovi but is not attached yet; addView at
                                            // the end of the iteration attaches it once its texts
                                            // and colors are set.
                                            val view = inflater.inflate(
                                                R.layout.single_row_burn_data,
                                                binding.rlRovi,
                                                false
                                            )

                                            // The row layout must contain txtKey and txtValue. The
                                            // !! turns a missing id into an immediate
                                            // NullPointerException instead of a blank row.
                                            var txtKey: TextView = view.findViewById<TextView>(R.id.txtKey)!!
                                            var txtValue: TextView = view.findViewById<TextView>(R.id.txtValue)!!
                                            lnrDescriptionInflate = view.findViewById(R.id.lnrDescriptionInflate)
                                            rlDescription = view.findViewById(R.id.rlDescription)

                                            // The default style is a bold key and a regular value.
                                            // The highlight branch below replaces the key's
                                            // typeface and recolors both texts.
                                            txtKey.typeface = FontManager.getInstance()
                                                .getBoldTypeface(fragment.activity)
                                            txtValue.typeface = FontManager.getInstance()
                                                .getTypeface(fragment.activity)
                                            txtKey.text = burnData.mapData[key]?.get(i)?.title

                                            // Kotlin's String?.equals with ignoreCase false is an
                                            // exact, null-tolerant comparison. A null entry or a
                                            // null titleKey gives false, so such rows fall through
                                            // to the plain else branch.
                                            if (burnData.mapData.get(key)
                                                    ?.get(i)?.titleKey.equals("lastBurnDate", false)
                                            ) {

                                                // TextUtils.isEmpty is true for both null and "", so
                                                // a missing value shows as blank rather than as the
                                                // text "null".
                                                if (TextUtils.isEmpty(
                                                        burnData.mapData.get(key)
                                                            ?.get(i)?.value
                                                    )
                                                ) {
                                                    txtValue.text = ""
                                                } else {


                                                    // A value of exactly "-" is shown unchanged rather
                                                    // than parsed, since toLong on it would throw.
                                                    if (burnData.mapData.get(key)
                                                            ?.get(i)?.value.equals("-", false)
                                                    ) {
                                                        txtValue.text = burnData.mapData.get(key)
                                                            ?.get(i)?.value
                                                    } else {
                                                        // The value is parsed as a Long and handed to the
                                                        // fragment's dateFormat. The resulting string is
                                                        // then split into words so that an ordinal suffix
                                                        // can be attached to the first word.
                                                        try {
                                                            val timestamp: Long? =
                                                                burnData.mapData[key]?.get(i)?.value?.toLong()
                                                            val formattedDate =
                                                                dateFormat.format(timestamp)
                                                            // Splitting on single spaces treats the first word
                                                            // as a day number. For a formatted string "5 X Y",
                                                            // parts is ["5", "X", "Y"], and the result is "5"
                                                            // followed by AppUtils.getOrdinalSuffix(5), then " X
                                                            // Y".
                                                            val parts = formattedDate.split(" ")

                                                            var formattedDateNew = ""
                                                            // This loop's i shadows the row index i. Inside it,
                                                            // i is the word position, so any code added here
                                                            // that needs the row entry can't use i.
                                                            for (i in parts.indices) {
                                                                if (i == 0) {
                                                                    // Day number followed by its ordinal suffix
                                                                    formattedDateNew += parts[i] + AppUtils.getOrdinalSuffix(
                                                                        parts[i].toInt()
                                                                    ) + " "
                                                                } else {
                                                                    // Every word, including the last, gets a trailing
                                                                    // space, and trim below removes the final one. "5 X
                                                                    // Y" becomes "5<suffix> X Y " before trimming.
                                                                    formattedDateNew += parts[i] + " "
                                                                }
                                                            }

                                                            txtValue.text = formattedDateNew.trim()

                                                        } catch (e: Exception) {
                                                            // Fallback when the suffix step fails: the plain
                                                            // formatted date. A value that is not a number is
                                                            // shown as it is.
                                                            val rawValue = burnData.mapData[key]?.get(i)?.value
                                                            // Two steps in the try can throw. toLong fails on a
                                                            // non-numeric value, and toInt fails when the first
                                                            // formatted word isn't a number. toLongOrNull
                                                            // separates the two cases: "abc" gives null and is
                                                            // shown as "abc", while a numeric value whose
                                                            // formatted first word isn't a number is shown as
                                                            // the plain formatted date.
                                                            val rawTimestamp = rawValue?.toLongOrNull()
                                                            txtValue.text =
                                                                if (rawTimestamp != null) dateFormat.format(rawTimestamp) else rawValue
                                                        }
                                                    }
                                                }

                                            } else if (burnData.mapData.get(key)
                                                    ?.get(i)?.titleKey.equals("totalRewardsEligibleForBurn", false)
                                            ) {


                                                // Rows keyed totalRewardsEligibleForBurn are
                                                // highlighted. The key drops its bold face, and both
                                                // texts take the yellow_DAA71D color. Colors are set
                                                // only in this branch, so other rows keep the colors
                                                // from the row layout.
                                                txtKey.typeface = FontManager.getInstance()
                                                    .getTypeface(fragment.activity)
                                                txtKey.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        fragment.resources,
                                                        R.color.yellow_DAA71D,
                                                        null
                                                    )
                                                )
                                                // Unlike the date case, this value is shown as the
                                                // raw string, with no parsing.
                                                txtValue.text =
                                                    burnData.mapData.get(key)?.get(i)?.value

                                                txtValue.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        fragment.resources,
                                                        R.color.yellow_DAA71D,
                                                        null
                                                    )
                                                )
                                            } else {
                                                // Every other titleKey shows its value as given. A
                                                // null value clears the text rather than printing
                                                // "null".
                                                txtValue.text =
                                                    burnData.mapData.get(key)?.get(i)?.value

                                            }

                                            // The row is attached only after it is fully styled,
                                            // so it appears in rlRovi in the same order as the
                                            // entries in the list.
                                            binding.rlRovi.addView(view)
                                        } // for loop

                                        // Notes are read from the top-level burnData, not from the
                                        // section's entries, so they appear only when a "Burn
                                        // Details" key is present.
                                        val array : MutableList<String>? = burnData.conversionNotes

                                        if (array != null) {

                                            // The notes block has three outcomes. A non-empty list
                                            // shows the last row's description area and adds one
                                            // bullet line per string. An empty list and a null
                                            // list both hide that area.
                                            if (0 < array.size) {

                                                if (rlDescription != null) ViewUtils.show(rlDescription)

                                                // One TextView is created per note. With three
                                                // strings, three views are added in list order.
                                                val numberOfTextViews = array.size

                                                var textViewLayout: ViewGroup.LayoutParams

                                                // Create TextView dynamically and add them to the LinearLayout created
                                                for (v in 0 until numberOfTextViews) {

                                                    // The row layout supplies only the notes container,
                                                    // so each note is built in code and themed from the
                                                    // activity.
                                                    val textView = TextView(fragment.activity)


                                                    // The params must be LinearLayout.LayoutParams,
                                                    // because the view goes into a LinearLayout and the
                                                    // cast below expects exactly that type.
                                                    textView.layoutParams =
                                                        LinearLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                                        )

                                                    // The id is the note's index, so 0 for the first
                                                    // note and 1 for the next, restarting for every
                                                    // section.
                                                    textView.id = v
                                                    // The float textSize setter works in scaled pixels,
                                                    // so 12 follows the user's font-size setting.
                                                    textView.textSize = 12f

                                                    // The top margin is written into the params object
                                                    // the view already holds, so it takes effect without
                                                    // creating new params. Every note, including the
                                                    // first, gets the same top gap.
                                                    textViewLayout = textView.layoutParams
                                                    (textViewLayout as LinearLayout.LayoutParams).setMargins(
                                                        0,
                                                        org.jalnefen.inputmethod.payboard.utils.merged.h_2.r(8),
                                                        0,
                                                        0
                                                    )

                                                    // Set the updated LayoutParams back to the TextView
                                                    textView.layoutParams = textView.layoutParams

                                                    // The color is resolved through the TextView's own
                                                    // resources with no theme, giving the plain gray_72
                                                    // resource value.
                                                    textView.setTextColor(
                                                        ResourcesCompat.getColor(
                                                            textView.resources,
                                                            R.color.gray_72,
                                                            null
                                                        )
                                                    )

                                                    // Set the compound drawable to be drawn on the start side of the text
                                                    textView.setCompoundDrawablesWithIntrinsicBounds(
                                                        R.drawable.bullets_hand,
                                                        0,
                                                        0,
                                                        0
                                                    )

                                                    // This sets the space between the bullet_hand
                                                    // drawable placed at the start and the note text.
                                                    textView.compoundDrawablePadding = org.jalnefen.inputmethod.payboard.utils.merged.h_2.r(4)

                                                    // Notes use the regular face, while row keys use
                                                    // bold, which keeps the two visually apart.
                                                    textView.typeface = FontManager.getInstance()
                                                        .getRegularTypeface(fragment.activity)
                                                    textView.text = array.get(v)

                                                    // The ?. skips the add when no row was inflated and
                                                    // the container is still null, so the note is
                                                    // dropped without error.
                                                    lnrDescriptionInflate?.addView(textView)
                                                }


                                            } else {

                                                // An empty list hides the description area that the
                                                // layout may show by default.
                                                if (rlDescription != null) ViewUtils.hide(rlDescription)
                                            }
                                        }

                                        // This is checked separately from the branch above.
                                        // Together they hide the description area whenever there
                                        // are no notes to list.
                                        if (array == null) {

                                            if (rlDescription != null) ViewUtils.hide(rlDescription)
                                        }

                                    }

                                    "Trade Details" -> {

                                        // Trade Details uses the same row scheme as Burn Details,
                                        // but writes into rlTradingDynamic and takes its notes
                                        // from tradingNotes. Values are always shown as plain
                                        // text, with no date handling.
                                        ViewUtils.show(binding.rlTradingDetails)

                                        var lnrDescriptionInflate: LinearLayout? = null
                                        var rlDescription: RelativeLayout? = null

                                        // One row per entry, attached in list order. After the
                                        // loop, the description views again point at the last row.
                                        for (i in burnData.mapData[key]!!.indices) {
                                            val inflater = LayoutInflater.from(fragment.context)
                                            val view = inflater.inflate(
                                                R.layout.single_row_burn_data,
                                                binding.rlTradingDynamic,
                                                false
                                            )

                                            var txtKey: TextView = view.findViewById<TextView>(R.id.txtKey)!!
                                            var txtValue: TextView = view.findViewById<TextView>(R.id.txtValue)!!
                                            lnrDescriptionInflate = view.findViewById(R.id.lnrDescriptionInflate)
                                            rlDescription = view.findViewById(R.id.rlDescription)

                                            txtKey.typeface = FontManager.getInstance()
                                                .getBoldTypeface(fragment.activity)
                                            txtValue.typeface = FontManager.getInstance()
                                                .getTypeface(fragment.activity)
                                            txtKey.text = burnData.mapData[key]?.get(i)?.title
                                            // Here the value is set before the highlight check,
                                            // which changes only typeface and colors, never the
                                            // text.
                                            txtValue.text = burnData.mapData[key]?.get(i)?.value

                                            // The same exact, null-tolerant match as in Burn
                                            // Details. Only totalRewardsEligibleForBurn gets the
                                            // yellow highlight.
                                            if (burnData.mapData?.get(key)?.get(i)?.titleKey
                                                    .equals("totalRewardsEligibleForBurn", false)
                                            ) {

                                                txtKey.typeface = FontManager.getInstance()
                                                    .getTypeface(fragment.activity)
                                                txtKey.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        fragment.resources,
                                                        R.color.yellow_DAA71D,
                                                        null
                                                    )
                                                )

                                                txtValue.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        fragment.resources,
                                                        R.color.yellow_DAA71D,
                                                        null
                                                    )
                                                )
                                            }

                                            // Attached after styling, so rows appear in entry
                                            // order.
                                            binding.rlTradingDynamic.addView(view)
                                        } // for loop

                                        // tradingNotes feeds the same three-way notes handling
                                        // used for conversionNotes.
                                        val array : MutableList<String>? = burnData.tradingNotes

                                        if (array != null) {

                                            if (0 < array.size) {

                                                // Only the last trade row's description area is
                                                // shown. Earlier rows keep the default visibility
                                                // from their layout.
                                                if (rlDescription != null) ViewUtils.show(rlDescription)

                                                val numberOfTextViews = array.size

                                                var textViewLayout: ViewGroup.LayoutParams

                                                // Create TextView dynamically and add them to the LinearLayout created
                                                for (v in 0 until numberOfTextViews) {

                                                    val textView = TextView(fragment.activity)


                                                    textView.layoutParams =
                                                        LinearLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                                        )

                                                    textView.id = v

                                                    textView.textSize = 12f

                                                    textViewLayout = textView.layoutParams
                                                    (textViewLayout as LinearLayout.LayoutParams).setMargins(
                                                        0,
                                                        org.jalnefen.inputmethod.payboard.utils.merged.h_2.r(8),
                                                        0,
                                                        0
                                                    )

                                                    // Set the updated LayoutParams back to the TextView
                                                    textView.layoutParams = textView.layoutParams

                                                    textView.setTextColor(
                                                        ResourcesCompat.getColor(
                                                            textView.resources,
                                                            R.color.gray_72,
                                                            null
                                                        )
                                                    )

                                                    // Set the compound drawable to be drawn on the start side of the text
                                                    textView.setCompoundDrawablesWithIntrinsicBounds(
                                                        R.drawable.bullets_hand,
                                                        0,
                                                        0,
                                                        0
                                                    )

                                                    textView.compoundDrawablePadding = org.jalnefen.inputmethod.payboard.utils.merged.h_2.r(4)

                                                    textView.typeface = FontManager.getInstance()
                                                        .getRegularTypeface(fragment.activity)
                                                    textView.text = array.get(v)

                                                    // Notes are added under the last trade row. If the
                                                    // section had no rows, they are skipped.
                                                    lnrDescriptionInflate?.addView(textView)
                                                }


                                            } else {

                                                if (rlDescription != null) ViewUtils.hide(rlDescription)
                                            }
                                        }

                                        // A null tradingNotes hides the description area, just as
                                        // an empty list does.
                                        if (array == null) {

                                            if (rlDescription != null) ViewUtils.hide(rlDescription)
                                        }

                                    }

                                    "Spend Details" -> {

                                        // Spend Details follows the same scheme, writing rows into
                                        // rlRewardSpent and taking its notes from utilityNotes.
                                        ViewUtils.show(binding.rlSpendDetails)

                                        var lnrDescriptionInflate: LinearLayout? = null
                                        var rlDescription: RelativeLayout? = null

                                        // The lookup cannot miss, because the key comes from the
                                        // map itself. Each entry gives one row.
                                        for (i in burnData.mapData[key]!!.indices) {
                                            val inflater = LayoutInflater.from(fragment.context)
                                            val view = inflater.inflate(
                                                R.layout.single_row_burn_data,
                                                binding.rlRewardSpent,
                                                false
                                            )

                                            var txtKey: TextView = view.findViewById<TextView>(R.id.txtKey)!!
                                            var txtValue: TextView = view.findViewById<TextView>(R.id.txtValue)!!
                                            lnrDescriptionInflate = view.findViewById(R.id.lnrDescriptionInflate)
                                            rlDescription = view.findViewById(R.id.rlDescription)

                                            txtKey.typeface = FontManager.getInstance()
                                                .getBoldTypeface(fragment.activity)
                                            txtValue.typeface = FontManager.getInstance()
                                                .getTypeface(fragment.activity)
                                            txtKey.text = burnData.mapData[key]?.get(i)?.title
                                            // The plain value is set first. The highlight branch
                                            // below only restyles it.
                                            txtValue.text = burnData.mapData[key]?.get(i)?.value

                                            if (burnData.mapData?.get(key)?.get(i)?.titleKey
                                                    .equals("totalRewardsEligibleForBurn", false)
                                            ) {

                                                txtKey.typeface = FontManager.getInstance()
                                                    .getTypeface(fragment.activity)
                                                txtKey.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        fragment.resources,
                                                        R.color.yellow_DAA71D,
                                                        null
                                                    )
                                                )

                                                txtValue.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        fragment.resources,
                                                        R.color.yellow_DAA71D,
                                                        null
                                                    )
                                                )
                                            }

                                            // Each spend row is attached after styling, in entry
                                            // order.
                                            binding.rlRewardSpent.addView(view)
                                        } // for loop

                                        // utilityNotes goes through the same empty/null/non-empty
                                        // handling as the other sections.
                                        val array : MutableList<String>? = burnData.utilityNotes

                                        if (array != null) {

                                            if (0 < array.size) {

                                                if (rlDescription != null) ViewUtils.show(rlDescription)

                                                val numberOfTextViews = array.size

                                                var textViewLayout: ViewGroup.LayoutParams

                                                // Create TextView dynamically and add them to the LinearLayout created
                                                for (v in 0 until numberOfTextViews) {

                                                    val textView = TextView(fragment.activity)


                                                    textView.layoutParams =
                                                        LinearLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                                        )

                                                    textView.id = v

                                                    textView.textSize = 12f

                                                    textViewLayout = textView.layoutParams
                                                    (textViewLayout as LinearLayout.LayoutParams).setMargins(
                                                        0,
                                                        org.jalnefen.inputmethod.payboard.utils.merged.h_2.r(8),
                                                        0,
                                                        0
                                                    )

                                                    // Set the updated LayoutParams back to the TextView
                                                    textView.layoutParams = textView.layoutParams

                                                    textView.setTextColor(
                                                        ResourcesCompat.getColor(
                                                            textView.resources,
                                                            R.color.gray_72,
                                                            null
                                                        )
                                                    )

                                                    // Set the compound drawable to be drawn on the start side of the text
                                                    textView.setCompoundDrawablesWithIntrinsicBounds(
                                                        R.drawable.bullets_hand,
                                                        0,
                                                        0,
                                                        0
                                                    )

                                                    textView.compoundDrawablePadding = org.jalnefen.inputmethod.payboard.utils.merged.h_2.r(4)

                                                    textView.typeface = FontManager.getInstance()
                                                        .getRegularTypeface(fragment.activity)
                                                    textView.text = array.get(v)

                                                    // The ?. leaves notes out when the section produced
                                                    // no rows.
                                                    lnrDescriptionInflate?.addView(textView)
                                                }


                                            } else {

                                                if (rlDescription != null) ViewUtils.hide(rlDescription)
                                            }
                                        }

                                        if (array == null) {

                                            if (rlDescription != null) ViewUtils.hide(rlDescription)
                                        }

                                    }

                                    "Payment Details" -> {

                                        // Payment Details writes rows into rlPaymentsDynamic and
                                        // takes its notes from paymentNotes, handled the same way
                                        // as in the sections above.
                                        ViewUtils.show(binding.rlPaymentDetails)

                                        var lnrDescriptionInflate: LinearLayout? = null
                                        var rlDescription: RelativeLayout? = null

                                        for (i in burnData.mapData[key]!!.indices) {
                                            val inflater = LayoutInflater.from(fragment.context)
                                            val view = inflater.inflate(
                                                R.layout.single_row_burn_data,
                                                binding.rlPaymentsDynamic,
                                                false
                                            )

                                            var txtKey: TextView = view.findViewById<TextView>(R.id.txtKey)!!
                                            var txtValue: TextView = view.findViewById<TextView>(R.id.txtValue)!!
                                            lnrDescriptionInflate = view.findViewById(R.id.lnrDescriptionInflate)
                                            rlDescription = view.findViewById(R.id.rlDescription)

                                            txtKey.typeface = FontManager.getInstance()
                                                .getBoldTypeface(fragment.activity)
                                            txtValue.typeface = FontManager.getInstance()
                                                .getTypeface(fragment.activity)
                                            txtKey.text = burnData.mapData[key]?.get(i)?.title
                                            // Plain value text; the check below changes only fonts
                                            // and colors.
                                            txtValue.text = burnData.mapData[key]?.get(i)?.value

                                            if (burnData.mapData?.get(key)?.get(i)?.titleKey
                                                    .equals("totalRewardsEligibleForBurn", false)
                                            ) {

                                                txtKey.typeface = FontManager.getInstance()
                                                    .getTypeface(fragment.activity)
                                                txtKey.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        fragment.resources,
                                                        R.color.yellow_DAA71D,
                                                        null
                                                    )
                                                )

                                                txtValue.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        fragment.resources,
                                                        R.color.yellow_DAA71D,
                                                        null
                                                    )
                                                )
                                            }

                                            // Attached after styling, keeping entry order.
                                            binding.rlPaymentsDynamic.addView(view)
                                        } // for loop
                                        // paymentNotes follows the same three outcomes: show and
                                        // fill, hide when empty, hide when null.
                                        val array : MutableList<String>? = burnData.paymentNotes

                                        if (array != null) {

                                            if (0 < array.size) {

                                                if (rlDescription != null) ViewUtils.show(rlDescription)

                                                val numberOfTextViews = array.size

                                                var textViewLayout: ViewGroup.LayoutParams

                                                // Create TextView dynamically and add them to the LinearLayout created
                                                for (v in 0 until numberOfTextViews) {

                                                    val textView = TextView(fragment.activity)


                                                    textView.layoutParams =
                                                        LinearLayout.LayoutParams(
                                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                                        )

                                                    textView.id = v
                                                    textView.textSize = 12f

                                                    textViewLayout = textView.layoutParams
                                                    (textViewLayout as LinearLayout.LayoutParams).setMargins(
                                                        0,
                                                        org.jalnefen.inputmethod.payboard.utils.merged.h_2.r(8),
                                                        0,
                                                        0
                                                    )

                                                    // Set the updated LayoutParams back to the TextView
                                                    textView.layoutParams = textView.layoutParams

                                                    textView.setTextColor(
                                                        ResourcesCompat.getColor(
                                                            textView.resources,
                                                            R.color.gray_72,
                                                            null
                                                        )
                                                    )

                                                    // Set the compound drawable to be drawn on the start side of the text
                                                    textView.setCompoundDrawablesWithIntrinsicBounds(
                                                        R.drawable.bullets_hand,
                                                        0,
                                                        0,
                                                        0
                                                    )

                                                    textView.compoundDrawablePadding = org.jalnefen.inputmethod.payboard.utils.merged.h_2.r(4)

                                                    textView.typeface = FontManager.getInstance()
                                                        .getRegularTypeface(fragment.activity)
                                                    textView.text = array.get(v)

                                                    // Notes are added under the last payment row.
                                                    // Without rows they are dropped.
                                                    lnrDescriptionInflate?.addView(textView)
                                                }


                                            } else {

                                                if (rlDescription != null) ViewUtils.hide(rlDescription)
                                            }
                                        }

                                        if (array == null) {

                                            if (rlDescription != null) ViewUtils.hide(rlDescription)
                                        }

                                    }

                                    "Referral Details" -> {

                                        // Referral Details is the only section with no notes list.
                                        // Rows go into rlLastActiveUser, and no description area
                                        // is shown or hidden, so each row keeps the layout's
                                        // default for it.
                                        ViewUtils.show(binding.rlReferralDetails)

                                        // One row per entry. The highlight check still applies, in
                                        // case a referral entry carries
                                        // totalRewardsEligibleForBurn.
                                        for (i in burnData.mapData[key]!!.indices) {
                                            val inflater = LayoutInflater.from(fragment.context)
                                            val view: View = inflater.inflate(
                                                R.layout.single_row_burn_data,
                                                binding.rlLastActiveUser,
                                                false
                                            )

                                            val txtKey: TextView = view.findViewById<TextView>(R.id.txtKey)!!
                                            val txtValue: TextView = view.findViewById<TextView>(R.id.txtValue)!!

                                            txtKey.typeface = FontManager.getInstance()
                                                .getBoldTypeface(fragment.activity)
                                            txtValue.typeface = FontManager.getInstance()
                                                .getTypeface(fragment.activity)
                                            txtKey.text = burnData.mapData[key]?.get(i)?.title
                                            txtValue.text = burnData.mapData[key]?.get(i)?.value

                                            if (burnData.mapData?.get(key)?.get(i)?.titleKey
                                                    .equals("totalRewardsEligibleForBurn", false)
                                            ) {

                                                txtKey.typeface = FontManager.getInstance()
                                                    .getTypeface(fragment.activity)
                                                txtKey.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        fragment.resources,
                                                        R.color.yellow_DAA71D,
                                                        null
                                                    )
                                                )

                                                txtValue.setTextColor(
                                                    ResourcesCompat.getColor(
                                                        fragment.resources,
                                                        R.color.yellow_DAA71D,
                                                        null
                                                    )
                                                )

                                            }
                                            // Each referral row is attached after styling, in
                                            // entry order.
                                            binding.rlLastActiveUser.addView(view)
                                        } // for loop
                                    }

                                    else -> {

                                    }
                                }

                            } // while iterator


                        } // if
                    } // mapData

                    // This runs for every non-null data, whether or not mapData had sections.
                    // rewardBalance takes roviTokenBurnPrice and burnFactor takes roviTokenEarn.
                    fragment.rewardBalance = burnData.currentSetting.roviTokenBurnPrice
                    fragment.burnFactor = burnData.currentSetting.roviTokenEarn
                    // Only roviTokenEarn is shown. The text is its plain toString result, with no
                    // formatting, grouping or rounding.
                    val burnFactor = burnData.currentSetting.roviTokenEarn.toString()
                    binding.tvRoviTokenEarnValue.text = burnFactor

                } // if (burnData != null)

            } else {
                // A body arrived, but its own httpStatus is not 200. Nothing is added to the
                // fragment's items.
                fragment.showError(getErrorMessage(), true)
            }

        } else {
            // No body arrived, which covers non-2xx HTTP codes as well as an empty reply.
            fragment.showError(getErrorMessage(), true)
        }
    }

    // Localized "something went wrong" text, with escaped line breaks turned into real ones
    private fun getErrorMessage(): String {
        // Returns "" when there is no activity, since resources can't be read without it.
        val activity = fragment.activity ?: return ""
        var message = ""
        val applicationContext = activity.applicationContext
        // Only an application context that is ScrollStateAware gets the localized lookup, and it
        // is then cast to PayBoardIndicApplication for its languageStrings. For any other context
        // the message stays "", and the error is shown with empty text.
        if (applicationContext != null && applicationContext is ScrollStateAware) {
            // The resolver's result is taken as a nullable String. When it is null, the app's own
            // resource string is used instead.
            message = StringResolver.getString(
                applicationContext,
                R.string.oops_something_went_wrong,
                (applicationContext as PayBoardIndicApplication).languageStrings
            ) as String? ?: activity.resources.getString(R.string.oops_something_went_wrong)
        }
        // Stored texts may contain a backslash followed by n as two characters. replace turns
        // "Oops\nRetry" written that way into two real lines, and text that already has real line
        // breaks is unchanged.
        return message.replace("\\n", "\n")
    }
}
