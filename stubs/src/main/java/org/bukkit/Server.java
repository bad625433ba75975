// Stand-in for the Bukkit API (not served by any reachable registry): the server a plugin runs in.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public interface Server
{
	BukkitScheduler getScheduler();
}
