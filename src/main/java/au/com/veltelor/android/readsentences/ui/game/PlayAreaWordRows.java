/*
 * Hands out the stored rows in order, remembering the latest as current and appending each to
 * shown.
 */
package au.com.veltelor.android.readsentences.ui.game;

import java.util.ArrayList;
import java.util.List;

public class PlayAreaWordRows {

	// What just came out
	private PlayAreaWordRow current = null;
	// a list of all of the rows
	private List<PlayAreaWordRow> playAreaWordRows = new ArrayList<>();
	// Which rows have been shown
	private List<PlayAreaWordRow> shown = new ArrayList<>();

	public synchronized void addRow(final PlayAreaWordRow playAreaWordRow) {
		playAreaWordRows.add(playAreaWordRow);
	}

	/**
	 * Picks the first hidden row, or null if none. This does not make the row visible, so a second
	 * call before makeVisible returns and records the same row again.
	 */
	public synchronized PlayAreaWordRow moveToNextRow() {
		for (final PlayAreaWordRow playAreaWordRow : playAreaWordRows) {
			if (playAreaWordRow.isHidden()) {
				current = playAreaWordRow;
				shown.add(current);
				return current;
			}
		}
		return null;
	}

	public synchronized PlayAreaWordRow getCurrent() {
		return current;
	}

	public synchronized List<PlayAreaWordRow> getShown() {
		return shown;
	}

}
