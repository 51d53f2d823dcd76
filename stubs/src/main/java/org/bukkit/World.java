// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class World {
	private Location spawn = new Location(0, 64, 0);
	private final List<Item> entities = new ArrayList<>();

	public void setSpawnLocation(int x, int y, int z) {
		spawn = new Location(x, y, z);
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	public List<Item> getEntities() {
		return entities;
	}

	/** The stack lies about as an item entity unless a plug-in removes it as it spawns. */
	public void dropItem(ItemStack stack) {
		Item item = new Item(this);
		entities.add(item);
		Bukkit.server.getPluginManager().callEvent(new ItemSpawnEvent(item));
	}
}
