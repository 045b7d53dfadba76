// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit.inventory;

/** A menu of five slots, as a hopper has. */
public class Inventory {

    private final String title;
    private final ItemStack[] items = new ItemStack[5];

    public Inventory(String title) {
        this.title = title;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public String getTitle() {
        return title;
    }

    /** The title, then each filled slot with its item. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append(" | ").append(slot).append(": ").append(items[slot]);
            }
        }
        return text.toString();
    }
}
