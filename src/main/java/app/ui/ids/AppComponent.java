package app.ui.ids;

import app.memo.core.db.Listener;
import app.memo.core.db.Preferences;
import app.db.model.PronunciationQueries;
import app.db.model.Query;
import app.memo.core.db.Result;
import app.memo.core.db.SerializableQueries;
import app.db.model.CardQueries;
import app.db.model.DeckListQueries;
import app.db.model.DeckQueries;
import app.db.model.ExercisePreferenceQueries;
import app.db.model.GradingQueries;
import app.db.model.IntervalQueries;
import app.db.model.IntervalSchemeQueries;
import app.memo.core.db.model.Notification;
import app.db.model.SharedExercisePreferenceQueries;
import app.memo.core.db.model.TipStateQueries;

public interface AppComponent extends u.g.a.f {
     Companion companion = Companion.instance;

     SerializableQueries getPrimaryProvider();

     Preferences getSecondaryProvider();

     TipStateQueries getSettingsStore();

     Listener getRepository();

     Query getNavigator();

     PronunciationQueries getSessionStore();

     Result getClock();

     SharedExercisePreferenceQueries getScheduler();

     Notification getLogger();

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
