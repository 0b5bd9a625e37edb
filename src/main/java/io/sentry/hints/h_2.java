package io.sentry.hints;

import com.elrevik.common.appdb.database.AppDB;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of requests whose answer only matters in mode 9, which marks the step counts as sent or
 * retries their upload; every other mode sends and forgets.
 */
public final class h_2<T> implements Callback<T> {

  public int mode;

  public h_2() {
    this.mode = 5;
  }

  public h_2(int mode) {
    this.mode = mode;
  }

  // Modes outside the listed ones fall back to 1; the second argument is not used.
  public h_2(final int state, final int unused) {
    this(
            state == 2 ||
                    state == 3 ||
                    state == 4 ||
                    state == 16 ||
                    state == 19 ||
                    state == 20 ||
                    (state >= 22 && state <= 29) ? state : 1);
  }

  @Override
  public void onFailure(Call<T> apiCall, Throwable t) {
    switch (mode) {
      case 9: {
        // Retry the step count upload up to three times, then reset the counter.
        int retryCount = AppUtils.stepUploadRetryCount;
        if (retryCount < 3) {
          AppUtils.stepUploadRetryCount = retryCount + 1;
          AppUtils.uploadStepCount();
        } else {
          AppUtils.stepUploadRetryCount = 0;
        }
        return;
      }
      default:
        return;
    }
  }

  @Override
  public void onResponse(Call<T> apiCall, Response<T> apiResponse) {
    switch (mode) {
      case 0: {
        if (apiResponse.body() == null) {
          int code = apiResponse.code();
        }
        return;
      }
      case 9: {
        if (apiResponse.body() != null) {
          try {
            if (apiResponse.code() == 200) {
              AppDB.getInstance(PayBoardIndicApplication.getInstance()).stepCountDao()
                      .updateStepCountUploadedToServer();
            }
          } catch (Exception e) {
            int retryCount = AppUtils.stepUploadRetryCount;
            if (retryCount < 3) {
              AppUtils.stepUploadRetryCount = retryCount + 1;
              AppUtils.uploadStepCount();
            } else {
              AppUtils.stepUploadRetryCount = 0;
            }
          }
        }
        return;
      }
      default:
        return;
    }
  }
}
