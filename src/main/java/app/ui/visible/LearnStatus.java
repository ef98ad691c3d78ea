/*
 * Enumerates the two statuses, LEARNED and EXPIRED, and no others.
 */
package app.ui.visible;

public enum LearnStatus {
    LEARNED, EXPIRED
}
