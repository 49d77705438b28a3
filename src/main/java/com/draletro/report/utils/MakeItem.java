package com.draletro.report.utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds menu items; names and lore take '&' colour codes.
 */
public class MakeItem {

    // Skin textures of the red and the green heads. Placeholders: the real art is not in this repository.
    public static String red = "textura-cabeca-vermelha";
    public static String green_light = "textura-cabeca-verde";

    private ItemStack item;
    private ItemMeta meta;

    public MakeItem(ItemStack item) {
        this.item = item;
        this.meta = item.getItemMeta();
    }

    public MakeItem(Material material) {
        this(new ItemStack(material));
    }

    public MakeItem(Material material, byte data) {
        this(new ItemStack(material, 1, data));
    }

    /**
     * The head of the player owner, named name.
     */
    public MakeItem(String name, String owner) {
        this(new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
        ((SkullMeta) meta).setOwner(owner);
        setName(name);
    }

    public MakeItem setName(String name) {
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        return this;
    }

    public MakeItem addLore(String line) {
        List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
        lore.add(ChatColor.translateAlternateColorCodes('&', line));
        meta.setLore(lore);
        return this;
    }

    /**
     * An enchantment makes the item glow, and the flag hides it.
     */
    public MakeItem addGlow() {
        meta.addEnchant(Enchantment.DURABILITY, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        return this;
    }

    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }

    /**
     * A head wearing the given skin texture, set as the "textures" property of the head's profile.
     */
    public static ItemStack getCustomSkullTexture(String texture) {
        ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        profile.getProperties().put("textures", new Property("textures", texture));
        try {
            Field field = meta.getClass().getDeclaredField("profile");
            field.setAccessible(true);
            field.set(meta, profile);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        head.setItemMeta(meta);
        return head;
    }

}
