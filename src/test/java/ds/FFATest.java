/*
 * Each test loads the plug-in from the classes folder into a fresh org.bukkit.Server whose printed
 * lines go into a byte buffer. The test then drives the server through Console lines and checks
 * three things: what was printed, the dumps that "look" prints, and the YAML files the plug-in
 * writes under plugins/FFA. start clears the plugins folder before loading, so no file carries
 * over between tests. run returns only the output added since its last call, by keeping a byte
 * offset into the buffer.
 */
package ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

import standin.Console;

/** Each test starts the stand-in server in target/ with the plug-in loaded from target/classes, as from its jar. */
public class FFATest {
	/**
	 * Collects every line the server prints for the whole test and is never reset; seen marks how
	 * much of it run has already returned.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Console console;
	/**
	 * Counts bytes, not characters, because each § takes two bytes in UTF-8.
	 */
	private int seen;
	private String loaded;

	@Before
	public void start() throws Exception {
		// Must run before loading, since several tests assert that coins.yml does not exist or
		// expect config.yml to be freshly written.
		deleteFolder(new File("plugins").toPath());
		// Autoflush makes each println reach the buffer at once. The Server constructor also sets
		// Bukkit's static server, so each test replaces the previous one.
		Server server = new Server(new PrintStream(output, true, "UTF-8"));
		server.loadPlugin(new File("classes"));
		console = new Console(server);
		// Takes the loading output now, so the first run in a test starts after it.
		loaded = run();
	}

