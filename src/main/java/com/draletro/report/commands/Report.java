/*
 * Handles /report in three ways: with no argument it prints usage, with "ver" it opens a paged
 * list of reported players for staff, and with a player name it opens the type-selection menu for
 * reporting that player. The list path seeds per-staff state in InventoryListenersStaff, and the
 * report path seeds InventoryListeners.targets. Those listeners need that state before they act on
 * clicks in the menus opened here.
 */
package com.draletro.report.commands;

import com.draletro.report.listeners.InventoryListeners;
import com.draletro.report.listeners.InventoryListenersStaff;
import com.draletro.report.objects.EnumTypes;
import com.draletro.report.utils.MakeItem;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Report implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!cmd.getName().equalsIgnoreCase("report")) {
            return false;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cComando exclusivo para jogadores.");
            return false;
        }

        Player p = (Player) sender;
        // report.use gates every subcommand; report.staff is checked on top of it for the list
        // view.
        if (!p.hasPermission("report.use")) {
            sender.sendMessage("§cApenas §eAjudantes §cou superiores podem executar este comando.");
            return false;
        }

        if (args.length == 0) {
            sender.sendMessage("§cUtilize: /report <jogador>");
            if (p.hasPermission("report.staff")) {
                sender.sendMessage("§cUtilize: /report ver");
            }
            return false;
        }

        if (args[0].equalsIgnoreCase("ver")) {
            if (!p.hasPermission("report.staff")) {
                sender.sendMessage("§cApenas §eAjudantes §cou superiores podem executar este comando.");
                return false;
            }
            Inventory inv = Bukkit.createInventory(null, 9 * 5, "Lista de reports");

            ArrayList<String> reports = new ArrayList<>();
            // The keys are copied into a fresh list so the staff menu pages over a fixed order,
            // even if reports are added or removed while it is open.
            reports.addAll(com.draletro.report.objects.LReport.reports.keySet());

            InventoryListenersStaff.reports.put(p.getName(), reports);
            InventoryListenersStaff.page.put(p.getName(), 1);

            // Three rows of five, starting at slots 11, 20 and 29
            for (int i = 0; i < (reports.size() <= 15 ? reports.size() : 15); i++) {
                int x = 11 + i;
                if (i > 4 && i < 10) {
                    x = x + 4;
                } else if (i > 9 && i < 15) {
                    x = x + 8;
                }
                String name = reports.get(i);
                inv.setItem(x, new MakeItem(name, name).setName("§a" + reports.get(i)).addLore("§7Clique para ver detalhes").build());
            }

            // Slot 26 holds the next-page arrow, which InventoryListenersStaff recognises by its
            // ARROW material and its "Próximo" name.
            if (reports.size() > 15) {
                inv.setItem(26, new MakeItem(Material.ARROW).setName("§aPróximo").addGlow().build());
            }

            p.openInventory(inv);
            return false;
        }

        // getPlayerExact needs the full name, so a partial name is reported as not found.
        Player target = Bukkit.getPlayerExact(args[0]);

        if (target == null) {
            sender.sendMessage("§cJogador não encontrado.");
            return false;
        }
        if (!target.isOnline()) {
            sender.sendMessage("§cEste usuário não está online.");
            return false;
        }
        if (target.getName().equals(p.getName())) {
            sender.sendMessage("§cVocê não pode reportar à si mesmo.");
            return false;
        }
        com.draletro.report.objects.LReport report = com.draletro.report.objects.LReport.getReports(target.getName());

        // A reporter may file only one report per target, checked by the reporter's name.
        if (report.containsBy(p.getName())) {
            sender.sendMessage("§cVocê já reportou esse jogador.");
            return false;
        }

        Inventory inv = Bukkit.createInventory(null, 9 * 5, "Report");

        int i = 0;
        // One red head per report type, in enum order from slot 10; the toggle handler treats a
        // display name containing §c as not yet selected.
        for (EnumTypes type : EnumTypes.values()) {

            inv.setItem(10 + i, new MakeItem(MakeItem.getCustomSkullTexture(MakeItem.red)).setName("&c" + type.getName()).addLore("&7Clique aqui para selecionar").build());
            i++;
        }
        // Clay data 14 cancels and 5 confirms; the click handler tells them apart by stripped
        // display name, not by colour.
        inv.setItem(30, new MakeItem(Material.STAINED_CLAY, (byte) 14).setName("&cCancelar").build());
        inv.setItem(32, new MakeItem(Material.STAINED_CLAY, (byte) 5).setName("&aConfirmar").build());

        // Stored before the menu opens so the click and close handlers can find the target for
        // this reporter.
        InventoryListeners.targets.put(p.getName(), target.getName());
        p.openInventory(inv);

        return false;
    }

}
