// Stand-in for a Play Core asset-pack internal (Play Core is not served): the key of a pack's value
// in a status bundle, "name:pack".
package keys;

public final class BundleKeys {
    private BundleKeys() {
    }

    public static String keyFor(String name, String pack) {
        return name + ":" + pack;
    }
}
