package billing;

import app.speech.Membership;

/** Test code alone sets the store's stand-in to paid. */
public final class PaidStore {
    public static void buy() {
        Store.purchases.add(Membership.PRODUCT_ID);
    }

    public static void reset() {
        Store.purchases.clear();
    }
}
