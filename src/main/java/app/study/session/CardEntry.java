package app.study.session;

import kotlin.text.StringsKt;

import s3.t.h;

import app.base.ObservableModel;
import app.cards.CardDeck;
import app.cards.ExerciseCardModel;
import app.support.PropertyReferences;

public final class CardEntry extends ObservableModel<CardEntry> {
    public static final h[] properties = {

             PropertyReferences.mutablePropertyReference(CardEntry.class, "question", "getQuestion()Ljava/lang/String;", 0), PropertyReferences.mutablePropertyReference(CardEntry.class, "answer", "getAnswer()Ljava/lang/String;", 0), PropertyReferences.mutablePropertyReference(CardEntry.class, "isLearned", "isLearned()Z", 0), PropertyReferences.mutablePropertyReference(CardEntry.class, "grade", "getGrade()I", 0)};

            public final s3.q.a answerProp;

            public final s3.q.a gradeProp;

            public final s3.q.a learnedProp;
            public final s3.q.a questionProp;

    public final ExerciseCardModel card;
    public final CardDeck deck;

    // Bits 4, 8, 16 and 32 of mask take question, answer, learned state and grade from the card
    public CardEntry(ExerciseCardModel card, CardDeck deck, String question, String answer, boolean isLearned, int grade, int mask){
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
        h questionRef = properties[0];
        Property<String> questionDelegate = new Property<>(question);
        delegates.put(questionRef.a(), questionDelegate);
        this.questionProp = questionDelegate;
        h answerRef = properties[1];
        Property<String> answerDelegate = new Property<>(answer);
        delegates.put(answerRef.a(), answerDelegate);
        this.answerProp = answerDelegate;
        h learnedRef = properties[2];
        Property<Boolean> learnedDelegate = new Property<>(isLearned);
        delegates.put(learnedRef.a(), learnedDelegate);
        this.learnedProp = learnedDelegate;
        h gradeRef = properties[3];
        Property<Integer> gradeDelegate = new Property<>(grade);
        delegates.put(gradeRef.a(), gradeDelegate);
        this.gradeProp = gradeDelegate;
    }

    public String  getAnswer() {
        return (String) answerProp.b(this, properties[1]);
    }

    public int getGrade() {
        return ((Number) gradeProp.b(this, properties[3])).intValue();
    }

    public String getQuestion() {
        return (String) questionProp.b(this, properties[0]);
    }

    public boolean isLearned() {
        return (boolean) learnedProp.b(this, properties[2]);
    }

    public boolean isPartial() {
        return StringsKt.isBlank(getQuestion()) || StringsKt.isBlank(getAnswer());
    }

    public boolean isBlank() {
        return StringsKt.isBlank(getQuestion()) && StringsKt.isBlank(getAnswer());
    }
}
