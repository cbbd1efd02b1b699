/*
 * Receives input events through a binder interface and re-posts each one onto a handler, so
 * subclasses handle them in onInputEvent on the handler's thread rather than the calling binder
 * thread.
 */
package android.service.headless;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Slog;
import android.view.InputEvent;

public class HomeService extends Service {
    private static final String TAG = "HomeService";
    private static final int MSG_DISPATCH_INPUT_EVENT = 0x0001;
    public static final String SERVICE_INTERFACE = "android.service.headless.HomeService";
    public static final String HOME_SERVICE = "headless_home";

    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind gets a new wrapper; onBind is final, so subclasses cannot swap the binder.
        return new HomeServiceWrapper();
    }

    /** Override to handle input events dispatched to this service. */
    public void onInputEvent(InputEvent event) {
    }

    /**
     * A no-argument Handler uses the looper of the thread that constructs this service, which is
     * where onInputEvent runs.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISPATCH_INPUT_EVENT: {
                    onInputEvent((InputEvent) msg.obj);
                    break;
                }
                default:
                    Slog.w(TAG, "Unknow message received");
                    break;
            }
        }
    };

    private final class HomeServiceWrapper extends IHomeService.Stub {
        @Override
        public void dispatchInputEvent(InputEvent event) {
            // Queues the event and returns without waiting for onInputEvent to finish.
            Message msg = mHandler.obtainMessage(MSG_DISPATCH_INPUT_EVENT, event);
            mHandler.sendMessage(msg);
        }
    }
}
