package com.baidu.che.codriversdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;

import com.baidu.che.assistant.AssistantService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Installs the assistant stand-in as a system program of its own that answers
 * PlatformService.ACTION_REMOTE, so that PlatformService finds and binds it. Call it before
 * PlatformService is created (before the main looper runs after RequestManager.init).
 */
public class AssistantLink {

    public static AssistantService install(Application app) {
        // Created last: the controller runs the main looper, and PlatformService may be waiting there.
        ServiceController<AssistantService> controller = Robolectric.buildService(AssistantService.class);
        ComponentName name = new ComponentName("com.baidu.che.assistant", AssistantService.class.getName());
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.addServiceIfNotPresent(name);
        // It comes with the head unit's system.
        packageManager.getInternalMutablePackageInfo(name.getPackageName()).applicationInfo.flags
                |= ApplicationInfo.FLAG_SYSTEM;
        packageManager.addIntentFilterForService(name, new IntentFilter(PlatformService.ACTION_REMOTE));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(PlatformService.ACTION_REMOTE).setComponent(name), name,
                controller.get().onBind(null));
        return controller.create().get();
    }

    /**
     * The link goes down, as PlatformService reports it: RequestManager is one per process and
     * would carry a test's link into the next test.
     */
    public static void leave() {
        RequestManager.getInstance().onDisconnected();
    }
}
