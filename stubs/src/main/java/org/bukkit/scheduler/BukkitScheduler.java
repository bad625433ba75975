// Stand-in for the Bukkit API (not served by any reachable registry): runs the plugins' tasks on
// the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	private static class Task
	{
		final int id;
		final Runnable runnable;
		final long period;
		long due;

		Task(int id, Runnable runnable, long due, long period)
		{
			this.id = id;
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	/** Runs task once, delay ticks from now. Returns a task id. */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay)
	{
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/** Runs task delay ticks from now, then every period ticks. Returns a task id. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		tasks.add(new Task(++lastId, task, currentTick + delay, period));
		return lastId;
	}

	/** Drops the task with this id, if it has not run its last time. */
	public void cancelTask(int id)
	{
		tasks.removeIf(task -> task.id == id);
	}

	/**
	 * Lets one tick pass: runs, in the order they were scheduled, the tasks due by now. A task
	 * scheduled during this tick waits for a later one.
	 */
	public void tick()
	{
		currentTick++;
		for (Task task : new ArrayList<>(tasks))
		{
			if (task.due > currentTick || !tasks.contains(task))
				continue;
			if (task.period > 0)
				task.due += task.period;
			else
				tasks.remove(task);
			task.runnable.run();
		}
	}
}
