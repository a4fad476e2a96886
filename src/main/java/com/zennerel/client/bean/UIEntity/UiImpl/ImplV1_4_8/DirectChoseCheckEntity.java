package com.zennerel.client.bean.UIEntity.UiImpl.ImplV1_4_8;

import com.zennerel.client.bean.BaseEntity;

public class DirectChoseCheckEntity extends BaseEntity {
}
