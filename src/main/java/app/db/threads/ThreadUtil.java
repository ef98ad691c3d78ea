package app.db.threads;

/**
 * Declares no members, so there is no behaviour to preserve.
 */
public final class ThreadUtil {}
