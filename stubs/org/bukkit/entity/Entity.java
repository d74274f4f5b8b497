// Stand-in for the Bukkit API's entity, which events are fired on.
package org.bukkit.entity;

import java.util.UUID;

public interface Entity {

	UUID getUniqueId();
}
