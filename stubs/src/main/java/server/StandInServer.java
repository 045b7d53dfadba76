// Stand-in server, not the game server: it loads every plugin jar in plugins/, enables it, and
// turns typed console lines into what players and the console do. It has no world, network or game.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/**
 * Reads console lines until stop or end of input and splits each into at most six words. Each line
 * becomes a join, an op, a dispatched command or a plugin event on a map of placed signs. Bad
 * numbers or missing words print the usage line, and every plugin is disabled at the end.
 */
public final class StandInServer {

    private static final String USAGE = "Lines: join NAME | op NAME | [NAME] /LABEL ARGS | NAME click SLOT"
            + " | NAME sign X Y Z TEXT | NAME rightclick X Y Z | NAME break X Y Z | reload | stop";
    /** The placed signs by X Y Z; every other block is stone. */
    private static final Map<List<Integer>, Block> world = new HashMap<>();
    private static int joined;

    private StandInServer() {
    }

    public static void main(String[] args) throws Exception {
        PluginManager manager = Bukkit.getPluginManager();
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            manager.loadPlugin(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            try {
                run(line);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println(USAGE);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        for (Plugin plugin : manager.getPlugins()) {
            manager.disablePlugin(plugin);
        }
    }

    /** Does what one console line says. */
    public static void run(String line) {
        String[] w = line.trim().split("\\s+", 6);
        PluginManager manager = Bukkit.getPluginManager();
        CraftPlayer player = (CraftPlayer) Bukkit.players.get(w[0]);
        if (w.length == 2 && w[0].equals("join")) {
            // Each join takes the next address 127.0.0.N from the counter, where a real server
            // gives the player's own connection address.
            player = new CraftPlayer(w[1], new InetSocketAddress("127.0.0." + ++joined, 25565));
            Bukkit.players.put(w[1], player);
            manager.callEvent(new PlayerJoinEvent(player));
        } else if (w.length == 2 && w[0].equals("op") && Bukkit.players.containsKey(w[1])) {
            ((CraftPlayer) Bukkit.players.get(w[1])).setOp(true);
        } else if (w.length == 1 && w[0].equals("reload")) {
            // Reload here disables and re-enables the same plugin objects, whereas the game
            // server's reload discards them and loads the jars again.
            for (Plugin plugin : manager.getPlugins()) {
                manager.disablePlugin(plugin);
                manager.enablePlugin(plugin);
            }
        } else if (player == null) {
            if (!manager.dispatch(Bukkit.getConsoleSender(), line.trim().replaceFirst("^/", ""))) {
                System.out.println(USAGE);
            }
        } else if (w.length > 1 && w[1].startsWith("/")) {
            if (!manager.dispatch(player, line.trim().substring(w[0].length()).trim().substring(1))) {
                System.out.println(USAGE);
            }
        } else if (w.length == 3 && w[1].equals("click")) {
            Inventory menu = player.getOpenInventory();
            if (menu == null) {
                System.out.println(w[0] + " has no menu open");
            } else {
                manager.callEvent(new InventoryClickEvent(player, menu, menu.getItem(Integer.parseInt(w[2]))));
            }
        } else if (w.length == 6 && w[1].equals("sign")) {
            String[] lines = {w[5], "", "", ""};
            Block sign = new Block(location(w), new Sign(lines));
            world.put(at(w), sign);
            manager.callEvent(new SignChangeEvent(sign, player, lines));
            System.out.println("Sign at " + at(w) + ": " + String.join(" | ", lines));
        } else if (w.length == 5 && w[1].equals("rightclick")) {
            manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(w)));
        } else if (w.length == 5 && w[1].equals("break")) {
            BlockBreakEvent event = new BlockBreakEvent(block(w), player);
            manager.callEvent(event);
            if (!event.isCancelled()) {
                world.remove(at(w));
            }
            System.out.println("Break at " + at(w) + (event.isCancelled() ? ": cancelled, the block stays" : ": the block is gone"));
        } else {
            System.out.println(USAGE);
        }
    }

    private static List<Integer> at(String[] w) {
        return Arrays.asList(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
    }

    private static Location location(String[] w) {
        List<Integer> at = at(w);
        return new Location(at.get(0), at.get(1), at.get(2));
    }

    private static Block block(String[] w) {
        Block placed = world.get(at(w));
        return placed != null ? placed : new Block(location(w), new BlockState());
    }
}
