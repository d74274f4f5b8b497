// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names and runs console lines.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Player> players = new HashMap<>();

	private final PluginManager pluginManager = new PluginManager();

	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = load();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
	}

	public static Server load() throws ReflectiveOperationException {
		Server server = new Server();
		// Replaced on every load, whereas Bukkit's setServer refuses a second server.
		Bukkit.server = server;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		server.plugin.onEnable();
		return server;
	}

	// One console line, as the README says
	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			List<String> permissions = Arrays.asList(words).subList(3, words.length);
			players.put(words[1].toLowerCase(), new Player(words[1], new World(words[2]), permissions));
		} else if (words[0].equals("as")) {
			command(getPlayer(words[1]), Arrays.copyOfRange(words, 2, words.length));
		} else if (words[0].equals("fall")) {
			EntityDamageEvent event = new EntityDamageEvent(getPlayer(words[1]), DamageCause.FALL);
			pluginManager.callEvent(event);
			System.out.println(words[1] + " fall damage " + (event.isCancelled() ? "cancelled" : "taken"));
		} else {
			// The console is a sender that is no player
			command(new CommandSender() {
			}, words);
		}
	}

	private void command(CommandSender sender, String[] words) {
		Command command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			System.out.println("Unknown command");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/**
	 * Exact names only, ignoring case; Bukkit's getPlayer also matches a name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
