/*
 * Declares no members; the class holds no state and offers no behaviour.
 */
package app.study.deck;

public final class MergeHelper {
}
