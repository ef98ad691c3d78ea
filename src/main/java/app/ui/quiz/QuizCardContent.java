/*
 * Holds a question together with its answer variants as an immutable value, with equality, hash
 * and text form all derived from both fields.
 */
package app.ui.quiz;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QuizCardContent {
    public final String question;
    public final List<String> variants;

    public QuizCardContent(String question, List<String> variants) {
        // A null argument fails here with Kotlin's null-parameter exception, so a constructed
        // instance always holds a non-null question and a non-null list.
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(variants, "variants");
        this.question = question;
        this.variants = variants;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuizCardContent) {
                QuizCardContent quizCardContent = (QuizCardContent) obj;
                // Two instances are equal only when both fields match. The variants comparison
                // uses List.equals, so the same variants in a different order are unequal.
                if (!Intrinsics.areEqual(this.question, quizCardContent.question) || !Intrinsics.areEqual(this.variants, quizCardContent.variants)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.question;
        int i = 0;
        // Combines the two hashes as 31 times the question hash plus the list hash. For example, a
        // question hash of 10 and a list hash of 3 give 313.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<String> list = this.variants;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("QuizCardContent(question=");
        builder.append(this.question);
        builder.append(", variants=");
        builder.append(this.variants);
        builder.append(")");
        return builder.toString();
    }
}
