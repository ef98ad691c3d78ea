/*
 * Empty marker interface; DeckHolder implements it to count as Studyable.
 */
package app.cards;

public interface Studyable {
}
