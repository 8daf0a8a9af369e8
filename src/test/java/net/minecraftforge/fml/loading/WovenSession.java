package net.minecraftforge.fml.loading;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Boots the loader before JUnit loads the tests, so that they run woven.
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
