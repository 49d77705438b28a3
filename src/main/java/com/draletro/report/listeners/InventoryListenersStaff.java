/*
 * Drives the two staff menus: the paged "Lista de reports" list opened by /report ver, and the
 * per-player "Report - <name>" detail view opened from it. The list pages over the snapshot of
 * report keys that the command stores in reports, with the current 1-based page kept in page. Both
 * entries are removed whenever the staff member closes any inventory. The detail view is built
 * from the report object's types and accusers, and its delete button removes the report from both
 * the in-memory map and the config.
 */
package com.draletro.report.listeners;

import com.draletro.report.objects.EnumTypes;
import com.draletro.report.utils.MakeItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class InventoryListenersStaff implements Listener {

    /**
     * Maps a staff player's name to the ordered list of reported names captured when the list menu
     * opened.
     */
    public static HashMap<String, ArrayList<String>> reports = new HashMap<>();
    public static HashMap<String, Integer> page = new HashMap<>();

    @EventHandler
    public void onClose(InventoryCloseEvent e) {

        // Opening the detail view closes the list, so this also clears the snapshot and page at
        // that point; the detail view does not use them.
        Player p = (Player) e.getPlayer();
        if (reports.containsKey(p.getName())) {
            reports.remove(p.getName());
        }
        if (page.containsKey(p.getName())) {
            page.remove(p.getName());
        }
    }

    @EventHandler
    public void onClickReportDetails(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        // The detail menu's title carries the reported player's name after " - ", which is how the
        // report to delete is found.
        if (!e.getInventory().getName().contains("Report - ")) {
            return;
        }

        e.setCancelled(true);

        if (e.getClickedInventory() == null) {
            return;
        }
        if (!e.getClickedInventory().getName().contains("Report - ")) {
            return;
        }
        if (e.getCurrentItem() == null) {
            return;
        }
        if (e.getCurrentItem().getType() == Material.AIR) {
            return;
        }
        // STAINED_CLAY is only the delete button here; the type entries are INK_SACK and are
        // ignored. For a title "Report - Steve" the key removed is Steve.
        if (e.getCurrentItem().getType().equals(Material.STAINED_CLAY)) {
            if (com.draletro.report.objects.LReport.reports.containsKey(e.getInventory().getName().split(" - ")[1])) {
                com.draletro.report.objects.LReport.reports.remove(e.getInventory().getName().split(" - ")[1]);
            }
            // The config entry is cleared too and saved at once, so the report does not come back
            // on the next enable.
            com.draletro.report.LReport.plugin.getConfig().set("Reports." + e.getInventory().getName().split(" - ")[1], null);
            com.draletro.report.LReport.plugin.saveConfig();
            
            p.closeInventory();
            p.sendMessage("§cReport deletado com sucesso!");
            return;
        }

    }
    
    @EventHandler
    public void onClickReport(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        if (!e.getInventory().getName().contains("Lista de reports")) {
            return;
        }

        e.setCancelled(true);

        // Without the snapshot there is nothing to page, so clicks are only blocked.
        if (!reports.containsKey(p.getName())) {
            return;
        }

        if (e.getClickedInventory() == null) {
            return;
        }
        if (!e.getClickedInventory().getName().contains("Lista de reports")) {
            return;
        }
        if (e.getCurrentItem() == null) {
            return;
        }
        if (e.getCurrentItem().getType() == Material.AIR) {
            return;
        }
        if (e.getCurrentItem().getType().equals(Material.ARROW)) {
            int currentPage = page.get(p.getName());
            // Any arrow not named "Próximo" is the "Anterior" button from slot 18.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Próximo")) {
                currentPage++;
            } else {
                currentPage--;
            }
            Inventory inv = e.getClickedInventory();
            // The same inventory is redrawn in place; reopening it would fire onClose and drop the
            // snapshot and page.
            inv.clear();
            int xx = 0;
            // Shows indexes from 15 × (page − 1) up to the smaller of the list size and page × 15.
            // With 20 reports, page 2 shows indexes 15 to 19 in slots 11 to 15, because xx
            // restarts at 0 for the slot layout.
            for (int i = 15 * (currentPage - 1); i < (reports.get(p.getName()).size() > (currentPage * 15) ? (currentPage * 15) : reports.get(p.getName()).size()); i++) {
                int x = 11 + xx;
                if (xx > 4 && xx < 10) {
                    x = x + 4;
                } else if (xx > 9 && xx < 15) {
                    x = x + 8;
                }
                String name = reports.get(p.getName()).get(i);
                inv.setItem(x, new MakeItem(name, name).setName("§a" + reports.get(p.getName()).get(i)).addLore("§7Clique para ver detalhes").build());
                xx++;
            }

            // Arrows are re-added after the clear only where a further or earlier page exists.
            if (reports.get(p.getName()).size() > (currentPage * 15)) {
                inv.setItem(26, new MakeItem(Material.ARROW).setName("§aPróximo").addGlow().build());

            }
            if (currentPage > 1) {
                inv.setItem(18, new MakeItem(Material.ARROW).setName("§cAnterior").addGlow().build());
            }

            page.put(p.getName(), currentPage);

            return;
        } else if (e.getCurrentItem().getType().equals(Material.SKULL_ITEM)) {

            // Colour is stripped so the name matches the report key and reads cleanly in the
            // detail title.
            String name = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
            Inventory inv = Bukkit.createInventory(null, 9 * 5, "Report - " + name);
            com.draletro.report.objects.LReport report = com.draletro.report.objects.LReport.getReports(name);

            int i = 0;
            // One item per report type from slot 10: dye data 10 when the type has accusers and 8
            // when it has none.
            for (EnumTypes type : EnumTypes.values()) {

                if (report.getTypes().containsKey(type)) {

                    MakeItem mk = new MakeItem(Material.INK_SACK, (byte) 10).setName("§c" + type.getName());
                    ArrayList<String> bys = report.getTypes().get(type);

                    // Past eight accusers, only the first eight are listed, followed by an
                    // ellipsis line; the total count is shown either way.
                    if (bys.size() > 8) {

                        mk.addLore("&7Total de acusações: " + report.getTypes().get(type).size());
                        for (int j = 0; j < 8; j++) {
                            mk.addLore("&7- " + bys.get(j));
                        }

                        mk.addLore("&7....");
                        mk.addLore(" ");

                        // getFirstTime is shown as "HH:mm dd/MM/yyyy" in America/Sao_Paulo time.
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd/MM/yyyy");
                        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("America/Sao_Paulo"));
                        sdf.setTimeZone(calendar.getTimeZone());
                        calendar.setTimeInMillis(report.getFirstTime());
                        String date = sdf.format(calendar.getTime());

                        mk.addLore("&7Primeiro report em: " + date);
                    } else {
                        mk.addLore("&7Total de acusações: " + report.getTypes().get(type).size());
                        for (int j = 0; j < bys.size(); j++) {
                            mk.addLore("&7- " + bys.get(j));
                        }
                        mk.addLore(" ");

                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.US);
                        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("America/Sao_Paulo"));
                        sdf.setTimeZone(calendar.getTimeZone());
                        calendar.setTimeInMillis(report.getFirstTime());
                        String date = sdf.format(calendar.getTime());

                        mk.addLore("&7Primeiro report em: " + date);
                    }

                    inv.setItem(10 + i, mk.build());
                } else {
                    inv.setItem(10 + i, new MakeItem(Material.INK_SACK, (byte) 8).setName("§c" + type.getName()).addLore("&7Sem acusação contra esse tipo.").build());
                }
                i++;
            }
            // Red clay in slot 31 is the delete button handled by onClickReportDetails.
            inv.setItem(31, new MakeItem(Material.STAINED_CLAY, (byte) 14).setName("&cExcluir report!").build());
            p.openInventory(inv);
        }

    }
}
