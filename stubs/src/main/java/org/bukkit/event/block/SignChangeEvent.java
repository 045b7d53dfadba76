// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class SignChangeEvent {

    private final Block block;
    private final Player player;
    private final String[] lines;

    /** The lines are the sign's own, so the sign keeps them as the event leaves them. */
    public SignChangeEvent(Block block, Player player, String[] lines) {
        this.block = block;
        this.player = player;
        this.lines = lines;
    }

    public Player getPlayer() {
        return player;
    }

    public String getLine(int index) {
        return lines[index];
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }

    public Block getBlock() {
        return block;
    }
}
