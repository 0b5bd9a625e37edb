/*
 * Type with no members, returned by ChatBaseActivity's createChatScreen.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

public interface ChatScreen {

}
