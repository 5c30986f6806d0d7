package com.fenvatro.car.faw_jl.ui.dialog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.*;
import com.fenvatro.car.faw_jl.ui.adapter.VehicleInfoAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ScratchUiShowTest {
    void run(String name, Runnable r) {
        try { r.run(); ShadowLooper.idleMainLooper(); System.out.println("SHOW ok " + name); }
        catch (Throwable t) { System.out.println("SHOW FAIL " + name + ": " + t); t.printStackTrace(System.out); }
    }
    @Test
    public void showAll() {
        final FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final EventCallback ev = new EventCallback() { public void onEvent(String e, Object... x) { System.out.println("EV " + e + " " + Arrays.toString(x)); } };
        run("idtype", new Runnable() { public void run() { IdTypePopup p = new IdTypePopup(); p.setup(a); p.show("Passport"); } });
        run("photo", new Runnable() { public void run() { PhotoPickPopup p = new PhotoPickPopup(); p.setup(a); p.show("t", "a", "b"); } });
        run("sample", new Runnable() { public void run() { SamplePicPopup p = new SamplePicPopup(); p.setup(a); p.showImage(1); } });
        run("audi", new Runnable() { public void run() { new AudiSelectPopup(a, Arrays.asList("x", "y"), ev).show(); } });
        run("brand", new Runnable() { public void run() { new BrandSelectPopup(a, Arrays.asList("x", "y"), ev).show(); } });
        run("loading", new Runnable() { public void run() { LoadingDialog d = new LoadingDialog(a); d.show(); d.updateMessage(true, "m"); } });
        run("fuel", new Runnable() { public void run() { FuelDialog d = new FuelDialog(); d.show(); d.show(a); } });
        run("share", new Runnable() { public void run() { ShareDialog d = new ShareDialog(); d.setListener(null); d.show(a); } });
        run("delete", new Runnable() { public void run() { DeleteMessageDialog d = new DeleteMessageDialog(); d.show(a, null); d.show(a); } });
        run("logout", new Runnable() { public void run() { LogoutDialog d = new LogoutDialog(); d.show(a, null); d.show(a); } });
        run("road", new Runnable() { public void run() { RoadAssistanceDialog d = new RoadAssistanceDialog(); d.show(a, null); d.show(a); } });
        run("cancelcommon", new Runnable() { public void run() { CancelCommonDialog d = new CancelCommonDialog(); d.show(a, null, "t", "m", "s"); d.show(a); } });
        run("launcher", new Runnable() { public void run() { new LogoutDialogLauncher(new LogoutDialogController.ConfirmDialogBuilder(a).setMessage("m").setTitle("t")).show(); } });
        run("pager", new Runnable() { public void run() {
            ViewPager vp = new ViewPager(a); vp.setId(View.generateViewId()); a.setContentView(vp);
            List<Fragment> pages = new ArrayList<>(); pages.add(new Fragment()); pages.add(new Fragment());
            VehicleInfoAdapter ad = new VehicleInfoAdapter(a.getSupportFragmentManager(), pages); vp.setAdapter(ad); ad.setFragments(pages);
            ShadowLooper.idleMainLooper(); pages.remove(1); ad.setFragments(pages); ShadowLooper.idleMainLooper();
            System.out.println("pager count " + ad.getCount() + " children " + vp.getChildCount());
            pages.add(new Fragment()); ad.setFragments(pages); ShadowLooper.idleMainLooper();
            System.out.println("pager count " + ad.getCount() + " children " + vp.getChildCount());
        } });
    }
}
