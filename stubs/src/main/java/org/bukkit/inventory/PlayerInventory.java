// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.inventory;

/** The 36 slots of a player's own inventory, hotbar first; the helmet is apart and clear() leaves it. */
public class PlayerInventory extends Inventory {
	private ItemStack helmet;

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}
}
