// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    /** The online players by name: the stand-in server adds each one that joins. */
    public static final Map<String, Player> players = new LinkedHashMap<>();
    private static final PluginManager pluginManager = new PluginManager();
    /** The console has every permission and prints what it is sent as it is. */
    private static final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    private Bukkit() {
    }

    /** HOPPER is the only type here, so every menu has five slots. */
    public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new Inventory(title);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
