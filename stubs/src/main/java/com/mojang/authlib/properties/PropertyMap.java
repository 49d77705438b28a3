// Stand-in (stubs/) for authlib's PropertyMap as Spigot 1.8.8 ships it, not the real one.
package com.mojang.authlib.properties;

import java.util.HashMap;

public class PropertyMap extends HashMap<String, Property> {
}
