// Minecraft server stand-in.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;

public class Entity {
	public final CraftWorld world;
	public double locX, locY, locZ;
	public float yaw, pitch;
	private final CraftEntity bukkitEntity = new CraftEntity(this);
	public Entity(CraftWorld world) { this.world = world; }
	public void setLocation(double x, double y, double z, float yaw, float pitch) { locX = x; locY = y; locZ = z; this.yaw = yaw; this.pitch = pitch; }
	public CraftEntity getBukkitEntity() { return bukkitEntity; }
	public NBTTagCompound getNBTTag() { return null; }
	/**
	 * Empty here, so these calls change nothing, unlike the server's methods.
	 */
	public void g(double x, double y, double z) {}
	public void c(NBTTagCompound tag) {}
	public void f(NBTTagCompound tag) {}
}
