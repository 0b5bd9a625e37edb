// Stand-in for a Play Core internal under an invented name (Play Core is not served): a listener
// of the store's install state; the store is not rebuilt, so no state ever reaches it.
package install;

public interface StateListener {
}
