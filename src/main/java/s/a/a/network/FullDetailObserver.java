package s.a.a.network;

import l.a.i.Disposable;

import video.downloader.storydownloader.model.FullDetailModel_Model;

/**
 * Passes each value, error and completion on to callback unchanged.
 */
public class FullDetailObserver implements l.a.d {
    public final l.a.l.a callback;

    public FullDetailObserver(StoryRepository storyRepository, l.a.l.a callback) {
        this.callback = callback;
    }

    @Override
    public void d(Disposable disposable) {
    }

    @Override
    public void g(Object obj) {
        // A value that is not a FullDetailModel_Model throws ClassCastException here.
        FullDetailModel_Model fullDetailModel_Model = (FullDetailModel_Model) obj;
        this.callback.g(fullDetailModel_Model);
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
