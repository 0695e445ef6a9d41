// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {
	private final List<Object[]> tasks = new ArrayList<>();
	private long now;
	/**
	 * Returns no task id, unlike Bukkit, so tasks cannot be cancelled.
	 */
	public void scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period) { tasks.add(new Object[] {task, now + Math.max(delay, 1), period}); }
	public void scheduleSyncDelayedTask(Object plugin, Runnable task, long delay) { scheduleSyncRepeatingTask(plugin, task, delay, 0); }
	public void tick() {
		now++;
		for (Object[] task : new ArrayList<>(tasks)) {
			if ((long) task[1] != now) continue;
			((Runnable) task[0]).run();
			if ((long) task[2] > 0) task[1] = now + (long) task[2];
			else tasks.remove(task);
		}
	}
}
