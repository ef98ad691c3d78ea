package app;

import android.app.Application;
import app.card.db.AppDatabase;
import app.cards.GlobalState;
import app.walkingmode.settings.WalkingModePreference;
import app.cardappearance.CardAppearance;
import app.settings.ThemeSettings;

/**
 * The app-wide holder, made at start: it opens the database and loads the app's state from it.
 */
public final class App extends Application {
    public static final String DATABASE_NAME = "app.db";

    /** The running app, for what is made without a context. */
    public static App instance;

    public AppDatabase database;
    public GlobalState globalState;
    public ThemeSettings themeSettings;
    public WalkingModePreference walkingModePreference;
    public CardAppearance cardAppearance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        load();
    }

    /** Opens the database and loads the state and the settings from it. */
    public void load() {
        database = AppDatabase.open(this, DATABASE_NAME);
        globalState = new GlobalState(database);
        themeSettings = new ThemeSettings(database.keyValueQueries);
        walkingModePreference = new WalkingModePreference(database.keyValueQueries);
        cardAppearance = new CardAppearance(database.keyValueQueries);
    }
}
