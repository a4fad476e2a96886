/*
 * Keeps a static default list of page-state callbacks and finds them by type. A fresh builder
 * collects callbacks, and committing replaces the whole default list with them.
 */
package com.zennerel.baselib.views.loadsir.core;

import com.zennerel.baselib.views.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the default page-state callbacks: b() begins, a(callback) adds, c() commits.
 */
public class c {
    private static List<Callback> defaultCallbacks = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();

    public static c b() {
        return new c();
    }

    public c a(Callback callback) {
        callbacks.add(callback);
        return this;
    }

    public void c() {
        // Replaces rather than merges, so a later commit drops the earlier defaults.
        defaultCallbacks = callbacks;
    }

    public static Callback getCallback(Class<? extends Callback> type) {
        for (Callback callback : defaultCallbacks) {
            // Returns the first callback of that type or a subclass, in registration order, or
            // null when none matches.
            if (type.isInstance(callback)) {
                return callback;
            }
        }
        return null;
    }
}
