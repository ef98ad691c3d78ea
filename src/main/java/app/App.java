package app;

import android.app.Application;
import app.card.db.AppDatabase;
import app.cards.GlobalState;

/**
 * The app-wide holder, made at start: it opens the database and loads the app's state from it.
 */
public final class App extends Application {
    public AppDatabase database;
    public GlobalState globalState;

    @Override
    public void onCreate() {
        super.onCreate();
        database = AppDatabase.open(this, "app.db");
        globalState = new GlobalState(database);
    }
}
