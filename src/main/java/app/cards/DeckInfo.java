package app.cards;

/**
 * The settings a deck is exercised with.
 */
public final class DeckInfo {
    public static final Companion Companion = new Companion();

    /**
     * The id of the exercise preference that holds these settings.
     */
    public final long type;

    public DeckInfo(long type) {
        this.type = type;
    }

    public static final class Companion {
        /**
         * The settings of the default exercise preference.
         */
        public DeckInfo empty() {
            return new DeckInfo(0L);
        }
    }
}
