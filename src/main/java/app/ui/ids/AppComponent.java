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

public interface AppComponent extends Transacter {
     Companion companion = Companion.instance;

     SerializableQueries getPrimaryProvider();

     DeckReviewPreferenceRepository getSecondaryProvider();

     TipStateQueries getSettingsStore();

     FileFormatQueries getRepository();

     KeyValueQueries getNavigator();

     PronunciationQueries getSessionStore();

     SharedExercisePreferenceQueries getScheduler();

     ExercisePreferenceQueries getCache();

     CardQueries getNotifier();

     GradingQueries getPreferences();

     IntervalSchemeQueries getDispatcher();

     IntervalQueries getStorage();

     DeckListQueries getNetwork();

     DeckQueries getEventBus();

     final class Companion {
          public static final  app.ui.ids.AppComponent.Companion instance = new Companion();

     }
}
