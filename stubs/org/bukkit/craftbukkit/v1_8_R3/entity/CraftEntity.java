// CraftBukkit stand-in.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.Entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public class CraftEntity implements org.bukkit.entity.Entity {
	private final Entity handle;
	public CraftEntity(Entity handle) { this.handle = handle; }
	public Entity getHandle() { return handle; }
	/**
	 * Always GUARDIAN; CraftBukkit reports each entity's own type.
	 */
	public EntityType getType() { return EntityType.GUARDIAN; }
	public boolean teleport(Location l) { handle.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch()); return true; }
	public void remove() { handle.world.entities.remove(this); }
}
