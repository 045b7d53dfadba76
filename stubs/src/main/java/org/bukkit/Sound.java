// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit;

public enum Sound {
    VILLAGER_NO, VILLAGER_YES, CHEST_OPEN, CHEST_CLOSE
}
