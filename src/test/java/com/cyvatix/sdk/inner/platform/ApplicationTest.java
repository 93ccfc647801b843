/*
 * Checks two Application classes, each made the test application through @Config.
 * MobilePlatformApplication must install itself as the default uncaught-exception handler, write a
 * crash HTML file and a log line, then pass the same throwable to the handler that was in place
 * before it. SdkApplication must stop FloatService on onTerminate. The recording handler is
 * installed in @BeforeClass, before the application is created, so it is the earlier handler that
 * the application replaces.
 */
package com.cyvatix.sdk.inner.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.cyvatix.sdk.inner.base.SDKGlobals;
import com.cyvatix.sdk.inner.service.FloatService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    static final List<Throwable> handedOn = new ArrayList<Throwable>();

    @BeforeClass
    public static void earlierHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
    }

    @AfterClass
    public static void restoreHandler() {
        // Removes the recording handler so later test classes don't report into it.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    @Config(application = MobilePlatformApplication.class)
    public void crashIsWrittenToAnHtmlFileThenHandedOn() throws Exception {
        MobilePlatformApplication app = (MobilePlatformApplication) RuntimeEnvironment.getApplication();
        assertSame(app, Thread.getDefaultUncaughtExceptionHandler());
        File sdkDir = new File(Environment.getExternalStorageDirectory(), "com.u8.sdk");
        // The log folder must already hold a file from start-up. If the folder were missing,
        // listFiles gives null and the index below throws.
        File[] logFiles = new File(sdkDir, "log").listFiles();
        assertTrue(logFiles[0].getName().startsWith("qiqu_"));

        SDKGlobals.gameContext = app;
        IllegalStateException crash = new IllegalStateException("boom");
        app.uncaughtException(Thread.currentThread(), crash);

        // Crash files are named crash_ followed by the package name and an underscore, and exactly
        // one is expected for this crash.
        File[] crashFiles = sdkDir.listFiles((dir, name) -> name.startsWith("crash_" + app.getPackageName() + "_"));
        assertEquals(1, crashFiles.length);
        assertTrue(crashFiles[0].getName().endsWith(".html"));
        assertTrue(new String(Files.readAllBytes(crashFiles[0].toPath()), "UTF-8")
                .contains("IllegalStateException: boom"));
        // SDK的日志也写进了日志文件
        assertTrue(new String(Files.readAllBytes(logFiles[0].toPath()), "UTF-8")
                .contains("crash file name: " + crashFiles[0].getName()));
        // The earlier handler receives the very same throwable, exactly once.
        assertEquals(1, handedOn.size());
        assertSame(crash, handedOn.get(0));
    }

    @Test
    @Config(application = SdkApplication.class)
    public void terminatingStopsTheFloatService() {
        SdkApplication app = (SdkApplication) RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, FloatService.class));
        app.onTerminate();
        // The shadow records stop requests, so the next stopped service must be FloatService.
        assertEquals(FloatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
