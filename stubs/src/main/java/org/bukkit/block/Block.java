// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

    private final Location location;
    private final Material type;
    private final BlockState state;

    public Block(Location location, Material type, BlockState state) {
        this.location = location;
        this.type = type;
        this.state = state;
    }

    public Location getLocation() {
        return location;
    }

    public BlockState getState() {
        return state;
    }

    public Material getType() {
        return type;
    }
}
