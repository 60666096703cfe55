package app.prefs;

import com.tormedex.lib.utils.ALog;

public final class StepRecorder {

    private StepRecorder() {
    }

    /** Logs the page the user has just reached. */
    public static void addStep(String step) {
        ALog.logTag("step", step);
    }
}
