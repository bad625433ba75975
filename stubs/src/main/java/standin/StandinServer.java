// Stand-in for a Bukkit server (the Minecraft server is a host that is not rebuilt here): loads one
// plugin by its plugin.yml, puts a player in one world (more can join), and reads console lines from
// standard input. Prints what the players and the console are sent, the plugin's log and every
// block change.
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandinServer implements Server
{
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PrintStream out;
	private final World world;
	private final List<StandinPlayer> players = new ArrayList<>();
	/** The player that tp, quit and /COMMAND lines act for. */
	private StandinPlayer player;
	private final CommandSender console;
	private String name;
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	public StandinServer(PrintStream out)
	{
		this.out = out;
		world = new World(block -> out.println("[block] " + block));
		console = message -> out.println("[to console] " + message);
	}

	/** Player N, numbered in the order they joined, with feet at 0.5 65 0.5 until tp moves them. */
	private class StandinPlayer implements Player
	{
		final int number = players.size() + 1;
		final Location feet = new Location(0.5, 65, 0.5);
		boolean online = true;

		public void sendMessage(String message)
		{
			out.println("[to player " + number + "] " + message);
		}

		public Location getLocation()
		{
			return feet.clone();
		}

		public World getWorld()
		{
			return world;
		}

		public boolean isOnline()
		{
			return online;
		}
	}

	private void join()
	{
		players.add(player = new StandinPlayer());
		out.println("[server] Player " + player.number + " joined at " + player.feet.getX() + " " + player.feet.getY() + " " + player.feet.getZ());
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	/** Loads the plugin in a jar or classes folder by its plugin.yml, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(Path path) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { path.toUri().toURL() }, StandinServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream())
		{
			description = new Yaml().load(in);
		}
		name = (String) description.get("name");
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Logger logger = new Logger(name, null) {};
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler()
		{
			public void publish(LogRecord record)
			{
				out.println("[log] [" + name + "] " + record.getMessage());
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		});
		plugin.init(this, logger);
		out.println("[server] Enabling " + name);
		plugin.onEnable();
		join();
		return plugin;
	}

	/**
	 * Runs one console line: /COMMAND ARGS (from the player), COMMAND ARGS (from the console),
	 * tp X Y Z, setblock X Y Z MATERIAL, tick N, join, player N, quit or stop. Returns false after
	 * stop.
	 */
	public boolean execute(String line)
	{
		String[] words = line.trim().split("\\s+");
		switch (words[0])
		{
		case "stop":
			out.println("[server] Disabling " + name);
			plugin.onDisable();
			return false;
		case "tick":
			for (int i = Integer.parseInt(words[1]); i > 0; i--)
				scheduler.tick();
			break;
		case "tp":
			player.feet.setX(Double.parseDouble(words[1]));
			player.feet.setY(Double.parseDouble(words[2]));
			player.feet.setZ(Double.parseDouble(words[3]));
			break;
		case "join":
			join();
			break;
		case "player":
			player = players.get(Integer.parseInt(words[1]) - 1);
			break;
		case "quit":
			player.online = false;
			out.println("[server] Player " + player.number + " left");
			break;
		case "setblock":
			Location at = new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
			world.getBlockAt(at).setType(Material.valueOf(words[4]));
			break;
		default:
			CommandSender sender = line.startsWith("/") ? player : console;
			String label = words[0].substring(line.startsWith("/") ? 1 : 0);
			String[] args = Arrays.copyOfRange(words, 1, words.length);
			Map<String, Object> command = commands.get(label);
			if (command == null)
				sender.sendMessage("Unknown command");
			else if (!plugin.onCommand(sender, new Command(label), label, args))
				sender.sendMessage(((String) command.get("usage")).replace("<command>", label));
		}
		return true;
	}

	/** java standin.StandinServer PLUGIN-JAR, then console lines on standard input. */
	public static void main(String[] args) throws Exception
	{
		StandinServer server = new StandinServer(System.out);
		server.load(Paths.get(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do
			line = in.readLine();
		while (server.execute(line == null ? "stop" : line));
	}
}
