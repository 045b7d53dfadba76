// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit.event.inventory;

/** A hopper has five slots. */
public enum InventoryType {
    HOPPER
}
