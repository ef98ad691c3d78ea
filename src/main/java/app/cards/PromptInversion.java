package app.cards;

/**
 * Which side of a card an exercise shows first.
 */
public enum PromptInversion {
    ShowAnswer,
    Invert,
    InvertLastTime,
    Random
}
