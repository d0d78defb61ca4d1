/*
 * Loads the plugin's settings into maps and stores each backpack's contents in its own YAML file.
 * The constructor registers defaults and rereads config.yml. It then caches the prefix, two
 * colour-translated messages, the inventory size and the nested-backpack switch; the getters read
 * only these caches. openBackPack and saveBackPack both read the BackPackOwner UUID from an item's
 * NBT tags. They resolve it through getBackPackFile to BackPacks/<uuid>.yml under the data folder,
 * one building a window from the file and the other writing a window back to it.
 */
package TalbeNo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Configuration
{
    /**
     * Holds InventoryName and ItemName, filled by the constructor with '&' colour codes already
     * translated.
     */
    private Map<String, String> messages = new HashMap<>();
    private Map<String, Integer> values_integer = new HashMap<>();
    private Map<String, Boolean> values_boolean = new HashMap<>();

    private String prefix;

    /**
     * With reload false, the defaults are saved first so a missing or partial config.yml gets them
     * written. With reload true nothing is saved, so edits made on disk are kept. reloadConfig
     * then reads the file in both cases.
     */
    public Configuration(boolean reload)
    {
        Main.getInstance().getConfig().options().copyDefaults(true);
        Main.getInstance().getConfig().addDefault("Prefix", "&7[&cTalbeNo&7] ");
        Main.getInstance().getConfig().addDefault("Messages.InventoryName", "Backpack");
        Main.getInstance().getConfig().addDefault("Messages.ItemName", "&6BackPack");
        Main.getInstance().getConfig().addDefault("Values.InventorySize", 27);
        Main.getInstance().getConfig().addDefault("Values.PlaceBackPackToBackPack", true);

        if(!reload)
        {
            Main.getInstance().saveConfig();
        }
        Main.getInstance().reloadConfig();

        // translateAlternateColorCodes turns '&' codes into Minecraft section-sign colour codes;
        // for example "&6BackPack" becomes gold text BackPack.
        this.prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Prefix"));
        this.messages.put("InventoryName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.InventoryName")));
        this.messages.put("ItemName", ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.ItemName")));
        this.values_integer.put("InventorySize", Main.getInstance().getConfig().getInt("Values.InventorySize"));
        this.values_boolean.put("PlaceBackPackToBackPack", Main.getInstance().getConfig().getBoolean("Values.PlaceBackPackToBackPack"));
    }

    public String getPrefix()
    {
        return prefix;
    }

    public Integer getInteger(String key)
    {
        return values_integer.get(key);
    }

    public Boolean getBoolean(String key)
    {
        return values_boolean.get(key);
    }

    public String getMessage(String key)
    {
        // Messages may embed %prefix%, which is replaced at each call with the translated prefix.
        return messages.get(key).replace("%prefix%", prefix);
    }

    public void saveBackPack(ItemStack item, Inventory inventory)
    {
        String nbtTags = ItemStackUtils.getNBTTags(item);
        if(nbtTags == null)
            return;

        JsonElement jsonElement = new JsonParser().parse(nbtTags);
        if(jsonElement == null)
            return;

        if(!(jsonElement instanceof JsonObject))
            return;

        JsonObject jsonObject = jsonElement.getAsJsonObject();
        if(jsonObject == null)
            return;

        String uuid = jsonObject.has("BackPackOwner") ? jsonObject.get("BackPackOwner").getAsString() : null;
        if(uuid == null)
            return;

        // The folder is created here because openBackPack never creates it.
        File folder = new File(Main.getInstance().getDataFolder(), "BackPacks");
        if(!folder.exists())
        {
            folder.mkdirs();
        }

        File file = getBackPackFile(uuid);
        if(file == null)
            return;

        // The old file is removed so the loaded configuration starts empty. Because empty slots
        // are skipped below, items taken out of the backpack would otherwise linger in the file.
        if(file.exists())
        {
            file.delete();
        }

        FileConfiguration backpack = YamlConfiguration.loadConfiguration(file);
        // Values are added as defaults, and copyDefaults makes save write them as real entries.
        // For example, 5 stone with data 0 in slot 3 becomes Items.3.Type STONE, Items.3.Data 0,
        // Items.3.Amount 5 and Items.3.NBTTags.
        backpack.options().copyDefaults(true);
        for (int i = 0 ; i < inventory.getSize() ; i++)
        {
            ItemStack stack = inventory.getItem(i);

            if(stack == null)
            {
                continue;
            }

            backpack.addDefault("Items." + i + ".Type", stack.getType().name());
            backpack.addDefault("Items." + i + ".Data", stack.getData().getData());
            backpack.addDefault("Items." + i + ".Amount", stack.getAmount());
            backpack.addDefault("Items." + i + ".NBTTags", ItemStackUtils.getNBTTags(stack));
        }
        try
        {
            // Errors are only printed to the console and are not reported to the player.
            backpack.save(file);
            backpack.load(file);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void openBackPack(Player player, ItemStack item)
    {
        String nbtTags = ItemStackUtils.getNBTTags(item);
        if(nbtTags == null)
            return;

        JsonElement jsonElement = new JsonParser().parse(nbtTags);
        if(jsonElement == null)
            return;

        if(!(jsonElement instanceof JsonObject))
            return;

        JsonObject jsonObject = jsonElement.getAsJsonObject();
        if(jsonObject == null)
            return;

        String uuid = jsonObject.has("BackPackOwner") ? jsonObject.get("BackPackOwner").getAsString() : null;
        if(uuid == null)
            return;

        File file = getBackPackFile(uuid);
        if(file == null)
            return;

        // The size comes from the cached InventorySize (default 27), and Bukkit requires a
        // multiple of 9 here. The title is InventoryName so BackPackHandler recognises the window.
        Inventory inventory = Bukkit.createInventory(null, Main.getInstance().getConfiguration().getInteger("InventorySize"), Main.getInstance().getConfiguration().getMessage("InventoryName"));
        // A missing file loads as an empty configuration, so a new backpack opens empty.
        FileConfiguration backpack = YamlConfiguration.loadConfiguration(file);

        // Only slots below the current size are read, so entries saved under a larger
        // InventorySize are not shown after it shrinks.
        for(int i = 0 ; i < inventory.getSize() ; i++)
        {
            if(backpack.get("Items." + i + ".Type") != null)
            {
                // The stored data value is narrowed to a byte, and the saved NBT tags are
                // reapplied to the rebuilt stack afterwards.
                ItemStack stack = ItemStackUtils.getItem(Material.getMaterial(backpack.getString("Items." + i + ".Type")), backpack.getInt("Items." + i + ".Amount"), (byte) backpack.getInt("Items." + i + ".Data"), "");
                stack = ItemStackUtils.applyNBTTags(stack, backpack.getString("Items." + i + ".NBTTags"));
                inventory.setItem(i, stack);
            }
        }

        player.openInventory(inventory);
    }

    /**
     * Resolves BackPacks/<uuid>.yml, returning null when the canonical path falls outside that
     * folder or cannot be resolved. For example, a tag value "../config" would point at config.yml
     * in the data folder and is rejected; callers then do nothing.
     */
    private File getBackPackFile(String uuid)
    {
        File folder = new File(Main.getInstance().getDataFolder(), "BackPacks");
        File file = new File(folder, uuid + ".yml");
        try
        {
            String base = folder.getCanonicalPath() + File.separator;
            if(!file.getCanonicalPath().startsWith(base))
                return null;
        }
        catch (IOException e)
        {
            return null;
        }
        return file;
    }
}
