// Stand-in for a Lottie internal: its package-private ValueParser, a value read from an animation's
// JSON at a scale (ConnectionRepository reads a size).
package app.parsing;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface JsonValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
