/*
 * Holds two immutable flags, created-at-start and override, and compares, hashes and prints
 * instances by those values.
 */
package settings;

public final class Options2 {
    public final boolean isCreatedAtStart;
    public final boolean override;

    public Options2(boolean isCreatedAtStart, boolean override) {
        this.isCreatedAtStart = isCreatedAtStart;
        this.override = override;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Options2)) return false;
        Options2 that = (Options2) o;
        return this.isCreatedAtStart == that.isCreatedAtStart && this.override == that.override;
    }

    @Override
    public int hashCode() {
        // The hash is isCreatedAtStart * 31 + override, giving 0, 1, 31 or 32; e.g. true and false
        // give 31.
        int result = (isCreatedAtStart ? 1 : 0) * 31;
        return result + (override ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Options(isCreatedAtStart=" + isCreatedAtStart + ", override=" + override + ")";
    }
}
