/*
 * Holds a version as an int array and splits it into major, minor and patch, plus a list of the
 * numbers beyond the third. Any missing part is -1. Equality, hashing and the compatibility check
 * use only these derived fields, so [1] and [1, -1] compare equal.
 */
package metadata.proto;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class BinaryVersion {
    public final int[] numbers;
    public final List extraVersions;
    public final int major;
    public final int minor;
    public final int patch;

    public BinaryVersion(int... iArr) {
        Intrinsics.checkParameterIsNotNull(iArr, "numbers");
        this.numbers = iArr;
        Integer majorNumber = ArraysKt.getOrNull(iArr, 0);
        this.major = majorNumber != null ? majorNumber.intValue() : -1;
        Integer minorNumber = ArraysKt.getOrNull(iArr, 1);
        this.minor = minorNumber != null ? minorNumber.intValue() : -1;
        Integer patchNumber = ArraysKt.getOrNull(iArr, 2);
        this.patch = patchNumber != null ? patchNumber.intValue() : -1;
        // For example, [1, 2, 3, 4, 5] gives extraVersions [4, 5]. Three or fewer numbers give an
        // empty list.
        this.extraVersions = iArr.length > 3 ? CollectionsKt.toList((Iterable) ArraysKt.asList(iArr).subList(3, iArr.length)) : EmptyList.INSTANCE;
    }

    /**
     * Major 0 needs an exact minor match, so 0.3 against 0.4 fails. Otherwise the majors must
     * match and this minor may not exceed ours: 1.4 against 1.6 passes, while 1.7 against 1.6
     * fails.
     */
    public final boolean isCompatibleWith(BinaryVersion binaryVersion) {
        Intrinsics.checkParameterIsNotNull(binaryVersion, "ourVersion");
        int ourMajor = binaryVersion.major;
        int thisMajor = this.major;
        if (thisMajor == 0) {
            return ourMajor == 0 && this.minor == binaryVersion.minor;
        }
        return thisMajor == ourMajor && this.minor <= binaryVersion.minor;
    }

    @Override
    public final int hashCode() {
        int major = this.major;
        // With major 1, minor 4 and patch 0, this gives 36, then 1152, then the empty list's hash
        // of 1 plus 36864, which is 36865.
        int result = major * 31 + this.minor + major;
        int result2 = result * 31 + this.patch + result;
        return this.extraVersions.hashCode() + result2 * 31 + result2;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        for (int i : this.numbers) {
            // Printing stops at the first -1, so [1, 4, -1, 2] prints "1.4". An empty array, or
            // one starting with -1, prints "unknown".
            if (!(i != -1)) {
                break;
            }
            arrayList.add(Integer.valueOf(i));
        }
        return arrayList.isEmpty() ? "unknown" : CollectionsKt.joinToString(arrayList, ".", "", "", -1, "...", null);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && Intrinsics.areEqual(getClass(), obj.getClass()) && this.major == ((BinaryVersion) obj).major && this.minor == ((BinaryVersion) obj).minor && this.patch == ((BinaryVersion) obj).patch && Intrinsics.areEqual(this.extraVersions, ((BinaryVersion) obj).extraVersions);
    }
}
