/*
 * Delivers a decoded text on the main thread only if scanning is still on when it runs, not merely
 * when decoding finished.
 */
package app.pairing2;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/**
 * Runs on the main thread with a decoded QR text: [kind] 3 hands it to the current onResult
 * callback while scanning is still on.
 */
public final class ScanResultRunnable implements Runnable {
    public final State scanning;
    /**
     * Read as State at run time, so the callback used is the one current then, not the one current
     * at posting.
     */
    public final State onResult;
    public final String text;
    public final int kind;

    public ScanResultRunnable(State scanning, State onResult, String text, int kind) {
        this.scanning = scanning;
        this.onResult = onResult;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A scan switched off between decoding and this run drops the text.
        if (((Boolean) this.scanning.getValue()).booleanValue()) {
            ((Function1) this.onResult.getValue()).invoke(this.text);
        }
    }
}
