// Stand-in for the server API: only the members that the plugin and the stand-in server call.
package org.bukkit.command;

/** A command from plugin.yml, as JavaPlugin.getCommand returns it. */
public class Command {

    private final String name;
    private final String usage;
    private CommandExecutor executor;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** The sender gets the usage when there is no executor or it returns false. */
    public void execute(CommandSender sender, String label, String[] args) {
        if (executor == null || !executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
