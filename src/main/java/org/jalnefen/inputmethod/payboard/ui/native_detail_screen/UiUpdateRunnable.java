/*
 * Runs delayed or repeating UI work, picked by kind. Kind 0 and every kind other than 1 reveal the
 * suggestion list that a FragmentResponseHandler has just filled: kind 0 on a PostDetailFragment,
 * the others on a VideoDetailFragment. Each reveal starts the fragment's suggestion animation with
 * its duration set to 700 ms. Kind 1 is a progress ticker for a QnADetailFragmentNew that re-posts
 * itself every 100 ms.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.money91.R;
import com.elrevik.common.models.VideoCommentSuperModel;
import retrofit2.b_2;

public final class UiUpdateRunnable implements Runnable {
	
	public final int kind;
    public final Object target;

    @Override
    public final void run() {
    	switch (this.kind) {
    	case 0: {
    		FragmentResponseHandler handler = ((FragmentResponseHandler)this.target);
    		((PostDetailFragment)handler.target).suggestion_list.setVisibility(View.VISIBLE);
    		((PostDetailFragment)handler.target).suggestionAnimation.setDuration(700L);
    		((PostDetailFragment)handler.target).suggestion_list.startAnimation(((PostDetailFragment)handler.target).suggestionAnimation);
    		return;
    	}

    	case 1: {
    		try {
                // Duration and position are read fresh on every tick, and n is the seek bar
                // progress that b_2.J derives from them.
                long duration = ((QnADetailFragmentNew)this.target).mediaPlayer.getDuration();
                long currentPosition = ((QnADetailFragmentNew)this.target).mediaPlayer.getCurrentPosition();
                b_2 helper = ((QnADetailFragmentNew)this.target).timeUtils;
                int n = b_2.J(currentPosition, duration);
                // When a selected answer is visible, its row gets the times and progress, and the
                // same time values are written into the matching VideoCommentSuperModel.
                // findViewByPosition returns null for a position that is not laid out, and then
                // this tick skips the row.
                if (((QnADetailFragmentNew)this.target).isSelectedAnswerVisible()) {
                    View itemView = ((QnADetailFragmentNew)this.target).commentsFragment.layoutManager.findViewByPosition(((QnADetailFragmentNew)this.target).commentsFragment.adapter.selectedPosition);
                    if (itemView != null) {
                        ((TextView)itemView.findViewById(R.id.tvEndTime)).setText(helper.N(duration) + "");
                        ((TextView)itemView.findViewById(R.id.tvStartTime)).setText(helper.N(currentPosition) + "");
                        ((SeekBar)itemView.findViewById(R.id.seekbarAudio)).setProgress(n);
                        ((VideoCommentSuperModel)((QnADetailFragmentNew)this.target).commentList.get(((QnADetailFragmentNew)this.target).commentsFragment.adapter.selectedPosition)).setStartTime(String.valueOf(helper.N(currentPosition)));
                        ((VideoCommentSuperModel)((QnADetailFragmentNew)this.target).commentList.get(((QnADetailFragmentNew)this.target).commentsFragment.adapter.selectedPosition)).setEndTime(String.valueOf(helper.N(duration)));
                    }
                } else {
                    // Otherwise the fragment's own time views and seek bar are updated, but only
                    // while no answer is selected (selectedPosition below 0).
                    if (((QnADetailFragmentNew)this.target).commentsFragment.adapter.selectedPosition < 0) {
                        ((QnADetailFragmentNew)this.target).tvEndTime.setText(helper.N(duration) + "");
                        ((QnADetailFragmentNew)this.target).tvStartTime.setText(helper.N(currentPosition) + "");
                        ((QnADetailFragmentNew)this.target).seekbarAudio.setProgress(n);
                    }
                }
                ((QnADetailFragmentNew)this.target).handler.postDelayed((Runnable)this, 100L);
            }
            catch (Exception exception) {
                exception.getMessage();
            }
    		return;
    	}

    	// Reached by kind 2, which FragmentResponseHandler's video suggestion branch posts.
    	default:
    		FragmentResponseHandler handler = ((FragmentResponseHandler)this.target);
    		((VideoDetailFragment)handler.target).suggestion_list.setVisibility(View.VISIBLE);
    		((VideoDetailFragment)handler.target).suggestionAnimation.setDuration(700L);
    		((VideoDetailFragment)handler.target).suggestion_list.startAnimation(((VideoDetailFragment)handler.target).suggestionAnimation);
    	}        
    }

    public UiUpdateRunnable(Object object, int n) {
        this.kind = n;
        this.target = object;
    }
}
