package com.zennerel.client.bean;

/**
 * A reply with its data.
 */
public class DataEntity<T> extends BaseEntity {
    private T data;

    public T getData() {
        return data;
    }
}
