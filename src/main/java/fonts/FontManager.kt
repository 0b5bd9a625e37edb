package fonts

import android.content.Context
import android.graphics.Typeface

/**
 * The app's typefaces: regular text, medium weight for titles, buttons and amounts, and bold.
 * Each is created once and shared. Java callers use the static forms, Kotlin callers go through
 * getInstance().
 */
object FontManager {

    private const val FAMILY_REGULAR = "sans-serif"
    private const val FAMILY_MEDIUM = "sans-serif-medium"

    private val regular: Typeface by lazy { Typeface.create(FAMILY_REGULAR, Typeface.NORMAL) }
    private val medium: Typeface by lazy { Typeface.create(FAMILY_MEDIUM, Typeface.NORMAL) }
    private val bold: Typeface by lazy { Typeface.create(FAMILY_REGULAR, Typeface.BOLD) }
    private val assetFonts = HashMap<String, Typeface>()

    @JvmStatic
    fun getInstance(): FontManager = this

    /** A font file from the app's assets, e.g. "fonts/space_grotesk_medium.ttf", loaded once. */
    @JvmStatic
    fun getTypeface(context: Context?, assetPath: String): Typeface = synchronized(assetFonts) {
        assetFonts.getOrPut(assetPath) { Typeface.createFromAsset(context!!.assets, assetPath) }
    }

    @JvmStatic fun getTypeface(context: Context?): Typeface = regular
    @JvmStatic fun typeface(context: Context?): Typeface = regular
    @JvmStatic fun getRegularFont(context: Context?): Typeface = regular
    @JvmStatic fun getRegularTypeface(context: Context?): Typeface = regular
    @JvmStatic fun getDefaultTypeface(context: Context?): Typeface = regular
    @JvmStatic fun getBodyTypeface(context: Context?): Typeface = regular
    @JvmStatic fun getDescriptionTypeface(context: Context?): Typeface = regular
    @JvmStatic fun getTextTypeface(context: Context?): Typeface = regular
    @JvmStatic fun getHintTypeface(context: Context?): Typeface = regular
    @JvmStatic fun getLabelTypeface(context: Context?): Typeface = regular
    @JvmStatic fun getSubtitleTypeface(context: Context?): Typeface = regular
    @JvmStatic fun getSecondaryTypeface(context: Context?): Typeface = regular
    @JvmStatic fun getNameTypeface(context: Context?): Typeface = regular
    @JvmStatic fun getLinkTypeface(context: Context?): Typeface = regular
    @JvmStatic fun getLocalizedFont(context: Context?): Typeface = regular
    @JvmStatic fun getTimeTypeface(context: Context?): Typeface = regular

    @JvmStatic fun getMediumTypeface(context: Context?): Typeface = medium
    @JvmStatic fun getButtonTypeface(context: Context?): Typeface = medium
    @JvmStatic fun getCategoryTitleTypeface(context: Context?): Typeface = medium
    @JvmStatic fun getCountTypeface(context: Context?): Typeface = medium
    @JvmStatic fun getHeaderTypeface(context: Context?): Typeface = medium
    @JvmStatic fun getHeadingTypeface(context: Context?): Typeface = medium
    @JvmStatic fun getHomeTitleTypeface(context: Context?): Typeface = medium
    @JvmStatic fun getPrimaryTypeface(context: Context?): Typeface = medium
    @JvmStatic fun getTitleTypeface(context: Context?): Typeface = medium
    @JvmStatic fun getAccentTypeface(context: Context?): Typeface = medium
    @JvmStatic fun getAmountTypeface(context: Context?): Typeface = medium

    /** The clock and date face of the lock screen: the app's Dosis Medium asset. */
    @JvmStatic fun getDosisMediumFont(context: Context?): Typeface = getTypeface(context, "fonts/Dosis-Medium.ttf")

    @JvmStatic fun getBoldTypeface(context: Context?): Typeface = bold
    @JvmStatic fun getBoldFont(context: Context?): Typeface = bold
    /** The bold typeface under the name the older intro slide (`IntroScreenFragmentLanguage`) asks for. */
    @JvmStatic fun getAlbaBoldFont(context: Context?): Typeface = bold
}
