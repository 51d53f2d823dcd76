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
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Console console;
	private int seen;
	private String loaded;

	@Before
	public void start() throws Exception {
		deleteFolder(new File("plugins").toPath());
		Server server = new Server(new PrintStream(output, true, "UTF-8"));
		server.loadPlugin(new File("classes"));
		console = new Console(server);
		loaded = run();
	}

	private static void deleteFolder(Path folder) throws IOException {
		if (Files.exists(folder)) {
			try (Stream<Path> paths = Files.walk(folder)) {
				paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
	}

	/** What the server printed since the last call, these lines included. */
	private String run(String... lines) {
		for (String line : lines) {
			console.run(line);
		}
		String printed = new String(output.toByteArray(), seen, output.size() - seen, StandardCharsets.UTF_8);
		seen = output.size();
		return printed;
	}

	private static String read(String file) throws IOException {
		return new String(Files.readAllBytes(new File("plugins/FFA", file).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void startWritesConfigRegistersListenerAndStops() throws IOException {
		assertEquals("Warning: skipped @EventHandler spawngui: its parameter is not one event\nEnabled FFA\n", loaded);
		assertEquals("scoreboardTiteal: '&e&lFFA'\nFFAweb: '&7www.example.com'\n", read("config.yml"));
		assertEquals("BlockPlaceEvent cancelled\n", run("join Alex", "place Alex"));
		assertFalse(console.run("stop"));
		assertEquals("Disabled FFA\n", run());
	}

	@Test
	public void addcoinsGivesAnOperatorAThousandEachTime() throws IOException {
		assertEquals("Alex < §a[§eFFA§e§a] §aYou Geting 1000 coins!\n"
				+ "Alex < §a[§eFFA§e§a] §aYou Geting 1000 coins!\n",
				run("join Alex", "op Alex", "cmd Alex addcoins", "cmd Alex addcoins"));
		assertEquals("Alex:\n  Coins: 2000\n", read("coins.yml"));
	}

	@Test
	public void addcoinsRefusesAPlayerWhoIsNotAnOperator() {
		assertEquals("Bob < §a[§eFFA§e§a] §cYou Must Be OP!\n", run("join Bob", "cmd Bob addcoins"));
		assertFalse(new File("plugins/FFA/coins.yml").exists());
	}

	@Test
	public void setMovesTheWorldSpawnToThePlayersBlock() {
		assertEquals("Alex < §aYou Set Spawn!\n", run("join Alex", "move Alex 10.7 70 -3.2", "cmd Alex set"));
		assertTrue(run("look Alex").startsWith("Alex at 10.7 70.0 -3.2; world spawn 10.0 70.0 -4.0\n"));
	}

	@Test
	public void heroKitEpicICostsTheFourteenCoinsOnItsLabel() throws IOException {
		Files.write(new File("plugins/FFA/coins.yml").toPath(), "Alex:\n  Coins: 14\n".getBytes(StandardCharsets.UTF_8));
		run("join Alex", "use Alex 2", "click Alex 15");
		assertTrue(run("look Alex").contains("  10 ARROW x1 \"§aEpicI Kit | 14 coins\"\n"));
		assertEquals("", run("click Alex 10"));
		assertTrue(run("look Alex").contains("inventory:\n  0 APPLE x7\n  1 POTION x2 FIRE_RESISTANCE\n"
				+ "  3 ACACIA_FENCE x1\n  4 IRON_SWORD x1 {KNOCKBACK=2}\nhelmet: none\n"));
		assertEquals("Alex:\n  Coins: 0\n", read("coins.yml"));
	}
}
