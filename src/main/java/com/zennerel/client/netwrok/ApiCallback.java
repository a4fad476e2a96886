/*
 * Hands a call to a callback: request maps any error to an ApiException, subscribes on the io
 * scheduler and observes on the Android main thread, where onNext and onError turn into onSuccess
 * and onFailure.
 */
package com.zennerel.client.netwrok;

import com.zennerel.client.netwrok.exception.ApiException;
import com.zennerel.client.netwrok.function.ErrorResumeFunction;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hears a call's reply, or its failure as one ApiException, on the main thread.
 */
public abstract class ApiCallback<T> extends Subscriber<T> {

    /**
     * Returns the Subscription, so the caller can unsubscribe and stop later callbacks.
     */
    public static <T> Subscription request(Observable<T> call, ApiCallback<T> callback) {
        return call.onErrorResumeNext(new ErrorResumeFunction<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public abstract void onSuccess(T reply);

    public abstract void onFailure(int code, String msg);

    @Override
    public void onNext(T reply) {
        onSuccess(reply);
    }

    @Override
    public void onError(Throwable e) {
        // Through request the error is already an ApiException and comes back unchanged; any other
        // Throwable is still mapped here.
        ApiException error = ErrorResumeFunction.toApiException(e);
        onFailure(error.getCode(), error.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
