// Stand-in for the server, written from the plug-in's calls (see README.md).
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** One world, the players online, the plug-ins loaded, and the tasks waiting for their tick. */
public class Server {
	private final PrintStream out;
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	public void print(String line) {
		out.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld() {
		return world;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * Loads a plug-in jar, or a folder laid out as one: reads its plugin.yml, creates its main class with its
	 * data folder plugins/NAME and enables it. Its own classes come first, as they would from a jar alone.
	 */
	public void loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}

			public URL getResource(String name) {
				URL own = findResource(name);
				return own != null ? own : super.getResource(name);
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.init(this, new File("plugins", name));
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object command : ((Map<?, ?>) declared).keySet()) {
				commands.put(command.toString().toLowerCase(), plugin);
			}
		}
		plugins.put(name, plugin);
		plugin.onEnable();
		print("Enabled " + name);
	}

	public void join(String name) {
		Player player = new Player(this, name);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** A command that a plugin.yml declares goes to that plug-in; any other is unknown. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		String name = words[0].toLowerCase();
		JavaPlugin plugin = commands.get(name);
		if (plugin == null) {
			sender.sendMessage("Unknown command");
		} else {
			plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void runTaskLater(Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	/** One tick passes: the tasks that are due run. */
	public void tick() {
		tick++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			if (tasks.get(task) <= tick) {
				tasks.remove(task);
				task.run();
			}
		}
	}

	public void stop() {
		for (Map.Entry<String, JavaPlugin> plugin : plugins.entrySet()) {
			plugin.getValue().onDisable();
			print("Disabled " + plugin.getKey());
		}
	}
}
