package com.zennerel.baselib.utils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JsonFormatUtils {
    /**
     * Indents a JSON object or array; any other text is given back as it is.
     */
    public static String format(String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject() || json.isJsonArray()) {
                return new GsonBuilder().setPrettyPrinting().create().toJson(json);
            }
        } catch (RuntimeException e) {
            // not JSON
        }
        return text;
    }
}
