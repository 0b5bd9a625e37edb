package androidx.compose.ui.input.pointer;

import android.os.Bundle;

import java.util.Arrays;

/**
 * Small shared helpers of the app's code: a String.format call, a one-entry argument Bundle and a
 * hashCode step.
 */
public abstract class a_2 {

	/** String.format with the first count arguments; message names the call for errors only. */
	public static String u(Object[] args, int count, String format, String message) {
		return String.format(format, Arrays.copyOf(args, count));
	}

	/** A new Bundle holding one string argument. */
	public static Bundle g(String key, String value) {
		Bundle bundle = new Bundle();
		bundle.putString(key, value);
		return bundle;
	}

	/** One hashCode step: adds the string's hash (0 for null) and multiplies. */
	public static int d(String value, int hash, int multiplier) {
		return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
	}

	/** Joins the five parts into a builder that the caller may extend. */
	public static StringBuilder w(String first, String second, String third, String fourth, String fifth) {
		return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
	}

	/** The two strings joined. */
	public static String o(String first, String second) {
		return first + second;
	}

	/** A builder that starts with the string, for the caller to extend. */
	public static StringBuilder v(String start) {
		return new StringBuilder(start);
	}

	/** The length of the string as text ("null" for null) plus extra: a builder's starting capacity. */
	public static int c(String value, int extra) {
		return String.valueOf(value).length() + extra;
	}

	/** The three parts joined, in a builder of the given capacity. */
	public static String i(int capacity, String first, String second, String third) {
		return new StringBuilder(capacity).append(first).append(second).append(third).toString();
	}

	/** The three parts appended to the builder, as a string. */
	public static String t(StringBuilder builder, String first, String second, String third) {
		return builder.append(first).append(second).append(third).toString();
	}
}
