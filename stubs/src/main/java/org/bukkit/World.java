// Stand-in for the Bukkit API (not served by any reachable registry): a world of blocks by whole
// coordinates, AIR wherever nothing was set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.block.Block;

public class World
{
	private final Map<String, Block> blocks = new HashMap<>();
	private final Consumer<Block> onChange;

	/** onChange hears of every change to a block of this world. */
	public World(Consumer<Block> onChange)
	{
		this.onChange = onChange;
	}

	/** Floors the coordinates. The block returned is live: setting it changes the world. */
	public Block getBlockAt(Location loc)
	{
		String position = (int) Math.floor(loc.getX()) + " " + (int) Math.floor(loc.getY()) + " " + (int) Math.floor(loc.getZ());
		return blocks.computeIfAbsent(position, key -> new Block(key, onChange));
	}
}
