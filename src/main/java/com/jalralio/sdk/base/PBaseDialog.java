/*
 * Dialog that keeps its Context for looking up view ids by resource name, and that never passes
 * key presses on to the default Dialog handling.
 */
package com.jalralio.sdk.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.KeyEvent;
import android.view.View;

import com.jalralio.sdk.utils.PTools;

public class PBaseDialog extends Dialog {
    private Context context;

    public PBaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public PBaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PBaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only a first back press is consumed; repeats and every other key return false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }


    public <T extends View> T PFindViewById(String id) {
        // Resolves the name through PTools.getResId and finds the view by that id; the result is
        // cast to whatever T the caller expects.
        return super.findViewById(PTools.getResId(context, "id", id));
    }
}
