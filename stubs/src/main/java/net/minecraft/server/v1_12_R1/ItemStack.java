// Stand-in for the Minecraft server: the tag lives in the Bukkit item's meta.
package net.minecraft.server.v1_12_R1;

import com.google.gson.JsonObject;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
    public final org.bukkit.inventory.ItemStack item;

    public ItemStack(org.bukkit.inventory.ItemStack item)
    {
        this.item = item.copy(item.getAmount());
    }

    public JsonObject getTag()
    {
        JsonObject tag = item.getItemMeta().tag;
        return tag.entrySet().isEmpty() ? null : tag;
    }

    public void setTag(JsonObject tag)
    {
        item.setItemMeta(new ItemMeta(tag));
    }
}
