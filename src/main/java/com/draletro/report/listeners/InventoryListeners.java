/*
 * Runs the reporting flow started by /report <player>. Head clicks toggle a report type on the
 * target's report object, the confirm button records the reporter, timestamps, saves to config and
 * alerts staff, and the cancel button undoes the reporter's type marks. The targets map links each
 * reporter to their target between the command and the menu closing. onClose clears it and drops
 * unconfirmed type marks, so selections from a menu closed without confirming are discarded.
 */
package com.draletro.report.listeners;

import com.google.gson.Gson;
import com.draletro.report.objects.EnumTypes;
import com.draletro.report.utils.MakeItem;
import com.draletro.report.utils.Title;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Drives the player's "Report" menu; targets maps the reporter's name to the reported player's name
 * while that menu is open.
 */
public class InventoryListeners implements Listener {

    public static HashMap<String, String> targets = new HashMap<>();

    @EventHandler
    public void onClose(InventoryCloseEvent e) {

        Player p = (Player) e.getPlayer();
        if (targets.containsKey(p.getName())) {
            // Types are added on each toggle click, so closing without confirming removes them again.
            com.draletro.report.objects.LReport report = com.draletro.report.objects.LReport.getReports(targets.get(p.getName()));
            if (!report.containsBy(p.getName())) {
                report.remTypes(p.getName());
            }
            targets.remove(p.getName());
        }
    }

    @EventHandler
    public void onClickReport(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        // Matched by the top inventory's title, so clicks in the player's own inventory below the
        // menu are cancelled too.
        if (!e.getInventory().getName().equals("Report")) {
            return;
        }
        e.setCancelled(true);

        // Without a targets entry, such as a menu with the same title opened some other way,
        // clicks are only blocked.
        if (!targets.containsKey(p.getName())) {
            return;
        }

        if (e.getClickedInventory() == null) {
            return;
        }
        if (!e.getClickedInventory().getName().equals("Report")) {
            return;
        }
        if (e.getCurrentItem() == null) {
            return;
        }
        if (e.getCurrentItem().getType() == Material.AIR) {
            return;
        }
        // Clay items are the confirm and cancel buttons; their names are compared after stripping
        // colour.
        if (e.getCurrentItem().getType().equals(Material.STAINED_CLAY)) {

            String name = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
            com.draletro.report.objects.LReport report = com.draletro.report.objects.LReport.getReports(targets.get(p.getName()));

            if (name.equalsIgnoreCase("confirmar")) {

                // Selected types are counted from the menu itself, because a head shows the
                // deselect lore only after it has been toggled on.
                int i = 0;
                for (ItemStack item : e.getClickedInventory().getContents()) {
                    if (item == null) {
                        continue;
                    }
                    if (item.getType() == Material.AIR) {
                        continue;
                    }
                    if (!item.hasItemMeta()) {
                        continue;
                    }
                    if (!item.getItemMeta().hasLore()) {
                        continue;
                    }
                    if (item.getItemMeta().getLore().contains("§7Clique aqui para desmarcar")) {
                        i++;
                    }
                }
                if (i > 0) {
                    // addBy marks the reporter as done, which makes onClose keep the type marks
                    // and makes the command refuse a second report.
                    report.addBy(p.getName());
                    report.setTime();

                    p.sendMessage("§a* Jogador reportado com sucesso. Um membro de nossa equipe foi notificado e o comportamento deste jogador será analisado em breve.");

                    // Saved right away rather than only on disable, so a confirmed report is on
                    // disk even if the plugin never disables cleanly.
                    com.draletro.report.LReport.plugin.getConfig().set("Reports." + targets.get(p.getName()), new Gson().toJson(report, com.draletro.report.objects.LReport.class));
                    com.draletro.report.LReport.plugin.saveConfig();

                    // Every online player with report.staff gets a title and a chat line naming
                    // the reporter and the target.
                    for (Player on : Bukkit.getOnlinePlayers()) {
                        if (on.hasPermission("report.staff")) {

                            Title.sendTitle(on, "§a§l" + p.getName(), "§areportou §a§l" + targets.get(p.getName()));
                            on.sendMessage("§a§l" + p.getName() + " §areportou §a§l" + targets.get(p.getName()));
                        }
                    }

                } else {
                    p.sendMessage("§cVocê deve marcar pelo menos um hack que o jogador esteja usando.");
                }
                // Closing fires onClose, which removes the targets entry; every read of it above
                // happens before this line.
                p.closeInventory();
                return;
            }
            // Any other clay item counts as cancel, undoing both the reporter mark and every type
            // this reporter chose.
            report.remBy(p.getName());
            report.remTypes(p.getName());
            p.sendMessage("§cAção cancelada.");
            p.closeInventory();

        } else if (e.getCurrentItem().getType().equals(Material.SKULL_ITEM)) {

            // The raw name keeps its colour codes, which decide the toggle direction below.
            String name = e.getCurrentItem().getItemMeta().getDisplayName();
            EnumTypes type = EnumTypes.getTypeByName(name);

            com.draletro.report.objects.LReport report = com.draletro.report.objects.LReport.getReports(targets.get(p.getName()));

            // §c means not yet selected, so this swaps in a glowing green head with the deselect
            // lore and adds this reporter under the type. Otherwise it swaps back to a red head
            // and removes the reporter from the type.
            if (name.contains("§c")) {
                e.getClickedInventory().setItem(e.getSlot(), new MakeItem(MakeItem.getCustomSkullTexture(MakeItem.green_light)).setName("&a" + type.getName()).addLore("&7Clique aqui para desmarcar").addGlow().build());
                report.addType(type, p.getName());
            } else {
                e.getClickedInventory().setItem(e.getSlot(), new MakeItem(MakeItem.getCustomSkullTexture(MakeItem.red)).setName("&c" + type.getName()).addLore("&7Clique aqui para selecionar").build());
                report.remType(type, p.getName());
            }
        }
    }

}
