/*
 * Pushes the view model's contact map into the message and mention adapters, then redraws the
 * group subtitle from the current group data.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

internal fun ChatFragmentRefreshContactList11(fragment: ChatFragment) {

    fragment.messageAdapter?.extras = (
        fragment.viewModel.extras
    )

    fragment.mentionListAdapter?.updateContactNames(
        fragment.viewModel.extras
    )

    fragment.updateGroupSubtitle(
        fragment.viewModel.userGroupData
    )
}
