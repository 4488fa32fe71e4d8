package com.evratix.thinksnsplus.base;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Splits a server call's end three ways: its data, a refusal by the server (an HTTP error, with the
 * server's message and the status code), or a failure to reach it.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * Completion is ignored: data arrives through onSuccess alone.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Only an HTTP error status counts as a refusal. I/O and parse errors go to onException.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            onFailure(messageOf(httpException), httpException.code());
        } else {
            onException(e);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * The "message" of the server's JSON error body, else the HTTP status message.
     */
    static String messageOf(HttpException e) {
        try {
            // The error body can be read only once.
            String body = e.response().errorBody().string();
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            if (json.has("message")) {
                // For an array, the first item is used. An empty array is caught below and falls
                // back to the status message.
                return json.get("message").isJsonArray()
                        ? json.getAsJsonArray("message").get(0).getAsString()
                        : json.get("message").getAsString();
            }
        } catch (Exception ignored) {
            // not a JSON body: the status message stands
        }
        // The HTTP status message, such as "Not Found".
        return e.message();
    }

    protected abstract void onSuccess(T data);

    protected void onFailure(String message, int code) {
    }

    protected void onException(Throwable throwable) {
    }
}
