/*
 * Pairs each report category constant with a display label and resolves a label back to its
 * constant, ignoring case and chat colour codes.
 */
package com.draletro.report.objects;

import net.md_5.bungee.api.ChatColor;

public enum EnumTypes {
	
	MACRO("Hack"),
	FLY("Nickname inapropriado"),
	FF("Comercio"),
	FREECAM("Flood/Spam"),
	ANTIKB("Time ou Aliança"),
	REACH("Conta Fake"),
	SPEED("Divulgação");
	
	private String name;
	
	EnumTypes(String s) {
		setName(s);
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Returns null when no label matches once colour codes are stripped.
	 */
	public static EnumTypes getTypeByName(String name) {
	    name = ChatColor.stripColor(name);
	    for (EnumTypes type : EnumTypes.values())
		if (type.getName().equalsIgnoreCase(name))
		    return type;
		return null;
	}

}
