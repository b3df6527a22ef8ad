/*
 * Kotlin one-argument function that cancels the retrofit2 Call held in target and returns Unit; it
 * never reads the Throwable passed in.
 */
package app.network;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

public final class CancelCallLambda extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final Object target;
    public final int kind;

    public CancelCallLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Throwable th) {
        int kind = this.kind;
        // Kinds 0, 1 and 2 take separate branches that all do the same cancel(), and the cast to
        // Call happens only when invoke runs.
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 2) {
                    ((Call) this.target).cancel();
                    return Unit.INSTANCE;
                }
                throw null;
            }
            ((Call) this.target).cancel();
            return Unit.INSTANCE;
        }
        ((Call) this.target).cancel();
        return Unit.INSTANCE;
    }
}
