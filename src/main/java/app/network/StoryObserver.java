/*
 * Relays story-tray results from an RxJava stream to a caller-supplied DisposableObserver, casting
 * each item to the story model; errors and completion are forwarded as they arrive.
 */
package app.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import video.downloader.storydownloader.model.Story_Model;

public class StoryObserver implements Observer {
    public final DisposableObserver callback;

    public StoryObserver(StoryRepository storyRepository, DisposableObserver callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object obj) {
        Story_Model story_Model = (Story_Model) obj;
        this.callback.onNext(story_Model);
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
