// Stand-in for a Play Core asset-pack internal (Play Core is not served): the key of a pack's value
// in a status bundle, "name:pack", and of a slice's value.
package keys;

public final class BundleKeys {
    private BundleKeys() {
    }

    public static String keyFor(String name, String pack) {
        return name + ":" + pack;
    }

    /** The key of a slice's value: "name:pack:slice". */
    public static String forSlice(String name, String pack, String slice) {
        return name + ":" + pack + ":" + slice;
    }
}
