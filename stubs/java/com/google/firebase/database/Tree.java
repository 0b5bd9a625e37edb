// Part of the in-memory stand-in for firebase-database (not served on Maven Central): the data tree
// (nested maps of String/Long/Double/Boolean leaves) and its conversions.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Tree {
    private static final Gson GSON = new Gson();

    private Tree() {
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        if (path != null) {
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
        }
        return parts;
    }

    @SuppressWarnings("unchecked")
    static Object get(Object node, List<String> path) {
        Object current = node;
        for (String key : path) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<String, Object>) current).get(key);
        }
        return current;
    }

    /** Sets {@code value} (already normalized; null removes) at {@code path} under {@code root} and returns the new root. */
    @SuppressWarnings("unchecked")
    static Object set(Object root, List<String> path, Object value) {
        if (path.isEmpty()) {
            return value;
        }
        Map<String, Object> map = root instanceof Map ? new LinkedHashMap<>((Map<String, Object>) root) : new LinkedHashMap<>();
        String key = path.get(0);
        Object child = set(map.get(key), path.subList(1, path.size()), value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * {@code value} as tree data: POJOs become maps of their fields, numbers become Long or Double,
     * ServerValue.TIMESTAMP becomes {@code now}; empty maps become null.
     */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value, long now) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map && ServerValue.TIMESTAMP.equals(value)) {
            return now;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            return (value instanceof Double || value instanceof Float) && number.doubleValue() != Math.rint(number.doubleValue())
                    ? (Object) number.doubleValue() : (Object) number.longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                Object child = normalize(entry.getValue(), now);
                if (child != null) {
                    out.put(String.valueOf(entry.getKey()), child);
                }
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof List) {
            Map<String, Object> out = new LinkedHashMap<>();
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i), now);
                if (child != null) {
                    out.put(String.valueOf(i), child);
                }
            }
            return out.isEmpty() ? null : out;
        }
        return normalize(fromJson(GSON.toJsonTree(value)), now);
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                return primitive.getAsDouble();
            }
            return primitive.getAsString();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) {
                out.put(String.valueOf(i), fromJson(element.getAsJsonArray().get(i)));
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                out.put(entry.getKey(), fromJson(entry.getValue()));
            }
        }
        return out;
    }
}