	private static void deleteFolder(Path folder) throws IOException {
		if (Files.exists(folder)) {
			try (Stream<Path> paths = Files.walk(folder)) {
				// A child path sorts after its parent, so the reversed order deletes each file
				// before the folder that holds it, and each folder is empty by the time its own
				// delete runs.
				paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
	}

	/** What the server printed since the last call, these lines included. */
	private String run(String... lines) {
		for (String line : lines) {
			console.run(line);
		}
		// Decodes only the new bytes: for example, if 40 bytes were returned before and the buffer
		// now holds 65, this decodes bytes 40 to 64.
		String printed = new String(output.toByteArray(), seen, output.size() - seen, StandardCharsets.UTF_8);
		seen = output.size();
		return printed;
	}

	/**
	 * Only the kill and death counts vary between players, so the rest of the sidebar is fixed
	 * text scored 20 down to 9.
	 */
	private static String sidebar(int kills, int deaths) {
		return "sidebar: §e§lFFA\n  20 §a \n  19 §bJoin: 2\n  18 §f\n  17 §c \n  16 §cKills: " + kills + "\n  15 §4\n  14 §b \n  13 §aDeaths: "
				+ deaths + "\n  12 §b\n  11 §e \n  10 §7www.example.com\n  9 §e\n";
	}

	/**
	 * Slots 0, 2 and 3, with no helmet, as given on join and on respawn.
	 */
	private static final String HOTBAR = "inventory:\n  0 SKULL_ITEM x1 \"§cStats\"\n  2 EMERALD x1 \"§a>>Kits<<\"\n"
			+ "  3 BED x1 \"§aGui\"\nhelmet: none\n";

	private static String read(String file) throws IOException {
		return new String(Files.readAllBytes(new File("plugins/FFA", file).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void startWritesConfigRegistersListenerAndStops() throws IOException {
		// The warning comes from PluginManager.registerEvents while the plug-in is loading, so it
		// appears before the Enabled line.
		assertEquals("Warning: skipped @EventHandler spawngui: its parameter is not one event\nEnabled FFA\n", loaded);
		assertEquals("scoreboardTiteal: '&e&lFFA'\nFFAweb: '&7www.example.com'\n", read("config.yml"));
		assertFalse(console.run("stop"));
		// Only Server.stop prints a Disabled line, after calling onDisable.
		assertEquals("Disabled FFA\n", run());
	}

	@Test
	public void addcoinsGivesAnOperatorAThousandEachTime() throws IOException {
		assertEquals("Alex < §a[§eFFA§e§a] §aYou Geting 1000 coins!\n"
				+ "Alex < §a[§eFFA§e§a] §aYou Geting 1000 coins!\n",
				run("join Alex", "op Alex", "cmd Alex addcoins", "cmd Alex addcoins"));
		// Two calls of 1000 each give 2000.
		assertEquals("Alex:\n  Coins: 2000\n", read("coins.yml"));
	}

	@Test
	public void addcoinsRefusesAPlayerWhoIsNotAnOperatorAndTheConsole() {
		assertEquals("Bob < §a[§eFFA§e§a] §cYou Must Be OP!\n", run("join Bob", "cmd Bob addcoins"));
		assertEquals("Console < §a[§eFFA§e§a] §cYou Must Be A Player!\n", run("console addcoins"));
		// Neither refusal writes coins.
		assertFalse(new File("plugins/FFA/coins.yml").exists());
	}

	@Test
	public void setMovesTheWorldSpawnToThePlayersBlockForAnOperator() {
		assertEquals("Bob < §a[§eFFA§e§a] §cYou Must Be OP!\n", run("join Bob", "move Bob 3 3 3", "cmd Bob set"));
		assertEquals("Alex < §aYou Set Spawn!\n", run("join Alex", "op Alex", "move Alex 10.7 70 -3.2", "cmd Alex set"));
		// Block coordinates are floored, so 10.7 gives 10 and -3.2 gives -4. The player keeps the
		// exact position, while the world spawn holds whole blocks.
		assertTrue(run("look Alex").startsWith("Alex at 10.7 70.0 -3.2; world spawn 10.0 70.0 -4.0\n"));
	}

	@Test
	public void heroKitEpicICostsTheFourteenCoinsOnItsLabel() throws IOException {
		// plugins/FFA already exists because loading saved config.yml there; 14 coins is exactly
		// the price, so the purchase leaves 0.
		Files.write(new File("plugins/FFA/coins.yml").toPath(), "Alex:\n  Coins: 14\n".getBytes(StandardCharsets.UTF_8));
		run("join Alex", "use Alex 2", "click Alex 15");
		assertTrue(run("look Alex").contains("  10 ARROW x1 \"§aEpicI Kit | 14 coins\"\n"));
		// A successful purchase prints nothing.
		assertEquals("", run("click Alex 10"));
		// The kit replaces the whole inventory, so the hotbar items are gone.
		assertTrue(run("look Alex").contains("inventory:\n  0 APPLE x7\n  1 POTION x2 FIRE_RESISTANCE\n"
				+ "  3 ACACIA_FENCE x1 \"§aEpicI Arrow\"\n  4 IRON_SWORD x1 {KNOCKBACK=2}\nhelmet: none\n"));
		assertEquals("Alex:\n  Coins: 0\n", read("coins.yml"));
	}

	@Test
	public void joinGivesTheHotbarAndEveryoneASidebarOneTickLater() {
		run("join Alex", "join Bob");
		// Join: 2 in Alex's sidebar shows that the board was set again after Bob joined.
		assertTrue(run("look Alex").endsWith("open: nothing\n" + HOTBAR + sidebar(0, 0) + "items lying about: 0\n"));
	}

	@Test
	public void deathSetsEveryonesSidebarAnew() {
		run("join Alex", "join Bob", "kill Bob Alex");
		// Bob dies to Alex: Alex has one kill and Bob one death.
		assertTrue(run("look Alex").contains(sidebar(1, 0)));
		assertTrue(run("look Bob").contains(sidebar(0, 1)));
	}

	@Test
	public void respawnGivesTheHotbarAgain() {
		run("join Alex", "kill Alex");
		assertTrue(run("look Alex").contains(HOTBAR));
	}

	@Test
	public void guiSetsTheLobbyAndTakesThePlayerBack() {
		run("join Alex", "use Alex 3");
		assertTrue(run("look Alex").contains("open: §aGui\n  0 BED x1 \"§6SetLobby\"\n  4 BLAZE_POWDER x1 \"§aBackLobby\"\n"));
		assertEquals("Alex < §a[§eFFA§e§a] §cYou Must Be OP!\n", run("click Alex 0"));
		run("op Alex", "use Alex 3");
		// These two messages have no space after the prefix, and the comparison is exact.
		assertEquals("Alex < §a[§eFFA§e§a]§cYou Set FFA Lobby\n", run("move Alex 5 65 5", "click Alex 0"));
		assertEquals("Alex < §a[§eFFA§e§a]§aYou Have Back Lobby FFA\n", run("move Alex 1 1 1", "use Alex 3", "click Alex 4"));
		// Back returns Alex from 1 1 1 to the lobby; the world spawn now matching it shows that
		// SetLobby also moved the spawn.
		assertTrue(run("look Alex").startsWith("Alex at 5.0 65.0 5.0; world spawn 5.0 65.0 5.0\n"));
	}

	@Test
	public void guiIgnoresAnEmptySlotAndAnEmptyHand() {
		run("join Alex", "move Alex 5 65 5", "use Alex 3");
		// Slot 7 of the Gui is empty, and hotbar slot 1 holds nothing in hand, so neither prints
		// anything.
		assertEquals("", run("click Alex 7", "use Alex 1"));
		// The spawn is still the World default of 0 64 0, and the Gui was closed.
		assertTrue(run("look Alex").startsWith("Alex at 5.0 65.0 5.0; world spawn 0.0 64.0 0.0\nopen: nothing\n"));
	}

	@Test
	public void kitsOpensTheNormalAndHeroKitMenusWithTheCoins() {
		run("join Alex", "use Alex 2");
		assertTrue(run("look Alex").contains("open: >>§aKits<<\n  11 GOLD_SWORD x1 \"§cSoon);\"\n"
				+ "  13 IRON_SWORD x1 \"§aNormalKits!\"\n  15 DIAMOND_SWORD x1 \"§aHeroKits!\"\ninventory:"));
		run("click Alex 13");
		assertTrue(run("look Alex").contains("open: §8NormalKits\n  0 WOOD_SWORD x1 \"§aStarter Kit | 2 coins\"\n"
				+ "  2 BLAZE_POWDER x1 \"§aBOOM KIT | 11 coins\"\n  4 BED x1 \"§aFIRE KIT | 6 Coins\"\n"
				+ "  6 DIAMOND_CHESTPLATE x1 \"§aDiamond Kit | 20 coins\"\n  8 CAKE x1 \"§aDOC KIT | 13 coins\"\n"
				+ "  10 DIAMOND_SWORD x1 \"§aEpic Kit | 100 coins\"\n  12 FIREBALL x1 \"§aLegg Kit | 200 coins\"\n"
				+ "  14 ANVIL x1 \"§aWar Kit | 250 coins\"\n  22 GOLD_NUGGET x1 \"§a§lCoins: 0\"\ninventory:"));
		run("use Alex 2", "click Alex 15");
		assertTrue(run("look Alex").contains("open: §8herokits\n  0 GOLDEN_APPLE x1 \"§aBOOMI KIT | 30 coins\"\n"
				+ "  2 ANVIL x1 \"§aStarterI Kit | 10 coins\"\n  4 BONE x1 \"§aFIREI KIT | 20 Coins\"\n"
				+ "  6 DIAMOND_CHESTPLATE x1 \"§aDiamondI Kit | 22 coins\"\n  8 BLAZE_ROD x1 \"§aDOCI KIT | 12 coins\"\n"
				+ "  10 ARROW x1 \"§aEpicI Kit | 14 coins\"\n  12 ENDER_PEARL x1 \"§aLeggI Kit | 298 coins\"\n"
				+ "  14 ENDER_CHEST x1 \"§aWarI Kit | 251 coins\"\n  22 GOLD_NUGGET x1 \"§a§lCoins: 0\"\ninventory:"));
		run("use Alex 2", "click Alex 11");
		// The Soon item in slot 11 only closes the menu.
		assertTrue(run("look Alex").contains("open: nothing\n"));
	}

	@Test
	public void normalKitStarterTakesItsPriceAndReplacesTheInventory() throws IOException {
		run("join Alex", "op Alex", "cmd Alex addcoins", "use Alex 2", "click Alex 13", "click Alex own 3");
		assertEquals("", run("use Alex 2", "click Alex 13", "click Alex 0"));
		assertTrue(run("look Alex").contains("inventory:\n  0 WOOD_SWORD x1 \"§bStarter Sword\"\n"
				+ "  1 ANVIL x1 \"§bStarter Anvil\"\n  2 ENCHANTED_BOOK x1 \"§bStarter Bock\"\n"
				+ "  3 GOLDEN_APPLE x1 \"§bStarter Apple\"\nhelmet: none\n"));
		// 1000 from addcoins minus the 2 that the Starter kit costs gives 998.
		assertEquals("Alex:\n  Coins: 998\n", read("coins.yml"));
	}

	@Test
	public void kitsWithTooFewCoinsAreRefusedAndTakeNothing() {
		run("join Bob", "use Bob 2", "click Bob 13");
		// The normal and hero menus refuse with differently worded messages, and each is matched
		// exactly.
		assertEquals("Bob < §a[§eFFA§e§a] §cYou Need More Coins!\n", run("click Bob 0"));
		run("use Bob 2", "click Bob 15");
		assertEquals("Bob < §a[§eFFA§e§a] §cYou Need MORE COINS\n", run("click Bob 2"));
		assertTrue(run("look Bob").contains(HOTBAR));
		// A refused purchase writes no coins file.
		assertFalse(new File("plugins/FFA/coins.yml").exists());
	}

	@Test
	public void profileShowsTheStatsAndAClickClosesIt() {
		run("join Alex", "level Alex 7", "use Alex 0");
		String profile = run("look Alex");
		for (String line : new String[] { "open: §8Profile\n", "  4 DIAMOND x1 \"§aName: Alex\"\n",
				"  12 IRON_SWORD x1 \"§cKills: 0\"\n  13 GOLD_NUGGET x1 \"§aCoins: 0\"\n  14 BLAZE_POWDER x1 \"§eDeaths: 0\"\n",
				"  21 STAINED_GLASS_PANE x1 \"§a[§eFFA§e§a]\"\n  22 DIAMOND_CHESTPLATE x1 \"§aStreak: 7\"\n" }) {
			// The assertion message is the expected line, so a failure shows which line is
			// missing.
			assertTrue(line, profile.contains(line));
		}
		// Splitting gives one more piece than there are matches when text follows the last one, so
		// this counts 22 panes, the named one in slot 21 included.
		assertEquals(22, profile.split("STAINED_GLASS_PANE").length - 1);
		run("click Alex 4");
		assertTrue(run("look Alex").contains("open: nothing\n" + HOTBAR));
	}

	@Test
	public void blocksAndDropsAreCancelledAndADeathLeavesNoItems() {
		assertEquals("place cancelled\nbreak cancelled\ndrop cancelled\n",
				run("join Alex", "place Alex", "break Alex", "drop Alex 0"));
		run("kill Alex");
		// World.dropItem adds each drop to the entities, so 0 means that nothing dropped on death
		// is left lying.
		assertTrue(run("look Alex").endsWith("items lying about: 0\n"));
	}
}
