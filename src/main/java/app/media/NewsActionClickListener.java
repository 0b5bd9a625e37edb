/*
 * Handles two actions offered in a DialogPlus on NewsActivity. Kind 0 opens CreateNewsActivity
 * once storage and record-audio permissions are held. Any other kind also needs camera permission
 * and opens GenericActivityForFragment for a video fragment, expecting a result. If permissions
 * are missing, they are requested instead, with codes 119 and 121, and the action does not start
 * on this click. The dialog is dismissed in every case.
 */
package app.media;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.orhanobut.dialogplus.DialogPlus;
import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.news.CreateNewsActivity;
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class NewsActionClickListener implements View.OnClickListener {
	public final NewsActivity activity;
	
	/**
	 * The dialog that offered the action, dismissed after each click.
	 */
	public final DialogPlus callback;
	
	public final int i;
	
	@Override
	public final void onClick(View v) {
		switch (i) {
			case 0: {
				// Only missing permissions are collected. The storage entry may add several names,
				// depending on what AppUtils returns.
				ArrayList permissions = new ArrayList<>();
				if (!AppUtils.hasStoragePermission(PayBoardIndicApplication.getInstance())) {
					permissions.addAll(AppUtils.getStoragePermissions(PayBoardIndicApplication.getInstance()));
				}
				if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
					permissions.add("android.permission.RECORD_AUDIO");
				}
				if (permissions.size() == 0) {
					activity.startActivity(new Intent(activity, CreateNewsActivity.class));
				} else {
					// Request code 119 identifies this create-news request in the activity's
					// permission result.
					ActivityCompat.requestPermissions(activity, (String[]) permissions.toArray(new String[permissions.size()]), 119);
				}
				callback.dismiss();
				break;
			}
			default: {
				ArrayList permissions = new ArrayList<>();
				if (!AppUtils.hasStoragePermission(PayBoardIndicApplication.getInstance())) {
					permissions.addAll(AppUtils.getStoragePermissions(PayBoardIndicApplication.getInstance()));
				}
				if (!AppUtils.hasCameraPermission(PayBoardIndicApplication.getInstance())) {
					permissions.add("android.permission.CAMERA");
				}
				if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
					permissions.add("android.permission.RECORD_AUDIO");
				}
				if (permissions.size() == 0) {
					Intent intent = new Intent(activity, GenericActivityForFragment.class);
					// The fragment is chosen by name string, FRAGMENT_IS_VIDEO_NEWS is 5, and the
					// result returns under request code 106.
					intent.putExtra("FRAGMENT_TO_OPEN", "ShootBroadCastVideoFragment");
					intent.putExtra("FRAGMENT_IS_VIDEO_NEWS", 5);
					activity.startActivityForResult(intent, 106);
				} else {
					ActivityCompat.requestPermissions(activity, (String[]) permissions.toArray(new String[permissions.size()]), 121);
				}
				callback.dismiss();
			}
		}
	}
	
	public NewsActionClickListener(NewsActivity newsActivity, DialogPlus statusAdapterHolder, int i) {
		this.i = i;
		this.activity = newsActivity;
		this.callback = statusAdapterHolder;
	}
}
