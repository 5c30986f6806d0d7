// Stand-in for MagicIndicator's tab title that fades its text colour between the normal and the
// selected colour as its page is entered or left (obfuscated method names kept). It is a plain
// TextView, so any tab strip can host it: the strip calls a/b from its pager's scroll progress.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

public class ColorTransitionPagerTitleView extends TextView {
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private int normalColor = 0xff999999;
    private int selectedColor = 0xff333333;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setTextColor(normalColor);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /** Entering: enterPercent 0 shows the normal colour, 1 the selected colour. */
    public void a(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) argb.evaluate(enterPercent, normalColor, selectedColor));
    }

    /** Leaving: leavePercent 0 shows the selected colour, 1 the normal colour. */
    public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) argb.evaluate(leavePercent, selectedColor, normalColor));
    }
}
