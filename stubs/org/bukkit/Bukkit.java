// Stand-in for the Bukkit API's static access to the running server.
package org.bukkit;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}
}
