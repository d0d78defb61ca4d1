// Stand-in for the Minecraft server: holds the item's tag.
package org.bukkit.inventory.meta;

import com.google.gson.JsonObject;

public class ItemMeta
{
    public final JsonObject tag;

    public ItemMeta(JsonObject tag)
    {
        this.tag = tag;
    }

    public void setDisplayName(String name)
    {
        if(!tag.has("display"))
            tag.add("display", new JsonObject());
        tag.getAsJsonObject("display").addProperty("Name", name);
    }
}
