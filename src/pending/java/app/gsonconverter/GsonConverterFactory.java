/*
 * Retrofit converter factory that uses one shared Gson instance for both directions. Each call
 * looks up Gson's type adapter for the requested type, then wraps the Gson instance and that
 * adapter in a converter object.
 */
package app.gsonconverter;

import com.google.gson.internal.c_2;
import com.google.gson.j;
import com.google.gson.reflect.TypeToken;

import http.RetrofitClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.k;
import retrofit2.l;

public final class GsonConverterFactory extends k {

    public final com.google.gson.Gson gson;

    public GsonConverterFactory(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    // Builds the converter that writes request bodies as JSON
    @Override
    public final l a(Type type) {
        TypeToken token = TypeToken.get(type);
        com.google.gson.Gson gson = this.gson;
        // The adapter is looked up once here and then reused for every body this converter writes.
        j adapter = gson.d(token);
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final l b(Type type,
                     Annotation[] annotations,
                     RetrofitClient retrofit) {
        // Uses the same adapter lookup as the request side, but wraps the result in c_2 with the
        // argument 17.
        TypeToken token = TypeToken.get(type);
        com.google.gson.Gson gson = this.gson;
        j adapter = gson.d(token);
        return new c_2(gson, adapter, 17);
    }
}
