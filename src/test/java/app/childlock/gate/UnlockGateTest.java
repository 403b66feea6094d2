/*
 * Tests how UnlockGate chooses between showing the parent unlock dialog and passing at once. The
 * ask helper runs a gate of a given type, lets the dialog transaction finish and returns the
 * dialog or null. The unlock helper fires the lock view's listener as a finished gesture would.
 * UnlockTimestamps and the disabled flag are shared static state, so setUp resets them before each
 * test.
 */
package app.childlock.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvetro.common.R;
import com.alvetro.common.widget.childlock.view.CircleUnlockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.childlock.dialog.ParentUnlockDialogFragment;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class UnlockGateTest {
    private static final String TAG = "ParentUnlockDialogFragment";
    private FragmentManager fm;
    /**
     * Holds every value the gates report, in order; a gate that passes without a dialog adds true
     * at once.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        UnlockTimestamps.INSTANCE.setShortUnlockTime(0);
        UnlockTimestamps.INSTANCE.setLongUnlockTime(0);
        UnlockTimestamps.INSTANCE.setLastPromptTime(0);
        UnlockGate.disabled = false;
        fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
    }

    private ParentUnlockDialogFragment ask(int type) {
        new UnlockGate(type).setSource("test").showUnlock(fm, ok -> {
            results.add(ok);
            return Unit.INSTANCE;
        });
        // Lets the fragment transaction commit so that findFragmentByTag sees the dialog.
        ShadowLooper.idleMainLooper();
        return (ParentUnlockDialogFragment) fm.findFragmentByTag(TAG);
    }

    private void unlock(ParentUnlockDialogFragment dialog) {
        CircleUnlockView lock = dialog.requireView().findViewById(R.id.lock_view);
        lock.unlockListener.onUnlock();
        // Advances the main looper 300 ms, enough for the result and the dialog's removal that the
        // test then checks.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void meTabGateOpensOnUnlockThenStaysOpenForThirtyMinutes() {
        ParentUnlockDialogFragment dialog = ask(5);
        assertNotNull(dialog);
        assertEquals(0, results.size());
        unlock(dialog);
        assertEquals(List.of(true), results);
        assertNull(fm.findFragmentByTag(TAG));

        // Within the 30-minute window the gate passes without a dialog.
        assertNull(ask(5));
        assertEquals(List.of(true, true), results);

        // Past the window the dialog comes back.
        UnlockTimestamps.INSTANCE.setLongUnlockTime(System.currentTimeMillis() - 31 * 60 * 1000L);
        assertNotNull(ask(5));
        // The open dialog has not reported yet, so the count stays at 2.
        assertEquals(2, results.size());
    }

    @Test
    public void timedTypesShareTenMinutesAndOtherTypesAlwaysAsk() {
        unlock(ask(2));
        // Type 7 shares type 2's 10-minute window.
        assertNull(ask(7));
        // Type 1 has no window: the last prompt does not block it (interval 0).
        assertNotNull(ask(1));
        // Removes the type 1 dialog so that the next lookups by tag do not find it.
        fm.beginTransaction().remove(fm.findFragmentByTag(TAG)).commitNow();
        // Types outside 1..16 and a disabled gate pass straight through.
        assertNull(ask(99));
        UnlockGate.disabled = true;
        assertNull(ask(5));
        // Four passes: the unlock of type 2, then types 7 and 99, then the disabled type 5. The
        // type 1 dialog added nothing.
        assertEquals(List.of(true, true, true, true), results);
    }
}
