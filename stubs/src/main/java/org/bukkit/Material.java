// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit;

/** STONE is every block of the stand-in world that is not a placed sign. */
public enum Material {
    WOOL, MAGMA_CREAM, BARRIER, PAPER, SIGN, STONE
}
