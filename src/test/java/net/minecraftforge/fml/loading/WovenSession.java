package net.minecraftforge.fml.loading;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Starts the loader before JUnit looks for tests, so that they load through it, woven.
public class WovenSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(FMLLoader.boot());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
