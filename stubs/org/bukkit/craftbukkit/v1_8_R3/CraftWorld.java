// CraftBukkit stand-in, also its own server world.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class CraftWorld {
	public final List<Entity> entities = new ArrayList<>();
	public CraftWorld getHandle() { return this; }
	public List<Entity> getEntities() { return new ArrayList<>(entities); }
	/**
	 * Ignores the reason and fires no spawn event, unlike the server's world.
	 */
	public boolean addEntity(net.minecraft.server.v1_8_R3.Entity entity, SpawnReason reason) { return entities.add(entity.getBukkitEntity()); }
	public void playEffect(Location at, Effect effect, int data) {}
	public void playSound(Location at, Sound sound, float volume, float pitch) {}
}
