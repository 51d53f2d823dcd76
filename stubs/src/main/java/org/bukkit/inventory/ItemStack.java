// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionType;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	/** For a POTION the damage value is the ordinal of its PotionType. */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	/**
	 * Takes any level on any item, unlike Bukkit, which throws IllegalArgumentException for an
	 * out-of-range level or an unfit item.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public String toString() {
		String name = meta.getDisplayName();
		return type + " x" + amount + (name == null ? "" : " \"" + name + "\"")
				+ (enchantments.isEmpty() ? "" : " " + enchantments)
				+ (type == Material.POTION ? " " + PotionType.values()[durability] : "");
	}
}
