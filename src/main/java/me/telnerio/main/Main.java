/*
 * Serves as the plugin entry point: on enable it writes the default config if absent, loads it
 * into the static cfg and, if "Enable" is true, registers the commands and listeners. The
 * listeners read cfg in field initialisers, so cfg must be loaded before they are constructed, and
 * this method keeps that order. On disable, VoteManager.DeleteVoteOnDisable runs, and reload()
 * cycles disable and enable.
 */
package me.telnerio.main;

import java.io.File;

import me.telnerio.commands.CMD_DelVotes;
import me.telnerio.commands.CMD_Vote;
import me.telnerio.commands.CMD_VoteInfo;
import me.telnerio.commands.CMD_Votes;
import me.telnerio.commands.CMD_Vperms;
import me.telnerio.listeners.InvClick;
import me.telnerio.listeners.JoinListener;
import me.telnerio.listeners.SignEvents;
import me.telnerio.utils.VoteManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /* Settings for vote SubFile */
    File dir = new File("plugins//extraVote//votes//vote.yml");
    /**
     * Static so that commands and listeners can reach the config file and its contents without a
     * plugin reference.
     */
    public static File file = null;
    public static FileConfiguration cfg = null;
    /**
     * Set during onEnable; reload() depends on it being assigned.
     */
    public static Plugin plugin;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        plugin = this;
        file = new File("plugins/extraVote", "config.yml");
        // Loaded after saveDefaultConfig so the file exists even on the first start.
        cfg = YamlConfiguration.loadConfiguration(file);
        // Reading the flag initialises JoinListener's static field, so its value is fixed at the
        // first enable, and a later reload() does not re-read it.
        if(JoinListener.enabled) {
            getCommand("votes").setExecutor(new CMD_Votes());
            getCommand("vote").setExecutor(new CMD_Vote());
            getCommand("deletevote").setExecutor(new CMD_DelVotes());
            getCommand("voteinfo").setExecutor(new CMD_VoteInfo());
            getCommand("vperms").setExecutor(new CMD_Vperms());
            PluginManager pm = Bukkit.getPluginManager();
            pm.registerEvents(new InvClick(), this);
            pm.registerEvents(new SignEvents(), this);
            pm.registerEvents(new JoinListener(), this);
        }
    }

    @Override
    public void onDisable() {
        // Because reload() disables the plugin, this also runs on every reload.
        VoteManager.DeleteVoteOnDisable();
        super.onDisable();
    }

    /**
     * Disabling then enabling runs onDisable and onEnable in that order, which re-reads the config
     * and registers fresh listener instances with empty maps.
     */
    public static void reload() {
        /* Reload Plugin */
        Bukkit.getPluginManager().disablePlugin(plugin);
        Bukkit.getPluginManager().enablePlugin(plugin);
    }
}
