package unnamed;

import android.content.DialogInterface;

import i.j.g_2;

/**
 * kind chooses the call on target: 0 calls a() and 1 calls b().
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                ((g_2) this.target).b();
                return;
            }
            // Any other kind throws NullPointerException when the dialog is clicked.
            throw null;
        }
        ((g_2) this.target).a();
    }
}
