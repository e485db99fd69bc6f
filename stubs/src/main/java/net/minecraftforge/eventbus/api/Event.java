// Stand-in for Forge (stubs/): an event on a bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
