/* Stand-in for AppCompat's AlertDialog.Builder: c holds the AlertParams, j() creates the dialog. */
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import g.AlertParams;

public class bp0 {
    public final Object c = new AlertParams();
    private final Context context;
    private final int theme;

    public bp0(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public AlertDialog j() {
        AlertParams params = (AlertParams) c;
        return new AlertDialog.Builder(context, theme)
                .setMessage(params.f)
                .setPositiveButton(params.g, params.h)
                .setNegativeButton(params.i, params.j)
                .create();
    }
}
