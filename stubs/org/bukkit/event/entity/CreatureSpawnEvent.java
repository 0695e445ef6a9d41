// Bukkit stand-in.
package org.bukkit.event.entity;

public class CreatureSpawnEvent {
	/**
	 * Only CUSTOM; Bukkit lists many reasons.
	 */
	public enum SpawnReason { CUSTOM }
}
