// Stand-in (stubs/) for the Spigot 1.8.8 API, not the real one: only what the plugin calls.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

    private final String name;
    private final List<String> permissions;
    private Inventory open;

    public Player(String name, List<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean isOnline() {
        return Bukkit.getPlayerExact(name) == this;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle) {
        sendMessage("title: " + title + " / " + subtitle);
    }

    /** The menu he has open, or null. */
    public Inventory getOpenInventory() {
        return open;
    }

    /** Closes the menu he has open first, as a real server does. */
    public void openInventory(Inventory inventory) {
        closeInventory();
        open = inventory;
        view();
    }

    public void closeInventory() {
        if (open != null) {
            Inventory closed = open;
            open = null;
            Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
        }
    }

    /** Prints the open menu: its title, then a line per filled slot. */
    public void view() {
        if (open == null) {
            sendMessage("(nenhum menu aberto)");
            return;
        }
        sendMessage("menu: " + open.getName());
        ItemStack[] items = open.getContents();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                sendMessage("  " + slot + " " + items[slot]);
            }
        }
    }
}
