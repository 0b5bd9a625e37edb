/*
 * Static helpers for Compose call sites: parameter null checks paired with group starts, group and
 * node closers that run a composable lambda first, string assemblers, hash combiners and a few
 * arithmetic shortcuts for layout offsets. The helpers share no state and work only on their
 * arguments. The Composer helpers change that composer's group nesting, so their start and end
 * calls must pair up with what the caller opened.
 */
package androidx.compose.foundation;


import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class b_2 {
	
	/**
	 * Runs the lambda with the changed flags boxed as Integer, then closes three replaceable
	 * groups, one node and two more replaceable groups; the caller must have opened them in
	 * reverse order, or the composer's nesting breaks. Returns whether a trace is running.
	 */
	public static boolean A(int i, Function2 composeLambda2, Composer composer) {
		int $composer = i;
		composeLambda2.invoke(composer, Integer.valueOf($composer));
		composer.endReplaceableGroup();
		composer.endReplaceableGroup();
		composer.endReplaceableGroup();
		composer.endNode();
		composer.endReplaceableGroup();
		composer.endReplaceableGroup();
		return ComposerKt.isTraceInProgress();
	}

	/**
	 * Null-checks source, using info as the parameter name in the failure message, then opens a
	 * replaceable group keyed by $changed and reports whether tracing is on.
	 */
	public static boolean B(InteractionSource source, String info, Composer $composer, int $changed) {
		Intrinsics.checkNotNullParameter(source, info);
		$composer.startReplaceableGroup($changed);
		return ComposerKt.isTraceInProgress();
	}

	/**
	 * Same steps as B, but for the WindowInsets companion receiver.
	 */
	public static boolean C(WindowInsets.Companion $this$only, String info, Composer $composer, int $changed) {
		Intrinsics.checkNotNullParameter($this$only, info);
		$composer.startReplaceableGroup($changed);
		return ComposerKt.isTraceInProgress();
	}

	/**
	 * Integer division of the free vertical space: height 100, placeable 60 and heightMod 2 give
	 * 20. A taller placeable gives a negative result, and a zero divisor throws
	 * ArithmeticException.
	 */
	public static int D(Placeable placeable, int height, int heightMod) {
		return (height - placeable.getHeight()) / heightMod;
	}

	/**
	 * Horizontal counterpart of D: width 100, placeable 40 and widthMod 2 give 30.
	 */
	public static int f(Placeable placeable, int width, int widthMod) {
		return (width - placeable.getWidth()) / widthMod;
	}

	/**
	 * New offset whose x is the given x and whose y is the packed offset's y plus shift; y 10,
	 * shift 5 and x 3 give IntOffset(3, 15).
	 */
	public static long i(long intOffset, int shift, int x) {
		return IntOffsetKt.IntOffset(x, (int) intOffset /* IntOffset's y: its low 32 bits */ + shift);
	}

	/**
	 * Null-checks both functions, naming them by info and info1, then opens a restart group for
	 * key and returns what startRestartGroup returns.
	 */
	public static Composer j(Function0 action, String info, Function2 lambda, String info1, Composer $composer, int key)

	{
		Intrinsics.checkNotNullParameter(action, info);
		Intrinsics.checkNotNullParameter(lambda, info1);
		return $composer.startRestartGroup(key);
	}

	/**
	 * Same as j, but for a three-argument lambda.
	 */
	public static Composer k(Function0 action, String info, Function3 lambda, String info1, Composer $composer, int key)

	{
		Intrinsics.checkNotNullParameter(action, info);
		Intrinsics.checkNotNullParameter(lambda, info1);
		return $composer.startRestartGroup(key);
	}

	/**
	 * Stores the boxed Dp under name in properties, then returns info's own properties sequence,
	 * which is a separate argument from properties.
	 */
	public static ValueElementSequence l(float dpValue, ValueElementSequence properties, String name, InspectorInfo info) {

		// Dp's box-impl is not a Java name: the boxed Dp is made through it by reflection.
		Object dp;
		try {
			dp = Dp.class.getMethod("box-impl", float.class).invoke(null, dpValue);
		} catch (ReflectiveOperationException e) {
			// Reflection failures are rethrown unchecked so callers need not declare checked
			// exceptions.
			throw new IllegalStateException(e);
		}
		properties.set(name, dp);
		return info.getProperties();
	}

	/**
	 * Indexes from the end with a negative offset: size 5 and offset -1 read index 4. An offset of
	 * zero or more, or below minus size, throws IndexOutOfBoundsException.
	 */
	public static Object m(ArrayList arrayList, int offset) {
		return arrayList.get(arrayList.size() + offset);
	}

	/**
	 * Concatenates in order: n("id ", 7, ";") gives "id 7;".
	 */
	public static String n(String prefix, int number, String suffix) {
		return new StringBuilder(prefix) //
			.append(number) //
			.append(suffix) //
			.toString();
	}

	public static String o(String prefix, int number1, String suffix, int number2) {
		return new StringBuilder(prefix) //
			.append(number1) //
			.append(suffix) //
			.append(number2) //
			.toString();
	}

	public static String p(String prefix, int number1, String suffix1, int number2, String suffix2) {
		return new StringBuilder(prefix) //
			.append(number1) //
			.append(suffix1) //
			.append(number2) //
			.append(suffix2) //
			.toString();
	}

	/**
	 * Appends to the caller's builder, so it changes in place, and returns everything it holds,
	 * not just the new part.
	 */
	public static String q(StringBuilder sb, int number, char suffix) {
		sb.append(number);
		sb.append(suffix);
		return sb.toString();
	}

	/**
	 * Appends the value's string form, so a null value appends "null".
	 */
	public static String r(StringBuilder sb, Object value, String suffix) {
		sb.append(value);
		sb.append(suffix);
		return sb.toString();
	}

	public static String s(StringBuilder sb, String text, char suffix) {
		sb.append(text);
		sb.append(suffix);
		return sb.toString();
	}

	public static String t(StringBuilder sb, List values, char suffix) {
		sb.append(values);
		sb.append(suffix);
		return sb.toString();
	}

	/**
	 * Returns the builder instead of a string so the caller can keep appending.
	 */
	public static StringBuilder u(String text, int number, String suffix) {
		return new StringBuilder(text) //
			.append(number) //
			.append(suffix);
	}

	public static StringBuilder v(String text, int number1, String suffix1, int number2, String suffix2) {
		return new StringBuilder(text) //
			.append(number1) //
			.append(suffix1) //
			.append(number2) //
			.append(suffix2);
	}

	/**
	 * composeRuntimeError raises the error with the message; the returned exception lets call
	 * sites end a code path with throw.
	 */
	public static KotlinNothingValueException w(String message) {
		ComposerKt.composeRuntimeError(message.toString());
		return new KotlinNothingValueException();
	}

	/**
	 * Like A but without the trace result: runs the lambda, then closes one replaceable group, a
	 * node and two replaceable groups.
	 */
	public static void x(int changed, Function2 composeLambda2, Composer $composer) {
		composeLambda2.invoke($composer, Integer.valueOf(changed));
		$composer.endReplaceableGroup();
		$composer.endNode();
		$composer.endReplaceableGroup();
		$composer.endReplaceableGroup();
	}

	/**
	 * Only null checks; each name string becomes the parameter name in its failure message.
	 */
	public static void y(Applier applier, String applierName, SlotWriter slots, String slotsName, RememberManager rememberManager, String managerName) {
		Intrinsics.checkNotNullParameter(applier, applierName);
		Intrinsics.checkNotNullParameter(slots, slotsName);
		Intrinsics.checkNotNullParameter(rememberManager, managerName);
	}

	/**
	 * Computes (continuous - offset*start) * end, so offset 2, start 3, continuous 10 and end 0.5
	 * give 2.
	 */
	public static float a(float offset, float start, float continuous, float end) {
		return (continuous - offset * start) * (end);
	}

	/**
	 * One step of a hash chain: each result is fed back as hash for the next field. d(7, 0, 31)
	 * gives 217, and large values wrap on int overflow.
	 */
	public static int b(double value, int hash, int multiplier) {
		return (hash + Double.hashCode(value)) * multiplier;
	}

	public static int c(float dp, int hash, int multiplier) {
		return (hash + Float.hashCode(dp)) * multiplier;
	}

	public static int d(int value, int hash, int multiplier) {
		return (hash + Integer.hashCode(value)) * multiplier;
	}

	public static int e(long color, int hash, int multiplier) {
		return (hash + Long.hashCode(color)) * multiplier;
	}

	public static int g(TextStyle style, int hash, int multiplier) {
		return (hash + style.hashCode()) * multiplier;
	}

	public static int h(boolean value, int hash, int multiplier) {
		return (hash + Boolean.hashCode(value)) * multiplier;
	}

	/**
	 * Passes when context is null and throws ClassCastException for any non-null context.
	 */
	public static void z(CoroutineContext context) {
		if ((context != null)) {
			throw new ClassCastException();
		}
	}
}
