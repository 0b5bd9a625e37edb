/*
 * Turns a value into an OkHttp request body holding JSON text. The value goes through a Gson type
 * adapter, then a JSON writer, an OutputStreamWriter encoding UTF-8, and into an in-memory buffer.
 * The buffer's bytes then become the body, tagged as JSON with a UTF-8 charset.
 */
package app.gsonconverter;

import okhttp3.MediaType;

import okhttp3.RequestBody;

import buffer.WriteBuffer;
import kotlin.jvm.internal.Intrinsics;
import jsonstream.JsonStreamWriter;

import com.fasterxml.jackson.databind.util.g_2;
import com.google.gson.j;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.regex.Pattern;


import okio.ByteString;

import retrofit2.l;

public final class GsonRequestBodyConverter implements l {

    public static final MediaType MEDIA_TYPE;
    public static final Charset UTF_8;

    public final com.google.gson.Gson gson;
    public final j adapter;

    static {
        // Reads a static field of MediaType before the media type is parsed
        Pattern typePattern = MediaType.d;
        // Parsed once when the class loads and shared by every body this class creates.
        MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        UTF_8 = Charset.forName("UTF-8");
    }

    public GsonRequestBodyConverter(com.google.gson.Gson gson, j adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public final Object convert(Object value) {
        WriteBuffer buffer = new WriteBuffer();
        // Characters are encoded as UTF-8 and pass through g_2 into the in-memory buffer.
        OutputStreamWriter writer = new OutputStreamWriter(new g_2(buffer), UTF_8);
        JsonStreamWriter jsonWriter = gson.f(writer);
        adapter.c(jsonWriter, value);
        // Closed before the buffer is read, because an OutputStreamWriter can hold encoded bytes
        // until it is flushed.
        jsonWriter.close();
        ByteString byteString = buffer.toByteString();
        Intrinsics.checkNotNull(byteString, "content");
        // The body carries the exact bytes written, labelled application/json with charset UTF-8.
        return RequestBody.create(MEDIA_TYPE, byteString);
    }
}
