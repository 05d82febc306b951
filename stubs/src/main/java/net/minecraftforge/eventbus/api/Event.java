// Stand-in for Forge's Event, written for this mod's stand-in host.
package net.minecraftforge.eventbus.api;

public class Event {
}
