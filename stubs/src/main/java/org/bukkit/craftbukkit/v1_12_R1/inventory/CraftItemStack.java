// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack
{
    public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack item)
    {
        return new net.minecraft.server.v1_12_R1.ItemStack(item);
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack item)
    {
        // Returns the held stack; CraftBukkit copies.
        return item.item;
    }
}
