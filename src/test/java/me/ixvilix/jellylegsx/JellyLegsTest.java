/*
 * Runs the plug-in end to end by feeding console lines to a Server that loads it from plugin.yml,
 * then checks everything those lines print. Before each test, config.yml is deleted and System.out
 * is redirected into a buffer. That way each load writes the default config afresh, and player and
 * console output land in one string. Tests that change the config edit the file on disk, then
 * restart or send reload.
 */
package me.ixvilix.jellylegsx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The jobs of JellyLegsX, run as console lines through the stand-in server that loads the plug-in
class JellyLegsTest {

	private static final String P = "§7[§bJellyLegsX§7] ";

	private static final Path CONFIG = Path.of("plugins/JellyLegsX/config.yml");

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private Server server;

	@BeforeEach
	void start() throws Exception {
		// Without this, edits from one test would carry into the next.
		Files.deleteIfExists(CONFIG);
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = Server.load();
	}

	// Runs console lines and returns what they printed
	private String run(String... lines) throws Exception {
		// Drops earlier output, so the result holds only these lines.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	// Edits config.yml on disk, as a server owner would
	private void edit(String from, String to) throws Exception {
		Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
	}

	@Test
	void startWritesDefaultConfig() throws Exception {
		assertEquals(Files.readString(Path.of("classes/config.yml")), Files.readString(CONFIG));
	}

	@Test
	void useTogglesFallDamage() throws Exception {
		assertEquals("[Al] " + P + "§aJellyLegs on.\nAl fall damage cancelled\n[Al] " + P
				+ "§cJellyLegs off.\nAl fall damage taken\n", run("join Al world jellylegsx.use", "as Al jellylegs",
						"fall Al", "as Al jellylegs", "fall Al"));
	}

	@Test
	void otherDamageIsTaken() throws Exception {
		run("join Al world jellylegsx.use", "as Al jellylegs");
		// Sent straight to the plugin manager, as console lines fire only FALL; JellyLegs is on,
		// yet LAVA is not cancelled.
		EntityDamageEvent event = new EntityDamageEvent(server.getPlayer("Al"), DamageCause.LAVA);
		server.getPluginManager().callEvent(event);
		assertFalse(event.isCancelled());
	}

	@Test
	void disabledWorldStopsUseOnly() throws Exception {
		edit("[]", "[nether]");
		// A restart reads the edited config.yml
		server = Server.load();
		// Cy holds jellylegsx.bypass, so the nether world stops Bo but not Cy.
		assertEquals("[Bo] " + P + "§cJellyLegs is off in this world.\nBo fall damage taken\n[Cy] " + P
				+ "§aJellyLegs on.\n", run("join Bo nether jellylegsx.use", "as Bo jellylegs", "fall Bo",
						"join Cy nether jellylegsx.use jellylegsx.bypass", "as Cy jellylegs"));
	}

	@Test
	void adminTogglesSelfAndOthers() throws Exception {
		// Lowercase al still finds Al since getPlayer ignores case, and Ad's own fall is cancelled
		// from the first bare jellylegs.
		assertEquals("[Ad] " + P + "§aJellyLegs on.\n[Ad] " + P + "§aJellyLegs on for Al.\nAl fall damage cancelled\n[Ad] "
				+ P + "§cJellyLegs off for Al.\n[Ad] " + P + "§cThat player is not online.\n[Ad] " + P
				+ "§cYou do not have permission.\nAd fall damage cancelled\n", run("join Ad world jellylegsx.admin",
						"join Al world", "as Ad jellylegs", "as Ad jellylegs al", "fall Al", "as Ad jellylegs Al",
						"as Ad jellylegs Zed", "as Ad jellylegs a b", "fall Ad"));
	}

	@Test
	void adminReloadReadsConfigAgain() throws Exception {
		// Both edits come before the reload, so the new reply and disabled world show without a
		// restart.
		edit("Config reloaded.", "Reloaded!");
		edit("[]", "[world]");
		assertEquals("[Ad] " + P + "§aReloaded!\n[Bo] " + P + "§cJellyLegs is off in this world.\n",
				run("join Ad world jellylegsx.admin", "as Ad jellylegs reload", "join Bo world jellylegsx.use",
						"as Bo jellylegs"));
	}

	@Test
	void consoleCommands() throws Exception {
		// Console replies carry no [name] prefix or P tag.
		assertEquals("This command can only be executed by a player.\nThe config file has been successfully reloaded.\n"
				+ "JellyLegs has been enabled for Al\nAl fall damage cancelled\nPlayer not found.\n"
				+ "Invalid usage: /jellylegs <player>\n", run("join Al world", "jellylegs", "jellylegs reload",
						"jellylegs Al", "fall Al", "jellylegs Zed", "jellylegs a b"));
	}
}
