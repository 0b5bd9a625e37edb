package fab;

/**
 * One option of the create-post menu: its icon, its shown label and the key that tells the
 * handler which option was picked (e.g. "video91", "share91").
 */
public class ClickData {

    public int iconRes;

    public String label;

    public String key;

    public ClickData() {
    }

    public ClickData(int iconRes, String label, String key) {
        this.iconRes = iconRes;
        this.label = label;
        this.key = key;
    }
}
