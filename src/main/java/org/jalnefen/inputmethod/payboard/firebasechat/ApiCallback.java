/*
 * Adapts a Retrofit Callback to a ResultCallback, and the mode fixed at construction decides what
 * counts as success. Failures of the call itself reach onFailure in every mode. Modes 0 and 1 pass
 * a response on as success only when it has a body and the raw HTTP status is exactly 200. Mode 2
 * and any other value pass every response to onSuccess, whatever its status or body.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import callbacks.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback implements Callback {
    /**
     * Selects the branch in both methods, and only 0 and 1 check the response, so mode 5, for
     * example, behaves like mode 2.
     */
    public final int mode;
    /**
     * Receives the outcome; the failure paths skip the call when it is null.
     */
    public final ResultCallback callback;

    public ApiCallback(ResultCallback callback, int mode) {
        this.mode=mode;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ResultCallback tmp;
        switch (this.mode) {
            case 0: {
                if (this.callback != null) {
                    tmp = this.callback;
                    tmp.onFailure();
                }
                return;
            }
            case 1: {
                if (this.callback != null) {
                    tmp = this.callback;
                    tmp.onFailure();
                }
                return;
            }
            case 2: {
                if (this.callback != null) {
                    tmp = this.callback;
                    tmp.onFailure();
                }
                return;
            }
            default: {
                if (this.callback != null) {
                    tmp = this.callback;
                    tmp.onFailure();
                }
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ResultCallback tmp;
        switch (this.mode) {
            case 0: {
                if (response.body() != null) {
                    if (response.raw().code() == 200) {
                        tmp = this.callback;
                        tmp.onSuccess(response);
                    } else if (this.callback != null) {
                        tmp = this.callback;
                        tmp.onFailure();
                    }
                } else if (this.callback != null) {
                    tmp = this.callback;
                    tmp.onFailure();
                }
                return;
            }
            case 1: {
                if (response.body() != null) {
                    if (response.raw().code() == 200) {
                        if (this.callback != null) {
                            tmp = this.callback;
                            tmp.onSuccess(response);
                        }
                    } else if (this.callback != null) {
                        tmp = this.callback;
                        tmp.onFailure();
                    }
                } else if (this.callback != null) {
                    tmp = this.callback;
                    tmp.onFailure();
                }
                return;
            }
            case 2: {
                // No status or body check: a 404 reply reaches onSuccess here, so the receiver
                // must inspect the Response itself.
                if (this.callback != null) {
                    tmp = this.callback;
                    tmp.onSuccess(response);
                }
                return;
            }
            default: {
                if (this.callback != null) {
                    tmp = this.callback;
                    tmp.onSuccess(response);
                }


            }
        }
    }
}
