/*
 * Card states for the exercise screen: a question alone, a question with a hint, or a question
 * with its answer. Each variant compares, hashes and prints by its string fields, and null strings
 * are allowed throughout.
 */
package app.exercise.card;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Card {
    /**
     * Every variant passes null here; the marker carries no data and only selects this
     * constructor.
     */
    public Card(DefaultConstructorMarker marker) {}

    public Card() {}

    public static final class UnansweredCard extends Card {
        public final String question;

        public UnansweredCard(String question) {
            super(null);
            this.question = question;
        }

        @Override
        public boolean equals(Object o) {
            // Same reference returns true at once; otherwise the other object must be the same
            // variant with equal fields.
            if (this != o) {
                if (o instanceof UnansweredCard) {
                    UnansweredCard other = (UnansweredCard) o;
                    // Intrinsics.areEqual treats two null questions as equal and never calls
                    // equals on null.
                    if (Intrinsics.areEqual(question, other.question)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null question hashes to 0, matching the null-tolerant equals.
            return question != null ? question.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "UnansweredCard(question=" + question + ")";
        }
    }

    public static final class UnansweredCardWithHint extends Card {
        public final String question;
        public final String hint;

        public UnansweredCardWithHint(String question, String hint) {
            super(null);
            this.question = question;
            this.hint = hint;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof UnansweredCardWithHint) {
                    UnansweredCardWithHint other = (UnansweredCardWithHint) o;
                    // Both question and hint must match; a card with the same question but a
                    // different hint is not equal.
                    if (Intrinsics.areEqual(question, other.question) && Intrinsics.areEqual(hint, other.hint)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The question hash is scaled by 31 and the hint hash added: question "a" (97) with a
            // null hint gives 97 * 31 + 0 = 3007.
            int result = (question != null ? question.hashCode() : 0) * 31;
            return result + (hint != null ? hint.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "UnansweredCardWithHint(question=" + question + ", hint=" + hint + ")";
        }
    }

    public static final class AnsweredCard extends Card {
        public final String question;
        public final String answer;

        public AnsweredCard(String question, String answer) {
            super(null);
            this.question = question;
            this.answer = answer;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof AnsweredCard) {
                    AnsweredCard other = (AnsweredCard) o;
                    // Equal only when both question and answer match, each compared
                    // null-tolerantly.
                    if (Intrinsics.areEqual(question, other.question) && Intrinsics.areEqual(answer, other.answer)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same 31-based mix as the hinted card, with the answer in place of the hint.
            int result = (question != null ? question.hashCode() : 0) * 31;
            return result + (answer != null ? answer.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "AnsweredCard(question=" + question + ", answer=" + answer + ")";
        }
    }
}
