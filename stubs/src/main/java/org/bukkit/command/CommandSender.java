// Stand-in for the Bukkit API (not served by any reachable registry): who typed a command.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);
}
