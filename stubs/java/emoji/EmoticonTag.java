// Stand-in for the emoticon model of the emoticon keyboard library the app carried (its widgets sit
// in com.syrinia.emoticongifkeyboard; the library is not served on Maven Central): one emoticon, held
// as the text it inserts. Two tags with the same text are equal (pickers de-duplicate by it).
package emoji;

import java.io.Serializable;

public class EmoticonTag implements Serializable {
    public final String emoticonText;

    public EmoticonTag(String emoticonText) {
        this.emoticonText = emoticonText;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EmoticonTag && (emoticonText == null ? ((EmoticonTag) o).emoticonText == null
                : emoticonText.equals(((EmoticonTag) o).emoticonText));
    }

    @Override
    public int hashCode() {
        return emoticonText == null ? 0 : emoticonText.hashCode();
    }
}
