// Bukkit stand-in.
package org.bukkit;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	private static Server server;
	public static void setServer(Server server) { Bukkit.server = server; }
	public static Server getServer() { return server; }
	public static List<Player> getOnlinePlayers() { return server.players; }
	public static CommandSender getConsoleSender() { return server.console; }
	/**
	 * Ignores type; Bukkit keeps a separate list for IP bans.
	 */
	public static BanList getBanList(BanList.Type type) { return server.banList; }
	public static void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) player.sendMessage(message);
		server.console.sendMessage(message);
	}
}
