/*
 * Routes a long press on a chat list row to the ChatEventListener held by the ChatListAdapter,
 * passing the pressed view, the row's ChatMarker and its position.
 */
package chat.ui.adapters;

import android.view.View;

import com.elrevik.common.models.chat.model.ChatMarker;

public final class GroupLongClickListener implements View.OnLongClickListener {

    public final int type;
    public final ChatListAdapter fragment;
    public final ChatMarker marker;
    public final int position;

    public GroupLongClickListener (ChatListAdapter fragment, ChatMarker marker, int position, int type) {
        this.type = type;
        this.fragment = fragment;
        this.marker = marker;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v)
    {

        // Both type branches act the same, so the type value does not change the outcome.
        switch(type){
            case 0:
            {
                ChatEventListener listner = fragment.clickListner;
                if(listner!=null) {
                    listner.onItemLongClick(v,marker,position);
                } else {
                    // A missing listener is reported by throwing IllegalStateException rather than
                    // by ignoring the press.
                    throw new IllegalStateException("clickListner" + "not initialized");
                }
                // Returning true marks the long press as consumed, so no ordinary click follows
                // it.
                return true;
            }
            default:
            {
                ChatEventListener listner = fragment.clickListner;
                if(listner!=null) {
                    listner.onItemLongClick(v,marker,position);
                } else {
                    throw new IllegalStateException("clickListner" + "not initialized");
                }
                return true;
            }
        }
    }
}
