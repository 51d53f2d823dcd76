// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.Event;

public class ItemSpawnEvent extends Event {
	private final Item item;

	public ItemSpawnEvent(Item item) {
		this.item = item;
	}

	public Item getEntity() {
		return item;
	}

	public EntityType getEntityType() {
		return EntityType.DROPPED_ITEM;
	}
}
