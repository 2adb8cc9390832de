/*
 * Holds process-wide state in statics, filled once in onCreate: device model, OS release, channel
 * id, the account file path, the area lists and the location client. getInstance returns null
 * until onCreate has run. Screens register with addActivity in their onCreate, so that exitApp can
 * finish them all.
 */
package com.quavinia.control.base;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.CityItem2;
import unnamed.CommonUtils;
import unnamed.ImageLoaderHelper;
import unnamed.PicItem;
import unnamed.RegionXmlParser;
import unnamed.ReplyInfo;

/**
 * The application: sets up the image loader, the area lists, the account file and the location
 * fix, keeps the opened activities so that exitApp can close them all, and holds the event log
 * that screens append to ("name@time#").
 */
public class MyLoveApplication extends Application {

	private static MyLoveApplication instance;

	public static String uuid;

	// The saved accounts file; the screens that check whether it exists use logFilePath, the
	// readers and writers in CommonUtils use accountFilePath, so both name the same file.
	public static String logFilePath;
	public static String accountFilePath;

	public static String channelId = "mylove";

	/**
	 * One StringBuffer under three names, so an append through any of them shows through all.
	 * StringBuffer's methods are synchronized, so several threads can append to it.
	 */
	public static StringBuffer eventBuffer = new StringBuffer();
	public static StringBuffer actionLog = eventBuffer;
	public static StringBuffer eventLog = eventBuffer;

	/**
	 * Both stay null if area.xml fails to load, since loadAreas only logs the error.
	 */
	public static ArrayList<CityItem2> provinces;
	public static HashMap<String, ArrayList<ReplyInfo>> cities;

	public static String oaValue;
	public static String obValue;
	public static String pfValue;

	public ArrayList<PicItem> items = new ArrayList<PicItem>();
	public String appId;
	public String versionName;

	private List<Activity> activities = new LinkedList<Activity>();

	public LocationClient locationClient;

	public static MyLoveApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appId = CommonUtils.getAppId(this);
		versionName = CommonUtils.getAppVersionName(this);
		oaValue = Build.MODEL;
		obValue = Build.VERSION.RELEASE;
		pfValue = channelId;
		// The path lies under the app's private files directory, and both path fields get the same
		// string.
		logFilePath = new File(getFilesDir(), "account.log").getPath();
		accountFilePath = logFilePath;
		// The image loader is set up here, before any screen can ask it for images.
		ImageLoaderHelper.initImageLoader(this);
		loadAreas();
		startLocation();
	}

	/**
	 * Asks for one location fix with its address; LocationSaveListener stores it for the screens.
	 */
	private void startLocation() {
		locationClient = new LocationClient(this);
		// The listener is registered before start, so the first fix reaches it.
		locationClient.registerLocationListener(new LocationSaveListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Asks for address details along with the coordinates; LocationSaveListener reads them
		// through getAddrStr.
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	/**
	 * Reads assets/area.xml into the province list and the city lists keyed by province id.
	 */
	private void loadAreas() {
		try {
			HashMap<String, Object> map = RegionXmlParser.parseRegions(getAssets().open("area.xml"));
			provinces = (ArrayList<CityItem2>) map.get("province");
			cities = (HashMap<String, ArrayList<ReplyInfo>>) map.get("city");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addActivity(Activity activity) {
		// Finishing activities are dropped first, so the list does not keep closed screens. The
		// same activity added twice is kept twice.
		Iterator<Activity> it = activities.iterator();
		while (it.hasNext()) {
			if (it.next().isFinishing()) {
				it.remove();
			}
		}
		activities.add(activity);
	}

	/**
	 * Finishes every activity opened so far.
	 */
	public void exitApp() {
		// finish only asks each activity to close, while clear empties the list right away.
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
