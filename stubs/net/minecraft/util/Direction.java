// Stand-in for Minecraft 1.16.5's Direction: this mod only ever passes null.
package net.minecraft.util;

public enum Direction {
}
