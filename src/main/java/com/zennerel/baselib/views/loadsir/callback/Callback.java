package com.zennerel.baselib.views.loadsir.callback;

/**
 * A page state (loading, empty, error...) shown over a page's content.
 */
public abstract class Callback {
    public abstract int getLayoutId();

    /**
     * Whether a tap on the state's view reloads the page.
     */
    public boolean isRetry() {
        return false;
    }
}
