package b.b.a.a.y;

import a.b.k.r;

import android.content.Context;

import b.b.a.a.b_2;

public class a_2 {
    public final boolean a_4;
    public final int b_4;
    public final int c;
    public final float d;

    public a_2(Context context) {
        this.a_4 = r.a(context, b_2.elevationOverlayEnabled, false);
        this.b_4 = r.a(context, b_2.elevationOverlayColor, 0);
        this.c = r.a(context, b_2.colorSurface, 0);
        this.d = context.getResources().getDisplayMetrics().density;
    }
}
