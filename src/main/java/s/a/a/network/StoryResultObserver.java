package s.a.a.network;

import i.h.e.a0;

import l.a.i.Disposable;

/**
 * Passes each value, error and completion on to callback unchanged.
 */
public class StoryResultObserver implements l.a.d {
    public final l.a.l.a callback;

    public StoryResultObserver(StoryRepository storyRepository, l.a.l.a callback) {
        this.callback = callback;
    }

    @Override
    public void d(Disposable disposable) {
    }

    @Override
    public void g(Object obj) {
        // A value that is not an a0 throws ClassCastException here.
        a0 result = (a0) obj;
        this.callback.g(result);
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
