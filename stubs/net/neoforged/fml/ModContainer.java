// Stand-in for NeoForge FML: the loader's record of one loaded mod.
package net.neoforged.fml;

public class ModContainer {
    /**
     * Never read; NeoForge's container gives it through getModId.
     */
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }
}
