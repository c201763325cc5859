// Stand-in for NeoForge FML: an enum constant that the loader adds from the mod's enumextensions.json.
package net.neoforged.fml.common.asm.enumextension;

public final class EnumProxy<T extends Enum<T>> {
    private final Class<T> enumClass;
    private final Object[] parameters;
    private T value;

    public EnumProxy(Class<T> enumClass, Object... parameters) {
        this.enumClass = enumClass;
        this.parameters = parameters;
    }

    public Object getParameter(int index) {
        return this.parameters[index];
    }

    public T getValue() {
        if (this.value == null) {
            throw new IllegalStateException("The loader has not extended " + this.enumClass.getName() + " with this constant");
        }
        return this.value;
    }

    public void setValue(T value) {
        if (!this.enumClass.isInstance(value)) {
            throw new IllegalArgumentException(value + " is no " + this.enumClass.getName());
        }
        this.value = value;
    }
}
