package com.draletro.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in as the stand-in server runs it: target/LReport.jar in plugins/, lines typed at its console.
 */
class ReportServerTest {

    @TempDir
    File folder;
    Server server;

    /** A report as config.yml keeps it: type accused by the given names, first reported at time 0. */
    private static String report(String name, String type, String... by) {
        String names = "[\"" + String.join("\",\"", by) + "\"]";
        return name + ": '{\"types\":{\"" + type + "\":" + names + "},\"by\":" + names + ",\"firsttime\":0}'";
    }

    /** Starts the server, with these reports in config.yml when some are given. */
    private void start(String... reports) throws Exception {
        Path plugins = folder.toPath().resolve("plugins");
        Files.createDirectories(plugins.resolve("LReport"));
        Files.copy(Paths.get("target/LReport.jar"), plugins.resolve("LReport.jar"), StandardCopyOption.REPLACE_EXISTING);
        if (reports.length > 0) {
            Files.write(config(), ("Reports: {" + String.join(", ", reports) + "}\n").getBytes(StandardCharsets.UTF_8));
        }
        server = new Server(folder);
    }

    private Path config() {
        return folder.toPath().resolve("plugins/LReport/config.yml");
    }

    private String saved() throws Exception {
        return new String(Files.readAllBytes(config()), StandardCharsets.UTF_8);
    }

    /** Types the lines at the console; returns what they printed. */
    private String run(String... lines) {
        int from = server.output.size();
        for (String line : lines) {
            server.line(line);
        }
        return String.join("\n", server.output.subList(from, server.output.size()));
    }

    /** The slots of the heads in that output. */
    private static List<Integer> heads(String out) {
        List<Integer> slots = new ArrayList<>();
        Matcher m = Pattern.compile("\\] +(\\d+) SKULL_ITEM:3 ").matcher(out);
        while (m.find()) {
            slots.add(Integer.parseInt(m.group(1)));
        }
        return slots;
    }

