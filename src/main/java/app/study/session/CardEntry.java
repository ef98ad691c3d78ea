/*
 * Holds an editable copy of one exercise card's question, answer, learned flag and grade, together
 * with the card and deck it came from, so that edits can be compared with the card and later
 * written back to it. Each value lives in a delegate that the constructor stores in the inherited
 * delegates map under its property name. The getters read through those delegates, passing the
 * matching entry of properties. isPartial and isBlank classify the two text fields for the
 * session's validation and spare-card handling.
 */
package app.study.session;

import kotlin.text.StringsKt;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KMutableProperty1;

import app.base.ObservableModel;
import app.cards.CardDeck;
import app.cards.ExerciseCardModel;
import app.support.PropertyReferences;

public final class CardEntry extends ObservableModel<CardEntry> {
    /**
     * The order is fixed: index 0 is question, 1 answer, 2 isLearned and 3 grade. The constructor
     * and every getter look references up by position, so reordering the array would break their
     * casts.
     */
    public static final KMutableProperty1[] properties = {
            PropertyReferences.mutablePropertyReference(CardEntry.class, "question", "getQuestion()Ljava/lang/String;", 0), PropertyReferences.mutablePropertyReference(CardEntry.class, "answer", "getAnswer()Ljava/lang/String;", 0), PropertyReferences.mutablePropertyReference(CardEntry.class, "isLearned", "isLearned()Z", 0), PropertyReferences.mutablePropertyReference(CardEntry.class, "grade", "getGrade()I", 0)};

    public final ReadWriteProperty answerProp;

    public final ReadWriteProperty gradeProp;

    public final ReadWriteProperty learnedProp;
    public final ReadWriteProperty questionProp;

    public final ExerciseCardModel card;
    public final CardDeck deck;

    // Bits 4, 8, 16 and 32 of mask take question, answer, learned state and grade from the card
    public CardEntry(ExerciseCardModel card, CardDeck deck, String question, String answer, boolean isLearned, int grade, int mask){
        // With mask 60 (4+8+16+32), every value comes from the card, which is why StudySession can
        // pass a null question and answer together with that mask.
        this(card,deck,(mask & 4) != 0 ? card.getQuestion() : question,(mask & 8 ) != 0 ? card.getAnswer() : answer,(mask & 16) != 0 ? card.isLearned() : isLearned, (mask & 32) != 0 ? card.getGrade() : grade);
    }

    public CardEntry(
            ExerciseCardModel card,
            CardDeck deck,
            String question,
            String answer,
            boolean isLearned,
            int grade) {
        this.card = card;
        this.deck = deck;
        // Each delegate is registered under the name of its property
        KMutableProperty1 questionRef = properties[0];
        Property<String> questionDelegate = new Property<>(question);
        delegates.put(questionRef.getName(), questionDelegate);
        this.questionProp = questionDelegate;
        KMutableProperty1 answerRef = properties[1];
        Property<String> answerDelegate = new Property<>(answer);
        delegates.put(answerRef.getName(), answerDelegate);
        this.answerProp = answerDelegate;
        KMutableProperty1 learnedRef = properties[2];
        Property<Boolean> learnedDelegate = new Property<>(isLearned);
        delegates.put(learnedRef.getName(), learnedDelegate);
        this.learnedProp = learnedDelegate;
        KMutableProperty1 gradeRef = properties[3];
        Property<Integer> gradeDelegate = new Property<>(grade);
        delegates.put(gradeRef.getName(), gradeDelegate);
        this.gradeProp = gradeDelegate;
    }

    public String  getAnswer() {
        return (String) answerProp.getValue(this, properties[1]);
    }

    public int getGrade() {
        return ((Number) gradeProp.getValue(this, properties[3])).intValue();
    }

    public String getQuestion() {
        return (String) questionProp.getValue(this, properties[0]);
    }

    public boolean isLearned() {
        return (boolean) learnedProp.getValue(this, properties[2]);
    }

    /**
     * Whitespace-only text counts as blank here. isPartial is true when either side is blank, and
     * isBlank only when both are, so question "Q" with answer "  " is partial but not blank.
     */
    public boolean isPartial() {
        return StringsKt.isBlank(getQuestion()) || StringsKt.isBlank(getAnswer());
    }

    public boolean isBlank() {
        return StringsKt.isBlank(getQuestion()) && StringsKt.isBlank(getAnswer());
    }
}
