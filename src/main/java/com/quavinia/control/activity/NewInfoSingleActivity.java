/*
 * Single-field picker. The integer in the intent's "type" extra chooses a title, a unit label, a
 * default display value and code, and the list that fills one AbstractWheel. onCreate loads every
 * option list first, then sets the defaults, attaches the commit listener and calls setupWheel.
 * setupWheel builds an ArrayWheelAdapter of display strings and moves the wheel to a start index.
 * When the wheel moves, onChanged maps its position back into the same list and stores that
 * entry's name and code in selectedValue and selectedCode. Types 1, 3, 13 and 16 use plain string
 * arrays, where value and code are the same text.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.AvatarInfo;
import unnamed.CategoryInfo;
import unnamed.CityItem;
import unnamed.CityItem2;
import unnamed.CityItem3;
import unnamed.CommonUtils;
import unnamed.CredentialInfo;
import unnamed.DegreeItem;
import unnamed.EducationItem;
import unnamed.KeyValuePair;
import unnamed.NameValuePair2;
import unnamed.NamedValue;
import unnamed.ProfessionItem;
import unnamed.ProvinceItem;
import unnamed.SessionInfo;
import unnamed.TagInfo;

/**
 * 录入，择偶条件
 * */
public class NewInfoSingleActivity extends Activity implements
		OnWheelChangedListener {
	
	
	/**
	 * onCreate fills both labels from the switch on selectedType; for types that have no case,
	 * they keep the layout's own text.
	 */
	private TextView unitView;
	private TextView titleDescView;

	/**
	 * The only wheel on the screen; onChanged reacts only to events whose view id is R.id.ampm.
	 */
	private AbstractWheel wheel;
	
	/**
	 * Holds the strings "150" to "199" for type 1; the same string is stored as both value and
	 * code.
	 */
	private String[] heightItems;
	/**
	 * Holds the strings "80" to "200" for type 3; the same string is stored as both value and
	 * code.
	 */
	private String[] weightItems;
    /**
     * Each list's contents come from the CommonUtils getter assigned in onCreate, not from the
     * field's name; areaItems, for example, holds zodiac animal values.
     */
    private ArrayList<NamedValue> areaItems;
    private ArrayList<CategoryInfo> bloodTypeItems;
    private ArrayList<CityItem3> constellationItems;
    private ArrayList<DegreeItem> educationItems;
    private ArrayList<ProfessionItem> professionItems;
    private ArrayList<KeyValuePair> incomeItems;
    private ArrayList<CredentialInfo> housingItems;
    private ArrayList<TagInfo> marriageItems;
    private ArrayList<NameValuePair2> heightOptionItems;
    private ArrayList<AvatarInfo> weightOptionItems;
    private ArrayList<CityItem> nationItems;
    private ArrayList<SessionInfo> provinceItems;
    private ArrayList<ProvinceItem> cityItems;
    private ArrayList<EducationItem> zodiacItems;
    private ArrayList<CityItem2> religionItems;
	
	/**
	 * Replaced in onCreate by the parsed "type" extra. It decides the labels, the defaults, the
	 * list used to build the wheel, and the list onChanged reads from.
	 */
	int selectedType = 1;

	/**
	 * These are the options for type 13, and charmItems below are the options for type 16. In
	 * both, the chosen string is used as both value and code.
	 */
	private String[] defaultHeights = { "成熟魅力", "眉清目秀", "活泼开朗", "性感妩媚",
			"善解人意", "娇小可爱", "落落大方", "雍容华贵", "温柔体贴" };
	private String[] charmItems = { "笑容", "眉毛", "眼睛", "头发", "鼻梁", "嘴唇",
			"牙齿", "颈部", "耳朵", "手", "胳膊", "胸部", "腰部", "脚", "腿", "臀部" };
	// 选中的项
	String selectedValue = "170";
	/**
	 * The starting "170" is kept only for types that have no case in onCreate, such as 17. Both
	 * fields are package-private, so the save listener given this activity can reach them.
	 */
	String selectedCode = "170";
	
	/**
	 * Stays null unless setupWheel matches selectedType; that null check decides whether the wheel
	 * is set up at all.
	 */
	ArrayWheelAdapter<String> wheelAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newinfo_single);
		MyLoveApplication.getInstance().addActivity(this);

		// religionItems points to the same list object as MyLoveApplication.provinces and feeds
		// type 32. heightItems and weightItems are built here, before setupWheel reads them.
		religionItems = MyLoveApplication.provinces;
		heightItems = buildHeightOptions();
		weightItems = buildWeightOptions();
	    areaItems = CommonUtils.getZodiacAnimals();
	    bloodTypeItems = CommonUtils.getBloodTypes();
	    constellationItems = CommonUtils.getConstellations();
	    educationItems = CommonUtils.getEducationItems();
	    professionItems = CommonUtils.getProfessionItems();
	    incomeItems = CommonUtils.getIncomeItems();
	    // The list-to-type pairing follows the getter, not the field name: housingItems serves
	    // type 8 (car), marriageItems type 9 (house), heightOptionItems type 10, weightOptionItems
	    // type 11, nationItems type 12, provinceItems type 14, cityItems type 15 and zodiacItems
	    // type 31 (ethnicity).
	    housingItems = CommonUtils.getCarOwnershipItems();
	    marriageItems = CommonUtils.getHouseItems();
	    heightOptionItems = CommonUtils.getMarriageItems();
	    weightOptionItems = CommonUtils.getOpinionItems();
	    nationItems = CommonUtils.getAdvisableItems();
	    provinceItems = CommonUtils.getAdvisableItems2();
	    cityItems = CommonUtils.getAbilityItems();
	    zodiacItems = CommonUtils.getEthnicList();
		
		titleDescView = (TextView) this.findViewById(R.id.tv_titledesc);
		unitView = (TextView) this.findViewById(R.id.tv_unit);
		
		String type = getIntent().getStringExtra("type");
		// Integer.valueOf throws NumberFormatException when the extra is missing or not numeric,
		// which ends onCreate with an exception.
		selectedType = Integer.valueOf(type);

		// These defaults are written in code, not read from the lists, and they stay in effect
		// until onChanged first runs. They therefore stand for the wheel's start entry: for type
		// 3, "110" matches weightItems[30].
		switch (selectedType) {
		case 1:
			titleDescView.setText("身高");
			unitView.setText("cm");
			// Both value and code match the wheel's start position of 165.
			selectedValue = "165";
			selectedCode = "165";
			break;
		case 2:
			titleDescView.setText("血型");
			unitView.setText("型");
			selectedValue = "A";
			selectedCode = "1";
			break;
		case 3:
			titleDescView.setText("体重");
			unitView.setText("斤");
			selectedValue = "110";
			selectedCode = "110";
			break;
		case 4:
			titleDescView.setText("属相");
			unitView.setText("");
			selectedValue = "鼠";
			selectedCode = "1";
			break;
		case 5:
			titleDescView.setText("学历");
			unitView.setText("");
			selectedValue = "专科";
			selectedCode = "4";
			break;
		case 6:
			titleDescView.setText("职业");
			unitView.setText("");
			selectedValue = "计算机/通信/互联网";
			selectedCode = "1";
			break;
		case 7:
			titleDescView.setText("收入");
			unitView.setText("");
			selectedValue = "5000-1万";
			selectedCode = "3";
			break;
		case 8:
			titleDescView.setText("是否有车");
			unitView.setText("");
			selectedValue = "已购车";
			selectedCode = "1";
			break;
		case 9:
			titleDescView.setText("是否有房");
			unitView.setText("");
			selectedValue = "已购房";
			selectedCode = "1";
			break;
		case 10:
			titleDescView.setText("婚姻状况");
			unitView.setText("");
			selectedValue = "未婚";
			selectedCode = "1";
			break;
		case 11:
			titleDescView.setText("是否要小孩");
			unitView.setText("");
			selectedValue = "是";
			selectedCode = "1";
			break;
		case 12:
			titleDescView.setText("接受异地恋");
			unitView.setText("");
			selectedValue = "不可以";
			selectedCode = "0";
			break;
		case 13:
			titleDescView.setText("喜欢的异性");
			unitView.setText("");
			selectedValue = "成熟魅力";
			selectedCode = "成熟魅力";
			break;
		case 14:
			titleDescView.setText("婚前性行为");
			unitView.setText("");
			selectedValue = "能";
			selectedCode = "1";
			break;
		case 15:
			titleDescView.setText("和父母同住");
			unitView.setText("");
			selectedValue = "不可以";
			selectedCode = "0";
			break;
		case 16:
			titleDescView.setText("魅力部位");
			unitView.setText("");
			selectedValue = "笑容";
			selectedCode = "笑容";
			break;
		// There is no case 17, so a type of 17 changes no label, keeps "170" in both fields and,
		// because setupWheel has no case for it either, gets no wheel.
		case 18:
			titleDescView.setText("星座");
			unitView.setText("");
			selectedValue = "白羊座";
			selectedCode = "1";
			break;
		case 31:
			titleDescView.setText("民族");
			unitView.setText("");
			selectedValue = "汉族";
			selectedCode = "1";
			break;
		case 32:
			titleDescView.setText("省份");
			unitView.setText("");
			selectedValue = "北京";
			selectedCode = "01";
			break;

		default:
			break;
		}

		// The listener is given this activity rather than the values, so it can read whatever
		// selection is current when it runs.
		findViewById(R.id.commit).setOnClickListener(
				new SingleInfoSaveListener(this));
		// This must come after the switch, because setupWheel reads selectedType and the lists
		// loaded above.
		setupWheel();
	}
	
	/**
	 * 初始化 Wheel
	 */
	private void setupWheel() {
		wheel = (AbstractWheel) findViewById(R.id.ampm);
		
		// Types that don't set a start index begin at the first entry.
		int currentIndex = 0;
		String[] tmpItemStrings;

		switch (selectedType) {
		case 1:
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					heightItems);
			currentIndex = 15;
			break;
		case 3:
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					weightItems);
			// The start index traces as 80 + 30 = 110, which matches the "110" default set in
			// onCreate.
			currentIndex = 30;
			break;
		case 13:
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					defaultHeights);
			break;
		case 16:
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					charmItems);
			break;
		case 2:
            // Names are copied in list order, so wheel position i is list index i; onChanged
            // depends on this to fetch the matching name and code.
            tmpItemStrings = new String[bloodTypeItems.size()];
            for (int i = 0; i < bloodTypeItems.size(); ++i) {
            	tmpItemStrings[i] = bloodTypeItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 4:
            tmpItemStrings = new String[areaItems.size()];
            for (int i = 0; i < areaItems.size(); ++i) {
            	tmpItemStrings[i] = areaItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 5:
            tmpItemStrings = new String[educationItems.size()];
            for (int i = 0; i < educationItems.size(); ++i) {
            	tmpItemStrings[i] = educationItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			// The type 5 default pair from onCreate stays in effect until the wheel moves, so it
			// stands for whatever entry is at index 3.
			currentIndex = 3;
			break;
		case 6:
            tmpItemStrings = new String[professionItems.size()];
            for (int i = 0; i < professionItems.size(); ++i) {
            	tmpItemStrings[i] = professionItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 7:
            tmpItemStrings = new String[incomeItems.size()];
            for (int i = 0; i < incomeItems.size(); ++i) {
            	tmpItemStrings[i] = incomeItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			// In the same way, the type 7 default "5000-1万"/"3" stands for the entry at index 2.
			currentIndex = 2;
			break;
		case 8:
            tmpItemStrings = new String[housingItems.size()];
            for (int i = 0; i < housingItems.size(); ++i) {
            	tmpItemStrings[i] = housingItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 9:
            tmpItemStrings = new String[marriageItems.size()];
            for (int i = 0; i < marriageItems.size(); ++i) {
            	tmpItemStrings[i] = marriageItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 10:
            tmpItemStrings = new String[heightOptionItems.size()];
            for (int i = 0; i < heightOptionItems.size(); ++i) {
            	tmpItemStrings[i] = heightOptionItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 11:
            tmpItemStrings = new String[weightOptionItems.size()];
            for (int i = 0; i < weightOptionItems.size(); ++i) {
            	tmpItemStrings[i] = weightOptionItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 12:
            tmpItemStrings = new String[nationItems.size()];
            for (int i = 0; i < nationItems.size(); ++i) {
            	tmpItemStrings[i] = nationItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 14:
            tmpItemStrings = new String[provinceItems.size()];
            for (int i = 0; i < provinceItems.size(); ++i) {
            	tmpItemStrings[i] = provinceItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 15:
            tmpItemStrings = new String[cityItems.size()];
            for (int i = 0; i < cityItems.size(); ++i) {
            	tmpItemStrings[i] = cityItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 18:
            tmpItemStrings = new String[constellationItems.size()];
            for (int i = 0; i < constellationItems.size(); ++i) {
            	tmpItemStrings[i] = constellationItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 31:
            tmpItemStrings = new String[zodiacItems.size()];
            for (int i = 0; i < zodiacItems.size(); ++i) {
            	tmpItemStrings[i] = zodiacItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		case 32:
            // Type 32 shows the names from the shared provinces list in the order that list holds
            // them.
            tmpItemStrings = new String[religionItems.size()];
            for (int i = 0; i < religionItems.size(); ++i) {
            	tmpItemStrings[i] = religionItems.get(i).getName();
            }
			wheelAdapter = new ArrayWheelAdapter<String>(this,
					tmpItemStrings);
			break;
		default:
			break;
		}

		// 未知类型时不设置滚轮
		if (wheelAdapter != null) {
			wheelAdapter.setItemResource(R.layout.wheel_text_centered1);
			wheelAdapter.setItemTextResource(R.id.text);
			wheel.setViewAdapter(wheelAdapter);
			// The start position is set before this activity is registered as a changing listener,
			// so the initial move never reaches onChanged and the onCreate defaults survive.
			wheel.setCurrentItem(currentIndex);
			wheel.addChangingListener(this);
		}
	}

	/**
	 * 数字，用于身高体重等有数字的滚动条
	 * */
	private final static String[] buildHeightOptions() {
		// Fifty slots for 150 to 199, because the loop stops before 200; i - 150 maps 150 to slot
		// 0 and 199 to slot 49.
		String[] array = new String[50];

		for (int i = 150; i < 200; i++) {
			array[i - 150] = "" + i;
		}
		return array;
	}
	
	private final static String[] buildWeightOptions() {
		// 121 slots because the loop runs through 200 inclusive; i - 80 maps 80 to slot 0 and 200
		// to slot 120.
		String[] array = new String[121];

		for (int i = 80; i <= 200; i++) {
			array[i - 80] = "" + i;
		}
		return array;
	}

	// Wheel changed listener

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		// Events are filtered by view id, so only the R.id.ampm wheel updates the selection.
		switch (wheel.getId()) {
		case R.id.ampm:
			// The position comes from the wheel field, not from newValue, so it reflects the
			// wheel's current item as this method runs.
			int index = this.wheel.getCurrentItem();
			// Each case here must use the same list or array that setupWheel used for that type.
			// Otherwise the index picks the wrong entry or goes out of range, so any type added in
			// one place needs matching cases in onCreate, setupWheel and here.
			switch (selectedType) {
			case 1:
				this.selectedValue = this.heightItems[index];
				this.selectedCode = this.heightItems[index];
				break;
			case 2:
				this.selectedValue = bloodTypeItems.get(index).getName();
				this.selectedCode = bloodTypeItems.get(index).getCode();
				break;
			case 3:
				this.selectedValue = this.weightItems[index];
				this.selectedCode = this.weightItems[index];
				break;
			case 4:
				this.selectedValue = areaItems.get(index).getName();
				this.selectedCode = areaItems.get(index).getCode();
				break;
			case 5:
				this.selectedValue = educationItems.get(index).getName();
				this.selectedCode = educationItems.get(index).getCode();
				break;
			case 6:
				this.selectedValue = professionItems.get(index).getName();
				this.selectedCode = professionItems.get(index).getCode();
				break;
			case 7:
				this.selectedValue = incomeItems.get(index).getName();
				this.selectedCode = incomeItems.get(index).getCode();
				break;
			case 8:
				this.selectedValue = housingItems.get(index).getName();
				this.selectedCode = housingItems.get(index).getCode();
				break;
			case 9:
				this.selectedValue = marriageItems.get(index).getName();
				this.selectedCode = marriageItems.get(index).getCode();
				break;
			case 10:
				this.selectedValue = heightOptionItems.get(index).getName();
				this.selectedCode = heightOptionItems.get(index).getCode();
				break;
			case 11:
				this.selectedValue = weightOptionItems.get(index).getName();
				this.selectedCode = weightOptionItems.get(index).getCode();
				break;
			case 12:
				this.selectedValue = nationItems.get(index).getName();
				this.selectedCode = nationItems.get(index).getCode();
				break;
			case 13:
				this.selectedValue = this.defaultHeights[index];
				this.selectedCode = this.defaultHeights[index];
				break;
			case 14:
				this.selectedValue = provinceItems.get(index).getName();
				this.selectedCode = provinceItems.get(index).getCode();
				break;
			case 15:
				this.selectedValue = cityItems.get(index).getName();
				this.selectedCode = cityItems.get(index).getCode();
				break;
			case 16:
				this.selectedValue = this.charmItems[index];
				this.selectedCode = this.charmItems[index];
				break;
			case 18:
				this.selectedValue = constellationItems.get(index).getName();
				this.selectedCode = constellationItems.get(index).getCode();
				break;
			case 31:
				this.selectedValue = zodiacItems.get(index).getName();
				this.selectedCode = zodiacItems.get(index).getCode();
				break;
			case 32:
				this.selectedValue = religionItems.get(index).getName();
				this.selectedCode = religionItems.get(index).getCode();
				break;
			// Unknown types leave the previous selection in place.
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();

		// Analytics pause and resume are paired with the lifecycle calls.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);
	}
}
