package imageinfo

/**
 * Candidate key names for an ISO setting, kept in list order.
 */
object IsoTagNames {
    /**
     * Exposed as a static field so Java callers skip the getter.
     */
    @JvmField
    val isoKeys = listOf(
        "iso",
        "iso-speed",
        "nv-picture-iso"
    )
}
