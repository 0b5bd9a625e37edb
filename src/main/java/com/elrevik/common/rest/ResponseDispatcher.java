package com.elrevik.common.rest;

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
	public final ApplicationHolder holder;
	public final Response response;

	public ResponseDispatcher(ApplicationHolder holder, Response response, int variant) {
		this.variant = variant;
		this.holder = holder;
		this.response = response;
	}

	// Every variant hands the response on the same way
	@Override public final void run() {
		switch (variant) {
			case 0:
				b6.b_2.m(response, "$response");
				if (holder != null) AppUtils.handleErrorResponse((PayBoardIndicApplication) holder, response);
				return;
			default:
				b6.b_2.m(response, "$response");
				if (holder != null) AppUtils.handleErrorResponse((PayBoardIndicApplication) holder, response);
				return;
		}
	}
}
