package app.adinfo;

/** A loaded ad's details, as the ad registry keeps them. */
public class AdInfo {
}
