package io.github.zalvotro.infinityparkour;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the plugin through the stand-in server, with the console lines a user types. */
class MainclassTest
{
	/**
	 * Whole lines the plugin sends player 1 when a run begins and when it skips a jump; tests
	 * compare them exactly.
	 */
	private static final String GENERATING = "[to player 1] [InfinityParkour]Generating next jump";
	private static final String TOO_GREAT = "[to player 1] Unable to generate Jump(offset too great) ->skipping generation";
	private static final String IN_THE_WAY = "[to player 1] Unable to generate Jump(block in the way) ->skipping generation";

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	/**
	 * Every println of the server lands in bytes at once, because the stream flushes on each line.
	 */
	private final standin.StandinServer server = new standin.StandinServer(new PrintStream(bytes, true));
	private JavaPlugin plugin;

	@BeforeEach
	void load() throws Exception
	{
		// Loading also enables the plugin and joins player 1; those lines wait in bytes until the
		// first run(), which is why some tests start with run().
		plugin = server.load(Paths.get("target/classes"));
	}

	/** Runs the console lines; returns what was printed since the last call. */
	private List<String> run(String... lines)
	{
		for (String line : lines)
			server.execute(line);
		List<String> printed = bytes.toString().lines().toList();
		// Without the reset, the next call would return this output again.
		bytes.reset();
		return printed;
	}

	private static List<String> blocks(List<String> printed)
	{
		return printed.stream().filter(line -> line.startsWith("[block] ")).toList();
	}

	/** The lines that turn each block of a jump back to air. */
	private static List<String> cleared(List<String> jump)
	{
		// Cuts off the last two words, so "[block] 0 64 -6 LADDER 3" becomes "[block] 0 64 -6 AIR
		// 0"; distinct merges the two lines a ladder cell prints, one for its type and one for its
		// data.
		return jump.stream().map(line -> line.substring(0, line.lastIndexOf(' ', line.lastIndexOf(' ') - 1)) + " AIR 0").distinct().toList();
	}

	/** The block lines of each jump that can be built from the block at x y z. */
	private static Set<List<String>> jumps(int x, int y, int z)
	{
		// Each row is an x step, a z step and the data value a ladder placed in that direction
		// ends with; {0, -1, 3} steps toward lower z.
		int[][] directions = { { 0, -1, 3 }, { 1, 0, 4 }, { 0, 1, 2 }, { -1, 0, 5 } };
		Set<List<String>> jumps = new HashSet<>();
		for (int[] d : directions)
		{
			String ladder = "[block] " + (x + 5 * d[0]) + " " + y + " " + (z + 5 * d[1]) + " LADDER ";
			// Four shapes per direction, sixteen in all: five ahead level, four ahead one up, six
			// ahead level with a ladder five ahead, six ahead three down. From 0 64 0 with {1, 0,
			// 4}, the first is "[block] 5 64 0 EMERALD_BLOCK 0".
			jumps.add(List.of("[block] " + (x + 5 * d[0]) + " " + y + " " + (z + 5 * d[1]) + " EMERALD_BLOCK 0"));
			jumps.add(List.of("[block] " + (x + 4 * d[0]) + " " + (y + 1) + " " + (z + 4 * d[1]) + " EMERALD_BLOCK 0"));
			// The ladder prints twice: setType gives data 0, then setData sets the direction.
			jumps.add(List.of("[block] " + (x + 6 * d[0]) + " " + y + " " + (z + 6 * d[1]) + " EMERALD_BLOCK 0", ladder + 0, ladder + d[2]));
			jumps.add(List.of("[block] " + (x + 6 * d[0]) + " " + (y - 3) + " " + (z + 6 * d[1]) + " EMERALD_BLOCK 0"));
		}
		return jumps;
	}

	@Test
	void loadsEnablesRoutesTheCommandAndDisables()
	{
		assertInstanceOf(Mainclass.class, plugin);
		assertEquals(List.of("[server] Enabling InfinityParkour", "[server] Player 1 joined at 0.5 65.0 0.5"), run());
		assertEquals("[to player 1] [InfinityParkour]Stopping InfinityParkour", run("/infinityparkour stop").get(0));
		// execute returns false only for stop.
		assertFalse(server.execute("stop"));
		assertEquals(List.of("[server] Disabling InfinityParkour"), run());
	}

