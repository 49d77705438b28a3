/*
 * Gives the current epoch milliseconds and a day-shifted value from Calendar, plus three
 * formatters that turn a duration into Portuguese unit phrases. The first two formatters take
 * seconds, scale them to milliseconds, then take off years, months, days, hours, minutes and
 * seconds in turn using the fixed-length constants. The third splits seconds into hours, minutes
 * and seconds only.
 */
package com.draletro.report.utils;

import java.util.Calendar;

public class TimeControl {
		
	
	public static long getCurrentTime() {
		Calendar calendar = Calendar.getInstance();
		return calendar.getTimeInMillis();
	}
	

    /**
     * Shifts the current local date by the given number of days (negative moves backward) and
     * returns epoch milliseconds.
     */
    public static long addTime(int dias) {
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.DATE, dias);
      return calendar.getTimeInMillis();
	}

    
	/**
	 * Fixed unit lengths in milliseconds: a year counts as 365 days and a month as 30 days, so
	 * real calendar lengths are not followed.
	 */
	static long ano = 31536000000L;
    static  long mes = 2592000000L;
    static  long dia = 86400000L;
    static  long hora = 3600000L;
    static  long minuto = 60000L;
    static  long segundo = 1000L;

    /**
     * Input is in seconds. Example: 3725 becomes 3725000 ms, giving 1 Hora(s) with 125000 left,
     * then 2 Minuto(s) with 5000 left, then 5 Segundo(s): "1 Hora(s) 2 Minuto(s) 5 Segundo(s)".
     * Units with a zero count are skipped, and anything under one second yields "Agora".
     */
    public static String formatTimeExtense(long tempo)
    {
      
      // Converts seconds to milliseconds so the comparisons against the millisecond constants
      // work.
      tempo *= 1000;
      
      String msg = "";
      if (tempo >= ano) {
        int anos = (int)(tempo / ano);
        tempo -= ano * anos;
        msg = msg + anos + " Ano(s) ";
      }
      if (tempo >= mes) {
        int meses = (int)(tempo / mes);
        tempo -= mes * meses;
        msg = msg + meses + " Mês(es) ";
      }
      if (tempo >= dia) {
        int dias = (int)(tempo / dia);
        tempo -= dia * dias;
        msg = msg + dias + " Dia(s) ";
      }
      if (tempo >= hora) {
        int horas = (int)(tempo / hora);
        tempo -= hora * horas;
        msg = msg + horas + " Hora(s) ";
      }
      if (tempo >= minuto) {
        int minutos = (int)(tempo / minuto);
        tempo -= minuto * minutos;
        msg = msg + minutos + " Minuto(s) ";
      }
      if (tempo >= segundo) {
        int segundos = (int)(tempo / segundo);
        tempo -= segundo * segundos;
        msg = msg + segundos + " Segundo(s) ";
      }
      msg = msg.trim();
      if (msg.isEmpty()) {
        msg = msg + "Agora";
      }
      return msg;
    }

    
    /**
     * Same breakdown, but each unit takes its singular or plural word by count. An empty result
     * becomes "1 segundo " with a trailing space, because the trim runs before the fallback.
     */
    public static String formatTimeExtenseTop(long tempo)
    {
      
      tempo *= 1000;
      
      String msg = "";
      if (tempo >= ano) {
        int anos = (int)(tempo / ano);
        tempo -= ano * anos;
        if (anos == 1) {
          msg = msg + anos + " ano ";
        }else{
          msg = msg + anos + " anos ";
          }
      }
      if (tempo >= mes) {
        int meses = (int)(tempo / mes);
        tempo -= mes * meses;
        if (meses == 1) {
          msg = msg + meses + " mês ";
        } else {
          msg = msg + meses + " mêses ";
        }
      }
      if (tempo >= dia) {
        int dias = (int)(tempo / dia);
        tempo -= dia * dias;
        if (dias == 1) {
          msg = msg + dias + " dia ";
        } else {
          msg = msg + dias + " dias ";
        }
        
      }if (tempo >= hora) {
        int horas = (int)(tempo / hora);
        tempo -= hora * horas;
        if (horas == 1) {
          msg = msg + horas + " hora ";
        } else {
          msg = msg + horas + " horas ";
        }
      }
      if (tempo >= minuto) {
        int minutos = (int)(tempo / minuto);
        tempo -= minuto * minutos;
        if (minutos == 1) {
          msg = msg + minutos + " minuto ";
        } else {
          msg = msg + minutos + " minutos ";
        }
      }
      if (tempo >= segundo) {
        int segundos = (int)(tempo / segundo);
        tempo -= segundo * segundos;
        if (segundos == 1) {
          msg = msg + segundos + " segundo ";
        } else {
          msg = msg + segundos + " segundos ";
        }
      }
      msg = msg.trim();
      if (msg.isEmpty()) {
        msg = msg + "1 segundo ";
      }
      return msg;
    }
    
    /**
     * Takes seconds and stops at hours, so 90061 gives "25 horas 1 minuto 1 segundo", and 0 gives
     * "agora".
     */
    public static String formatTimeExtense1(long time){
        int hor = (int)(time / (60*60));
        int min = (int)((time - (hor*60*60)) / 60);
        int seg = (int)(time - ((hor*60*60) + (min*60)));
        String txt = "";
        if(hor > 0){
          if(hor <= 1){
            txt+=(hor+" hora ");
          }else{
            txt+=(hor+" horas ");
          }
        }
     
        
        if(min > 0){
          if(min <= 1){
            txt+=(min+" minuto ");
          }else{
            txt+=(min+" minutos ");
          }  
        }
        if(seg > 0){
          if(seg <= 1){
            txt+=(seg+" segundo ");
          }else{
            txt+=(seg+" segundos ");
          }  
        }
       
        txt = txt.trim();
        if(txt.isEmpty()){
          txt="agora";
        }
        return txt;
    }	
	
}
