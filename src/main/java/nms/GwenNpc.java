/*
 * Builds a guardian in a Bukkit location's world, placed at its coordinates, yaw and pitch.
 */
package nms;

import net.minecraft.server.v1_8_R3.EntityGuardian;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class GwenNpc extends EntityGuardian {
	public GwenNpc(Location loc) {
		super(((CraftWorld) loc.getWorld()).getHandle());
		setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
	}
}