	@Test
	void startBuildsOneJumpFromTheEmeraldBlockAfter100Ticks()
	{
		run("setblock 0 64 0 EMERALD_BLOCK");
		assertEquals(List.of("[to player 1] [InfinityParkour]Starting InfinityParkour", "[to player 1] [InfinityParkour]Success!"),
				run("/infinityparkour start"));
		// A second start replaces the first: still one jump a run.
		run("tick 50", "/infinityparkour start", "tick 50");
		List<String> printed = run("tick 100");
		assertEquals(GENERATING, printed.get(0));
		// The printed block lines must be exactly one jump, so the replaced task must not run as
		// well.
		assertTrue(jumps(0, 64, 0).contains(blocks(printed)), printed.toString());
		assertEquals("[to player 1] Success!", printed.get(printed.size() - 1));
	}

	@Test
	void stopOrLeavingEndsOnlyThatPlayersGenerationAndItsBlocksStillTurnToAir()
	{
		run("setblock 0 64 0 EMERALD_BLOCK", "/infinityparkour start");
		List<String> jump = blocks(run("tick 100"));
		// Player 2 joins, becomes the acting player and starts on its own block at 100 64 0;
		// "player 1" switches back so the stop below acts for player 1.
		run("join", "setblock 100 64 0 EMERALD_BLOCK", "tp 100.5 65 0.5", "/infinityparkour start", "player 1");
		assertEquals(List.of("[to player 1] [InfinityParkour]Stopping InfinityParkour", "[to player 1] [InfinityParkour]Success!"),
				run("/infinityparkour stop"));
		List<String> printed = run("tick 600");
		assertFalse(printed.contains(GENERATING));
		assertTrue(printed.contains("[to player 2] [InfinityParkour]Generating next jump"));
		// Player 1's jump from tick 100 is cleared within these ticks even though its generation
		// stopped.
		assertTrue(printed.containsAll(cleared(jump)), printed.toString());
		run("player 2", "quit");
		assertTrue(run("tick 1000").stream().noneMatch(line -> line.contains("Generating")));
	}

	@Test
	void offsetcenterEndsGenerationAndItsBlocksStillTurnToAir()
	{
		run("setblock 0 64 0 EMERALD_BLOCK", "/infinityparkour start");
		List<String> jump = blocks(run("tick 100"));
		assertEquals(List.of("[to player 1] [InfinityParkour]Teleporting to the referencepoint for offset", "[to player 1] [InfinityParkour]Success!"),
				run("/infinityparkour offsetcenter"));
		// Only the clear lines of the one built jump follow, with nothing generated after
		// offsetcenter.
		assertEquals(cleared(jump), run("tick 1000"));
	}

	@Test
	void theConsoleIsOnlyLogged()
	{
		run();
		// A line without a slash is sent by the console, not by a player.
		assertEquals(List.of("[log] [InfinityParkour] Command must be executed by a player"), run("infinityparkour start"));
		assertEquals(List.of(), run("tick 100"));
	}

	@Test
	void aWrongOrMissingArgumentGivesTheUsage()
	{
		run();
		List<String> usage = List.of("[to player 1] invalid argument(s)", "[to player 1] /infinityparkour <start|stop|offsetcenter>");
		assertEquals(usage, run("/infinityparkour fly"));
		assertEquals(usage, run("/infinityparkour"));
	}

	@Test
	void runsComeEvery100TicksFromTick100()
	{
		run("setblock 0 64 0 EMERALD_BLOCK", "/infinityparkour start");
		for (int i = 0; i < 3; i++)
		{
			assertFalse(run("tick 99").contains(GENERATING));
			// The 100th tick of each round prints, so runs come at ticks 100, 200 and 300.
			assertEquals(GENERATING, run("tick 1").get(0));
		}
	}

	@Test
	void everyPlacedBlockTurnsToAirExactly600TicksLater()
	{
		run("setblock 0 64 0 EMERALD_BLOCK", "/infinityparkour start");
		Map<String, Set<Integer>> placed = new HashMap<>();
		Map<String, Set<Integer>> cleared = new HashMap<>();
		for (int tick = 1; tick <= 2600; tick++)
		{
			// One tick per call, so each block line is tied to its exact tick.
			for (String line : blocks(run("tick 1")))
			{
				String[] words = line.split(" ");
				String position = words[1] + " " + words[2] + " " + words[3];
				(words[4].equals("AIR") ? cleared : placed).computeIfAbsent(position, p -> new TreeSet<>()).add(tick);
			}
			// After this the player stands on air, so runs stop placing and every clear, due by
			// tick 2600, falls inside the loop.
			if (tick == 2000)
				run("tp 100 65 100");
		}
		assertFalse(placed.isEmpty());
		for (Map.Entry<String, Set<Integer>> entry : placed.entrySet())
		{
			Set<Integer> expected = new TreeSet<>();
			// Each placement tick plus 600 must be a clear tick at the same position, and the key
			// check below rules out clears at positions never placed.
			entry.getValue().forEach(tick -> expected.add(tick + 600));
			assertEquals(expected, cleared.get(entry.getKey()), entry.getKey());
		}
		assertEquals(placed.keySet(), cleared.keySet());
	}

