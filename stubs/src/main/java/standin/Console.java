// Stand-in for the server's console, written from the plug-in's calls (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

/** Reads one action a line; after each line one tick passes. */
public class Console {
	private static final String VERBS = "join op cmd console move use click kill drop place break level look stop";
	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	/** Loads plugins/*.jar, then runs standard input until stop or its end. */
	public static void main(String[] args) throws IOException {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				server.loadPlugin(jar);
			} catch (Exception e) {
				server.print("Could not load " + jar + ": " + e);
			}
		}
		server.print("Ready; actions: " + VERBS);
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while (console.run(line == null ? "stop" : line));
	}

	/** Runs one line, then one tick passes; false once the server has stopped. */
	public boolean run(String line) {
		String[] words = line.trim().split("\\s+", 3);
		try {
			if (words[0].equals("stop")) {
				server.stop();
				return false;
			} else if (words[0].equals("console")) {
				server.dispatchCommand(message -> server.print("Console < " + message), line.trim().substring(7).trim());
			} else if (words[0].equals("join")) {
				server.join(words[1]);
			} else if (!words[0].isEmpty()) {
				act(words[0], player(words[1]), words.length > 2 ? words[2] : "");
			}
		} catch (RuntimeException e) {
			server.print("Error: " + e);
		}
		// One tick passes after every line, including blank and failed ones, whereas a real server
		// ticks on its own clock about twenty times a second whether or not anything is typed.
		server.tick();
		return true;
	}

	private Player player(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " is online");
		}
		return player;
	}

	private void act(String verb, Player player, String rest) {
		PlayerInventory inventory = player.getInventory();
		switch (verb) {
		case "op":
			player.setOp(true);
			break;
		case "cmd":
			server.dispatchCommand(player, rest);
			break;
		case "move":
			String[] xyz = rest.split("\\s+");
			player.teleport(new Location(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]),
					Double.parseDouble(xyz[2])));
			break;
		case "use":
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, inventory.getItem(Integer.parseInt(rest))));
			break;
		case "click":
			Inventory open = player.getOpenInventory();
			if (open == null) {
				throw new IllegalStateException(player.getName() + " has no inventory open");
			}
			String[] where = rest.split("\\s+");
			Inventory in = where[0].equals("outside") ? null : where[0].equals("own") ? inventory : open;
			ItemStack clicked = in == null ? null : in.getItem(Integer.parseInt(where[where.length - 1]));
			call(new InventoryClickEvent(player, open, in, clicked == null && in != null ? new ItemStack(Material.AIR) : clicked));
			break;
		case "kill":
			kill(player, rest.isEmpty() ? null : player(rest));
			break;
		case "drop":
			int slot = Integer.parseInt(rest);
			ItemStack stack = inventory.getItem(slot);
			if (stack == null) {
				throw new IllegalStateException("slot " + slot + " is empty");
			}
			if (!report(verb, call(new PlayerDropItemEvent(player)))) {
				inventory.setItem(slot, null);
				server.getWorld().dropItem(stack);
			}
			break;
		case "place":
			report(verb, call(new BlockPlaceEvent()));
			break;
		case "break":
			report(verb, call(new BlockBreakEvent()));
			break;
		case "level":
			player.setLevel(Integer.parseInt(rest));
			break;
		case "look":
			look(player);
			break;
		default:
			throw new IllegalArgumentException("unknown action " + verb + "; actions: " + VERBS);
		}
	}

	/** Hands the event to the plug-ins; true if one cancelled it. */
	private boolean call(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private boolean report(String verb, boolean cancelled) {
		server.print(verb + (cancelled ? " cancelled" : " happened"));
		return cancelled;
	}

	/** The victim's items drop where they lie, then it respawns at the world spawn. */
	private void kill(Player victim, Player killer) {
		victim.incrementStatistic(Statistic.DEATHS);
		if (killer != null) {
			killer.incrementStatistic(Statistic.PLAYER_KILLS);
		}
		call(new PlayerDeathEvent());
		World world = server.getWorld();
		PlayerInventory inventory = victim.getInventory();
		// Items are dropped straight from the inventory after the death event, unlike the game,
		// where the drops come from the death event's list, which listeners may change.
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				world.dropItem(inventory.getItem(slot));
			}
		}
		if (inventory.getHelmet() != null) {
			world.dropItem(inventory.getHelmet());
		}
		inventory.clear();
		inventory.setHelmet(null);
		victim.closeInventory();
		// The victim respawns at once, unlike the game, where a dead player stays on the death
		// screen until choosing to respawn, and the respawn event comes then.
		victim.teleport(world.getSpawnLocation());
		call(new PlayerRespawnEvent(victim));
	}

	private void look(Player player) {
		server.print(player.getName() + " at " + player.getLocation() + "; world spawn "
				+ server.getWorld().getSpawnLocation());
		Inventory open = player.getOpenInventory();
		server.print("open: " + (open == null ? "nothing" : open.getName()));
		if (open != null) {
			items(open);
		}
		server.print("inventory:");
		items(player.getInventory());
		ItemStack helmet = player.getInventory().getHelmet();
		server.print("helmet: " + (helmet == null ? "none" : helmet));
		Objective sidebar = player.getScoreboard() == null ? null
				: player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		server.print("sidebar: " + (sidebar == null ? "none" : sidebar.getDisplayName()));
		if (sidebar != null) {
			List<Score> scores = new ArrayList<>(sidebar.getScores());
			scores.sort(Comparator.comparingInt(Score::getScore).reversed());
			for (Score score : scores) {
				server.print("  " + score.getScore() + " " + score.getEntry());
			}
		}
		server.print("items lying about: " + server.getWorld().getEntities().size());
	}

	private void items(Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				server.print("  " + slot + " " + inventory.getItem(slot));
			}
		}
	}
}
