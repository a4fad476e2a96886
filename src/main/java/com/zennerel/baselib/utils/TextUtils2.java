/*
 * Null-safe emptiness check. orDefault returns the fallback for null or zero-length text.
 */
package com.zennerel.baselib.utils;

public class TextUtils2 {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String orDefault(String text, String defaultText) {
        return isEmpty(text) ? defaultText : text;
    }
}
