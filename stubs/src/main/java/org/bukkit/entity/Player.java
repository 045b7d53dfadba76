// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public interface Player extends CommandSender, HumanEntity {

    InetSocketAddress getAddress();

    String getName();

    void openInventory(Inventory inventory);

    void closeInventory();

    void playSound(Location location, Sound sound, float volume, float pitch);

    Location getLocation();
}
