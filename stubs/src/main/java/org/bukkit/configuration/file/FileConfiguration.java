// Stand-in for the Minecraft server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    private Map<String, Object> data = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public FileConfiguration options()
    {
        return this;
    }

    public void copyDefaults(boolean copyDefaults)
    {
        this.copyDefaults = copyDefaults;
    }

    public void addDefault(String path, Object value)
    {
        defaults.put(path, value);
    }

    public Object get(String path)
    {
        Object value = data;
        for(String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value == null ? defaults.get(path) : value;
    }

    public String getString(String path)
    {
        return Objects.toString(get(path), null);
    }

    public int getInt(String path)
    {
        // Missing or non-number values throw here; Bukkit returns 0.
        return ((Number) get(path)).intValue();
    }

    public boolean getBoolean(String path)
    {
        return Boolean.TRUE.equals(get(path));
    }

    @SuppressWarnings("unchecked")
    public void save(File file) throws IOException
    {
        if(copyDefaults)
            defaults.forEach((path, value) ->
            {
                Map<String, Object> section = data;
                String[] keys = path.split("\\.");
                for(int i = 0; i < keys.length - 1; i++)
                    section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
                section.putIfAbsent(keys[keys.length - 1], value);
            });
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(options).dump(data).getBytes(StandardCharsets.UTF_8));
    }

    public void load(File file) throws IOException
    {
        Map<String, Object> loaded = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        data = loaded == null ? new LinkedHashMap<>() : loaded;
    }
}
