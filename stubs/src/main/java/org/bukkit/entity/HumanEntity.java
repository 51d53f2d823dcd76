// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface HumanEntity extends CommandSender {
}
