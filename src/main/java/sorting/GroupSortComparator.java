package sorting;

import com.elrevik.common.models.CoinListResponse;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.chat.model.ChatMarker;
import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Orders the mixed chat lists (connections, groups, phone contacts) and the coin list.
 * Kinds 13 and 14 (pay candidates, chat contacts): most recent message first, then by name
 * ignoring case, as the stored lists are read (last_message_time DESC, name COLLATE NOCASE).
 * Kind 15: coins by rank, lowest first. A {@link Builder} chains name keys instead.
 */
public class GroupSortComparator implements Comparator<Object> {

    /** The name keys a {@link Builder} can chain. */
    public enum SortParameter {
        /** The whole name, compared with the rules of the device language. */
        LOCALIZED,
        /** The last word of the name. */
        SURNAME,
        /** The first word of the name. */
        FIRSTNAME
    }

    public final int kind;
    private final List<Key> keys;

    public GroupSortComparator(int kind) {
        this.kind = kind;
        this.keys = null;
    }

    private GroupSortComparator(List<Key> keys) {
        this.kind = -1;
        this.keys = keys;
    }

    @Override
    public int compare(Object first, Object second) {
        if (keys != null) {
            for (Key key : keys) {
                int result = key.compare(nameOf(first), nameOf(second));
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }
        if (kind == 15) {
            Long firstRank = ((CoinListResponse.Coin) first).getRank();
            Long secondRank = ((CoinListResponse.Coin) second).getRank();
            return Long.compare(firstRank == null ? Long.MAX_VALUE : firstRank,
                    secondRank == null ? Long.MAX_VALUE : secondRank);
        }
        int byTime = Long.compare(((ChatMarker) second).lastmsgTime, ((ChatMarker) first).lastmsgTime);
        if (byTime != 0) {
            return byTime;
        }
        return compareNames(nameOf(first), nameOf(second), true);
    }

    /** The name a chat list shows for the item. */
    static String nameOf(Object item) {
        if (item instanceof ConnectionData) {
            return ((ConnectionData) item).getName();
        }
        if (item instanceof PhoneContact) {
            return ((PhoneContact) item).getName();
        }
        if (item instanceof UserGroupData) {
            return ((UserGroupData) item).getSubject();
        }
        return item == null ? null : item.toString();
    }

    /** Nulls and empty names go last. */
    static int compareNames(String first, String second, boolean ignoreCase) {
        boolean firstEmpty = first == null || first.trim().isEmpty();
        boolean secondEmpty = second == null || second.trim().isEmpty();
        if (firstEmpty || secondEmpty) {
            return Boolean.compare(firstEmpty, secondEmpty);
        }
        return ignoreCase ? first.trim().compareToIgnoreCase(second.trim()) : first.trim().compareTo(second.trim());
    }

    private static final class Key {
        final SortParameter parameter;
        final boolean ascending;
        final boolean ignoreCase;

        Key(SortParameter parameter, boolean ascending, boolean ignoreCase) {
            this.parameter = parameter;
            this.ascending = ascending;
            this.ignoreCase = ignoreCase;
        }

        int compare(String first, String second) {
            int result;
            switch (parameter) {
                case LOCALIZED: {
                    boolean firstEmpty = first == null || first.trim().isEmpty();
                    boolean secondEmpty = second == null || second.trim().isEmpty();
                    if (firstEmpty || secondEmpty) {
                        return Boolean.compare(firstEmpty, secondEmpty);
                    }
                    Collator collator = Collator.getInstance(Locale.getDefault());
                    collator.setStrength(ignoreCase ? Collator.SECONDARY : Collator.TERTIARY);
                    result = collator.compare(first.trim(), second.trim());
                    break;
                }
                case SURNAME:
                    result = compareNames(word(first, true), word(second, true), ignoreCase);
                    break;
                default:
                    result = compareNames(word(first, false), word(second, false), ignoreCase);
                    break;
            }
            return ascending ? result : -result;
        }

        private static String word(String name, boolean last) {
            if (name == null) {
                return null;
            }
            String[] words = name.trim().split("\\s+");
            return last ? words[words.length - 1] : words[0];
        }
    }

    /** Chains name keys; the first key that tells two items apart decides. */
    public static final class Builder {
        private final List<Key> keys = new ArrayList<>();

        public Builder addString(SortParameter parameter, boolean ascending, boolean ignoreCase) {
            keys.add(new Key(parameter, ascending, ignoreCase));
            return this;
        }

        public GroupSortComparator create() {
            return new GroupSortComparator(new ArrayList<>(keys));
        }
    }
}
