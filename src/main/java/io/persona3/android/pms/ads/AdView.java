/*
 * An ad view that inflates the ad_view layout in its constructor and adds it as a child.
 */
package io.persona3.android.pms.ads;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.money91.R;

public final class AdView extends BaseAdView {
	public AdView(Context context) {
		super(context);
		Intrinsics.checkNotNullParameter(context, "context");
		addView(View.inflate(getContext(), R.layout.ad_view, null));
	}
}
