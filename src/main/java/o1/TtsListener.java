package o1;

/** Hears read-aloud's state (TtsController's STATE_ values); the default hears nothing. */
public class TtsListener {

    public void onStateChanged(int state) {
    }
}
