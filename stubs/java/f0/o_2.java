// Stand-in for a Lottie internal under an obfuscated name: its JSON helpers (package-private in the
// served Lottie 3.7.0). d: the number at the reader (a lone number or the first of an array),
// read by the served FloatParser with no scaling.
package f0;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class o_2 {
    private o_2() {
    }

    public static float d(JsonReader reader) throws IOException {
        return FloatParser.INSTANCE.parse(reader, 1f);
    }
}
