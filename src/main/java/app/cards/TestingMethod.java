/*
 * The ways a card can be tested, read from a deck's exercise preference.
 */
package app.cards;

public enum TestingMethod {
    Input,
    Manual,
    FourChoices,
    Printed
}
