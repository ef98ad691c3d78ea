// Stands for kotlin.text.StringsKt under its minified name.
package s3.v;

import kotlin.text.StringsKt;

public final class l {
    private l() {}

    /** isBlank */
    public static boolean o(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
