// Stand-in for the Bukkit API (not served by any reachable registry): the materials the plugin uses.
package org.bukkit;

public enum Material
{
	AIR, EMERALD_BLOCK, EMERALD_ORE, LADDER
}
