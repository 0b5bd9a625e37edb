/*
 * Acts as one object for many unrelated callback interfaces, with the int field mode, fixed at
 * construction, choosing what the shared callbacks do. As a Retrofit callback it retries the
 * step-count upload through the static AppUtils.stepUploadRetryCount and writes subscription flags
 * to UserPrefs. As a crash-reporting switch it installs the process-wide CrashHandler once. The
 * rest are helpers that behave the same for every instance: a ZXing writer chooser, MediaCodec
 * creation and startup, an encoder step that packs 6-bit values into bytes, UTC timestamp
 * formatting, Gson-to-JSONObject conversion and Sentry exception reporting.
 */
package io.sentry.hints;

import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Log;

import analytics.BundleReceiver;

import app.callback2.ErrorCallback;
import app.camera.CameraCaptureCallback;

import barcode.BarcodeWriter;

import com.google.zxing.Writer;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import com.facebook.internal.FeatureManager;
import com.facebook.z_2;
import com.google.android.play.core.assetpacks.j0_2;
import com.google.android.play.core.assetpacks.m1_2;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.utils.UserPrefs;

import crash.CrashHandler;

import datamatrix.CodewordEncoder;
import datamatrix.EncodingContext;

import feature.BidTabListener;
import feature.CityViewHolder;

import filter.ElementFilter;

import helpers.ArrayUtils;

import holders.SingletonHolder;

import io.persona3.android.pms.ads.utils.ExceptionScopeCallback;
import io.sentry.SentryLevel;
import io.sentry.d2_2;
import io.sentry.e2_2;
import io.sentry.q2_2;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mediacodec.ChatFilterAdapter;
import mediacodec.CodecAdapter;
import mediacodec.CodecConfig;
import mediacodec.ConnectionListAdapter;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.PaymentHelper;

import providers.ValueProvider;

import report.ReportHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toggle.ToggleState;

public final class h_2<T> implements ErrorCallback, CityViewHolder, BundleReceiver, ChatFilterAdapter, ReportHolder, ValueProvider, ElementFilter, BarcodeWriter, CodewordEncoder, e2_2, com.google.gson.internal.j, Callback<T> {

  /**
   * Selects the branch taken in onFailure, onResponse, setCrashReportingEnabled and t(); values
   * not listed in a switch fall to its default. The no-argument constructor uses 5.
   */
  public int mode;
  public static h_2 instance;

  public h_2() {
    this.mode = 5;
  }

  public h_2(int mode) {
    this.mode = mode;
  }

  // Modes outside the listed ones fall back to 1; the second argument is not used.
  public h_2(final int state, final int unused) {
    // Example: h_2(25, x) keeps mode 25, while h_2(21, x) and h_2(6, x) both get mode 1. The
    // two-argument form can therefore never produce mode 6, 9 or 10.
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
    // Mode 9 handles the step-count upload, and modes 10 and 19 handle calls that change the
    // UserPrefs subscription flags; other modes ignore failures.
    switch (mode) {
      case 9: {
        // Retry the step count upload up to three times, then reset the counter.
        int retryCount = AppUtils.stepUploadRetryCount;
        // The counter is static, so every upload shares it: at 2 a failure raises it to 3 and
        // uploads again, and the next failure finds 3, resets it to 0 and stops.
        if (retryCount < 3) {
          AppUtils.stepUploadRetryCount = retryCount + 1;
          AppUtils.uploadStepCount();
        } else {
          AppUtils.stepUploadRetryCount = 0;
        }
        return;
      }
      case 10: {
        // A failed mode-10 call leaves the subscription pending and not subscribed, the same state
        // as a mode-10 error response.
        UserPrefs.getInstance().setSubscriptionPending(PayBoardIndicApplication.getInstance(), true);
        UserPrefs.getInstance().setSubscribed(PayBoardIndicApplication.getInstance(), false);
        return;
      }
      case 19: {
        // Mode 19 clears subscribed only on a 200 response, so a failed call keeps or restores
        // true.
        UserPrefs.getInstance().setSubscribed(PayBoardIndicApplication.getInstance(), true);
        return;
      }
      default:
        return;
    }
  }

