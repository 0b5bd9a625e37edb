// Stand-in for a Firebase Realtime Database internal (the library is not served): the visitor of a
// tree walk, given each path and value with the walk's running result.
package visitor;

import database.ChatMessageStore;

public interface GiftKeyListener {

    Object visit(ChatMessageStore path, Object value, Object accumulator);
}
