package app.pictype;

import androidx.compose.foundation.b_2;

public final class PictureEntry {

    /**
     * Packed byte value. Example: 197 (0xC5) prints as picType 3 and dependencyLevel 5.
     */
    public final int packed;

    public PictureEntry(int packed) {
        this.packed = packed;
    }

    @Override
    public final String toString() {
        // bits 6-7 hold the picture type, bits 0-5 the dependency level
        return b_2.q(new StringBuilder("Entry{picType=").append(this.packed >> 6 & 3).append(",dependencyLevel="),
                this.packed & 63, '}');
    }
}
