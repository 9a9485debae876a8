/*
 * Describes one word slot in a row: a disabled drawable, an optional enabled drawable, an optional
 * sound clip and an optional spoken span within the row's narration. The span is set after
 * construction through the chainable spokenFrom.
 */
package au.com.veltelor.android.readsentences.ui.screens;

public class ScreenConfigurationWord {

    /**
     * Not final and 0 until setId is called.
     */
    private int id;

    private final int disabledImageResource;
    private final int enabledImageResource;
    /**
     * True only from the three-argument constructor, so a zero enabledImageResource alone does not
     * tell whether an enabled image exists.
     */
    private final boolean hasEnabledImage;

    /**
     * -1 from the image-only constructor; the other two constructors store whatever is passed.
     */
    private final int soundResource;

    /**
     * -1 means no span. hasSpeech tests only spokenStart, so spokenFrom(0, x) counts as speech
     * while the default does not.
     */
    private long spokenStart = -1;
    private long spokenEnd = -1;

    public ScreenConfigurationWord(int disabledImageResource) {
        this.disabledImageResource = disabledImageResource;
        this.enabledImageResource = 0;
        this.hasEnabledImage = false;
        this.soundResource = -1;
    }

    public ScreenConfigurationWord(int disabledImageResource, int soundResource) {
        this.disabledImageResource = disabledImageResource;
        this.enabledImageResource = 0;
        this.hasEnabledImage = false;
        this.soundResource = soundResource;
    }

    public ScreenConfigurationWord(int disabledImageResource, int enabledImageResource, int soundResource) {
        this.disabledImageResource = disabledImageResource;
        this.enabledImageResource = enabledImageResource;
        this.hasEnabledImage = true;
        this.soundResource = soundResource;
    }

    /**
     * Returns this so it can be chained onto a constructor inside a list literal. Both values are
     * stored as given, and a second call overwrites both.
     */
    public ScreenConfigurationWord spokenFrom(long start, long end) {
        this.spokenStart = start;
        this.spokenEnd = end;
        return this;
    }

    public int getSoundResource() {
        return soundResource;
    }

    public long getSpokenStart() {
        return spokenStart;
    }

    public long getSpokenEnd() {
        return spokenEnd;
    }

    public boolean hasSpeech() {
        return spokenStart >= 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDisabledImageResource() {
        return disabledImageResource;
    }

    public int getEnabledImageResource() {
        return enabledImageResource;
    }

    public boolean isHasEnabledImage() {
        return hasEnabledImage;
    }

    public int getId() {
        return id;
    }
}
