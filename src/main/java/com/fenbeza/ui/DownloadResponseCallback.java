/*
 * Kotlin function callback for the update download's stream response: a 200 response is wrapped in
 * a DownloadProgressRunnable2 and posted to the engine environment, which then updates the
 * fragment.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.UpdateFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadResponseCallback implements Function1 {

    final UpdateFragment fragment;

    public DownloadResponseCallback(UpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a StreamResponse.
        StreamResponse response = (StreamResponse) obj;
        if (response.getResponseCode() == 200) {
            this.fragment.getEngine().environment.post(new DownloadProgressRunnable2(this, response));
        }
        // Returns Unit.INSTANCE whatever the status code, so non-200 responses are dropped
        // with no report.
        return Unit.INSTANCE;
    }
}
