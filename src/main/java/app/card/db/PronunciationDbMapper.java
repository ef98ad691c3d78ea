/*
 * Builds a PronunciationDb from the six decoded column values of a pronunciation row by passing
 * them straight to its constructor in the same order. Its shared INSTANCE is the mapper that
 * selectAll hands to PronunciationRowMapper.
 */
package app.card.db;

import app.db.model.PronunciationDb;
import java.util.Locale;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

public final class PronunciationDbMapper extends Lambda<PronunciationDb> implements Function6<Long, Locale, Boolean, Locale, Boolean, Boolean, PronunciationDb> {
  public static final PronunciationDbMapper INSTANCE = new PronunciationDbMapper();

  public PronunciationDbMapper() {
    // The 6 is the arity given to the Kotlin lambda base, matching the six parameters of invoke.
    super(6);
  }

  @Override
  public PronunciationDb invoke(Long pronunciationId, Locale questionLanguage,
      Boolean questionAutoSpeaking, Locale answerLanguage, Boolean answerAutoSpeaking,
      Boolean speakTextInBrackets) {
    return new PronunciationDb(pronunciationId, questionLanguage, questionAutoSpeaking, answerLanguage, answerAutoSpeaking, speakTextInBrackets);
  }
}
