/*
 * Relays an RxJava stream of full-detail models to a caller-supplied DisposableObserver, casting
 * each item on the way; errors and completion pass straight through.
 */
package app.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import video.downloader.storydownloader.model.FullDetailModel_Model;

public class FullDetailObserver implements Observer {
    public final DisposableObserver callback;

    public FullDetailObserver(StoryRepository storyRepository, DisposableObserver callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object obj) {
        // An item of any other type throws ClassCastException here.
        FullDetailModel_Model fullDetailModel_Model = (FullDetailModel_Model) obj;
        this.callback.onNext(fullDetailModel_Model);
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
