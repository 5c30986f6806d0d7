/*
 * A two-wheel province/city picker in a full-screen PopupWindow that opens at a restored selection
 * and reports the confirmed city. The constructor copies the province beans, inflates the views
 * and wires the listeners, then fills both pickers from the stored indices and sets the initial
 * names and codes. onValueChange keeps provinceIndex, cityIndex, the names and the codes in step
 * with the wheels, reloading the city list whenever the province changes. Confirm sends these
 * values to the EventCallback; every dismissal then runs dismissCallback.
 */
package com.fenvatro.car.faw_jl.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager.BadTokenException;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.listener.ActionCallback;
import com.fenvatro.car.faw_jl.listener.EventCallback;
import com.fenvatro.car.faw_jl.model.response.AllProsAndCitiesResponse.ProvincesBean;
import com.fenvatro.car.faw_jl.model.response.AllProsAndCitiesResponse.ProvincesBean.CitiesBean;

import java.util.ArrayList;
import java.util.List;

public class CityPickerPopup implements OnClickListener, OnKeyListener, NumberPickerView.OnValueChangeListener {

	private Context context;
	private PopupWindow popupWindow;
	private View rootView;
	private NumberPickerView provincePicker, cityPicker;
	private TextView cancelButton, confirmButton;
	/**
	 * Placeholders only; bindSelection overwrites all four during construction.
	 */
	private String provinceName = "定位", cityName = "定位";
	private String provinceCode = "", cityCode = "";

	/**
	 * Current wheel positions, updated by onValueChange and reported on confirm so a later popup
	 * can reopen at them.
	 */
	private int provinceIndex = 0, cityIndex = 0;  //  恢复当前选中的位置

	private String[] provinceNames = null; // 省份集合
	/**
	 * Rebuilt by loadCities on each province change; when the province has a city list it lines up
	 * index for index with cities.
	 */
	private String[] cityNames = null; // 当前省份所有市集合

	private List<ProvincesBean> provinces = new ArrayList<>();  //  省份及其城市
	private List<CitiesBean> cities = new ArrayList<>();   //  当前选中 省份对应的市

	private EventCallback callback;
	private ActionCallback dismissCallback;

	/**
	 * Preconditions: provinces is non-empty, provIndex is in range, and ciIndex is valid for that
	 * province's cities, or 0 when it has none; otherwise bindSelection throws.
	 */
	public CityPickerPopup(Context context, int provIndex, int ciIndex,
						   List<ProvincesBean> provinces,  EventCallback callback, ActionCallback dismissCallback) {
		this.context = context;
		this.provinceIndex = provIndex;
		this.cityIndex = ciIndex;
		this.provinces.clear();
		this.provinces.addAll(provinces);
		this.callback = callback;
		this.dismissCallback = dismissCallback;
		// Sized once here to the province count; loadProvinceNames fills it.
		this.provinceNames = new String[this.provinces.size()];
		createView();
		bindSelection();
		createPopup();
	}

