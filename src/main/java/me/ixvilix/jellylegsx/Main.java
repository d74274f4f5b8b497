package me.ixvilix.jellylegsx;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	// The UUIDs of the players with JellyLegs on
	public Set<UUID> enabled = new HashSet<>();

	// The worlds listed under Disabled-Worlds in config.yml
	public List<String> disabled;

	public void onEnable() {
		// Write config.yml from the jar when it is missing, then read it and its Disabled-Worlds
		saveDefaultConfig();
		reloadConfig();

		getCommand("jellylegs").setExecutor(new JellyLegs(this));
		getServer().getPluginManager().registerEvents(this, this);
	}

	// Reads config.yml again, so a reload applies a changed Disabled-Worlds list too
	public void reloadConfig() {
		super.reloadConfig();
		disabled = getConfig().getStringList("Disabled-Worlds");
	}

	// A player with JellyLegs on takes no fall damage; other damage is left alone
	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		if (event.getCause() == DamageCause.FALL && enabled.contains(event.getEntity().getUniqueId())) {
			event.setCancelled(true);
		}
	}
}
