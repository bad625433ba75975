// Stand-in for the Bukkit API (not served by any reachable registry): a player in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{
	/** Where the player's feet are, as a fresh copy each call. */
	Location getLocation();

	World getWorld();

	/** False once the player has left the server. */
	boolean isOnline();
}
