// Stand-in for the emoticon keyboard library's recent-emoticon entry (the library is not served):
// one recently picked emoticon, as the text it inserts.
package emoji;

public class RecentEmoji extends EmoticonTag {
    public RecentEmoji(String emoticonText) {
        super(emoticonText);
    }
}
