package app.unsigned;

import app.arrays.ArrayValue;

public final class UnsignedShortArray extends ArrayValue {
    public final short[] values;

    public UnsignedShortArray(short[] values) {
        super(true);
        // Cloned so later writes to the caller's array cannot change this value.
        this.values = values.clone();
    }
}
