/*
 * Inserts and lists pronunciation rows, checks whether an id exists, and deletes orphans. It also
 * sets, on the row with the given id, each side's language and auto-speaking flag and the
 * bracketed-text speaking flag.
 */
package app.db.model;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;
import java.util.Locale;

public interface PronunciationQueries extends Transacter {
    void insert(PronunciationDb entity);

    Query<PronunciationDb> selectAll();

    Query<Boolean> exists(long id);

    void deleteOrphans();

    void setQuestionLanguage(Locale questionLanguage, long id);

    void setQuestionAutoSpeaking(boolean questionAutoSpeaking, long id);

    void setAnswerLanguage(Locale answerLanguage, long id);

    void setAnswerAutoSpeaking(boolean answerAutoSpeaking, long id);

    void setSpeakTextInBrackets(boolean speakTextInBrackets, long id);
}
