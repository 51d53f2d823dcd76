// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements HumanEntity {
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
	private Location location;
	private boolean op;
	private int level;
	private Inventory openInventory;
	private Scoreboard scoreboard;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
		this.location = getWorld().getSpawnLocation();
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.print(name + " < " + message);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public int getStatistic(Statistic statistic) {
		return statistics.getOrDefault(statistic, 0);
	}

	public void incrementStatistic(Statistic statistic) {
		statistics.put(statistic, getStatistic(statistic) + 1);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public World getWorld() {
		return server.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Returns the open Inventory, or null when none is open, unlike Bukkit, whose method returns
	 * an InventoryView.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	/**
	 * Null until setScoreboard is called, unlike Bukkit, where a player starts on the main
	 * scoreboard.
	 */
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
