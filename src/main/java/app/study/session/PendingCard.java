package app.study.session;

/**
 * An entry added to the session, whose card a sync listener is told of when the changes are committed.
 */
public final class PendingCard {
    public final CardEntry entry;

    public PendingCard(CardEntry entry) {
        this.entry = entry;
    }
}
