/*
 * Value callback for a Boolean login result, shared through one instance.
 */
package app.velnodor.handlers;

import android.webkit.ValueCallback;

public final class LoginResultCallback implements ValueCallback<Boolean> {
    public static final LoginResultCallback INSTANCE = new LoginResultCallback();

    @Override
    public final void onReceiveValue(Boolean isLogin) {
    }
}
