package app.aditem;

/** A loaded ad item, as the ad registry keeps it (app.info.TaskDispatcher kind 19). */
public class AdItem {
}
