package keyboard91.custom_widgets;

/**
 * The ad networks an ad slot can be filled from, in the order of the ad sequence the server sends.
 */
public enum AdType {
    M91Native,
    ADMOB,
    INMOBI,
    APPNEXT,
    UNITY
}
