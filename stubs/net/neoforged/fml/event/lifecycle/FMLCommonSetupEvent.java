// Stand-in for NeoForge FML: posted once after registration, on both sides.
package net.neoforged.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
