// Stand-in for a library internal under an invented name: the one shared instance it hands out.
package holders;

public final class SingletonHolder {
    public static final Object instance = new Object();

    private SingletonHolder() {
    }
}