  @Override
  public void onResponse(Call<T> apiCall, Response<T> apiResponse) {
    // Retrofit calls this for every HTTP response, including error codes, so each branch checks
    // body and code itself.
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
            // Rows are marked uploaded only on a non-null body with code 200; any other response
            // leaves the rows and the retry counter as they were.
            if (apiResponse.code() == 200) {
              AppDB.getInstance(PayBoardIndicApplication.getInstance()).stepCountDao()
                      .updateStepCountUploadedToServer();
            }
          } catch (Exception e) {
            // An exception from the database update goes through the same shared counter as a
            // network failure in onFailure, so both count toward one limit of three.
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
      case 10: {
        // Both a body and code 200 are needed. A successful response such as 201 has a body but no
        // error body, so it matches neither branch and no flag changes.
        if (apiResponse.body() != null && apiResponse.code() == 200) {
          UserPrefs.getInstance().setSubscriptionPending(PayBoardIndicApplication.getInstance(), false);
          UserPrefs.getInstance().setSubscribed(PayBoardIndicApplication.getInstance(), true);
          AppUtils.onSubscriptionUpdated();
        } else if (apiResponse.errorBody() != null) {
          UserPrefs.getInstance().setSubscriptionPending(PayBoardIndicApplication.getInstance(), true);
          UserPrefs.getInstance().setSubscribed(PayBoardIndicApplication.getInstance(), false);
        }
        return;
      }
      case 19: {
        // Mode 10 with the flag inverted: success clears subscribed, an error body sets it back to
        // true, and the pending flag is not touched.
        if (apiResponse.body() != null && apiResponse.code() == 200) {
          UserPrefs.getInstance().setSubscribed(PayBoardIndicApplication.getInstance(), false);
        } else if (apiResponse.errorBody() != null) {
          UserPrefs.getInstance().setSubscribed(PayBoardIndicApplication.getInstance(), true);
        }
        return;
      }
      default:
        return;
    }
  }

  @Override
  public void setCrashReportingEnabled(boolean enabled) {
    // Only mode 6 has its own branch. The default is written first but still catches every other
    // mode, including the mode 7 created below.
    switch (mode) {

      default: {
        if (!enabled) {
          return;
        }
        // Locking on CrashHandler.class makes the null check and the install one step, so
        // concurrent calls here install at most one handler.
        synchronized (CrashHandler.class) {
          if (z_2.a()) {
            CrashHandler.sendPendingReports();
          }
          if (CrashHandler.instance == null) {
            // The handler in place before this one is passed to the new CrashHandler. Installing
            // only while CrashHandler.instance is null keeps repeated enabling from stacking
            // handlers.
            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            CrashHandler.instance = new CrashHandler(previousHandler);
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);
          }
        }
        return;
      }
      case 6: {
        if (enabled && z_2.a()) {
          // Both feature checks are registered only when enabled and z_2.a() returns true. The h_2
          // given uses mode 7, so a setCrashReportingEnabled call on it takes the default branch
          // that installs the handler.
          BidTabListener.checkFeature(
                  new h_2(7),
                  FeatureManager.Feature.CrashReport);
          BidTabListener.checkFeature(
                  new PaymentHelper(7),
                  FeatureManager.Feature.ErrorReport);
        }

      }
    }
  }

  public static CameraCaptureCallback createDefaultConfig() {
    return new CameraCaptureCallback(null, null, null,
            null, null, null, null, null, 1023);
  }

  public static MediaCodec createCodec(final CodecConfig codecInfo) throws IOException {
    MediaCodec codec;
    String codecName = codecInfo.info.name;
    // String.valueOf turns a null name into the text null, so the label is never just the prefix;
    // a name x gives createCodec:x.
    j0_2.f(String.valueOf(codecName).length() != 0 ? "createCodec:".concat(String.valueOf(codecName)) : new String("createCodec:"));
    codec = MediaCodec.createByCodecName(codecName);
    // If createByCodecName throws, this call is skipped and the exception reaches the caller;
    // createAdapter then still has codec null and releases nothing.
    j0_2.n();
    return codec;
  }

  /**
   * Packs up to four 6-bit values into up to three bytes, high bits first, one char per byte. The
   * shifts are 18, 12, 6 and 0, and the 24-bit sum is split into three 8-bit chars. An empty
   * builder throws, and the builder is read but not changed.
   */
  public static String decodeChunk(StringBuilder chunk) {
    int chunkSize = chunk.length();
    int length = chunkSize - 0;
    if (length == 0) {
      throw new IllegalStateException("StringBuilder must not be empty");
    }
    char second = (length >= 2) ? chunk.charAt(1) : 0;
    char third = (length >= 3) ? chunk.charAt(2) : 0;
    char fourth = (length >= 4) ? chunk.charAt(3) : 0;
    // Example: values 1, 2, 3 and 4 give 262144 + 8192 + 192 + 4 = 270532, which splits into bytes
    // 4, 32 and 196.
    int value = (chunk.charAt(0) << 18) + (second << 12) + (third << 6) + fourth;
    char high = (char) ((value >> 16) & 0xFF);
    char middle = (char) ((value >> 8) & 0xFF);
    char low = (char) (value & 0xFF);
    StringBuilder reverted = new StringBuilder(3);
    reverted.append(high);
    // Output length follows input length: 1 value gives 1 char, 2 give 2, and 3 or 4 give 3.
    // Missing values count as 0 in the sum.
    if (length >= 2) {
      reverted.append(middle);
    }
    if (length >= 3) {
      reverted.append(low);
    }
    return reverted.toString();
  }

  public static String formatUtcDate(Date date) {
    // A fresh formatter is made per call because SimpleDateFormat is not thread-safe. Locale.US
    // keeps the digits ASCII on any device locale, and the result always has milliseconds and a
    // literal Z after conversion to UTC.
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.US);
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    String utcDateString = dateFormat.format(date);
    return utcDateString;
  }

  public static JSONObject toJsonObject(Object obj) {

    // Serializes with Gson and reparses with org.json, so only the fields Gson writes appear.
    // Input that serializes to anything but a JSON object, such as a collection or array, makes
    // JSONObject throw.
    Gson gson = new Gson();
    String jsonString ;

    jsonString = gson.toJson(obj);

    try {
      return new JSONObject(jsonString);
    } catch (JSONException e) {
      // sneakyThrow lets the checked JSONException leave without being declared. The throw keyword
      // only satisfies the compiler, since sneakyThrow never returns.
      throw sneakyThrow(e);
    }
  }

  /**
   * Reports an ad SDK failure: a breadcrumb naming the call, then the exception with the call and
   * the ad's tags on its scope.
   */
  public static void reportExceptionWithTags(io.sentry.ISpan logger, final Exception exception,
                                             final String fromMethod, java.util.Map<String, String> backendExceptionTags) {
    // The breadcrumb is added before captureException, so it is already on the scope and goes with
    // this exception's event.
    io.sentry.Breadcrumb breadcrumb = new io.sentry.Breadcrumb();
    breadcrumb.setCategory("info");
    breadcrumb.setMessage("Exception triggered by- " + fromMethod);
    breadcrumb.setLevel(io.sentry.SentryLevel.INFO);
    io.sentry.Sentry.addBreadcrumb(breadcrumb);
    io.sentry.Sentry.captureException(exception, new io.persona3.android.pms.ads.utils.ExceptionScopeCallback(
            logger, exception, fromMethod, backendExceptionTags));
  }

  @Override
  public void logDebugInit(Bundle bundle) {
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {

    }
  }

  @Override
  public void onError(String error) {
    int initialState = 0;
  }

  @Override
  public Object get() {
    // Returns the shared SingletonHolder.instance without creating anything, so every h_2 returns
    // the same object.
    return SingletonHolder.instance;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map hints) throws WriterException {

    Writer writer;
    // A new ZXing writer is built on each call, so calls share no writer state.
    switch (format) {
      case EAN_8:
        writer = new EAN8Writer();
        break;
      case UPC_E:
        writer = new UPCEWriter();
        break;
      case EAN_13:
        writer = new EAN13Writer();
        break;
      case UPC_A:
        writer = new UPCAWriter();
        break;
      case QR_CODE:
        writer = new QRCodeWriter();
        break;
      case CODE_39:
        writer = new Code39Writer();
        break;
      case CODE_93:
        writer = new Code93Writer();
        break;
      case CODE_128:
        writer = new Code128Writer();
        break;
      case ITF:
        writer = new ITFWriter();
        break;
      case PDF_417:
        writer = new PDF417Writer();
        break;
      case CODABAR:
        writer = new CodaBarWriter();
        break;
      case DATA_MATRIX:
        writer = new DataMatrixWriter();
        break;
      case AZTEC:
        writer = new AztecWriter();
        break;

      default:
        // Formats with no writer here, such as MAXICODE or RSS_14, end in this exception.
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // Contents, size and hints pass through unchanged; the chosen writer checks them and may throw
    // WriterException or IllegalArgumentException itself.
    return writer.encode(contents, format, width, height, hints);

  }

  @Override
  public CodecAdapter createAdapter(CodecConfig codecInfo)
          throws IOException {
    // Starts as null so the catch below can tell whether a codec exists to release.
    MediaCodec codec = null;
    try {
      codec = createCodec(codecInfo);
      j0_2.f("configureCodec");
      // Flags 0 configures the codec as a decoder. Surface and crypto come straight from
      // codecInfo.
      codec.configure(
              codecInfo.mediaFormat, codecInfo.surface, codecInfo.crypto, 0);
      j0_2.n();
      j0_2.f("startCodec");
      codec.start();
      j0_2.n();
      return new ConnectionListAdapter(codec);
    } catch (IOException | RuntimeException e) {
      // A codec that was created is released if configure or start fails, so it does not keep
      // holding platform codec resources; the original exception is then rethrown.
      if (codec != null) {
        codec.release();
      }
      throw e;
    }
  }

  @Override
  public void encode(EncodingContext context) {
    // Collects 6-bit values four at a time and writes each full group as three packed codewords
    // into context.codewords. Only characters 32 to 94 are accepted: 32 to 63 keep their value and
    // 64 to 94 have 64 subtracted, so every value fits in 6 bits.
    final StringBuilder buffer = new StringBuilder();
    String input = context.message;
    StringBuilder result = context.codewords;
    while (true) {
      if (context.hasMoreCharacters()) {
        int nextChar = context.getCurrentChar();
        // Example: a char of value 40 is stored as 40, and one of value 65 as 1.
        if (nextChar >= 32 && nextChar <= 63) {
          buffer.append((char) nextChar);
        } else if (nextChar >= 64 && nextChar <= 94) {
          buffer.append((char) (nextChar - 64));
        } else {
          ViewUtils.illegalCharacter((char) nextChar);
          throw null;
        }
        // pos advances before the group check, so after a break it already points past every
        // consumed character.
        context.pos++;
        if (buffer.length() >= 4) {
          result.append(decodeChunk(buffer));
          buffer.delete(0, 4);
          // After each full group the look-ahead decides whether to go on. Any result other than 4
          // sets newEncoding to 0 and leaves the loop with the buffer empty.
          if (ViewUtils.lookAheadTest(input, context.pos, 4) != 4) {
            context.newEncoding = 0;
            break;
          }
        }
      } else {
        break;
      }
    }
    // Adds the value 31 after the 0 to 3 leftover values, so the buffer now holds 1 to 4 values.
    buffer.append('\u001f');
    try {
      int c = buffer.length();
      if (c == 0) {
        return;
      }
      boolean endOfString;
      // When only the 31 is left and no data remains, the symbol size is refreshed for the current
      // codeword count. It grows by one codeword if the unread input does not fit.
      if (c == 1) {
        context.updateSymbolInfo(context.getCodewordCount());
        int bytesLeftInBuffer = context.symbolInfo.dataCapacity - context.getCodewordCount();
        // rest counts the unread characters, leaving out the skipAtEnd ones at the end.
        int rest = input.length() - context.skipAtEnd - context.pos;
        if (rest > bytesLeftInBuffer) {
          context.updateSymbolInfo(context.getCodewordCount() + 1);
          bytesLeftInBuffer = context.symbolInfo.dataCapacity - context.getCodewordCount();
        }
        // Example: capacity 10 with 8 codewords used leaves 2 free. With 1 character unread it
        // fits, so the method returns without writing the 31, and finally still resets
        // newEncoding.
        if (rest <= bytesLeftInBuffer && bytesLeftInBuffer <= 2) {
          return;
        }
      }
      if (c > 4) {
        throw new IllegalStateException("Count must not exceed 4");
      }
      // c now counts only the real leftover values, 0 to 3. transContent packs them together with
      // the 31 into 1, 2 or 3 bytes.
      c = c - 1;
      String transContent = decodeChunk(buffer);
      // At the end of input with at most two values left, the group may be handed back instead of
      // written.
      endOfString = !context.hasMoreCharacters() && c <= 2;
      if (c <= 2) {
        context.updateSymbolInfo(context.getCodewordCount() + c);
        // If the symbol, grown by c codewords, still has 3 or more free, it grows again to hold
        // the packed bytes, and they are written after all.
        if (context.symbolInfo.dataCapacity - context.getCodewordCount() >= 3) {
          context.updateSymbolInfo(context.getCodewordCount() + transContent.length());
          endOfString = false;
        }
      }
      // Handing back clears symbolInfo so it is worked out again, and moves pos back by c so those
      // characters are read again under newEncoding 0. Example: two values left with fewer than 3
      // free codewords rewinds pos by 2 and writes nothing.
      if (endOfString) {
        context.symbolInfo = null;
        context.pos -= c;
      } else {
        result.append(transContent);
      }
    } finally {
      // Runs on every exit, including the early returns and thrown exceptions, so newEncoding is
      // always 0 after this method.
      context.newEncoding = 0;
    }
  }

  @Override
  public Object t() {
    // Mode 0 gives a new ConcurrentHashMap and every other mode a new empty ArrayDeque; nothing is
    // reused between calls.
    switch (mode) {

      case 0: {
        return new ConcurrentHashMap<Object, Object>();
      }
      default: {
        return new ArrayDeque<>();
      }
    }
  }

  @Override
  public boolean isActive(Object element) {
    // The element must be a ToggleState: any other type throws ClassCastException and null throws
    // NullPointerException.
    return !((ToggleState) element).disabled;
  }

  @Override
  public Object createExecutor() {
    // Each call makes a new executor with one thread built by m1_2.a, so its tasks run one at a
    // time in the order they were submitted. Shutting it down is left to the caller.
    ExecutorService executorService = Executors.newSingleThreadExecutor(m1_2.a);
    ArrayUtils.checkNotNull(executorService);
    return executorService;
  }

  @Override
  public d2_2 g() {
    // A new q2_2 is made on every call.
    return new q2_2();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
    // clause. The erased cast lets the original checked exception propagate unchanged.
    throw (T) thrown;
  }
}
