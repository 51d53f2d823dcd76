// Stand-in for the server API, written from the plug-in's calls (see README.md).
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Server server;
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	/** Each public @EventHandler method whose one parameter is an event; any other is skipped with a warning. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				Class<?>[] parameters = method.getParameterTypes();
				if (parameters.length == 1 && Event.class.isAssignableFrom(parameters[0])) {
					handlers.put(method, listener);
				} else {
					server.print("Warning: skipped @EventHandler " + method.getName()
							+ ": its parameter is not one event");
				}
			}
		}
	}

	/** Hands the event to every handler of its type; one that throws is reported and the rest still run. */
	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			Method method = handler.getKey();
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					server.print("Could not pass " + event.getClass().getSimpleName() + " to " + method.getName()
							+ ": " + e.getCause());
				}
			}
		}
	}
}
