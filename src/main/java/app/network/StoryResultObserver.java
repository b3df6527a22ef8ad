/*
 * Relays raw JSON results from an RxJava stream to a caller-supplied DisposableObserver, passing
 * on each item, error and completion unchanged apart from a cast.
 */
package app.network;

import com.google.gson.JsonElement;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class StoryResultObserver implements Observer {
    public final DisposableObserver callback;

    public StoryResultObserver(StoryRepository storyRepository, DisposableObserver callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object obj) {
        // A value that is not a JsonElement throws ClassCastException here.
        JsonElement result = (JsonElement) obj;
        this.callback.onNext(result);
    }

    @Override
    public void onError(Throwable th) {
        this.callback.onError(th);
    }

    @Override
    public void onComplete() {
        this.callback.onComplete();
    }
}
