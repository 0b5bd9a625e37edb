/*
 * Holds a pixel length that must be positive, so the constructor rejects zero or negatives;
 * equality, hashing and text all use that single number.
 */
package coil.size;

public final class a_2 extends t1.b_2 {
    public final int p;

    public a_2(int px) {
        this.p = px;
        if (!(px > 0)) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof a_2) && this.p == ((a_2) obj).p);
    }

    @Override
    public int hashCode() {
        return this.p;
    }

    @Override
    public String toString() {
        return String.valueOf(this.p);
    }
}
