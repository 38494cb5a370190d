package b.b.a.a.y;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;

import com.google.android.material.R;

public class a_2 {
    public final boolean a_4;
    public final int b_4;
    public final int c;
    public final float d;

    public a_2(Context context) {
        this.a_4 = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.b_4 = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.c = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.d = context.getResources().getDisplayMetrics().density;
    }
}
