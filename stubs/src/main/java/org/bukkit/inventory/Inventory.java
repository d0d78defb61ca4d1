// Stand-in for the Minecraft server.
package org.bukkit.inventory;

import java.util.Collections;
import java.util.Map;

public class Inventory
{
    private final ItemStack[] items;
    private final String name;

    public Inventory(int size, String name)
    {
        this.items = new ItemStack[size];
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public int getSize()
    {
        return items.length;
    }

    public ItemStack getItem(int slot)
    {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item)
    {
        items[slot] = item;
    }

    // Fills like stacks, then empty slots, up to 64; returns what did not fit.
    public Map<Integer, ItemStack> addItem(ItemStack item)
    {
        int left = item.getAmount();
        for(int pass = 0; pass < 2; pass++)
            for(int i = 0; i < items.length && left > 0; i++)
                if(pass == 0 ? item.isSimilar(items[i]) : items[i] == null)
                {
                    int has = items[i] == null ? 0 : items[i].getAmount();
                    // Every item caps at 64 here; Bukkit uses each item's max stack size.
                    int put = Math.min(64 - has, left);
                    items[i] = item.copy(has + put);
                    left -= put;
                }
        return left > 0 ? Collections.singletonMap(0, item.copy(left)) : Collections.emptyMap();
    }
}
