// Stand-in for a Lottie internal under an obfuscated name: its value parser (package-private in the
// served Lottie 3.7.0, so the project's parsers implement this one): a value read from the JSON
// reader, scaled by the given factor.
package f0;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface h0_2 {
    Object p(JsonReader reader, float scale) throws IOException;
}
