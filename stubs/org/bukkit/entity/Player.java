// Stand-in for a Bukkit player: a name, its world and the permissions it was given.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, Entity {

	private final String name;

	private final World world;

	private final List<String> permissions;

	public Player(String name, World world, List<String> permissions) {
		this.name = name;
		this.world = world;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public UUID getUniqueId() {
		// The same name gives the same UUID, as on a server in offline mode
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean isOnline() {
		return Bukkit.getServer().getPlayer(name) == this;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
