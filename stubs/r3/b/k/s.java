// Stands for androidx.appcompat.app.AlertDialog under its minified name.
package r3.b.k;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;

public class s extends AlertDialog {
    public s(Context context) {
        super(context);
    }
}
