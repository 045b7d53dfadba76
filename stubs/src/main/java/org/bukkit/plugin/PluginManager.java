// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Plugin> plugins = new ArrayList<>();
    private final Set<Plugin> enabled = new HashSet<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    /** Calls onDisable and drops the plugin's listeners. */
    public void disablePlugin(Plugin plugin) {
        if (enabled.remove(plugin)) {
            ((JavaPlugin) plugin).onDisable();
            listeners.values().removeIf(plugin::equals);
        }
    }

    public void enablePlugin(Plugin plugin) {
        if (enabled.add(plugin)) {
            ((JavaPlugin) plugin).onEnable();
        }
    }

    /** Loads the plugin in a jar or class folder from its plugin.yml, then enables it. */
    public Plugin loadPlugin(File source) throws Exception {
        Plugin plugin = JavaPlugin.load(source);
        plugins.add(plugin);
        enablePlugin(plugin);
        return plugin;
    }

    public List<Plugin> getPlugins() {
        return plugins;
    }

    /** Calls each @EventHandler method, of a registered listener, that takes the event's type. */
    public void callEvent(Object event) {
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }

    /** Runs "label args..." for the sender; false when no plugin has that command. */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        for (Plugin plugin : plugins) {
            Command command = ((JavaPlugin) plugin).getCommand(words[0].toLowerCase());
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return true;
            }
        }
        return false;
    }
}
