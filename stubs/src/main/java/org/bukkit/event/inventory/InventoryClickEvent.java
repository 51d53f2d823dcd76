// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final HumanEntity who;
	private final Inventory inventory;
	private final Inventory clicked;
	private final ItemStack current;

	/** inventory is the one open; clicked is the one clicked in, null outside the window. */
	public InventoryClickEvent(HumanEntity who, Inventory inventory, Inventory clicked, ItemStack current) {
		this.who = who;
		this.inventory = inventory;
		this.clicked = clicked;
		this.current = current;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
