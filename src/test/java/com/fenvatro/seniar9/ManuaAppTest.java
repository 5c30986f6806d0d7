/*
 * Runs ManuaApp as the application and checks how it answers messages from the assistant link.
 * After the link is installed and the main looper is idled, the assistant must be enabled. ui.show
 * must bring up a toast and a ui.text reply with the same text, and ui.exit must bring up a toast
 * and a ui.close reply with no payload. The @After method leaves the link so the next test starts
 * without it.
 */
package com.fenvatro.seniar9;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.che.assistant.AssistantService;
import com.baidu.che.codriversdk.AssistantLink;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = ManuaApp.class)
public class ManuaAppTest {

    @After
    public void assistantLeaves() {
        AssistantLink.leave();
    }

    @Test
    public void toastsWhenTheAssistantShowsAndLeavesItsDialogueScreen() throws Exception {
        AssistantService assistant = AssistantLink.install(RuntimeEnvironment.getApplication());
        // The app's response to the install is posted to the main looper, so it is idled before
        // enabled is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(assistant.enabled);

        assistant.send("asr.tool", "ui.show", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("显示对话流界面", ShadowToast.getTextOfLatestToast());
        // received holds topic, command and payload arrays; the last one is the app's reply to the
        // message just sent.
        assertArrayEquals(new String[]{"asr.tool", "ui.text", "显示对话流界面"},
                assistant.received.get(assistant.received.size() - 1));

        assistant.send("asr.tool", "ui.exit", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退出对话流界面", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"asr.tool", "ui.close", null},
                assistant.received.get(assistant.received.size() - 1));
    }
}
