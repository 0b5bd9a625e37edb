/*
 * Holds a byte-derived index range together with two three-level short tables, a short matrix and
 * a short vector, and gives the whole bundle value semantics. Both equals and hashCode compare and
 * hash table contents element by element rather than by array identity, so two separately built
 * keys holding the same numbers match.
 */
package keys;

import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;

import org.bouncycastle.util.Arrays;

/**
 * Holds an index range together with the tables that belong to it.
 */
public final class LookupKey {

    /**
     * start and end lie in 0 to 255; span is end minus start, which is negative when end is below
     * start.
     */
    public final int start, end, span;
    public final short[][][] firstTable, secondTable;
    public final short[][] matrix;
    public final short[] vector;

    @Override
    public final boolean equals(Object other) {
        if (other == null || !(other instanceof LookupKey)) {
            return false;
        }
        LookupKey that = (LookupKey) other;
        // The int fields are checked first, so the table loops run only when the ranges agree.
        if (this.start != that.start ||
                this.end != that.end ||
                this.span != that.span) {
            return false;
        }
        // every pair of sub-tables is compared, even after a mismatch
        boolean firstEqual;
        // Different outer lengths settle the answer without looking at any sub-table.
        if (this.firstTable.length != that.firstTable.length) {
            firstEqual = false;
        } else {
            firstEqual = true;
            for (int i = this.firstTable.length - 1; i >= 0; i--) {
                firstEqual &= RainbowUtil.equals(this.firstTable[i], that.firstTable[i]);
            }
        }
        if (!firstEqual) {
            return false;
        }
        boolean secondEqual;
        if (this.secondTable.length != that.secondTable.length) {
            secondEqual = false;
        } else {
            secondEqual = true;
            for (int i = this.secondTable.length - 1; i >= 0; i--) {
                secondEqual &= RainbowUtil.equals(this.secondTable[i], that.secondTable[i]);
            }
        }
        return secondEqual &&
                RainbowUtil.equals(this.matrix, that.matrix) &&
                RainbowUtil.equals(this.vector, that.vector);
    }

    @Override
    public final int hashCode() {
        // The three ints are mixed with multiplier 37; for example, start 2, end 5 and span 3 give
        // ((2*37+5)*37+3)*37 = 108262.
        int ret = ((this.start * 37 + this.end) * 37 + this.span) * 37;
        int firstHash = 0;
        // Sub-table hashes are folded in order with multiplier 257, so swapping two sub-tables
        // changes the result.
        for (int i = 0; i < firstTable.length; i++) {
            firstHash = 257 * firstHash + Arrays.hashCode(firstTable[i]);
        }
        ret = (firstHash + ret) * 37;
        int secondHash = 0;
        for (int i = 0; i < secondTable.length; i++) {
            secondHash = 257 * secondHash + Arrays.hashCode(secondTable[i]);
        }
        ret = (Arrays.hashCode(matrix) + (secondHash + ret) * 37) * 37;
        return Arrays.hashCode(vector) + ret;
    }

    public LookupKey(byte start, byte end, short[][][] firstTable, short[][][] secondTable,
                     short[][] matrix, short[] vector) {
        // Masking with 255 reads the byte as unsigned, so a byte of -1 becomes 255.
        this.start = start & 255;
        this.end = end & 255;
        this.span = this.end - this.start;
        // The arrays are stored as given, so later changes by the caller also change what equals
        // and hashCode see.
        this.firstTable = firstTable;
        this.secondTable = secondTable;
        this.matrix = matrix;
        this.vector = vector;
    }
}
