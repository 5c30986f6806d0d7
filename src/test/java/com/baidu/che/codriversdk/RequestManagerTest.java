/*
 * Checks under Robolectric that RequestManager links up with an assistant service installed by
 * AssistantLink, then routes the assistant's commands to the registered tool listeners. The test
 * installs the assistant before init and idles the main looper so the bind and connect callbacks
 * run. It then checks what the assistant received, registers a MapTool navigation listener and a
 * SystemTool control, sends commands and idles again. The @After hook reports a disconnect so the
 * per-process RequestManager carries no link into another test.
 */
package com.baidu.che.codriversdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.che.assistant.AssistantService;
import com.baidu.che.codriversdk.tools.MapTool;
import com.baidu.che.codriversdk.tools.SystemTool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManagerTest {

    @After
    public void assistantLeaves() {
        AssistantLink.leave();
    }

    @Test
    public void linksUpWithTheAssistantAndHandsItsCommandsToTheTools() throws Exception {
        // This must come before init, because PlatformService binds during the looper run that
        // follows.
        AssistantService assistant = AssistantLink.install(RuntimeEnvironment.getApplication());
        final List<String> heard = new ArrayList<>();
        RequestManager.getInstance().init(RuntimeEnvironment.getApplication(), new InitListener() {
            @Override
            public void onConnectedToRemote() {
                heard.add("connected");
            }

            @Override
            public void onDisconnected() {
            }
        });
        // Nothing is delivered until the main looper idles; the bind, the connected callback and
        // the messages sent on connect all run here.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("connected"), heard);
        assertEquals(16, assistant.received.size());
        assertArrayEquals(new String[]{"map.tool", "set", null}, assistant.received.get(6));

        MapTool.getInstance().setNavigationListener(new MapTool.NavigationListener() {
            @Override
            public void onNavigationStatus(MapTool.NavigationStatus status) {
                heard.add("navi " + status.status);
            }
        });
        SystemTool.getInstance().setSystemControl(new SystemTool.SystemControl() {
            public void open(String feature, String value) { heard.add("open " + feature + " " + value); }
            public void close(String feature, String value) { heard.add("close " + feature + " " + value); }
            public void up(String feature, String value) { heard.add("up"); }
            public void down(String feature, String value) { heard.add("down"); }
            public void max(String feature, String value) { heard.add("max"); }
            public void min(String feature, String value) { heard.add("min"); }
            public void operate(String feature, String value) { heard.add("operate"); }
        });
        // Cleared so the last assertion sees only the command callbacks, not the earlier
        // "connected".
        heard.clear();
        assistant.send("map.tool", "fun_navi_status_sync", "{\"status\":\"start\"}");
        assistant.send("system.tool", "open", "{\"feature\":\"window\",\"value\":\"50\"}");
        // No bt.tool listener is registered in this test, so this dial command adds nothing to
        // heard.
        assistant.send("bt.tool", "dial", "10086");
        assistant.send("system.tool", "close", "{\"feature\":\"window\",\"value\":\"0\"}");
        shadowOf(Looper.getMainLooper()).idle();

        // The expected list follows the sending order, with the bt.tool command absent between
        // open and close.
        assertEquals(Arrays.asList("navi start", "open window 50", "close window 0"), heard);
    }
}
