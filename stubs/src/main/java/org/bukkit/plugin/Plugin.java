// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	Server getServer();
}
