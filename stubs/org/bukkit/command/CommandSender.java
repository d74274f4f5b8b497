// Stand-in for the Bukkit API's sender of a command: a player or the console.
package org.bukkit.command;

public interface CommandSender {
}
