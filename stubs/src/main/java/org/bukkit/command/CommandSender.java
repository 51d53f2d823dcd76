// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
