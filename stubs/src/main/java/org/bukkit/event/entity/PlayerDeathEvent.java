// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {
}
