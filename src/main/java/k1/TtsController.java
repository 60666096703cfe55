package k1;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.tormedex.reader.widget.DzReaderLayout;

import o1.TtsListener;

import p1.EyeCareManager;
import p1.LinePosition;
import p1.TtsSection;

/**
 * Read-aloud over Android's TextToSpeech: a section (a paragraph) is one utterance, and when it
 * is done the next one follows to the chapter's end. Each spoken word moves the reader's progress
 * (onTtsProgress), which turns to the page of the char being spoken.
 */
public class TtsController extends UtteranceProgressListener implements TextToSpeech.OnInitListener {

    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_PLAYING = 4;

    private final DzReaderLayout host;
    private TextToSpeech tts;
    private boolean ready;
    private int state = STATE_IDLE;
    private TtsSection section;
    private int progress;
    private float rate = 1f;
    private float pitch = 1f;
    private TtsListener listener = new TtsListener();

    public TtsController(DzReaderLayout host) {
        this.host = host;
    }

    public int getState() {
        return state;
    }

    private void setState(int state) {
        this.state = state;
        listener.onStateChanged(state);
    }

    /** Back to idle: nothing is read, and there is no section. */
    public void reset() {
        stop();
        section = null;
        progress = 0;
        setState(STATE_IDLE);
    }

    /** Gets ready to read from this place on, starting the engine on first use. */
    public void prepare(LinePosition from, TtsListener listener) {
        this.listener = listener;
        section = host.documentManager.findSection(from, true);
        setState(section == null ? STATE_FINISHED : STATE_PREPARED);
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (!ready) {
            setState(STATE_FINISHED);
            return;
        }
        tts.setOnUtteranceProgressListener(this);
        if (state == STATE_PLAYING) {
            speak();
        }
    }

    public void start() {
        if (section == null) {
            return;
        }
        setState(STATE_PLAYING);
        if (tts == null) {
            tts = new TextToSpeech(host.getContext(), this);
        } else if (ready) {
            speak();
        }
    }

    private void speak() {
        progress = 0;
        tts.setSpeechRate(rate);
        tts.setPitch(pitch);
        tts.speak(section.text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(section.index));
    }

    /** Stops speaking; the section stays, to be started again. */
    public void stop() {
        if (tts != null) {
            tts.stop();
        }
        if (state == STATE_PLAYING) {
            setState(STATE_PREPARED);
        }
    }

    /** Reads this section from its start. */
    public void setSection(TtsSection section) {
        this.section = section;
        if (section != null) {
            start();
        }
    }

    public TtsSection getCurrentSection() {
        return section;
    }

    /** The chapter offset of the char being spoken. */
    public int getOffset() {
        return section == null ? 0 : section.start + Math.max(0, progress - 1);
    }

    /** Sets the reading typeface (name, shown as displayName) and lays the pages out with it. */
    public void setFont(String displayName, String name) {
        EyeCareManager.getInstance(host.getContext()).setTypefaceName(name);
        host.relayout();
    }

    /** The speech rate, 1 being normal. */
    public void setSpeed(String speed) {
        try {
            rate = Float.parseFloat(speed);
        } catch (NumberFormatException e) {
            rate = 1f;
        }
    }

    /** The voice: 0 normal, each type above a quarter higher. */
    public void setVoiceType(int type) {
        pitch = 1f + type / 4f;
    }

    /** Reads the section again from the freshly laid-out chapter. */
    public void reload() {
        if (section != null) {
            setSection(host.getSectionByIndexOf(section.index));
        }
    }

    /** Turns to the page of the char being spoken. */
    public void refresh() {
        host.onTtsProgress(progress);
    }

    /** Stops reading and shuts the engine down. */
    public void release() {
        reset();
        if (tts != null) {
            tts.shutdown();
            tts = null;
            ready = false;
        }
    }

    @Override
    public void onStart(final String utteranceId) {
        onRangeStart(utteranceId, 0, 1, 0);
    }

    @Override
    public void onRangeStart(final String utteranceId, int start, final int end, int frame) {
        host.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (section != null && utteranceId.equals(String.valueOf(section.index))) {
                    progress = end;
                    host.onTtsProgress(progress);
                }
            }
        });
    }

    @Override
    public void onDone(final String utteranceId) {
        host.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (state != STATE_PLAYING || section == null || !utteranceId.equals(String.valueOf(section.index))) {
                    return;
                }
                TtsSection next = host.getSectionByIndexOf(section.index + 1);
                if (next == null) {
                    setState(STATE_FINISHED);
                } else {
                    section = next;
                    speak();
                }
            }
        });
    }

    @Override
    public void onError(String utteranceId) {
        host.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                setState(STATE_FINISHED);
            }
        });
    }
}
