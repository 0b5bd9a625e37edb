/*
 * Static helpers for Android views and toasts, Compose vector paths, Glide requests,
 * crypto-provider registration, preferences and string lookup, each a thin wrapper over one or a
 * few library calls. Path helpers append segments to a PathBuilder and either return it for
 * chaining or close the subpath and return its node list. Several string, view and flag helpers
 * pass a caller-supplied argument name to a Kotlin null check, so a null result fails under that
 * name. Later overloads forward to earlier helpers, so editing inflateView, showToast,
 * applyPlaceholder or getResourceValue changes them too.
 */
package app.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import io.sentry.ILogger;
import io.sentry.JsonObjectWriter;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import metadata.proto.BooleanFlag;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.BecomeALuckyWinner;

import resources.ResourceUtils;

public abstract class StringResolver {
    /**
     * Draws two relative lines from the current point, closes the subpath and returns the whole
     * node list of path, including nodes added before this call. Example: from (0,0), with 10,0
     * then 0,5, it yields the triangle (0,0), (10,0), (10,5).
     */
    public static List buildRelativeLinePath(PathBuilder path, float f, float f2, float f3, float f4) {
        PathBuilder l = path.lineToRelative(f, f2);
        l.lineToRelative(f3, f4);
        l.close();
        return path.getNodes();
    }

    /**
     * Adds one smooth cubic whose first control point reflects the previous segment's second one.
     * f,f2 is the second control point and f3,f4 the end point, both relative to the current
     * point; the subpath is then closed.
     */
    public static List buildRelativeCurvePath(PathBuilder path, float f, float f2, float f3, float f4) {
        PathBuilder l = path.reflectiveCurveToRelative(f, f2, f3, f4);
        l.close();
        return path.getNodes();
    }

    /**
     * When attachToRoot is true, LayoutInflater returns the parent rather than the new view.
     * argumentName only labels the null-check failure.
     */
    public static View inflateView(Context context,
                                   int resId,
                                   ViewGroup viewGroup,
                                   boolean attachToRoot,
                                   String argumentName) {
        View view = LayoutInflater.from(context).inflate(resId, viewGroup, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, argumentName);
        return view;
    }

    /**
     * Starts a fresh builder at absolute (f,f2) and leaves it open so callers can keep adding
     * segments.
     */
    public static PathBuilder startPath(float f, float f2) {
        return new PathBuilder().moveTo(f, f2);
    }

    public static PathBuilder startRelativeLinePath(float startX, float startY, float lineEndX, float lineEndY) {
        return new PathBuilder().moveTo(startX, startY).lineToRelative(lineEndX, lineEndY);
    }

    /**
     * Returns the builder produced by apply, which callers should use rather than the argument,
     * carrying only the placeholder option.
     */
    public static RequestBuilder applyPlaceholder(int placeholderResId,
                                                  RequestBuilder builder) {
        return builder.apply(new RequestOptions().placeholder(placeholderResId));
    }

    /**
     * Stores value, boxed to Integer, under key and hands result back unchanged, letting a map
     * write sit inside an expression.
     */
    public static Integer putEntry(int value,
                                   HashMap map,
                                   Integer key,
                                   int result) {
        map.put(key, value);
        return result;
    }

    /**
     * Looks the map up by the resource's entry name, not its numeric id, so a resource named title
     * is found under the key title. An id unknown to the app throws Resources.NotFoundException
     * before the map is read.
     */
    public static Object getResourceValue(Context context, int resId, Map repository) {
        Object value = repository.get(context.getResources().getResourceEntryName(resId));
        return value;
    }

    public static String concatWithIndices(int capacity,
                                           String prefix,
                                           int index1,
                                           String middle,
                                           int index2) {
        // capacity only presizes the builder. Example: "row", 3, ":", 7 gives "row3:7".
        String result = (new StringBuilder(capacity)).append(prefix).append(index1).append(middle).append(index2)
                .toString();
        return result;
    }

