/*
 * Declares the one entry point through which callers reach each generated query object for the
 * app's tables. Because it extends the SQLDelight Transacter, callers can also group calls to
 * several of those objects inside one transaction.
 */
package app.ui.ids;

import app.card.db.FileFormatQueries;
import app.db.DeckReviewPreferenceRepository;
import app.db.model.PronunciationQueries;
import app.card.db.KeyValueQueries;
import app.card.data.model.SerializableQueries;
import app.db.model.CardQueries;
import app.db.model.DeckListQueries;
import app.db.model.DeckQueries;
import app.db.model.ExercisePreferenceQueries;
import app.db.model.GradingQueries;
import app.db.model.IntervalQueries;
import app.db.model.IntervalSchemeQueries;
import app.db.model.SharedExercisePreferenceQueries;
import app.db.TipStateQueries;
import com.squareup.sqldelight.Transacter;

/**
 * Implementations supply every getter. The interface holds no state and sets no order in which the
 * getters must be called.
 */
public interface AppComponent extends Transacter {
    SerializableQueries getSerializableQueries();

    DeckReviewPreferenceRepository getDeckReviewPreferenceQueries();

    TipStateQueries getTipStateQueries();

    FileFormatQueries getFileFormatQueries();

    KeyValueQueries getKeyValueQueries();

    PronunciationQueries getPronunciationQueries();

    SharedExercisePreferenceQueries getSharedExercisePreferenceQueries();

    ExercisePreferenceQueries getExercisePreferenceQueries();

    CardQueries getCardQueries();

    GradingQueries getGradingQueries();

    IntervalSchemeQueries getIntervalSchemeQueries();

    IntervalQueries getIntervalQueries();

    DeckListQueries getDeckListQueries();

    DeckQueries getDeckQueries();
}
