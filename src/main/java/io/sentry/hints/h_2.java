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

  /** The object as a JSON object, through Gson (the ad events' bodies). */
  public static org.json.JSONObject toJsonObject(Object obj) {
    String jsonString = new com.google.gson.Gson().toJson(obj);
    try {
      return new org.json.JSONObject(jsonString);
    } catch (org.json.JSONException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Reports an ad SDK failure: a breadcrumb naming the call, then the exception with the call and
   * the ad's tags on its scope.
   */
  public static void reportExceptionWithTags(io.sentry.ISpan logger, final Exception exception,
                                             final String fromMethod, java.util.Map<String, String> backendExceptionTags) {
    io.sentry.Breadcrumb breadcrumb = new io.sentry.Breadcrumb();
    breadcrumb.setCategory("info");
    breadcrumb.setMessage("Exception triggered by- " + fromMethod);
    breadcrumb.setLevel(io.sentry.SentryLevel.INFO);
    io.sentry.Sentry.addBreadcrumb(breadcrumb);
    io.sentry.Sentry.captureException(exception, new io.persona3.android.pms.ads.utils.ExceptionScopeCallback(
            logger, exception, fromMethod, backendExceptionTags));
  }

  /** The time in UTC as ISO 8601 with milliseconds, e.g. 2024-01-31T12:00:00.000Z. */
  public static String formatUtcDate(java.util.Date date) {
    java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            java.util.Locale.getDefault());
    dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    return dateFormat.format(date);
  }
}
