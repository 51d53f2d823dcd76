// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit;

public enum Statistic {
	PLAYER_KILLS, DEATHS
}
