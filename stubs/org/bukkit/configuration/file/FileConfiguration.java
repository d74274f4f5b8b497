// Stand-in for Bukkit's FileConfiguration: the values read from a YAML file.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FileConfiguration {

	/**
	 * Only top-level keys; Bukkit also follows dotted paths.
	 */
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}

	public List<String> getStringList(String path) {
		return values.get(path) instanceof List<?> items ? items.stream().map(String::valueOf).toList() : List.of();
	}
}
