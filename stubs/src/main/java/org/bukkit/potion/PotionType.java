// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.potion;

public enum PotionType {
	INSTANT_HEAL, SPEED, NIGHT_VISION, JUMP, FIRE_RESISTANCE
}
