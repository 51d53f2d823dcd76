// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskLater(Plugin plugin, long delay) {
		plugin.getServer().runTaskLater(this, delay);
	}
}
