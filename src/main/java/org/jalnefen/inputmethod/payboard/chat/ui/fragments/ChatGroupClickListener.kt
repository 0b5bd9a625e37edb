/*
 * Handles a tap on a chat header by reading the fragment's view-model group data; nothing happens
 * while that data is null. A public group opens the chat menu in member mode for members, and
 * non-members get a localized join prompt instead. Any other group type opens the menu with the
 * final flag false.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import android.view.View
import android.widget.RelativeLayout
import com.money91.R
import com.elrevik.common.utils.LocalizedStringsHolder
import org.jalnefen.inputmethod.payboard.utils.merged.h_2
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication
import app.background.StringResolver

class ChatGroupClickListener(val chatFragment: ChatFragment, val chatId: Long) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (chatFragment.viewModel.groupData != null) {
            val isPublicGroup = chatFragment.viewModel.groupData!!.groupType == "PUBLIC_GROUP"
            if (isPublicGroup) {
                if(chatFragment.viewModel.groupData!!.isGroupMember)
                    // The search field is cast to RelativeLayout and used as the menu's anchor;
                    // the trailing true marks a member of a public group.
                    chatFragment.showChatMenu(chatFragment.binding?.searchField as RelativeLayout, chatId, null, true)
                else {
                    if(chatFragment.activity != null){
                        var message = ""
                        val activity = chatFragment.activity
                        if(activity != null){
                            val applicationContext = activity.applicationContext
                            if(applicationContext != null && applicationContext is LocalizedStringsHolder){
                                // A null from StringResolver falls back to the bundled resource.
                                // The cast assumes the LocalizedStringsHolder is a
                                // PayBoardIndicApplication.
                                message = StringResolver.resolve(applicationContext, R.string.please_join_chat_msg, (applicationContext as PayBoardIndicApplication).languageStrings) as String? ?: activity.getString(R.string.please_join_chat_msg)
                            }
                            // Turns the two-character sequence backslash-n into a real line break,
                            // so "Join\\nnow" shows on two lines.
                            message = message.replace("\\n", "\n")
                        }
                        h_2.h0(chatFragment.activity!!, message)
                    }
                }
            } else {
                chatFragment.showChatMenu(chatFragment.binding?.searchField as RelativeLayout, chatId, null, false)
            }
        }
    }
}
