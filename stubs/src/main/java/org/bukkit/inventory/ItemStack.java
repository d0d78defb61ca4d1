// Stand-in for the Minecraft server.
package org.bukkit.inventory;

import com.google.gson.JsonParser;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack
{
    private final Material type;
    private final int amount;
    private final short damage;
    private String tag;

    public ItemStack(Material type, int amount, short damage)
    {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType()
    {
        return type;
    }

    public int getAmount()
    {
        return amount;
    }

    public MaterialData getData()
    {
        return new MaterialData((byte) damage);
    }

    public ItemMeta getItemMeta()
    {
        // Never null here, unlike Bukkit, which gives null meta for AIR.
        return new ItemMeta(new JsonParser().parse(tag == null ? "{}" : tag).getAsJsonObject());
    }

    public void setItemMeta(ItemMeta meta)
    {
        tag = meta.tag.entrySet().isEmpty() ? null : meta.tag.toString();
    }

    public ItemStack copy(int amount)
    {
        ItemStack copy = new ItemStack(type, amount, damage);
        copy.tag = tag;
        return copy;
    }

    public boolean isSimilar(ItemStack other)
    {
        return other != null && type == other.type && damage == other.damage && Objects.equals(tag, other.tag);
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
    }

    @Override
    public String toString()
    {
        // Prints TYPE:damage xN tag; Bukkit prints ItemStack{TYPE x N, meta}.
        return type + ":" + damage + " x" + amount + (tag == null ? "" : " " + tag);
    }
}
