// Stand-in for Minecraft 1.20.1 (stubs/): a network connection; nothing is sent.
package net.minecraft.network;

public class Connection {
}
