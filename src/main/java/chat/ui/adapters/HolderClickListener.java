/*
 * Forwards a click to another view of the same ChatRowViewHolder by calling performClick, so a
 * different area of the row reuses that view's click listener.
 */
package chat.ui.adapters;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener
{

    public final int type;
    public final ChatRowViewHolder holder;

    public HolderClickListener (ChatRowViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        // Type 1 targets parentLayout and does nothing when it is null; every other type targets
        // userAvatar.
        switch(type){
            case 0:
            {
                holder.userAvatar.performClick();
                break;
            }
            case 1:
            {
                View view = holder.parentLayout;
                if(view!=null)
                    view.performClick();
                break;
            }

            case 2:
            {
                holder.userAvatar.performClick();
                break;
            }

            default:
            {
                holder.userAvatar.performClick();
                break;
            }
        }
    }
}
