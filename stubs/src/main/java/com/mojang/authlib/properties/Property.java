// Stand-in (stubs/) for authlib's Property as Spigot 1.8.8 ships it, not the real one.
package com.mojang.authlib.properties;

public class Property {

    private final String name;
    private final String value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
