// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetSocketAddress;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/** The player that the stand-in server makes: what it gets is printed, each line marked with its name. */
public class CraftPlayer implements Player {

    private final String name;
    private final InetSocketAddress address;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final Location location = new Location(0, 64, 0);
    private Inventory openInventory;
    private boolean op;

    public CraftPlayer(String name, InetSocketAddress address) {
        this.name = name;
        this.address = address;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    /** An opped player has every permission, others none. */
    public void setOp(boolean op) {
        this.op = op;
    }

    /** The menu that the player has open, or null. */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + ": " + message.replace("\n", "\n" + name + ": "));
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        sendMessage("[menu opened] " + inventory);
    }

    @Override
    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            sendMessage("[menu closed]");
        }
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("[sound] " + sound);
    }

    @Override
    public Location getLocation() {
        return location;
    }
}
