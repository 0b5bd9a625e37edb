// Stand-in for a Firebase Realtime Database internal (the library is not served): the number a
// tagged (filtered) listen is known by.
package core;

public final class Tag {
    public final long tagNumber;

    public Tag(long tagNumber) {
        this.tagNumber = tagNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tag && ((Tag) o).tagNumber == tagNumber;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(tagNumber);
    }
}
