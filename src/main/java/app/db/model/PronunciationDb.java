package app.db.model;

import com.squareup.sqldelight.ColumnAdapter;
import java.util.Locale;
import java.util.Objects;
import kotlin.text.StringsKt;

/**
 * Set of settings thanks to which app pronounces text to user.
 * @property pronunciationId id
 * @property questionLanguage question language
 * @property questionAutoSpeaking whether the question should be pronounced automatically
 * @property answerLanguage answer language
 * @property answerAutoSpeaking whether the answer should be pronounced automatically
 * @property speakTextInBrackets whether the text in brackets should be pronounced
 */
public final class PronunciationDb
{
    /**
     * id
     */
    public final long pronunciationId;

    /**
     * question language
     */
    public final Locale questionLanguage;

    /**
     * whether the question should be pronounced automatically
     */
    public final boolean questionAutoSpeaking;

    /**
     * answer language
     */
    public final Locale answerLanguage;

    /**
     * whether the answer should be pronounced automatically
     */
    public final boolean answerAutoSpeaking;

    /**
     * whether the text in brackets should be pronounced
     */
    public final boolean speakTextInBrackets;

    public PronunciationDb(long pronunciationId, Locale questionLanguage, boolean questionAutoSpeaking,
            Locale answerLanguage, boolean answerAutoSpeaking, boolean speakTextInBrackets)
    {
        this.pronunciationId = pronunciationId;
        this.questionLanguage = questionLanguage;
        this.questionAutoSpeaking = questionAutoSpeaking;
        this.answerLanguage = answerLanguage;
        this.answerAutoSpeaking = answerAutoSpeaking;
        this.speakTextInBrackets = speakTextInBrackets;
    }

    public static final class PronunciationDbAdapter {
        public final ColumnAdapter<Locale, String> questionLanguageAdapter;
        public final ColumnAdapter<Locale, String> answerLanguageAdapter;
        public PronunciationDbAdapter(
                ColumnAdapter<Locale, String> questionLanguageAdapter,
                ColumnAdapter<Locale, String> answerLanguageAdapter
        ) {
            this.questionLanguageAdapter = questionLanguageAdapter;
            this.answerLanguageAdapter = answerLanguageAdapter;
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) { return true; }
        if (other instanceof PronunciationDb)
        {
            PronunciationDb pronunciation = (PronunciationDb) other;
            return this.pronunciationId == pronunciation.pronunciationId && Objects.equals(this.questionLanguage, pronunciation.questionLanguage)
                    && this.questionAutoSpeaking == pronunciation.questionAutoSpeaking && Objects.equals(this.answerLanguage, pronunciation.answerLanguage)
                    && this.answerAutoSpeaking == pronunciation.answerAutoSpeaking && this.speakTextInBrackets == pronunciation.speakTextInBrackets;
        } else { return false; }
    }

    @Override
    public int hashCode()
    {
        int result = Long.hashCode(pronunciationId);
        result = 31 * result + Objects.hashCode(questionLanguage);
        result = 31 * result + (questionAutoSpeaking ? 1 : 0);
        result = 31 * result + Objects.hashCode(answerLanguage);
        result = 31 * result + (answerAutoSpeaking ? 1 : 0);
        result = 31 * result + (speakTextInBrackets ? 1 : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return StringsKt.trimMargin(new StringBuilder("\n  |PronunciationDb [\n  |  id: ").append(pronunciationId)
                .append("\n  |  questionLanguage: ").append(questionLanguage)
                .append("\n  |  questionAutoSpeaking: ").append(questionAutoSpeaking)
                .append("\n  |  answerLanguage: ").append(answerLanguage)
                .append("\n  |  answerAutoSpeaking: ").append(answerAutoSpeaking)
                .append("\n  |  speakTextInBrackets: ").append(speakTextInBrackets)
                .append("\n  |]\n  ").toString(), "|");
    }
}
