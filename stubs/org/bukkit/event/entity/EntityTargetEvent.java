// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityTargetEvent extends Event {
	private final Entity entity;
	private Entity target;
	/**
	 * Takes no reason, unlike Bukkit's constructor.
	 */
	public EntityTargetEvent(Entity entity, Entity target) { this.entity = entity; this.target = target; }
	public Entity getEntity() { return entity; }
	public Entity getTarget() { return target; }
	public void setTarget(Entity target) { this.target = target; }
}
