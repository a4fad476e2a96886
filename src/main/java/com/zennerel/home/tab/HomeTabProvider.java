/*
 * Supplies the home and mine tab fragments through one shared provider instance. The instance is
 * created on the first getInstance call and reused afterwards, while each create call builds a new
 * fragment through that fragment's own newInstance factory.
 */
package com.zennerel.home.tab;

import android.support.v4.app.Fragment;

import com.zennerel.client.mvp.ui.BaseTabProvider;
import com.zennerel.client.mvp.ui.frag.HomeFrag_DZ025;
import com.zennerel.client.mvp.ui.frag.MineFrag_DZ025;

/**
 * 单例模式的工厂类
 */
public class HomeTabProvider extends BaseTabProvider {
    private static HomeTabProvider instance;
    public static HomeTabProvider getInstance(){
        if (instance == null) {
            instance = new HomeTabProvider();
        }
        return instance;
    }

    @Override
    public Fragment createHomeFragment() {
        return HomeFrag_DZ025.newInstance();
    }

    @Override
    public Fragment createMineFragment() {
        return MineFrag_DZ025.newInstance();
    }
}
