/*
 * Checks the membership text and the activate button in the drawer. The trial is counted from the
 * package's first install time, which the Robolectric package manager shadow lets each test set. A
 * purchase is made and undone through the static PaidStore calls.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.pm.PackageInfo;
import android.view.View;

import app.speech.Membership;

import billing.PaidStore;

import com.evverix.forgetmenot.R;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    private final Screens screens = new Screens();

    /**
     * Moves firstInstallTime back by the given number of days. It must run before start(), because
     * the drawer reads the install time when it is built.
     */
    private void installedDaysAgo(int days) {
        PackageInfo info = shadowOf(screens.app.getPackageManager()).getInternalMutablePackageInfo(screens.app.getPackageName());
        info.firstInstallTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days);
    }

    /**
     * Runs after every test so that a purchase made with PaidStore.buy() does not carry over into
     * the next test.
     */
    @After
    public void unpaid() {
        PaidStore.reset();
    }

    @Test
    public void theTrialCountsDownFromTheInstallAndActivateStaysUnpaid() {
        installedDaysAgo(3);
        screens.start();
        // Days left are counted from the install time: three days after it, 11 days remain.
        assertEquals("Trial, days left: 11", screens.text(R.id.membershipTextView));
        // Activating without a completed purchase shows the toast, leaves the trial text unchanged
        // and keeps the button visible.
        screens.tap(R.id.activateDrawerButton);
        assertEquals("The membership was not bought", ShadowToast.getTextOfLatestToast());
        assertEquals("Trial, days left: 11", screens.text(R.id.membershipTextView));
        assertEquals(View.VISIBLE, screens.activity.findViewById(R.id.activateDrawerButton).getVisibility());
    }

    @Test
    public void theTrialExpiresAfterItsLength() {
        // Exactly TRIAL_DAYS after install already counts as expired.
        installedDaysAgo(Membership.TRIAL_DAYS);
        screens.start();
        assertEquals("Trial expired", screens.text(R.id.membershipTextView));
        assertEquals(View.VISIBLE, screens.activity.findViewById(R.id.activateDrawerButton).getVisibility());
    }

    @Test
    public void aBoughtMembershipIsActive() {
        installedDaysAgo(30);
        // A purchase outweighs an install date that is long past the trial, and it hides the
        // activate button.
        PaidStore.buy();
        screens.start();
        assertEquals("Membership active", screens.text(R.id.membershipTextView));
        assertEquals(View.GONE, screens.activity.findViewById(R.id.activateDrawerButton).getVisibility());
    }
}