    /** The slot of that player's head in that output. */
    private static int slot(String out, String name) {
        Matcher m = Pattern.compile("\\] +(\\d+) SKULL_ITEM:3 §a" + name + " ").matcher(out);
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    private static final List<Integer> PAGE = Arrays.asList(11, 12, 13, 14, 15, 20, 21, 22, 23, 24, 29, 30, 31, 32, 33);

    @Test
    void startWritesConfigAndLoadsReports() throws Exception {
        start();
        assertEquals("Reports: {}\n", saved());
        server.stop();

        start(report("Carl", "MACRO", "Bob"));
        assertTrue(run("join Ana report.use report.staff", "Ana /report ver").contains("  11 SKULL_ITEM:3 §aCarl [§7Clique para ver detalhes]"));
    }

    @Test
    void reportRefusesAndShowsUsage() throws Exception {
        start(report("Carl", "MACRO", "Bob"));
        assertEquals("[console] §cComando exclusivo para jogadores.", run("/report"));
        run("join Ana report.use report.staff", "join Bob report.use", "join Carl", "join Dan report.use");
        assertTrue(run("Carl /report Bob").contains("[Carl] §cApenas §eAjudantes §cou superiores podem executar este comando."));
        assertEquals("[Bob] §cUtilize: /report <jogador>", run("Bob /report"));
        assertEquals("[Ana] §cUtilize: /report <jogador>\n[Ana] §cUtilize: /report ver", run("Ana /report"));
        assertEquals("[Bob] §cJogador não encontrado.", run("Bob /report Zed"));
        assertEquals("[Bob] §cVocê não pode reportar à si mesmo.", run("Bob /report bob"));
        assertEquals("[Bob] §cVocê já reportou esse jogador.", run("Bob /report Carl"));
        assertTrue(run("Dan /report Carl").contains("[Dan] menu: Report"));
    }

    @Test
    void reportThroughMenuSavesAndTellsStaff() throws Exception {
        start();
        run("join Ana report.use report.staff", "join Bob report.use", "join Carl");
        String menu = run("Bob /report Carl");
        assertTrue(menu.contains("[Bob] menu: Report"));
        String[] labels = { "Hack", "Nickname inapropriado", "Comercio", "Flood/Spam", "Time ou Aliança", "Conta Fake", "Divulgação" };
        for (int i = 0; i < labels.length; i++) {
            assertTrue(menu.contains("  " + (10 + i) + " SKULL_ITEM:3 §c" + labels[i] + " [§7Clique aqui para selecionar]\n"));
        }
        assertTrue(menu.contains("  30 STAINED_CLAY:14 §cCancelar []\n[Bob]   32 STAINED_CLAY:5 §aConfirmar []"));

        String chosen = run("click Bob 10", "click Bob 11", "click Bob 11", "view Bob");
        assertTrue(chosen.contains("  10 SKULL_ITEM:3 §aHack [§7Clique aqui para desmarcar] glow"));
        assertTrue(chosen.contains("  11 SKULL_ITEM:3 §cNickname inapropriado [§7Clique aqui para selecionar]\n"));

        String done = run("click Bob 32", "view Bob");
        assertTrue(done.contains("[Bob] §a* Jogador reportado com sucesso."));
        assertTrue(done.contains("[Ana] title: §a§lBob / §areportou §a§lCarl\n[Ana] §a§lBob §areportou §a§lCarl"));
        assertFalse(done.contains("[Carl]"));
        assertTrue(done.endsWith("[Bob] (nenhum menu aberto)"));
        assertTrue(saved().contains("Carl: '{\"types\":{\"MACRO\":[\"Bob\"]},\"by\":[\"Bob\"],\"firsttime\":1"));
    }

    @Test
    void confirmWithNothingChosenRecordsNothing() throws Exception {
        start();
        run("join Bob report.use", "join Carl", "Bob /report Carl");
        assertTrue(run("click Bob 32").contains("[Bob] §cVocê deve marcar pelo menos um hack que o jogador esteja usando."));
        assertFalse(saved().contains("Carl"));
        assertTrue(run("Bob /report Carl").contains("[Bob] menu: Report"));
    }

    @Test
    void cancelAndCloseLeaveNoReport() throws Exception {
        start();
        run("join Ana report.use report.staff", "join Bob report.use", "join Carl", "Bob /report Carl", "click Bob 10");
        assertTrue(run("click Bob 30", "view Bob").endsWith("[Bob] §cAção cancelada.\n[Bob] (nenhum menu aberto)"));
        assertTrue(run("Ana /report ver", "click Ana 11").contains("  10 INK_SACK:8 §cHack [§7Sem acusação contra esse tipo.]"));

        run("Bob /report Carl", "click Bob 10", "close Bob");
        assertEquals("[Bob] (nenhum menu aberto)", run("view Bob"));
        assertTrue(run("Ana /report ver", "click Ana 11").contains("  10 INK_SACK:8 §cHack [§7Sem acusação contra esse tipo.]"));
        assertTrue(run("Bob /report Carl").contains("[Bob] menu: Report"));
    }

    @Test
    void staffListPagesForwardAndBack() throws Exception {
        String[] reports = new String[17];
        for (int i = 0; i < reports.length; i++) {
            reports[i] = report("Player" + i, "FLY", "Bob");
        }
        start(reports);
        run("join Ana report.use report.staff", "join Bob report.use");
        assertTrue(run("Bob /report ver").contains("[Bob] §cApenas §eAjudantes §cou superiores"));

        String first = run("Ana /report ver");
        assertTrue(first.contains("[Ana] menu: Lista de reports"));
        assertEquals(PAGE, heads(first));
        assertTrue(first.contains("  26 ARROW:0 §aPróximo [] glow"));

        String second = run("click Ana 26", "view Ana");
        assertEquals(Arrays.asList(11, 12), heads(second));
        assertTrue(second.contains("  18 ARROW:0 §cAnterior [] glow"));
        assertFalse(second.contains(" 26 "));

        String back = run("click Ana 18", "view Ana");
        assertEquals(PAGE, heads(back));
        assertFalse(back.contains(" 18 "));
    }

    @Test
    void detailsShowAccusersAndFirstTime() throws Exception {
        start(report("Carl", "MACRO", "Bob"), report("Dan", "FLY", "A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8", "A9"));
        String list = run("join Ana report.use report.staff", "Ana /report ver");
        String carl = run("click Ana " + slot(list, "Carl"));
        assertTrue(carl.contains("[Ana] menu: Report - Carl"));
        assertTrue(carl.contains("  10 INK_SACK:10 §cHack [§7Total de acusações: 1, §7- Bob,  , §7Primeiro report em: 21:00 31/12/1969]"));
        assertTrue(carl.contains("  16 INK_SACK:8 §cDivulgação [§7Sem acusação contra esse tipo.]"));
        assertTrue(carl.contains("  31 STAINED_CLAY:14 §cExcluir report! []"));

        String dan = run("Ana /report ver", "click Ana " + slot(list, "Dan"));
        assertTrue(dan.contains("  11 INK_SACK:10 §cNickname inapropriado [§7Total de acusações: 9, §7- A1, §7- A2, §7- A3, §7- A4, "
                + "§7- A5, §7- A6, §7- A7, §7- A8, §7....,  , §7Primeiro report em: 21:00 31/12/1969]"));
    }

    @Test
    void deleteRemovesReport() throws Exception {
        start(report("Carl", "MACRO", "Bob"));
        run("join Ana report.use report.staff", "Ana /report ver", "click Ana 11");
        assertTrue(run("click Ana 31", "view Ana").endsWith("[Ana] §cReport deletado com sucesso!\n[Ana] (nenhum menu aberto)"));
        assertFalse(saved().contains("Carl"));
        assertTrue(heads(run("Ana /report ver")).isEmpty());
    }

    @Test
    void stopSavesReportsAndRestartLoadsThem() throws Exception {
        start(report("Carl", "MACRO", "Bob"), report("Dan", "FLY", "Bob"));
        String list = run("join Ana report.use report.staff", "Ana /report ver");
        run("click Ana " + slot(list, "Dan"), "click Ana 31");
        server.stop();
        assertEquals("Reports:\n  Carl: '{\"types\":{\"MACRO\":[\"Bob\"]},\"by\":[\"Bob\"],\"firsttime\":0}'\n", saved());

        server = new Server(folder);
        list = run("join Ana report.use report.staff", "Ana /report ver");
        assertEquals(Arrays.asList(11), heads(list));
        assertTrue(run("click Ana 11").contains("[Ana] menu: Report - Carl"));
    }
}