	private void createPopup() {
		popupWindow = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Runs on every close path (confirm, cancel, backdrop, outside touch); dismissCallback is
		// called unchecked, so it must be non-null.
		popupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				dismissCallback.onAction();
			}
		});
	}

	/**
	 *  根据传入的位置，默认选中位置
	 */
	private void bindSelection(){
		// The argument calls run first, so provinceNames, cities and cityNames are filled before
		// the pickers receive them.
		provincePicker.a(loadProvinceNames(), provinceIndex, false); // 加载省份
		cityPicker.a(loadCities(provinceIndex),cityIndex, false); // 加载当前省份下的所有市
		this.provinceName = provinces.get(provinceIndex).getName();
		this.provinceCode = provinces.get(provinceIndex).getCode();
		// A province with a null city list acts as its own single city: its name and code become
		// cityName and cityCode, matching the one entry loadCities builds for it.
		this.cityName = provinces.get(provinceIndex).getCities() != null ? provinces.get(provinceIndex).getCities().get(cityIndex).getName() : provinces.get(provinceIndex).getName();
		this.cityCode = provinces.get(provinceIndex).getCities() != null ? provinces.get(provinceIndex).getCities().get(cityIndex).getCode() : provinces.get(provinceIndex).getCode();

	}

	private void createView() {
		rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_city, null);
		rootView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		provincePicker = (NumberPickerView) rootView.findViewById(R.id.city_select_province);
		cityPicker = (NumberPickerView) rootView.findViewById(R.id.city_select_city);
		cancelButton = (TextView) rootView.findViewById(R.id.cancel);
		confirmButton = (TextView) rootView.findViewById(R.id.confirm);

		// Both wheels stop at their ends instead of wrapping from last to first.
		provincePicker.setWrapSelectorWheel(false);
		cityPicker.setWrapSelectorWheel(false);

		provincePicker.setOnValueChangedListener(this);
		cityPicker.setOnValueChangedListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void show() {
		if (popupWindow != null && !popupWindow.isShowing()) {
			try {
				popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
			} catch (BadTokenException e) {
				e.printStackTrace();
			}
		}
	}

	private void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dismiss();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		// Only the confirm button is registered with this listener; callback must be non-null.
		// Cancel uses its own listener.
		switch (v.getId()) {
			case R.id.confirm:
				callback.onEvent("city", cityName, cityCode, provinceIndex, cityIndex, provinceCode);
				dismiss();
				break;
		}

	}

	@Override
	public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {

		switch (picker.getId()) {
			case R.id.city_select_province:   // 滚动省份
			    // A new province resets the city to the first entry. For example, moving to a
			    // province whose cities are [A, B] gives cityIndex 0 and A's name and code; with a
			    // null list, both name and code come from the province itself.
			    provinceIndex = newVal;
			    cityIndex = 0;
				// loadCities runs before the name and code reads below, so cities and cityNames
				// already describe the new province.
				cityPicker.a(loadCities(provinceIndex));  // 重新加载城市
				Log.i("citysName.length", cityNames.length+"");
				provinceName = provinceNames[newVal];
				provinceCode = provinces.get(provinceIndex).getCode();
				cityName = provinces.get(provinceIndex).getCities() != null ? provinces.get(provinceIndex).getCities().get(0).getName() : provinces.get(provinceIndex).getName();
				cityCode = provinces.get(provinceIndex).getCities() != null ? provinces.get(provinceIndex).getCities().get(0).getCode() : provinces.get(provinceIndex).getCode();
				Log.i("provinceCode",provinceCode);
			    break;
			case R.id.city_select_city:  // 滚动城市
                // newVal indexes cityNames and cities, which loadCities last filled for the
                // selected province.
                cityIndex  = newVal;
				cityName = cityNames[newVal];  //  取到对应的城市名字
				cityCode = cities.get(cityIndex).getCode();
				break;

		}
	}

	/**
	 * 根据当前选中的省份 所有对应的市
	 */
	private String[] loadCities(int newVal){

		// A province with three cities yields a three-name array and refills cities; a null list
		// yields a one-name array holding the province's name and leaves cities as it was.
		if (provinces.get(newVal).getCities() != null) {
			cities.clear();
			cities.addAll(provinces.get(newVal).getCities());
			cityNames = new String[cities.size()];
			for (int i = 0; i < cities.size(); i++) {
				cityNames[i] = cities.get(i).getName();
			}
		} else {
			cityNames = new String[1];
			cityNames[0] = provinces.get(newVal).getName();
		}

		return cityNames;
	}

	/**
	 * 加载省份名字列表
	 */
	private String[] loadProvinceNames(){
		// Filled in list order, so picker position i maps to provinces.get(i).
		for (int i = 0; i < provinces.size(); i++) {
			provinceNames[i] = provinces.get(i).getName();
		}
		return provinceNames;
	}


}
