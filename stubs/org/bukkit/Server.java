// Minecraft server stand-in; also its own plugin manager.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	public final List<Player> players = new ArrayList<>();
	public final List<String> commands = new ArrayList<>();
	public final BanList banList = new BanList();
	public final CommandSender console = System.out::println;
	private final List<Listener> listeners = new ArrayList<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	public Server getPluginManager() { return this; }
	public BukkitScheduler getScheduler() { return scheduler; }
	/**
	 * Only records the line; Bukkit runs the command.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) { return commands.add(line); }
	public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }
	public void callEvent(Event event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers run in listener order, ignoring priority and ignoreCancelled, which
				// Bukkit honours.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}
}
