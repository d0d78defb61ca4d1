// Stand-in for the Minecraft server: a plugin, and its loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
    private File dataFolder;
    private FileConfiguration config;

    // Starts the plugin that plugin.yml names.
    public static void load(File server) throws ReflectiveOperationException
    {
        ClassLoader loader = JavaPlugin.class.getClassLoader();
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Bukkit.pluginManager = new PluginManager();
        for(Object name : ((Map<?, ?>) description.get("commands")).keySet())
            Bukkit.commands.put(name.toString(), new Command(name.toString()));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).newInstance();
        plugin.dataFolder = new File(server, "plugins/" + description.get("name"));
        plugin.reloadConfig();
        plugin.onEnable();
    }

    public void onEnable()
    {
    }

    public File getDataFolder()
    {
        return dataFolder;
    }

    public Command getCommand(String name)
    {
        return Bukkit.commands.get(name);
    }

    public FileConfiguration getConfig()
    {
        return config;
    }

    public void reloadConfig()
    {
        // No defaults come from a bundled config.yml, unlike Bukkit's reloadConfig.
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveConfig()
    {
        try
        {
            getConfig().save(new File(dataFolder, "config.yml"));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
