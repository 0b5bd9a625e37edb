package app.gsonconverter;

import buffer.WriteBuffer;
import app.checks.Intrinsics;
import jsonstream.JsonStreamWriter;
import mediatype.MediaTypeFactory;

import com.fasterxml.jackson.databind.util.g_2;
import com.google.gson.j;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import okhttp3.c0_2;
import okhttp3.k0_2;

import okio.ByteString;

import retrofit2.l;

/**
 * Serialises one value into an in-memory JSON body tagged as UTF-8 JSON.
 */
public final class GsonRequestBodyConverter implements l {

    public static final c0_2 MEDIA_TYPE;
    public static final Charset UTF_8;

    public final com.google.gson.b_2 gson;
    public final j adapter;

    static {
        // Reads a static field of c0_2 before the media type is parsed
        Pattern typePattern = c0_2.d;
        MEDIA_TYPE = MediaTypeFactory.parse("application/json; charset=UTF-8");
        UTF_8 = Charset.forName("UTF-8");
    }

    public GsonRequestBodyConverter(com.google.gson.b_2 gson, j adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * The writer must be closed before the buffer is read, or buffered characters would be missing
     * from the body.
     */
    @Override public final Object convert(Object value) {
        WriteBuffer buffer = new WriteBuffer();
        // The stream writer uses UTF-8 so the bytes agree with the charset named in MEDIA_TYPE.
        OutputStreamWriter writer = new OutputStreamWriter(new g_2(buffer), UTF_8);
        JsonStreamWriter jsonWriter = gson.f(writer);
        adapter.c(jsonWriter, value);
        // Closing flushes the JSON writer and the OutputStreamWriter under it into the buffer.
        jsonWriter.close();
        ByteString byteString = buffer.toByteString();
        Intrinsics.checkNotNull(byteString, "content");
        return new k0_2(MEDIA_TYPE, byteString,1);
    }
}
