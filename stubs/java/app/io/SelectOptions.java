// Stand-in for an okio internal: Options, whose constructor is private; the options as given and
// the trie that ConnectionRepository.buildOptions encodes to select among them.
package app.io;

import okio.ByteString;

public final class SelectOptions {
    public final ByteString[] byteStrings;
    public final int[] trie;

    public SelectOptions(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }
}
