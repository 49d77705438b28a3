// Stand-in (stubs/) for the Spigot 1.8.8 API, not the real one: only what the plugin calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private final short data;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    /** The amount is not kept: every menu item here is a single one. */
    public ItemStack(Material type, int amount, short data) {
        this.type = type;
        this.data = data;
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta;
        }
        return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    /** Material, data value, then the meta: how the console shows a menu slot. */
    @Override
    public String toString() {
        return type + ":" + data + (meta == null ? "" : " " + meta);
    }
}
