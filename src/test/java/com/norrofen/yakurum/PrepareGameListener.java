package com.norrofen.yakurum;

import com.norrofen.yakurum.example.ExampleHost;

import net.neoforged.api.distmarker.Dist;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Takes the loader's first step before JUnit loads any test class, so that the mixins apply to every game class.
 * The test JVMs say their side in the property yakurum.dist: the tests under a {@code client} package run as the
 * client, the others as the dedicated server. Elsewhere (the build tool's own JVM) it does nothing.
 */
public class PrepareGameListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        String dist = System.getProperty("yakurum.dist");
        // Without the property this is the build tool's own JVM, where the game must not be
        // prepared.
        if (dist == null) {
            return;
        }
        try {
            // Any value other than "client" prepares the dedicated server.
            ExampleHost.prepare(dist.equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        } catch (Throwable failure) {
            // Errors are caught too, so any failure while preparing stops the session with this
            // message.
            throw new IllegalStateException("The example host could not prepare the game", failure);
        }
    }
}
