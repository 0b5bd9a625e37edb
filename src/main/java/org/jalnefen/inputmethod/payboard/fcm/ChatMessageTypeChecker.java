/*
 * Once a user group's data arrives, checks the stored chat message's type string against the TEXT,
 * MEDIA_IMAGE and MEDIA_VIDEO types, in that order. The group data passed in is not read, so the
 * message given to the constructor is the only input.
 */
package org.jalnefen.inputmethod.payboard.fcm;


import kotlin.jvm.internal.Intrinsics;
import com.elrevik.common.models.chat.model.ChatMessageType;
import com.elrevik.common.models.chat.model.FBChatMessage;
import com.elrevik.common.models.chat.model.UserGroupData;

import app.receiver.UserGroupDataListener;

public final class ChatMessageTypeChecker implements UserGroupDataListener {
        public final FBChatMessage message;

        public ChatMessageTypeChecker(FBChatMessage message) {
            this.message = message;
        }

        @Override
        public final void onUserGroupReceived(UserGroupData userGroupData) {
            FBChatMessage message = this.message;
            // Intrinsics.areEqual works like equals but accepts null on either side. A message
            // with a null type therefore falls through to the last comparison instead of throwing.
            if (Intrinsics.areEqual(message.getMessageType(), ChatMessageType.TEXT.getMessageType())) {
            } else if (Intrinsics.areEqual(message.getMessageType(), ChatMessageType.MEDIA_IMAGE.getMessageType())) {
            } else {
                Intrinsics.areEqual(message.getMessageType(), ChatMessageType.MEDIA_VIDEO.getMessageType());
            }
        }
    }
