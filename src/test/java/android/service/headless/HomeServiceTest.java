/*
 * Checks that key events sent through the service's binder reach onInputEvent in the order they
 * were dispatched.
 */
package android.service.headless;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.view.InputEvent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeServiceTest {
    /**
     * Records each event onInputEvent receives, in arrival order, for the assertion.
     */
    static class Recorder extends HomeService {
        final List<InputEvent> events = new ArrayList<>();

        @Override
        public void onInputEvent(InputEvent event) {
            events.add(event);
        }
    }

    @Test
    public void dispatchesInOrder() throws Exception {
        Recorder service = Robolectric.setupService(Recorder.class);
        // Binding with the SERVICE_INTERFACE action yields the binder, wrapped as a client as a
        // remote caller would use it.
        IHomeService binder = IHomeService.Stub.asInterface(
                service.onBind(new Intent(HomeService.SERVICE_INTERFACE)));
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        // A copy of down with only the action changed, so both carry KEYCODE_A.
        KeyEvent up = KeyEvent.changeAction(down, KeyEvent.ACTION_UP);

        binder.dispatchInputEvent(down);
        binder.dispatchInputEvent(up);
        // Runs tasks queued on the main looper, so any posted onInputEvent calls finish before the
        // check.
        idleMainLooper();
        assertEquals(List.of(down, up), service.events);
    }
}
