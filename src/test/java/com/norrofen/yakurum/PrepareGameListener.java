package com.norrofen.yakurum;

import com.norrofen.yakurum.example.ExampleHost;

import net.neoforged.api.distmarker.Dist;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Takes the loader's first step before JUnit loads any test class, so that the mixins apply to every game class.
 * The tests under a {@code client} package run on the client side, the others on the dedicated server.
 */
public class PrepareGameListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            ExampleHost.prepare("client".equals(System.getProperty("yakurum.dist")) ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        } catch (Throwable failure) {
            throw new IllegalStateException("The example host could not prepare the game", failure);
        }
    }
}
