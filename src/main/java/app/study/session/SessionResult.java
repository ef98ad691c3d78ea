package app.study.session;

import java.util.List;

/**
 * What applying a session's changes came to.
 */
public abstract class SessionResult {
    /**
     * Nothing was applied: the entries at these indices have only a question or only an answer.
     */
    public static class ReviewResultList extends SessionResult {
        public final List<Integer> indices;

        public ReviewResultList(List<Integer> indices) {
            this.indices = indices;
        }
    }

    /**
     * Every change was applied.
     */
    public static final class ReviewResultNone extends SessionResult {
        public static final ReviewResultNone INSTANCE = new ReviewResultNone();

        private ReviewResultNone() {}
    }

    /** The name StudySession gives ReviewResultList. */
    public static final class Grouped extends ReviewResultList {
        public Grouped(List<Integer> indices) {
            super(indices);
        }
    }

    /** Every change was committed. */
    public static final class Done extends SessionResult {
        public static final Done INSTANCE = new Done();

        private Done() {}
    }
}
