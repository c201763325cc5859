// Stand-in for Minecraft: where problems met while reading or writing saved data are reported.
package net.minecraft.util;

public interface ProblemReporter {
    ProblemReporter DISCARDING = message -> {
    };

    void report(String message);
}
