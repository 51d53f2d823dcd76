// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.enchantments;

public enum Enchantment {
	KNOCKBACK, ARROW_INFINITE, DAMAGE_ALL, DAMAGE_UNDEAD, ARROW_KNOCKBACK, FIRE_ASPECT
}
