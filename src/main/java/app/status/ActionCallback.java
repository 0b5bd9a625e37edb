package app.status;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.money91.R;
import com.elrevik.common.models.status.UserStatusMediaDTO;

import resources.ResourceUtils;

import java.util.ArrayList;
import java.util.List;


import org.jalnefen.inputmethod.payboard.ui.DeleteAllCallback;
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.ui.status.StoryStatusView;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.SuccessFailureListener;

import retrofit2.Call;
import retrofit2.Response;

import app.background.StringResolver;

/**
 * Retrofit callback of a status delete (StatusStoriesActivity). Built copy: the language-string
 * and connection-data kinds of the decompiled original (no creator in the build) stay in the
 * src/pending original.
 */
public final class ActionCallback implements retrofit2.Callback {

    public final Object payload;
    public final Context context;
    public final Object owner;
    public final int kind;


    public ActionCallback(StatusStoriesActivity activity, DeleteAllCallback deleteCallback, Context context) {
        this.kind = 0;
        this.owner = activity;
        this.payload = deleteCallback;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0:
                try {
                    ((StatusStoriesActivity) owner).totalViewCount += ((StatusStoriesActivity) owner).statusDetail.getUserStatusMediaDTO().get(((StatusStoriesActivity) owner).storyIndex).getUserViewCount();
                } catch (Exception e) {
                    e.getMessage();
                }
                DialogUtils.showAlertDialog(context, ResourceUtils.getString(R.string.alert_message, context),
                        ResourceUtils.getString(R.string.server_error,context));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0:
                // Only HTTP 200 with a body counts as a successful delete.
                if (response.body() != null && response.raw().code() == 200) {
                    StatusStoriesActivity activity = (StatusStoriesActivity) owner;
                    if (activity.statusInactive) {
                        activity.statusDetail.getUserStatusMediaDTO().remove(activity.storyIndex);
                        // Removing the last story leaves the index equal to the new size, so the
                        // screen closes.
                        if (activity.storyIndex == activity.statusDetail.getUserStatusMediaDTO().size()) {
                            activity.onBackPressed();
                        } else if (activity.statusDetail.getUserStatusMediaDTO().size() > 0) {
                            activity.showViews();
                            StoryStatusView storiesView = StatusStoriesActivity.storiesView;
                            List<UserStatusMediaDTO> mediaList = activity.statusDetail.getUserStatusMediaDTO();
                            // drop the deleted story's bar and spacer, then restart the animations around the current position
                            try {
                                // A finished progress view has no animation left to rebuild.
                                if (storiesView.isComplete) {
                                    return;
                                }
                                ArrayList progressBars = storiesView.progressBars;
                                ProgressBar removedBar = (ProgressBar) progressBars.get(storiesView.current);
                                removedBar.setProgress(removedBar.getMax());
                                storiesView.removeView(removedBar);
                                progressBars.remove(storiesView.current);
                                ArrayList spacers = storiesView.spacers;
                                storiesView.removeView((View) spacers.get(storiesView.current));
                                spacers.remove(storiesView.current);
                                ArrayList animators = storiesView.animators;
                                // Animators are rebuilt from the shortened list so durations line
                                // up with the remaining stories.
                                animators.clear();
                                storiesView.setStoryDuration(mediaList);
                                int size = mediaList.size();
                                int current = storiesView.current;
                                // The deleted story was the last bar, so the view steps back one
                                // and then advances again.
                                if (size == current) {
                                    current--;
                                    ((ObjectAnimator) animators.get(current)).cancel();
                                    ((ObjectAnimator) animators.get(storiesView.current - 1)).start();
                                    storiesView.advanceStory(false);
                                    return;
                                }
                                // Bars before the current one are filled to max so they read as
                                // already watched.
                                if (current != 0) {
                                    ((ObjectAnimator) animators.get(current)).cancel();
                                    ((ObjectAnimator) animators.get(storiesView.current)).start();
                                    ProgressBar previousBar = (ProgressBar) progressBars.get(storiesView.current - 1);
                                    previousBar.setProgress(previousBar.getMax());
                                    ((ObjectAnimator) animators.get(storiesView.current - 1)).cancel();
                                    ((StatusStoriesActivity) storiesView.listener).refreshStory();
                                    return;
                                }
                                ((ObjectAnimator) animators.get(0)).cancel();
                                ((ObjectAnimator) animators.get(0)).start();
                                ProgressBar firstBar = (ProgressBar) progressBars.get(0);
                                firstBar.setProgress(firstBar.getMax());
                                ((StatusStoriesActivity) storiesView.listener).refreshStory();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        } else {
                            activity.onBackPressed();
                        }
                    } else {
                        ((SuccessFailureListener) payload).onSuccess();
                        Toast.makeText(context, ResourceUtils.getString(R.string.status_delete_msg,context), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    StringResolver.showToast(R.string.server_error,context, context, 0);
                }
        }
    }
}
