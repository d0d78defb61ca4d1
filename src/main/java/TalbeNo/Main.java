/*
 * Plugin entry point: onEnable stores this object for getInstance, builds the Configuration
 * through reload(false), then hooks the talbeno command to Commands and registers BackPackHandler
 * for events. reload swaps in a new Configuration.
 */
package TalbeNo;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    private static Main instance;
    private Configuration configuration;

    @Override
    public void onEnable()
    {
        instance = this;
        reload(false);
        getCommand("talbeno").setExecutor(new Commands());
        Bukkit.getPluginManager().registerEvents(new BackPackHandler(), this);
    }

    public static Main getInstance()
    {
        return instance;
    }

    public Configuration getConfiguration()
    {
        return configuration;
    }

    public void reload(boolean reload)
    {
        configuration = new Configuration(reload);
    }
}
