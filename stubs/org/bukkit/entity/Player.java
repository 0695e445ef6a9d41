// Bukkit stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class Player implements Entity, CommandSender {
	private final String name, permission;
	private Location at;
	public final List<String> messages = new ArrayList<>();
	public String kickMessage;
	public Player(String name, Location at, String permission) { this.name = name; this.permission = permission; this.at = at; Bukkit.getServer().players.add(this); }
	public String getName() { return name; }
	public CraftWorld getWorld() { return at.getWorld(); }
	public Location getLocation() { return new Location(getWorld(), at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch()); }
	/**
	 * Fires no teleport event, unlike Bukkit.
	 */
	public boolean teleport(Location to) { at = to; return true; }
	/**
	 * One exact node; Bukkit also weighs ops and defaults.
	 */
	public boolean hasPermission(String name) { return name.equals(permission); }
	public void sendMessage(String message) { messages.add(message); }
	public void kickPlayer(String message) { kickMessage = message; remove(); }
	public EntityType getType() { return EntityType.PLAYER; }
	public void remove() { Bukkit.getServer().players.remove(this); }
}
