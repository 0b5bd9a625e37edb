/*
 * Handles the Retrofit reply for a tip list and hands the outcome to a TipListListener: parsed
 * tips on success and null on any failure, provided an activity was given. A body that cannot be
 * read or parsed also triggers failureCallback first. A reply without a body shows a short
 * something-went-wrong toast instead.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import com.elrevik.common.models.videodetail.TipObj;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.money91.R;

import java.util.List;

import app.receiver.ResultCallback2;
import okhttp3.ResponseBody;
import resources.ResourceUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TipResponseCallback implements Callback {
	
	public final TipListListener tipListener;
	public final Activity activity;
	public final ResultCallback2 failureCallback;

	public TipResponseCallback(FragmentActivity activity, TipListListener tipListener, ResultCallback2 failureCallback) {
		this.activity = activity;
		this.tipListener = tipListener;
		this.failureCallback = failureCallback;
	}

	public void onFailure(Call call, Throwable throwable) {
		if (this.activity == null) {
			return;
		}

		this.tipListener.onTipsLoaded(null);
	}

	public void onResponse(Call call, Response response) {
		if (this.activity == null) {
			return;
		}

		if (response.body() != null) {
			// Any exception while reading or parsing the body lands in the catch, and so does one
			// thrown by onTipsLoaded itself. The catch calls failureCallback before delivering
			// null.
			try {
				List<TipObj> tips = new Gson().fromJson(((ResponseBody) response.body()).string(),
						new TypeToken<List<TipObj>>() {
						}.getType());
				this.tipListener.onTipsLoaded(tips);
			} catch (Exception e) {
				e.printStackTrace();
				failureCallback.onFailure();
				this.tipListener.onTipsLoaded(null);
			}
		} else if (response.errorBody() != null) {
			this.tipListener.onTipsLoaded(null);
			Toast.makeText(this.activity, ResourceUtils.getString(R.string.something_went_wrong, this.activity),
					Toast.LENGTH_SHORT).show();
		} else {
			this.tipListener.onTipsLoaded(null);
			Toast.makeText(this.activity, ResourceUtils.getString(R.string.something_went_wrong, this.activity),
					Toast.LENGTH_SHORT).show();
		}
	}
}
