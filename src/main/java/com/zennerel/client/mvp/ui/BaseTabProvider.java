/*
 * A factory for the two tab fragments that MainAty places under its tab bar.
 */
package com.zennerel.client.mvp.ui;

import android.support.v4.app.Fragment;

public abstract class BaseTabProvider {
    public abstract Fragment createHomeFragment();

    public abstract Fragment createMineFragment();
}
