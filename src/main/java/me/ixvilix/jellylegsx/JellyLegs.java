package me.ixvilix.jellylegsx;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Command executor for /jellylegs. It toggles the player's UUID in main.enabled; which form of the
 * command works depends on the use, bypass and admin permissions.
 */
public class JellyLegs implements CommandExecutor {

	private Main main;

	public JellyLegs(Main main) {
		this.main = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Compares the registered command name rather than the label, so aliases also reach this
		// code.
		if (cmd.getName().equalsIgnoreCase("jellylegs")) {

			// If the sender is a player
			if (sender instanceof Player) {
				// A player with none of the three permissions matches no branch below and gets no
				// reply.
				Player p = (Player) sender;

				// The three JellyLegs permissions to be used in this project
				final String use = "jellylegsx.use";

				final String bypass = "jellylegsx.bypass";

				final String admin = "jellylegsx.admin";

				// The prefix for the plugin to be used for all plugin messages
				final String prefix = main.getConfig().getString("Prefix");

				// If the player does have use permission and does not have bypass permission and does not have admin permission
				if (p.hasPermission(use) && (!p.hasPermission(bypass) && !p.hasPermission(admin))) {

					// If the world is a disabled world for this plugin
					if (main.disabled.contains(p.getWorld().getName())) {
						// The {p} placeholder is replaced before & becomes §, so colour codes
						// written in the prefix are converted too.
						p.sendMessage(main.getConfig().getString("Disabled-World").replace("{p}", prefix)
								.replace("&", "§"));
					} else {

						// If the enabled list contains the player's uuid
						try {
							// The disabled-world check applies only to plain use holders. The
							// bypass and admin branches toggle in any world.
							if (main.enabled.contains(p.getUniqueId())) {
								// The message is sent before the list changes, so an exception
								// while building it is swallowed below and leaves the state
								// unchanged.
								p.sendMessage(main.getConfig().getString("Disable").replace("{p}", prefix)
										.replace("&", "§"));

								// Remove the player's uuid from the enabled list if the player currently has JellyLegs enabled
								main.enabled.remove(p.getUniqueId());

							} else {
								p.sendMessage(main.getConfig().getString("Enable").replace("{p}", prefix)
										.replace("&", "§"));

								// Add the player's uuid to the enabled list if the player currently has JellyLegs disabled
								main.enabled.add(p.getUniqueId());

							}
						} catch (Exception e) {

						}

					}

				// If the player does have use permission and does have bypass permission and does not have admin permission
				} else if (p.hasPermission(use) && p.hasPermission(bypass) && !p.hasPermission(admin)) {

					// If the enabled list contains the player's uuid
					try {
						// Same toggle as above, minus the disabled-world check.
						if (main.enabled.contains(p.getUniqueId())) {
							p.sendMessage(main.getConfig().getString("Disable").replace("{p}", prefix)
									.replace("&", "§"));

							// Remove the player's uuid from the enabled list if the player currently has JellyLegs enabled
							main.enabled.remove(p.getUniqueId());

						} else {
							p.sendMessage(main.getConfig().getString("Enable").replace("{p}", prefix)
									.replace("&", "§"));

							// Add the player's uuid to the enabled list if the player currently has JellyLegs disabled
							main.enabled.add(p.getUniqueId());

						}
					} catch (Exception e) {
					}

					// If the player does have admin permission
				} else if (p.hasPermission(admin)) {

					// If no arguments are given then toggle JellyLegs for the command sender, as above
					if (args.length == 0) {
						// If the enabled list contains the player's uuid
						try {
							// With no arguments, an admin toggles their own state as in the
							// branches above, again ignoring disabled worlds.
							if (main.enabled.contains(p.getUniqueId())) {
								p.sendMessage(main.getConfig().getString("Disable").replace("{p}", prefix)
										.replace("&", "§"));

								// Remove the player's uuid from the enabled list if the player currently has JellyLegs enabled
								main.enabled.remove(p.getUniqueId());

							} else {
								p.sendMessage(main.getConfig().getString("Enable").replace("{p}", prefix)
										.replace("&", "§"));

								// Add the player's uuid to the enabled list if the player currently has JellyLegs disabled
								main.enabled.add(p.getUniqueId());

							}
						} catch (Exception e) {

						}

						// Elseif one argument is given
					} else if (args.length == 1) {

						// If the first argument is equivalent to "reload" then execute the config.yml reload process
						if (args[0].equalsIgnoreCase("reload")) {
							// This is checked first, so a player literally named "reload" cannot
							// be targeted.
							main.reloadConfig();
							p.sendMessage(
									main.getConfig().getString("Reload").replace("{p}", main.getConfig().getString("Prefix")).replace("&", "§"));

							// Else look up the player with the given name
						} else {
							try {
								// If no online player matches, the result is null. isOnline() then
								// throws, and the outer catch reports Invalid-Player.
								Player player = Bukkit.getServer().getPlayer(args[0]);

								// If the player was found then check if they're online
								if (player.isOnline()) {

									try {

										// If the player is online then toggle JellyLegs for the player named in the arguments
										if (main.enabled.contains(player.getUniqueId())) {
											// The sender gets the confirmation; the target player
											// gets no message.
											p.sendMessage(main.getConfig().getString("Admin-Disable")
													.replace("{p}", prefix).replace("{player}", player.getName())
													.replace("&", "§"));

											main.enabled.remove(player.getUniqueId());

										} else {
											p.sendMessage(main.getConfig().getString("Admin-Enable")
													.replace("{p}", prefix).replace("{player}", player.getName())
													.replace("&", "§"));

											main.enabled.add(player.getUniqueId());

										}
									} catch (Exception e) {

									}

								// Else if they're not online display the invalid player message
								} else {
									p.sendMessage(main.getConfig().getString("Invalid-Player")
											.replace("{p}", prefix).replace("&", "§"));
								}
								/*
								 * If no player with the given name is found, the resulting null pointer exception is caught here
								 */
							} catch (Exception e) {
								p.sendMessage(main.getConfig().getString("Invalid-Player").replace("{p}", prefix)
										.replace("&", "§"));
							}
						}
						// Else more than one argument was given
					} else {
						p.sendMessage(
								main.getConfig().getString("No-Permission").replace("{p}", prefix).replace("&", "§"));
					}
				}

				// Else if the sender is not a player
			} else {
				// Console output goes through System.out rather than sender.sendMessage, so it is
				// not sent back to the sender.
				if (args.length == 0) {
					System.out.println("This command can only be executed by a player.");
				} else if (args.length == 1) {
					
					// If the first argument is equivalent to "reload" then execute the config.yml reload process
					if (args[0].equalsIgnoreCase("reload")) {
						main.reloadConfig();
						System.out.println("The config file has been successfully reloaded.");

						// Else look up the player with the given name
					} else {
						try {
							// The lookup and toggle work the same way as the admin path, but
							// report with fixed console text instead of config messages.
							Player player = Bukkit.getServer().getPlayer(args[0]);

							// If the player was found then check if they're online
							if (player.isOnline()) {

								try {

									// If the player is online then toggle JellyLegs for the player named in the arguments
									if (main.enabled.contains(player.getUniqueId())) {
										main.enabled.remove(player.getUniqueId());
										System.out.println("JellyLegs has been disabled for " + player.getName());
									} else {
										System.out.println("JellyLegs has been enabled for " + player.getName());
										main.enabled.add(player.getUniqueId());
									}
								} catch (Exception e) {

								}
							} else {
								// This message is displayed if the player is not online
								System.out.println("Player not found.");
							}
						} catch (Exception e) {
							// If no player with the given name is found, the resulting null pointer exception is caught here
							System.out.println("Player not found.");
						}
					}
				} else {
					System.out.println("Invalid usage: /jellylegs <player>");
				}
			}
		}
		// Always true, so Bukkit never prints the usage text from plugin.yml, even for paths that
		// send nothing.
		return true;
	}

}
