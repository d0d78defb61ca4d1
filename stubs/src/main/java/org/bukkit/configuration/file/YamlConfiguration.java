// Stand-in for the Minecraft server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

public class YamlConfiguration extends FileConfiguration
{
    public static YamlConfiguration loadConfiguration(File file)
    {
        YamlConfiguration configuration = new YamlConfiguration();
        try
        {
            // Silent; Bukkit logs all but missing-file errors.
            configuration.load(file);
        }
        catch (IOException e)
        {
        }
        return configuration;
    }
}
