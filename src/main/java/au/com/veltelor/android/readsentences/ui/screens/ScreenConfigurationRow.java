/*
 * Holds one line of a screen: a narration sound resource, that sound's total duration, the words
 * on the line and an offset percentage. The fields are final and set once by either constructor.
 * The no-argument form builds an empty row with resource -1, which hasNarration treats as having
 * no narration.
 */
package au.com.veltelor.android.readsentences.ui.screens;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScreenConfigurationRow {
	private final int 								narrationSoundResource;
	private final long 								totalNarrationDurationInMillis;

	private final List<ScreenConfigurationWord> 	words;
	private final float 							offsetPercentage;

	public ScreenConfigurationRow() {
		words = Collections.emptyList();
		offsetPercentage = 0;
		narrationSoundResource = -1;
		totalNarrationDurationInMillis = 0;
	}
	public ScreenConfigurationRow(float offsetPercentage, int narrationSoundResource, int totalNarrationDurationInMillis, ScreenConfigurationWord... words) {
		super();
		this.narrationSoundResource = narrationSoundResource;
		this.totalNarrationDurationInMillis = totalNarrationDurationInMillis;
		this.words = Arrays.asList(words);
		// A zero offset becomes 0.03f, so rows built with 0 report 0.03f; only the no-argument
		// constructor leaves the offset at 0.
		this.offsetPercentage = offsetPercentage == 0 ? 0.03f : offsetPercentage;
	}
	public long getTotalNarrationDurationInMillis() {
		return totalNarrationDurationInMillis;
	}
	public int getNarrationSoundResource() {
		return narrationSoundResource;
	}
	public float getOffsetPercentage() {
		return offsetPercentage;
	}
	public boolean hasWords() {
		return !getWords().isEmpty();
	}
	public List<ScreenConfigurationWord> getWords() {
		return words;
	}
	public boolean hasNarration() {
		return narrationSoundResource != -1;
	}
}