    /**
     * The caller's builder stays changed after the call, and the return is its whole text, not
     * only first plus second.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String getStringResource(BecomeALuckyWinner owner, int resId, String argumentName) {
        // Same as getResourceString, but reads resources through the owner object.
        String value = owner.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, argumentName);
        return value;
    }

    public static StringBuilder addAlgorithmAndStartBuilder(StringBuilder builder,
                                                            String value,
                                                            ConfigurableProvider provider,
                                                            String algorithmName,
                                                            String seed) {
        // The builder's text plus value becomes the key registered for algorithmName. For example,
        // a builder holding "Cipher." plus "AES" registers "Cipher.AES". The old builder keeps its
        // text, and a fresh one seeded with seed is returned.
        builder.append(value);
        provider.addAlgorithm(builder.toString(), algorithmName);
        return new StringBuilder(seed);
    }

    public static StringBuilder addAlgorithmWithOperand(StringBuilder builder, ASN1ObjectIdentifier operand,
                                                        ConfigurableProvider provider, String algorithmName, String resetValue) {
        // The identifier is appended in its dotted OID text form before registration.
        builder.append(operand);
        provider.addAlgorithm(builder.toString(), algorithmName);
        return new StringBuilder(resetValue);
    }

    public static StringBuilder addAlgorithmAndNewBuilder(ConfigurableProvider provider,
                                                          String alias,
                                                          String algorithmName,
                                                          String seed) {
        // Registers alias as given, with no builder involved.
        provider.addAlgorithm(alias, algorithmName);
        return new StringBuilder(seed);
    }

    public static List buildLinePath(PathBuilder path, float startX, float startY, float endX, float endY) {
        // Absolute counterpart of buildRelativeLinePath: lines to two absolute points, then close
        // and return the nodes.
        PathBuilder l = path.lineTo(startX, startY);
        l.lineTo(endX, endY);
        l.close();
        return path.getNodes();
    }

    public static ASN1ObjectIdentifier createIdentifier(String value) {
        // intern returns one shared instance for equal OIDs; an ill-formed string makes the
        // constructor throw IllegalArgumentException.
        return new ASN1ObjectIdentifier(value).intern();
    }

    public static void showToast(int messageResId, Context resourceContext, Context toastContext, int duration) {
        // Text is resolved through resourceContext but the toast is shown on toastContext, so the
        // two contexts may differ.
        Toast.makeText(toastContext, ResourceUtils.getString(messageResId, resourceContext), duration).show();
    }

    public static void putFourEntries(int firstValue, HashMap map, String key, int secondValue,
                                      String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        // Later puts win on repeated keys: if key equals secondKey, secondValue is what remains.
        map.put(key, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    public static void savePreference(Context context,
                                      String name,
                                      int mode,
                                      String key,
                                      String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, mode).edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure; a null value removes key.
        editor.apply();
    }

    public static void buildVerticalPath(PathBuilder builder, float x, float y, float endY) {
        // Absolute line to (x,y), relative vertical line of endY, then close back to the subpath
        // start. Nothing is returned; the caller reads builder.
        builder.lineTo(x, y);
        builder.verticalLineToRelative(endY);
        builder.close();
    }

    public static void buildHorizontalPath(PathBuilder builder, float x, float y, float endX, float endY) {
        // Starts a new subpath at (x,y) with a relative horizontal leg of endX and vertical leg of
        // endY, left open.
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(endX);
        builder.verticalLineToRelative(endY);
    }

    public static void throwCastError(Object value) {
        // Always throws, whatever value is.
        throw new ClassCastException();
    }

    public static void appendAndAddAlgorithm(StringBuilder builder,
                                             ASN1ObjectIdentifier operand,
                                             ConfigurableProvider provider,
                                             String algorithmName) {
        // Like addAlgorithmWithOperand, but builder keeps the appended text and no new builder is
        // returned.
        builder.append(operand);
        provider.addAlgorithm(builder.toString(), algorithmName);
    }

    public static void writeMapValue(Map map,
                                     String key,
                                     JsonObjectWriter writer,
                                     String name,
                                     ILogger context) throws IOException {
        // The JSON field name comes from name, not key, so output and map keys may differ. The
        // value is serialized through writer, with the logger passed in.
        Object value = map.get(key);
        writer.name(name);
        writer.value(context, value);
    }

    public static boolean getCheckedBoolean(BooleanFlag flag, int bit, String argumentName) {
        // readFlag gives a Boolean that may be null; the check fails with argumentName before
        // unboxing could throw a bare NullPointerException.
        Boolean value = flag.readFlag(bit);
        Intrinsics.checkNotNull(value, argumentName);
        return value;
    }

    public static PathBuilder startLinePath(float startX, float startY, float endX, float endY) {
        return new PathBuilder().moveTo(startX, startY).lineTo(endX, endY);
    }

    // Fixed service list used in place of a ServiceLoader lookup.
    public static Iterator loadDispatchers() {
        try {
            // Yields exactly one AndroidExceptionPreHandler, a CoroutineExceptionHandler; any
            // failure building it surfaces as ServiceConfigurationError.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    // Fixed service list used in place of a ServiceLoader lookup.
    public static Iterator loadExceptionHandlers() {
        try {
            // Yields exactly one AndroidDispatcherFactory, the MainDispatcherFactory for Android's
            // main thread, with failures wrapped the same way.
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    // Forms the other callers of this helper use. The int-first forms give the
    // string in the app language (see ResourceUtils); the map forms look the entry name up in the
    // language strings passed in and give null when that language has no such string.

    public static String getString(int resId, Context context) {
        return ResourceUtils.getString(resId, context);
    }

    public static String resolve(int resId, Context context) {
        return ResourceUtils.getString(resId, context);
    }

    public static String resolveString(int resId, Context context) {
        return ResourceUtils.getString(resId, context);
    }

    public static String resolveText(int resId, Context context) {
        return ResourceUtils.getString(resId, context);
    }

    public static String resolve(Context context, int resId, Map<String, String> languageStrings) {
        // All six map overloads end here, so a resource id unknown to the app throws before the
        // map is consulted.
        return (String) getResourceValue(context, resId, languageStrings);
    }

    public static String resolveString(Context context, int resId, Map<String, String> languageStrings) {
        return resolve(context, resId, languageStrings);
    }

    public static String getString(Context context, int resId, Map<String, String> languageStrings) {
        return resolve(context, resId, languageStrings);
    }

    public static String getLocalizedString(Context context, int resId, Map<String, String> languageStrings) {
        return resolve(context, resId, languageStrings);
    }

    public static String lookup(Context context, int resId, Map<String, String> languageStrings) {
        return resolve(context, resId, languageStrings);
    }

    public static String lookupString(Context context, int resId, Map<String, String> languageStrings) {
        return resolve(context, resId, languageStrings);
    }

    /** The packaged resource string; argumentName names the expression in the null check. */
    public static String getResourceString(Context context, int resId, String argumentName) {
        String value = context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, argumentName);
        return value;
    }

    public static View inflate(Context context, int resId, ViewGroup viewGroup, boolean attachToRoot,
                               String argumentName) {
        return inflateView(context, resId, viewGroup, attachToRoot, argumentName);
    }

    public static View inflateLayout(Context context, int resId, ViewGroup viewGroup, boolean attachToRoot,
                                     String argumentName) {
        return inflateView(context, resId, viewGroup, attachToRoot, argumentName);
    }

    public static RequestBuilder withPlaceholder(int placeholderResId, RequestBuilder builder) {
        return applyPlaceholder(placeholderResId, builder);
    }

    public static void showMessage(int messageResId, Context resourceContext, Context toastContext, int duration) {
        showToast(messageResId, resourceContext, toastContext, duration);
    }

    /** The app's own folder on external storage, or its internal files folder when that is unavailable. */
    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    public static File getCacheDirectory(Context context) {
        // Internal cache folder, whose files the system may delete when storage runs low.
        return context.getCacheDir();
    }
}
