package com.fasterxml.jackson.databind.node;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.elrevik.common.enums.MediaType;
import org.jalnefen.inputmethod.payboard.ui.news.NationalNewsResponse;
import com.elrevik.common.utils.UserPrefs;
import com.google.gson.Gson;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import resources.ResourceLookup;

/**
 * Code shared by many call sites of the app that the release build's optimizer moved into one
 * class of this package (no Jackson code): string joins, intents, JSON parsing, Glide placeholder
 * loads and the guest-login check.
 */
public final class b_2 {
    private b_2() {
    }

    /** {@code first + separator + second}. */
    public static String A(Object first, String separator, Object second) {
        return first + separator + second;
    }

    /** An intent with {@code action}. */
    public static Intent a(String action) {
        return new Intent(action);
    }

    /** Whether the media-type text {@code mediaType} names {@code type}. */
    public static boolean d(MediaType type, String mediaType) {
        return Intrinsics.areEqual(mediaType, type.toString());
    }

    /** {@code json} parsed into {@code type}. */
    public static <T> T f(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }

    /** The item {@code fromEnd} places from the end of {@code list} (1 gives the last). */
    public static Object g(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** The packaged string {@code resId}, checked non-null as {@code expression}. */
    public static String i(Context context, int resId, String expression) {
        return ResourceLookup.getString(context, resId, expression);
    }

    /** Loads {@code request} into {@code view}, showing {@code placeholderRes} until it is ready. */
    public static void r(int placeholderRes, RequestBuilder<?> request, ImageView view) {
        request.placeholder(placeholderRes).into(view);
    }

    /** {@code value} as the news response it must be. */
    public static NationalNewsResponse u(Object value) {
        return (NationalNewsResponse) value;
    }

    /** Null check of {@code value}: throws NullPointerException when it is null. */
    public static void v(Object value) {
        value.getClass();
    }

    /** Whether the signed-in user is a guest. */
    public static boolean z(UserPrefs userPrefs) {
        return UserPrefs.isGuestLogin(PayBoardIndicApplication.getInstance());
    }

    /** The text followed by the number. */
    public static String k(String text, long number) {
        return text + number;
    }

    /** The three strings joined. */
    public static String l(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends the four strings to {@code builder} and returns its text. */
    public static String m(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }

    /** Checks three parameters that must not be null, each named after its value. */
    public static void x(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, firstName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, secondName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(third, thirdName);
    }

    /** Two texts joined in a builder of the given capacity. */
    public static String h(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }
}
