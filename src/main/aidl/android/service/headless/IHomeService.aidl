package android.service.headless;

import android.view.InputEvent;

interface IHomeService {
    void dispatchInputEvent(in InputEvent event);
}
