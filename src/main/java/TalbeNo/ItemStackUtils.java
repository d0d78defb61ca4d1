/*
 * Builds named item stacks and carries an item's NBT tag as text: getNBTTags turns the tag of a
 * server-side copy into a string, and applyNBTTags parses such a string onto a fresh copy, so the
 * two can move a tag from one item to another.
 */
package TalbeNo;

import net.minecraft.server.v1_12_R1.MojangsonParser;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackUtils
{
    public static ItemStack getItem(Material material, int amount, int data, String name)
    {
        ItemStack itemStack = new ItemStack(material, amount, (short) data);
        // An empty name keeps the item's default name, while a null name throws here.
        if(!name.isEmpty())
        {
            ItemMeta itemMeta = itemStack.getItemMeta();
            itemMeta.setDisplayName(name);
            itemStack.setItemMeta(itemMeta);
        }
        return itemStack;
    }

    public static String getNBTTags(ItemStack item)
    {
        Object tag = CraftItemStack.asNMSCopy(item).getTag();
        // No tag gives null, which applyNBTTags treats as nothing to apply.
        return tag == null ? null : tag.toString();
    }

    // Null or unreadable text gives the item back unchanged.
    public static ItemStack applyNBTTags(ItemStack item, String nbtTags)
    {
        if(nbtTags == null)
            return item;

        net.minecraft.server.v1_12_R1.ItemStack nmsItem = CraftItemStack.asNMSCopy(item);
        try
        {
            nmsItem.setTag(MojangsonParser.parse(nbtTags));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return item;
        }
        return CraftItemStack.asBukkitCopy(nmsItem);
    }
}
