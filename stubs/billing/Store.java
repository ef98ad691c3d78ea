// Stand-in for the app store's billing service, which can't be had here: nothing is ever bought.
package billing;

import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Store {
    /** What was bought; the store never adds to it. */
    static final Set<String> purchases = new HashSet<>();

    private Store() {
    }

    public static boolean isPurchased(String productId) {
        return purchases.contains(productId);
    }

    /** Answers whether the product was bought: the store can't sell here, so it answers as it stands. */
    public static void purchase(String productId, Function1<Boolean, Unit> onResult) {
        onResult.invoke(isPurchased(productId));
    }
}
