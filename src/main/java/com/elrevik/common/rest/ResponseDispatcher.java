/*
 * Runnable that hands a Retrofit response and the application to AppUtils.handleErrorResponse, so
 * the handling can be posted and run later. The two-argument constructor picks variant 0, and run
 * selects a branch by variant.
 */
package com.elrevik.common.rest;


import kotlin.jvm.internal.Intrinsics;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Response;

/**
 * A runnable that passes a response to {@link AppUtils#handleErrorResponse}
 *
 *
 */
public final class  ResponseDispatcher implements Runnable {
	public final int variant;
	public final PayBoardIndicApplication holder;
	public final Response response;

	public ResponseDispatcher(PayBoardIndicApplication holder, Response response, int variant) {
		this.variant = variant;
		this.holder = holder;
		this.response = response;
	}

	public ResponseDispatcher(PayBoardIndicApplication holder, Response response) {
		this(holder, response, 0);
	}

	// Every variant hands the response on the same way
	@Override public final void run() {
		switch (variant) {
			case 0:
				// Throws NullPointerException if the response is null, while a null holder skips
				// the handoff silently.
				Intrinsics.checkNotNullParameter(response, "$response");
				if (holder != null) AppUtils.handleErrorResponse(holder, response);
				return;
			default:
				Intrinsics.checkNotNullParameter(response, "$response");
				if (holder != null) AppUtils.handleErrorResponse(holder, response);
				return;
		}
	}
}
