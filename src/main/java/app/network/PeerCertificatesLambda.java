/*
 * Kotlin no-argument function that yields a certificate list, with kind choosing how target
 * supplies it: either as the list itself, or through a wrapped function whose peer verification
 * failure turns into an empty list.
 */
package app.network;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PeerCertificatesLambda extends Lambda<List<? extends Certificate>> implements Function0<List<? extends Certificate>> {
    public final Object target;
    public final int kind;

    public PeerCertificatesLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final List<? extends Certificate> invoke() {
        int kind = this.kind;
        // Kinds 0 and 1 both hand back target unchanged, cast to a raw List, so the element types
        // are not checked here.
        if (kind != 0) {
            if (kind == 1) {
                return (List) this.target;
            }
            if (kind == 2) {
                try {
                    // Lets javac accept the catch below; the wrapped function may throw it.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List) ((Function0) this.target).invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    return Collections.emptyList();
                }
            }
            throw null;
        }
        return (List) this.target;
    }
}
