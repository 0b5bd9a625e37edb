/*
 * Retrofit callback shared by three requests, chosen by kind: 0 handles the result of deleting a
 * status on the stories screen, 1 stores downloaded language strings, and any other value stores
 * connection data for a notification id. What payload and owner hold depends on kind. For kind 0
 * they are the stories activity and a listener, for kind 1 a last-update timestamp and a result
 * listener, otherwise a notification id string and a connection-data callback. Each branch casts
 * these fields to the type it expects, so the arguments must match the kind chosen at
 * construction.
 */
package app.status;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.LanguageStrings;
import com.elrevik.common.models.chat.model.ConnectionDataResponse;
import com.elrevik.common.models.status.UserStatusMediaDTO;
import com.elrevik.common.utils.CommonUtils;

import resources.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.fcm.MyFirebaseMessagingService;
import org.jalnefen.inputmethod.payboard.ui.DeleteAllCallback;
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.ui.status.StoryStatusView;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.SuccessFailureListener;

import retrofit2.Call;
import retrofit2.Response;

import app.background.StringResolver;

public final class ActionCallback implements retrofit2.Callback {

    public final Object payload;
    public final Context context;
    public final Object owner;
    /**
     * Selects the branch in both callbacks: 0 for deletion, 1 for language strings, any other
     * value for connection data.
     */
    public final int kind;


    /**
     * General constructor: the caller picks kind, so payload and owner must be the types that
     * branch casts them to.
     */
    public ActionCallback(Object payload, Context context, Object owner, int value) {
        this.kind = value;
        this.payload = payload;
        this.context = context;
        this.owner = owner;
    }

