package com.zennerel.client.netwrok.exception;

/**
 * The one error type of a failed call: the server's code and message, or a code below 0 and a
 * message a user can read.
 */
public class ApiException extends RuntimeException {
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_PARSE = -2;
    public static final int ERROR_UNKNOWN = -3;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