	@Test
	void standingOnAnythingButEmeraldSkipsTheRunAndTheTaskGoesOn()
	{
		run("/infinityparkour start");
		assertEquals(List.of(GENERATING, "[to player 1] Invalid Player location -> Skiping Generation",
				"[to player 1] To stop parkour generation do /infinityparkour stop"), run("tick 100"));
		// An ore block under the feet is enough for the next run to build a jump.
		run("setblock 0 64 0 EMERALD_ORE");
		assertTrue(jumps(0, 64, 0).contains(blocks(run("tick 100"))));
	}

	@Test
	void jumpsNeverReplaceABlockThatIsNotAir()
	{
		run("setblock 0 64 0 EMERALD_BLOCK");
		for (List<String> jump : jumps(0, 64, 0))
			run("setblock " + jump.get(0).split(" ", 2)[1].replace("EMERALD_BLOCK 0", "EMERALD_ORE"));
		run("/infinityparkour start");
		List<String> printed = run("tick 1000");
		assertEquals(List.of(), blocks(printed));
		assertTrue(printed.contains(IN_THE_WAY));
		// With the flat 6-ahead cells free, the ladder cells in front of them stay as they are.
		run("setblock 0 64 -6 AIR", "setblock 6 64 0 AIR", "setblock 0 64 6 AIR", "setblock -6 64 0 AIR");
		for (String line : blocks(run("tick 3000")))
			assertTrue(line.contains(" EMERALD_BLOCK ") || line.contains(" AIR "), line);
	}

	@Test
	void followingTheParkourBuildsOnlyItsJumpsAndNeverPassesTheLimits()
	{
		// The walk is repeated 20 times so that varying jump choices are covered.
		for (int session = 0; session < 20; session++)
		{
			run("setblock 0 64 0 EMERALD_BLOCK", "tp 0.5 65 0.5", "/infinityparkour start");
			// at is the block stood on; north, east and up sum the player's moves from the start
			// block.
			int[] at = { 0, 64, 0 };
			int north = 0;
			int east = 0;
			int up = 0;
			for (int i = 0; i < 50; i++)
			{
				// After skipped runs, the block the player stands on may have turned to air.
				run("setblock " + at[0] + " " + at[1] + " " + at[2] + " EMERALD_BLOCK");
				List<String> printed = run("tick 100");
				// Drops the clear lines of earlier jumps.
				List<String> jump = blocks(printed).stream().filter(line -> !line.contains(" AIR ")).toList();
				if (jump.isEmpty())
				{
					// A vertical offset past 15 is the only accepted cause of "offset too great";
					// any other skip not blamed on a block must come with a horizontal offset past
					// 15.
					if (printed.contains(TOO_GREAT))
						assertTrue(up > 15 || -up > 15, printed.toString());
					else if (!printed.contains(IN_THE_WAY))
						assertTrue(north > 15 || -north > 15 || east > 15 || -east > 15, printed.toString());
					continue;
				}
				// A ladder jump comes without its ladder where an earlier block still stands in the ladder's cell.
				assertTrue(jumps(at[0], at[1], at[2]).stream().anyMatch(j -> j.equals(jump) || j.subList(0, 1).equals(jump)), jump.toString());
				String[] words = jump.get(0).split(" ");
				int[] to = { Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]) };
				// A move in a direction needs that offset still within 15: at north 15 a jump
				// north to 20 is allowed, then no further north jump.
				if (to[2] < at[2])
					assertTrue(north <= 15, "north " + north);
				if (to[1] > at[1])
					assertTrue(up <= 15, "up " + up);
				if (to[1] < at[1])
					assertTrue(-up <= 15, "down " + -up);
				// North grows as z falls, matching the {0, -1} direction.
				north += at[2] - to[2];
				east += to[0] - at[0];
				up += to[1] - at[1];
				at = to;
				// Stands the player centred on the new block, feet one above it.
				run("tp " + (at[0] + 0.5) + " " + (at[1] + 1) + " " + (at[2] + 0.5));
			}
			run("/infinityparkour stop");
		}
	}
}
