// Stand-in for JEI: the helpers JEI hands plugins.
package mezz.jei.api.helpers;

public class IJeiHelpers {
    private final IGuiHelper guiHelper = new IGuiHelper();

    public IGuiHelper getGuiHelper() {
        return this.guiHelper;
    }
}
