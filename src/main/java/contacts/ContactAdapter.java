package contacts;

import com.elrevik.common.models.PhoneContact;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.invite_friends.InviteFriendsActivity;
import org.jalnefen.inputmethod.payboard.ui.invite_friends.InviteFriendsAdapter;

/**
 * The invite screen's contact list under the name its screen uses: the ticked, searchable rows of
 * {@link InviteFriendsAdapter}.
 */
public final class ContactAdapter extends InviteFriendsAdapter {

    public ContactAdapter(InviteFriendsActivity activity, ArrayList<PhoneContact> contacts) {
        super(activity, contacts);
    }
}
