/*
 * A one-argument function object, shared through INSTANCE, that renders an exercise card as text.
 */
package app.study.deck;

import app.cards.ExerciseCardModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * The representation of a card
 */
public final class CardFormatter extends Lambda implements Function1 {
    public static final CardFormatter INSTANCE = new CardFormatter();

    public CardFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ExerciseCardModel card = (ExerciseCardModel) o;
        Intrinsics.checkNotNullParameter(card, "card");
        // For question "cat" and answer "gato" the result is "Q:\ncat\nA:\ngato".
        return "Q:\n" + card.getQuestion() + "\nA:\n" + card.getAnswer();
    }
}
