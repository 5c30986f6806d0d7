package com.fenvatro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test (surefire's default includes leave it out):
 * {@code mvn test -Dtest=StartApp [-Dapp=manual]}. With the backend stand-in running, it starts an
 * app as Android would (Robolectric makes the Application the manifest names, then this starts the
 * manifest's launcher activity), lets the main thread run, saves the screen to
 * target/screens/&lt;Activity&gt;.png and prints the screen's view tree.
 */
@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException(app.getPackageName() + ": the manifest names no launcher activity");
        }
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("build.dir", "target"), "screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
        print(decor, "");
    }

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " id/" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                id = " id " + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hidden = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + hidden);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Starts the backend stand-in before the Application, binds the app's own services for real,
     * and with {@code -Dapp=manual} puts the manual app's manifest and resource apk (built beside
     * the car app's) in place of the car app's.
     */
    public static class Runner extends RobolectricTestRunner {

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            BackendServer.start();
        }

        @Override
        protected Properties getBuildSystemApiProperties() {
            Properties properties = super.getBuildSystemApiProperties();
            if ("manual".equals(System.getProperty("app"))) {
                File main = new File(properties.getProperty("android_merged_manifest"));
                File apk = new File(properties.getProperty("android_resource_apk"));
                properties.setProperty("android_merged_manifest",
                        new File(main.getParentFile().getParentFile(), "manual/AndroidManifest.xml").getPath());
                properties.setProperty("android_resource_apk", new File(apk.getParentFile(), "manual.ap_").getPath());
                properties.setProperty("android_custom_package", "com.fenvatro.seniar9");
            }
            return properties;
        }
    }
}
