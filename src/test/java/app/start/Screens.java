package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import app.App;
import app.cards.Fixture;
import com.evverix.forgetmenot.R;
import com.evverix.forgetmenot.presentation.common.mainactivity.MainActivity;
import com.evverix.forgetmenot.presentation.screen.navhost.NavHostFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user does and moves through its screens by tapping their views.
 */
public final class Screens {
    public final App app = (App) RuntimeEnvironment.getApplication();
    public MainActivity activity;

    /** The activities started so far, in this test and the ones before it. */
    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /**
     * Starts the app's activity, once those of the tests before have ended: AppCompat keeps every live
     * activity, and a theme change would make them all again.
     */
    public Screens start() {
        for (ActivityController<MainActivity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        activity = controller.get();
        idle();
        return this;
    }

    /** Starts the app on the fixture's three decks and tag. */
    public Screens startWithDecks() {
        new Fixture();
        app.load();
        return start();
    }

    /** Ends the app and starts it again on the same database. */
    public Screens restart() throws java.io.IOException {
        activity.finish();
        app.database.driver.close();
        app.load();
        return start();
    }

    /** Lets the main thread run what is due, frame by frame, so that the drawer's slide ends too. */
    public void idle() {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            DrawerLayout drawerLayout = activity == null ? null : drawerLayout();
            if (drawerLayout != null) {
                drawerLayout.computeScroll();
            }
        }
    }

    /** Lets the main thread run until [condition] holds, for work that ends on another thread. */
    public void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }

    public void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Opens the drawer, as the edge swipe does, and taps one of its items. */
    public void openDrawerItem(int id) {
        drawerLayout().openDrawer(GravityCompat.START);
        idle();
        tap(id);
    }

    public DrawerLayout drawerLayout() {
        return activity.findViewById(R.id.drawerLayout);
    }

    /** The drawer screen, the start of the navigation graph. */
    public NavHostFragment drawer() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
        return (NavHostFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    /** The screen that the drawer shows. */
    public Fragment child() {
        List<Fragment> fragments = drawer().getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    public String text(int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    public boolean isShown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
