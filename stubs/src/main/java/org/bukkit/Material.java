// Stand-in for the Minecraft server.
package org.bukkit;

public enum Material
{
    /**
     * Four materials only, unlike Bukkit's full enum.
     */
    AIR, STONE, WOOL, CHEST;

    public static Material getMaterial(String name)
    {
        for(Material material : values())
            if(material.name().equals(name))
                return material;
        return null;
    }
}
