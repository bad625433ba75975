// Stand-in for the Bukkit API (not served by any reachable registry): the base of a plugin's main
// class.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin
{
	private Server server;
	private Logger logger;

	/** Called by the server that loads the plugin, before onEnable. */
	public final void init(Server server, Logger logger)
	{
		this.server = server;
		this.logger = logger;
	}

	public Server getServer()
	{
		return server;
	}

	public Logger getLogger()
	{
		return logger;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	/** Returning false makes the server send the command's usage from plugin.yml. */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}
}
