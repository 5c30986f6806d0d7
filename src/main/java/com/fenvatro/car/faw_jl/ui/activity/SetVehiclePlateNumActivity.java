/*
 * Plate editing with seven boxes, one character each, the first being the province. The current
 * plate from the intent fills the boxes, and each box is linked so typing moves forward and delete
 * in an empty box moves back. The title's right text joins the boxes, refuses a short plate and
 * sends old and new to VehicleNumberPresenter; showResult returns the new plate with OK and
 * closes.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.StringResultContract;
import com.fenvatro.car.faw_jl.presenter.VehicleNumberPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import java.util.Locale;

/**
 * 修改车牌号: one box a character, the province first; returns OK with the new plate.
 */
public class SetVehiclePlateNumActivity extends BaseActivity implements StringResultContract.View2 {

    /**
     * The plate: the current one in, the new one out.
     */
    public static final String EXTRA_PLATE = "hphm";

    @Bind(R.id.titleview_setvehiclenum)
    TitleView titleviewSetvehiclenum;//右侧文字为保存
    @Bind(R.id.input_1_edt)
    EditText input1Edt;//省份简称
    @Bind(R.id.input_2_edt)
    EditText input2Edt;
    @Bind(R.id.input_3_edt)
    EditText input3Edt;
    @Bind(R.id.input_4_edt)
    EditText input4Edt;
    @Bind(R.id.input_5_edt)
    EditText input5Edt;
    @Bind(R.id.input_6_edt)
    EditText input6Edt;
    @Bind(R.id.input_7_edt)
    EditText input7Edt;
    @Bind(R.id.input_layout_view)
    LinearLayout inputLayoutView;
    @Bind(R.id.tv_setvehiclenum_notice)
    TextView tvNotice;
    @Bind(R.id.iv_platenum_titlebg)
    ImageView ivTitleBg;
    private VehicleNumberPresenter presenter;
    /**
     * The seven boxes in plate order; the index in this array is the character position.
     */
    private EditText[] boxes;
    /**
     * Sent with the new plate so the presenter knows what it replaces.
     */
    private String oldPlate;

    /**
     * vin and rzmf are not read: the plate changed is the current vehicle's.
     */
    public static Intent createIntent(Context context, String vin, String rzmf, String hphm) {
        return new Intent(context, SetVehiclePlateNumActivity.class).putExtra(EXTRA_PLATE, hphm);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_vehicle_plate_num;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewSetvehiclenum, ivTitleBg);
        oldPlate = getIntent().getStringExtra(EXTRA_PLATE);
        boxes = new EditText[]{input1Edt, input2Edt, input3Edt, input4Edt, input5Edt, input6Edt, input7Edt};
        for (int i = 0; i < boxes.length; i++) {
            // One character per box: a plate "ABC" fills three boxes and leaves four empty, and a
            // plate longer than seven has its extra characters left out.
            if (oldPlate != null && i < oldPlate.length()) {
                boxes[i].setText(oldPlate.substring(i, i + 1));
            }
            // Linked after setText, so filling the box here does not fire its watcher and move
            // focus.
            linkBox(i);
        }
        titleviewSetvehiclenum.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boxes are joined after trimming each, so spaces do not count.
                StringBuilder plate = new StringBuilder();
                for (EditText box : boxes) {
                    plate.append(box.getText().toString().trim());
                }
                // The check is on total length: six filled boxes give length 6, which is below 7
                // and shows the toast.
                if (plate.length() < boxes.length) {
                    ToastUtils.show(getString(R.string.str_plate_incomplete));
                } else {
                    // Locale.ROOT keeps the upper-casing the same on every device language;
                    // Chinese characters are unchanged.
                    presenter.changeVehicleNumber(oldPlate, plate.toString().toUpperCase(Locale.ROOT));
                }
            }
        });
    }

    /**
     * A character typed moves on to the next box; delete in an empty box goes back to the one
     * before.
     */
    private void linkBox(final int index) {
        boxes[index].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus moves only from the box being typed in and never past the last one, so
                // text set into a box without focus does not jump.
                if (s.length() > 0 && index + 1 < boxes.length && boxes[index].hasFocus()) {
                    boxes[index + 1].requestFocus();
                }
            }
        });
        boxes[index].setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of delete counts, so one press moves back once; it acts only
                // in an empty box that is not the first.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].requestFocus();
                    // The box before is cleared as well, so the delete removes its character.
                    boxes[index - 1].setText("");
                    // Returning true keeps the delete from going on to the empty box.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        presenter = new VehicleNumberPresenter(this, this);
    }

    /**
     * The plate was changed to plate.
     */
    @Override
    public void showResult(String plate) {
        // The caller reads the new plate under EXTRA_PLATE; RESULT_OK is set only here.
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PLATE, plate));
        finish();
    }

    @Override
    public void onResult() {
        // Token failures from the presenter open the base dialog.
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
