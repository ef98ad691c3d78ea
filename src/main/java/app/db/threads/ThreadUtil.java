package app.db.threads;

/**
 * An empty class: it declares no members.
 */
public final class ThreadUtil {}
