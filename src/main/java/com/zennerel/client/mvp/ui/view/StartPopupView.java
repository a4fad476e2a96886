/*
 * Receives the start popups once loaded, as a list of popup entities, or a failure with no
 * details.
 */
package com.zennerel.client.mvp.ui.view;

import com.zennerel.client.bean.UIEntity.interfaces.IStartPopupEntity;

import java.util.List;

public interface StartPopupView {
    void onStartPopupLoaded(List<IStartPopupEntity> popupWindowBeanList);

    void onStartPopupFailed();
}
