package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import com.money91.R;

import app.receiver.ResultCallback2;
import org.jalnefen.inputmethod.payboard.utils.merged.a_2;
import resources.ResourceUtils;

/**
 * Shows the generic error on the detail screen; kind 0 expects owner to be an a_2 holding a
 * PostDetailFragment, any other kind a SupporterListCallback holding a VideoDetailFragment.
 */
public final class LoadErrorHandler implements ResultCallback2 {
	
    public final LastItemListener owner;
    public final int kind;

    @Override
    public final void onFailure() {
    	switch (this.kind) {
    	case 0: {
    		PostDetailFragment fragment = ((a_2)this.owner).b;
    		// The trailing true is passed through to showError unchanged by both branches.
    		fragment.showErrorMessage(ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), true);
    		return;
    	}

    	default:
    		VideoDetailFragment fragment = ((SupporterListCallback)this.owner).fragment;
        	fragment.showError(ResourceUtils.getString(R.string.something_went_wrong, fragment.getActivity()), true);   
    	}  	
    }

    @Override
    public final void onSuccess() {
    }

    public LoadErrorHandler(LastItemListener listHolder, int n) {
        this.kind = n;
        this.owner = listHolder;
    }
}
