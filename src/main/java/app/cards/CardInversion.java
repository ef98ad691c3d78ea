/*
 * Enumerates four card inversion modes: off, on, every other lap, random.
 */
package app.cards;

public enum CardInversion {
    Off,
    On,
    EveryOtherLap,
    Randomly
}
