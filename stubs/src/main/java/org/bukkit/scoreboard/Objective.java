// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	private final Map<String, Score> scores = new LinkedHashMap<>();
	private DisplaySlot slot;
	private String displayName;

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** The same entry always gives the same Score. */
	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, Score::new);
	}

	public Collection<Score> getScores() {
		return scores.values();
	}
}
