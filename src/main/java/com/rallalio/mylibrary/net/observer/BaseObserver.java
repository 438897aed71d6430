/*
 * Adapts an RxJava Observer to two callbacks. Each emitted value goes to onSuccess, and any error
 * becomes a display message for onFail. Subscription and completion events are ignored.
 */
package com.rallalio.mylibrary.net.observer;

import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求结果：成功交给 onSuccess，失败把错误信息交给 onFail
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(message(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(String msg);

    /**
     * An error answer carries its reason as {"msg": ...}; anything else is a failed connection.
     */
    private static String message(Throwable e) {
        // Only HTTP error answers have a body to read. Any other failure, including a success body
        // that could not be decoded, gets the fixed network message. An error body that is not
        // JSON with a string msg falls back to the exception's own message.
        if (e instanceof HttpException) {
            try {
                return JsonParser.parseString(((HttpException) e).response().errorBody().string())
                        .getAsJsonObject().get("msg").getAsString();
            } catch (Exception ignored) {
                return e.getMessage();
            }
        }
        return "网络请求失败";
    }
}
