// Stand-in for the Bukkit API (not served by any reachable registry): one block of a World.
package org.bukkit.block;

import java.util.function.Consumer;

import org.bukkit.Material;

public class Block
{
	private final String position;
	private final Consumer<Block> onChange;
	private Material type = Material.AIR;
	private byte data;

	public Block(String position, Consumer<Block> onChange)
	{
		this.position = position;
		this.onChange = onChange;
	}

	public Material getType()
	{
		return type;
	}

	/** A new type starts with data value 0. */
	public void setType(Material type)
	{
		this.type = type;
		this.data = 0;
		onChange.accept(this);
	}

	public void setData(byte data)
	{
		this.data = data;
		onChange.accept(this);
	}

	/** "X Y Z MATERIAL DATA" */
	@Override
	public String toString()
	{
		return position + " " + type + " " + data;
	}
}
