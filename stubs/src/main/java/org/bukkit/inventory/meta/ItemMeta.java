// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {

    private String displayName;
    private List<String> lore;

    public void setDisplayName(String name) {
        displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    /** The name, then the lore. */
    @Override
    public String toString() {
        return displayName + (lore == null ? "" : " " + lore);
    }
}
