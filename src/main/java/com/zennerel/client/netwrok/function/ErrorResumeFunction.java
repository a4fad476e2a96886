/*
 * Used with onErrorResumeNext, call swaps the failing stream for one that fails with the mapped
 * ApiException; toApiException chooses the code and message by the failure's class.
 */
package com.zennerel.client.netwrok.function;

import com.google.gson.JsonParseException;
import com.zennerel.client.netwrok.exception.ApiException;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Observable;
import rx.functions.Func1;

/**
 * Turns any failure of a call into an ApiException.
 */
public class ErrorResumeFunction<T> implements Func1<Throwable, Observable<T>> {

    @Override
    public Observable<T> call(Throwable e) {
        return Observable.error(toApiException(e));
    }

    public static ApiException toApiException(Throwable e) {
        // An ApiException comes back as is, so mapping twice keeps its code; an HTTP 503, say,
        // becomes code 503 with the status in brackets at the end of the message.
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            return new ApiException(((HttpException) e).code(), "服务器繁忙，请稍后再试(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException) {
            return new ApiException(ApiException.ERROR_PARSE, "数据解析错误");
        } else if (e instanceof IOException) {
            return new ApiException(ApiException.ERROR_NETWORK, "网络连接失败，请检查网络");
        }
        return new ApiException(ApiException.ERROR_UNKNOWN, "未知错误");
    }
}
