package com.zennerel.client.bean;

/**
 * A server reply's status: code 200 is success, any other a failure with its message.
 */
public class BaseEntity {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
