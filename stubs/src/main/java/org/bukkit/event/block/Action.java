// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.event.block;

public enum Action {
	PHYSICAL, RIGHT_CLICK_AIR
}
