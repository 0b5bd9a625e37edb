package androidx.compose.foundation;

import java.util.ArrayList;

/**
 * List and hash helpers used by the built code (the Compose helpers of the same merged class stay
 * in src/pending/java).
 */
public abstract class b_2 {

	public static Object m(ArrayList arrayList, int offset) {
		// offset is meant to be negative: -1 gives the last element. Zero or above, or below minus
		// size, throws IndexOutOfBoundsException.
		return arrayList.get(arrayList.size() + offset);
	}

	public static int d(int value, int hash, int multiplier) {
		return (hash + Integer.hashCode(value)) * multiplier;
	}
}
