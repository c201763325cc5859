// Stand-in for Minecraft: a dispenser behaviour that may fail, and says whether it did.
package net.minecraft.core.dispenser;

public abstract class OptionalDispenseItemBehavior extends DefaultDispenseItemBehavior {
    private boolean success = true;

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
