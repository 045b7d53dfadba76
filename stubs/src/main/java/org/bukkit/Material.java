// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit;

public enum Material {
    WOOL, MAGMA_CREAM, BARRIER, PAPER
}