    /**
     * Deletion constructor: fixes kind at 0, with the activity as owner and the delete callback as
     * payload.
     */
    public ActionCallback(StatusStoriesActivity activity, DeleteAllCallback deleteCallback, Context context) {
        this.kind = 0;
        this.owner = activity;
        this.payload = deleteCallback;
        this.context = context;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 1:
                // A failed language-string request is reported to the listener only when one was
                // given.
                app.receiver.ResultCallback2 listener = (app.receiver.ResultCallback2) owner;
                if (listener != null) {
                    listener.onFailure();
                }
                break;

            // Label order does not change matching: kind 0 still reaches case 0 below, and only
            // values other than 0 and 1 land here.
            default:
                // The id leaves the shared seen set on failure as on success, and the owner
                // receives null in place of data.
                MyFirebaseMessagingService.seenNotificationIds.remove((String) payload);
                ((callbacks.ConnectionDataCallback) owner).onDataReceived(null);
                break;

            case 0:
                // A failed deletion adds the current story's view count to the activity's running
                // total. Any exception from this, such as an index past the list end or a null
                // count being unboxed, is swallowed so the alert still shows.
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
            case 1:
                if (response.body() != null) {
                    try {
                        String responseBody = ((ResponseBody) response.body()).string();
                        LanguageStrings languageStrings = new Gson().fromJson(responseBody, LanguageStrings.class);
                        // Strings are stored only when the server copy is newer than the payload
                        // timestamp. E.g. payload 100 and lastUpdatedAt 120 gives compareTo -1, so
                        // the row is stored; 120 against 120 gives 0 and falls through to
                        // onFailure.
                        if (languageStrings != null && ((Long) payload).compareTo(languageStrings.lastUpdatedAt) < 0) {
                            Map<String, String> appStringsMap = CommonUtils.Companion.jsonToMap(languageStrings.getAppLanguageJson());
                            if (appStringsMap != null) {

                                // The whole LanguageStrings row is stored; the parsed map serves
                                // only as a check that the app JSON converts to a map.
                                AppDB.getInstance(this.context.getApplicationContext()).languageStringsDao().insert(languageStrings);
                                if ((app.receiver.ResultCallback2) owner != null) {
                                    ((app.receiver.ResultCallback2) owner).onSuccess();
                                }
                                // Returning here keeps the failure call below for rejected or
                                // unparseable updates.
                                return;
                            }
                        }
                        // Reached when the parse gave null, the data was not newer, or the JSON
                        // did not convert to a map.
                        if ((app.receiver.ResultCallback2) owner != null) {
                            ((app.receiver.ResultCallback2) owner).onFailure();
                        }
                    } catch (Exception e) {
                        // Read, parse and database errors end in onFailure as well, so every path
                        // reports to the listener when one is set.
                        e.printStackTrace();
                        if ((app.receiver.ResultCallback2) owner != null) {
                            ((app.receiver.ResultCallback2) owner).onFailure();
                        }
                    }
                } else {
                    if ((app.receiver.ResultCallback2) owner != null) {
                        ((app.receiver.ResultCallback2) owner).onFailure();
                    }
                }
                break;

            default:
                // The id is freed before parsing, so it is cleared whatever the outcome; with no
                // body, the owner receives null.
                MyFirebaseMessagingService.seenNotificationIds.remove((String) payload);
                if (response.body() != null) {
                    try {
                        ConnectionDataResponse connectionData;
                        // string() consumes the OkHttp body, so it is read only once here.
                        connectionData = new Gson().fromJson(((ResponseBody) response.body()).string(), ConnectionDataResponse.class);
                        // A null parse result, such as from an empty body, throws when getData is
                        // called and is handled by the catch, which sends null to the owner.
                        AppDB.getInstance(context).connectionsDataDao().insertAllConnection(connectionData.getData());
                        // The matching phone contact is updated by both the full number and the
                        // number without country code, using the application instance rather than
                        // the callback's context.
                        AppDB.getInstance(PayBoardIndicApplication.getInstance()).phoneContactsDao().updateContactxAuthId(connectionData.getData().getContactNo(), connectionData.getData().getContactNoWithoutCountryCode(), connectionData.getData().getXmppUserId());
                        ((callbacks.ConnectionDataCallback) owner).onDataReceived(connectionData.getData());
                    } catch (Exception e) {
                        ((callbacks.ConnectionDataCallback) owner).onDataReceived(null);
                    }
                } else {
                    ((callbacks.ConnectionDataCallback) owner).onDataReceived(null);
                }
                break;

            case 0:
                // Only HTTP 200 with a body counts as success; any other reply shows the
                // server-error toast at the end.
                if (response.body() != null && response.raw().code() == 200) {
                    StatusStoriesActivity activity = (StatusStoriesActivity) owner;
                    // When statusInactive is set, the deleted story is taken out of the viewer's
                    // list and the viewer adjusts. Otherwise the payload listener is told and a
                    // toast confirms the deletion.
                    if (activity.statusInactive) {
                        activity.statusDetail.getUserStatusMediaDTO().remove(activity.storyIndex);
                        // An index equal to the new size means the deleted story was last, so the
                        // viewer closes. E.g. 3 stories at index 2 leave size 2; an emptied list
                        // also closes it.
                        if (activity.storyIndex == activity.statusDetail.getUserStatusMediaDTO().size()) {
                            activity.onBackPressed();
                        } else if (activity.statusDetail.getUserStatusMediaDTO().size() > 0) {
                            activity.showViews();
                            StoryStatusView storiesView = StatusStoriesActivity.storiesView;
                            List<UserStatusMediaDTO> mediaList = activity.statusDetail.getUserStatusMediaDTO();
                            // drop the deleted story's bar and spacer, then restart the animations around the current position
                            try {
                                // Nothing is rebuilt once the progress view reports it has
                                // completed.
                                if (storiesView.isComplete) {
                                    return;
                                }
                                ArrayList progressBars = storiesView.progressBars;
                                // The bar at current belongs to the deleted story: it is filled,
                                // then it and its spacer are removed so the bars stay in step with
                                // mediaList.
                                ProgressBar removedBar = (ProgressBar) progressBars.get(storiesView.current);
                                removedBar.setProgress(removedBar.getMax());
                                storiesView.removeView(removedBar);
                                progressBars.remove(storiesView.current);
                                ArrayList spacers = storiesView.spacers;
                                storiesView.removeView((View) spacers.get(storiesView.current));
                                spacers.remove(storiesView.current);
                                ArrayList animators = storiesView.animators;
                                // The old animators are dropped, and setStoryDuration is given the
                                // shortened list before any animator is read by index below.
                                animators.clear();
                                storiesView.setStoryDuration(mediaList);
                                int size = mediaList.size();
                                int current = storiesView.current;
                                // E.g. size 2 with current 2: animator 1 is cancelled and started
                                // again (both lookups use index 1), then advanceStory(false) runs.
                                if (size == current) {
                                    current--;
                                    ((ObjectAnimator) animators.get(current)).cancel();
                                    ((ObjectAnimator) animators.get(storiesView.current - 1)).start();
                                    storiesView.advanceStory(false);
                                    return;
                                }
                                // For a middle position, the animator now at current is restarted
                                // for the story that moved into that slot. The bar before it is
                                // shown full, with its animator stopped.
                                if (current != 0) {
                                    ((ObjectAnimator) animators.get(current)).cancel();
                                    ((ObjectAnimator) animators.get(storiesView.current)).start();
                                    ProgressBar previousBar = (ProgressBar) progressBars.get(storiesView.current - 1);
                                    previousBar.setProgress(previousBar.getMax());
                                    ((ObjectAnimator) animators.get(storiesView.current - 1)).cancel();
                                    storiesView.listener.refreshStory();
                                    return;
                                }
                                ((ObjectAnimator) animators.get(0)).cancel();
                                ((ObjectAnimator) animators.get(0)).start();
                                // At position 0, the first animator has been restarted; the first
                                // bar is then set to its maximum before the story is refreshed.
                                ProgressBar firstBar = (ProgressBar) progressBars.get(0);
                                firstBar.setProgress(firstBar.getMax());
                                storiesView.listener.refreshStory();
                            } catch (Exception e) {
                                // Any index or cast error while rebuilding is swallowed, and the
                                // story list stays shortened.
                                e.getMessage();
                            }
                        } else {
                            activity.onBackPressed();
                        }
                    } else {
                        ((SuccessFailureListener) payload).onSuccess();
                        // The payload listener has been told of success before this confirmation
                        // toast.
                        Toast.makeText(context, ResourceUtils.getString(R.string.status_delete_msg,context), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    StringResolver.showToast(R.string.server_error,context, context, Toast.LENGTH_SHORT);
                }
        }
    }
}
