package com.draletro.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Calendar;

import com.draletro.report.objects.EnumTypes;
import com.draletro.report.objects.LReport;
import com.draletro.report.utils.TimeControl;

import org.junit.jupiter.api.Test;

class RulesTest {

    @Test
    void reportKeepsOneNamePerTypeDropsEmptyTypesAndSetsTimeOnce() throws Exception {
        LReport report = new LReport();
        report.addType(EnumTypes.MACRO, "Bob");
        report.addType(EnumTypes.MACRO, "Bob");
        report.addType(EnumTypes.MACRO, "Ana");
        report.addType(EnumTypes.FLY, "Ana");
        assertEquals(Arrays.asList("Bob", "Ana"), report.getTypes().get(EnumTypes.MACRO));

        report.remType(EnumTypes.MACRO, "Bob");
        assertEquals(Arrays.asList("Ana"), report.getTypes().get(EnumTypes.MACRO));
        report.remTypes("Ana");
        assertTrue(report.getTypes().isEmpty());

        report.setTime();
        long first = report.getFirstTime();
        assertNotEquals(0L, first);
        Thread.sleep(5);
        report.setTime();
        assertEquals(first, report.getFirstTime());
    }

    @Test
    void typeIsFoundByItsLabelOnly() {
        assertEquals(EnumTypes.ANTIKB, EnumTypes.getTypeByName("§atime ou ALIANÇA"));
        assertNull(EnumTypes.getTypeByName("MACRO"));
    }

    @Test
    void durationsAreWrittenOut() {
        assertEquals("1 Dia(s) 1 Hora(s) 1 Minuto(s) 1 Segundo(s)", TimeControl.formatTimeExtense(90061));
        assertEquals("Agora", TimeControl.formatTimeExtense(0));
        assertEquals("1 ano 1 mês 2 dias", TimeControl.formatTimeExtenseTop(365 * 86400 + 32 * 86400));
        assertEquals("1 segundo ", TimeControl.formatTimeExtenseTop(0));
        assertEquals("1 hora 2 minutos 5 segundos", TimeControl.formatTimeExtense1(3725));
        assertEquals("agora", TimeControl.formatTimeExtense1(0));

        Calendar inTwoDays = Calendar.getInstance();
        inTwoDays.add(Calendar.DATE, 2);
        assertTrue(Math.abs(TimeControl.addTime(2) - inTwoDays.getTimeInMillis()) < 1000);
    }
}
