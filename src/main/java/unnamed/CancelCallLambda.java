package unnamed;

import n.Unit;

import n.n.a.Function1;

import n.n.b.Lambda;

import r.Call;

/**
 * All three kinds cancel the Call held in target. The Throwable argument is ignored.
 */
public final class CancelCallLambda extends Lambda implements Function1<Throwable, Unit> {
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
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 2) {
                    ((Call) this.target).cancel();
                    return Unit.a;
                }
                // Any kind other than 0, 1 or 2 throws NullPointerException instead of cancelling.
                throw null;
            }
            ((Call) this.target).cancel();
            return Unit.a;
        }
        ((Call) this.target).cancel();
        return Unit.a;
    }
}
