/*
 * A ViewModel holding the chosen PhoneContact, null until set, and a chat type that starts as
 * PHONE_CONTACT.
 */
package org.jalnefen.inputmethod.payboard.architecture.viewmodel;

import androidx.lifecycle.ViewModel;

import com.elrevik.common.models.PhoneContact;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PhoneContactFragment;

public final class PhoneContactViewModel extends ViewModel {
    public PhoneContactFragment.ChatType chatType = PhoneContactFragment.ChatType.PHONE_CONTACT;

    public PhoneContact contact;
}
