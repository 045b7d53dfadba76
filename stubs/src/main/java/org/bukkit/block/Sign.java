// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit.block;

public class Sign extends BlockState {

    private final String[] lines;

    /** The sign shares its lines with the SignChangeEvent that writes them. */
    public Sign(String[] lines) {
        this.lines = lines;
    }

    public String getLine(int index) {
        return lines[index];
    }
}
