// Bukkit stand-in.
package org.bukkit;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.util.Vector;

public class Location {
	/**
	 * Holds a CraftWorld, where Bukkit's Location holds a World.
	 */
	private final CraftWorld world;
	private double x, y, z;
	private float yaw, pitch;
	public Location(CraftWorld world, double x, double y, double z, float yaw, float pitch) { this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
	public Location add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
	public CraftWorld getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }
}
