// Stand-in for Forge's FMLClientSetupEvent, written for this mod's stand-in host.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
