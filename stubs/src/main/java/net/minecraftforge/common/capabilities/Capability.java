// Stand-in for Forge's Capability, written for this mod's stand-in host: a kind of service a block
// entity may offer.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
}
