package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fenvatro.car.faw_jl.config.UserSession;
import com.fenvatro.car.faw_jl.server.BackendServer;
import com.fenvatro.car.faw_jl.server.BackendState;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzPersonalShotTmp {
    @Test
    public void shots() throws Exception {
        BackendServer server = BackendServer.start();
        server.reset();
        BackendState state = server.state();
        Context context = RuntimeEnvironment.getApplication();
        UserSession.token = state.openSession("13800000001");
        PrefsStore.saveValue(context, "sp_key_token", UserSession.token);
        PrefsStore.saveValue(context, "sp_islogin", true);
        PrefsStore.saveValue(context, "sp_vin", "LFVSEED0000000001");
        PrefsStore.saveValue(context, "sp_platenum", "吉A12345");
        PrefsStore.saveValue(context, "sp_modelname", "S5 豪华");
        PrefsStore.saveValue(context, "sp_serisname", "S5");
        PrefsStore.saveValue(context, "sp_vehicle_color", "white");
        PrefsStore.saveValue(context, "sp_user_acctype", "CUSTOMER");
        PrefsStore.saveValue(context, "sp_usertype", "OWNER");
        PrefsStore.saveValue(context, "sp_mobile_number", "13800000001");
        shot(Robolectric.buildActivity(PersonalCenterActivity.class).setup().get());
        shot(Robolectric.buildActivity(UpDatePersonDataActivity.class).setup().get());
        shot(Robolectric.buildActivity(VehicleManageActivity.class, VehicleManageActivity.createIntent(context, AppPrefs.buildCurrentVehicle(), 0)).setup().get());
        shot(Robolectric.buildActivity(SwitchVehicleActivity.class, SwitchVehicleActivity.createIntent(context, -1, null, false)).setup().get());
        shot(Robolectric.buildActivity(SetVehiclePlateNumActivity.class, SetVehiclePlateNumActivity.createIntent(context, "", "", "吉A12345")).setup().get());
        shot(Robolectric.buildActivity(FeedBackActivity.class).setup().get());
    }

    private static void shot(Activity activity) throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("/tmp/personal-shots/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
