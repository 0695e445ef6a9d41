// Minecraft server stand-in.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class EntityGuardian extends Entity {
	/**
	 * No guardian behaviour here, unlike the server's class.
	 */
	public EntityGuardian(CraftWorld world) { super(world); }
}
