// Stand-in for Bukkit's JavaPlugin: the commands of plugin.yml and config.yml under plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

	private final Path file = Path.of("plugins", (String) description.get("name"), "config.yml");

	private final Map<String, Command> commands = new HashMap<>();

	private FileConfiguration config;

	public void onEnable() {
	}

	public Command getCommand(String name) {
		// Only the commands that plugin.yml declares
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		return declared.containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	// Copies the jar's config.yml when the plug-in's folder has none
	public void saveDefaultConfig() {
		try {
			if (!Files.exists(file)) {
				Files.createDirectories(file.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), file);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Null until reloadConfig runs, whereas Bukkit's getConfig loads the file on first call.
	 */
	public FileConfiguration getConfig() {
		return config;
	}

	public void reloadConfig() {
		try {
			// A missing file throws here; Bukkit keeps an empty config.
			config = new FileConfiguration(new Yaml().load(Files.readString(file)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
