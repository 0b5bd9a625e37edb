/*
 * Connects a Glide image load to a suspended coroutine. The continuation resumes with true when
 * the drawable is ready and with false when the load fails. On failure, the exception is also
 * reported through the given span, tagged with the ad view's custom tags and a "GET <url>" request
 * line. Both callbacks return false, so Glide still delivers the result to the target itself.
 */
package io.persona3.android.pms.ads;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import config.AppConfig;

import io.persona3.android.pms.ads.models.Environment;
import io.sentry.hints.h_2;
import io.sentry.ISpan;

import java.util.HashMap;

import kotlin.coroutines.Continuation;


public final class AdLoadListener implements RequestListener<Drawable> {
	public final Continuation continuation;
	public final ISpan hub;
	public final BaseAdView adView;
	public final String url;

	public AdLoadListener(Continuation continuation, ISpan hub, BaseAdView adView, String url) {
		this.continuation = continuation;
		this.hub = hub;
		this.adView = adView;
		this.url = url;
	}

	@Override
	public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
		Intrinsics.checkNotNullParameter(target, "target");
		if (AppConfig.environment != Environment.PRODUCTION) {
			String.valueOf(glideException);
		}
		// Wraps the Glide exception as the cause. If glideException is null, the wrapper simply
		// has no cause.
		Exception throwable = new Exception(glideException);
		HashMap tags = adView.customTags;
		String request = "GET " + url;
		h_2.reportExceptionWithTags(hub, throwable, request, tags);
		Boolean bool = Boolean.FALSE;
		continuation.resumeWith(bool);
		return false;
	}

	@Override
	public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
		Intrinsics.checkNotNullParameter(resource, "resource");
		Intrinsics.checkNotNullParameter(model, "model");
		Intrinsics.checkNotNullParameter(dataSource, "dataSource");
		continuation.resumeWith(Boolean.TRUE);
		return false;
	}
}
