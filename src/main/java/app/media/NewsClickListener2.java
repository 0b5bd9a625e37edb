/*
 * A DialogPlus click handler that fixes the dialog and an action code at construction; onClick
 * dismisses that same dialog whatever the code.
 */
package app.media;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * Closes the create-news dialog; both action codes dismiss it.
 */
public final class NewsClickListener2 implements View.OnClickListener {
    public final int action;
    public final DialogPlus host;

    public NewsClickListener2(DialogPlus statusAdapterHolder, int i) {
        this.action = i;
        this.host = statusAdapterHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                host.dismiss();
                return;
            default:
                host.dismiss();
                return;
        }
    }
}
