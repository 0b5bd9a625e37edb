/*
 * Consumes every long press by returning true, so the view's ordinary click does not also fire.
 */
package chat.ui.adapters;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View it)
    {
        MutableLiveData liveData = ChatListAdapter.selectionMode;
        return true;
    }
}
