/*
 * Stores each player's coin balance in a YAML file under the player's name, and every method
 * shares one static configuration loaded once when the class initializes; each change is saved
 * straight back to the file.
 */
package ds;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Coins {

	static File file = new File("plugins//FFA//coins.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static void addCoins(Player p, int anzahl) {
		// getInt yields 0 for a player with no entry, so a first add of 5 stores 5.
		int coins = cfg.getInt(p.getName() + ".Coins");
		int now = coins + anzahl;
		cfg.set(p.getName() + ".Coins", now);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void removeCoins(Player p, int anzahl) {
		int coins = cfg.getInt(p.getName() + ".Coins");
		int now = coins - anzahl;
		cfg.set(p.getName() + ".Coins", now);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setCoins(Player p, int anzahl) {
		cfg.set(p.getName() + ".Coins", anzahl);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static int getCoins(Player p) {
		// Reads only the in-memory copy, so edits to the file on disk after loading are not seen.
		return cfg.getInt(p.getName() + ".Coins");
	}
}
