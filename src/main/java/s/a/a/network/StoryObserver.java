package s.a.a.network;

import l.a.i.Disposable;

import video.downloader.storydownloader.model.Story_Model;

/**
 * Passes each value, error and completion on to callback unchanged.
 */
public class StoryObserver implements l.a.d {
    public final l.a.l.a callback;

    public StoryObserver(StoryRepository storyRepository, l.a.l.a callback) {
        this.callback = callback;
    }

    @Override
    public void d(Disposable disposable) {
    }

    @Override
    public void g(Object obj) {
        // A value that is not a Story_Model throws ClassCastException here.
        Story_Model story_Model = (Story_Model) obj;
        this.callback.g(story_Model);
    }

    @Override
    public void f(Throwable th) {
        this.callback.f(th);
    }

    @Override
    public void a() {
        this.callback.a();
    }
}
