/*
 * One callback object receives three kinds of result for its activity: the trim range from the
 * video trimmer, a Location from a Play services task, and the drawer list or its failure from
 * DrawerDataLoader. Trim and location results cast the activity to VideoTrimCompressActivity and
 * store values on it. Drawer results cast it to OneAppWebViewActivity and update its item list and
 * retry panel. Each instance must be built with the activity type that matches the callbacks it
 * will receive.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.Intent;
import android.location.Location;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.elrevik.common.models.app_home.DrawerModel;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.create_post.AddTagActivity;
import org.jalnefen.inputmethod.payboard.utils.ListLoadCallback;

import trimmer.TrimListener;

@SuppressWarnings("unchecked")
public final class OneAppCallbacks implements TrimListener, OnSuccessListener, ListLoadCallback
{
    public final AppCompatActivity activity;

    public OneAppCallbacks(AppCompatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTrimRangeSelected(long trimStart, long trimEnd)
    {
        VideoTrimCompressActivity videoTrimCompressActivity = (VideoTrimCompressActivity) activity;
        // Content types 3 and 4, video type 5 and any non-zero groupId publish at once; every
        // other case goes to AddTagActivity first. Content type 3 publishes without storing the
        // new range, so trimStart and trimEnd keep their earlier values.
        if (videoTrimCompressActivity.contentType == 3 || videoTrimCompressActivity.contentType == 4 || videoTrimCompressActivity.videoType == 5 || videoTrimCompressActivity.groupId != 0)
        {
            if (videoTrimCompressActivity.contentType == 3)
            {
                VideoTrimCompressActivity.publishPost(videoTrimCompressActivity);
            }
            else if (videoTrimCompressActivity.contentType == 4 || videoTrimCompressActivity.videoType == 5 || videoTrimCompressActivity.groupId != 0)
            {
                videoTrimCompressActivity.trimStart = trimStart;
                videoTrimCompressActivity.trimEnd = trimEnd;
                VideoTrimCompressActivity.publishPost(videoTrimCompressActivity);
            }
        }
        else
        {
            videoTrimCompressActivity.trimStart = trimStart;
            videoTrimCompressActivity.trimEnd = trimEnd;
            Intent intent = new Intent(videoTrimCompressActivity, AddTagActivity.class);
            // AddTagActivity is started for a result with request code 121, and 131 is passed as
            // its APP_ID extra.
            intent.putExtra("APP_ID", 131L);
            videoTrimCompressActivity.startActivityForResult(intent, 121);
        }
    }

    @Override
    public void onSuccess(Object o)
    {
        Location location = (Location) o;
        // A null location leaves latitude and longitude at their previous values.
        if (location != null)
        {
            ((VideoTrimCompressActivity) activity).latitude = location.getLatitude();
            ((VideoTrimCompressActivity) activity).longitude = location.getLongitude();
        }
    }

    @Override
    public void onFailure()
    {
        // The loader is removed, and the retry panel is shown only if retryLayout is set, which
        // lets the user reach the retry branch of ActivityClickListener.
        OneAppWebViewActivity.removeDrawerLoader(((OneAppWebViewActivity) activity));
        if (((OneAppWebViewActivity) activity).retryLayout != null)
        {
            ((OneAppWebViewActivity) activity).retryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(ArrayList list)
    {
        OneAppWebViewActivity.removeDrawerLoader(((OneAppWebViewActivity) activity));
        ((OneAppWebViewActivity) activity).drawerItems.addAll(list);
        ArrayList<DrawerModel> drawerModels = ((OneAppWebViewActivity) activity).drawerItems;
        // Walking from the end lets remove(i) run without shifting indexes still to be visited,
        // and items with a null action type are kept. Example: with 5 items where indexes 1 and 3
        // are voice-assistant entries, index 3 goes first, then index 1, leaving 3 items.
        for (int i = drawerModels.size() - 1; i >= 0; i--)
        {
            if (drawerModels.get(i).getActionType() != null)
            {
                if (drawerModels.get(i).getActionType().equals(HomeDataActionType.NAVIGATION_VOICE_ASSISTANT) || drawerModels.get(i).getActionType().equals(HomeDataActionType.NATIVE_WEB_VIEW))
                {
                    drawerModels.remove(i);
                }
            }
        }
        ((OneAppWebViewActivity) activity).drawerAdapter.notifyDataSetChanged();
    }
}
