// Stands for androidx.core.content.ContextCompat under its minified name.
package r3.h.e;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class a {
    private a() {}

    /** getColor */
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
