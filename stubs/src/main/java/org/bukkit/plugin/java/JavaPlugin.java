// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads a plugin's main class from plugin.yml and keeps its data folder and command table; the
 * enable and disable hooks are empty for subclasses.
 */
public abstract class JavaPlugin implements Plugin {

    private File dataFolder;
    private final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** Copies the bundled config.yml to the data folder only when it is missing there. */
    public void saveDefaultConfig() {
        File config = new File(dataFolder, "config.yml");
        if (config.exists()) {
            return;
        }
        config.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, config.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Only the exact command names from plugin.yml are found here, whereas Bukkit also lowercases
     * the name and matches aliases.
     */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** Creates the main class that plugin.yml names, with the data folder plugins/NAME. */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(File source) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File("plugins", (String) description.get("name"));
        Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
        for (Map.Entry<String, Map<String, String>> command : commands.entrySet()) {
            plugin.commands.put(command.getKey(), new Command(command.getKey(), command.getValue().get("usage")));
        }
        return plugin;
    }
}
