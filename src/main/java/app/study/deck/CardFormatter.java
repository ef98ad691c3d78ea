package app.study.deck;

import s3.p.c.k;
import s3.p.c.l;

import app.cards.ExerciseCardModel;

/**
 * The representation of a card
 */
public final class CardFormatter extends l implements s3.p.b.l {
    public static final CardFormatter INSTANCE = new CardFormatter();

    public CardFormatter() {
        super(1);
    }

    @Override
    public Object C(Object o) {
        ExerciseCardModel card = (ExerciseCardModel) o;
        k.e(card, "card");
        return "Q:\n" + card.getQuestion() + "\nA:\n" + card.getAnswer();
    }
}
