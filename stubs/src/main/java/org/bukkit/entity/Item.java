// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.entity;

import org.bukkit.World;

/** An item entity lying in the world. */
public class Item {
	private final World world;

	public Item(World world) {
		this.world = world;
	}

	public void remove() {
		world.getEntities().remove(this);
	}
}
