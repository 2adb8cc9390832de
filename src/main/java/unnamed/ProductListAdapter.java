/*
 * Shows a flat list of users as a grid in which each list row holds three users, and handles taps
 * on their avatars and state icons. getCount and getView turn the flat list into rows: row p shows
 * items 3p, 3p+1 and 3p+2. A row takes one of three layouts by position: one tall cell with two
 * stacked cells beside it (left or right), or three small cells. The constructor works out all
 * cell sizes once from the screen width. It also reads the current user's id and settings from
 * shared preferences for follow. stateMap is shared with the caller and picks the icon for each
 * item. follow, requestCall and the dialog helpers start network calls and show their UI, and
 * callbacks get the adapter through `this`.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.RoundAngleImageView2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The row count and the item indexing both rest on SMALL_RATE users per row.
 */
public class ProductListAdapter extends BaseAdapter
{
	/**
	 * Loading dialog from showLoading; dismissLoading sets it back to null, so null means none is
	 * held.
	 */
	private Dialog dialog;
	/**
	 * The caller's list is kept as given and read three items per row, so its changes show up on
	 * the next getView.
	 */
	private ArrayList<UserInfo> items;
	private LayoutInflater inflater;
	/**
	 * Pixel width read once in the constructor; every cell size below is derived from it.
	 */
	private int screenWidth;

	String label;
	Context context;

	// viewholder A
	LinearLayout.LayoutParams layoutParams11;
	LinearLayout.LayoutParams layoutParams12;
	LinearLayout.LayoutParams layoutParams13;

	// viewholder C
	LinearLayout.LayoutParams layoutParams21;
	LinearLayout.LayoutParams layoutParams22;
	LinearLayout.LayoutParams layoutParams23;

	// viewholder B
	LinearLayout.LayoutParams layoutParams31;
	LinearLayout.LayoutParams layoutParams32;

	/**
	 * Number of users per row, and also the divisor that splits the usable width into thirds.
	 */
	private final int SMALL_RATE = 3;
	private final int SMALL_RATE4 = 4;
	private final int SMALL_RATE5 = 5;
	/**
	 * Margin in dp, turned into pixels through CommonUtils.dpToPx at each use.
	 */
	private final int PHOTO_MARGIN = 6;
	private final int RATE_70 = 70;
	private final int RATE_80 = 80;
	private final int RATE_90 = 90;
	private final int RATE_100 = 100;
	/**
	 * Pixel height of the tall cell. Each small cell is (itemHeight minus one margin) / 2, so two
	 * stacked small cells plus their gap match it.
	 */
	int itemHeight;

	// 打招呼用到的变量
	String uuid;
	/**
	 * Read from the "select" preferences with "1" as the default.
	 */
	String userSex;
	ChatDatabase loader;
	int selectedIndex;
	/**
	 * Set by follow from the target's getProvince() before the network check, so it holds the last
	 * target even when no request went out.
	 */
	String lastUid;
	/**
	 * Keyed by flat item index (3 * row + slot). "0" shows home_h and any other value shows
	 * home_h_. getView adds a "0" entry for each index it binds that has no entry yet.
	 */
	HashMap<Integer, String> stateMap;
	int pageIndex;

	String pendingTag;
	private String cachedSex;

	ImageView coverView;
	String faceUrl = "";

	/**
	 * Created during construction, so it binds to the constructing thread's Looper. The adapter
	 * must be built on a thread that has one, such as the main thread.
	 */
	Handler handler = new GreetHandler(this);

	/**
	 * context must be an Activity: it is cast to one to read the display size, and a plain Context
	 * throws ClassCastException.
	 */
	public ProductListAdapter(Context context, ArrayList<UserInfo> items, HashMap<Integer, String> stateMap)
	{
		this.context = context;
		this.items = items;
		this.selectedIndex = 0;
		this.inflater = LayoutInflater.from(context);
		// 获得屏幕信息
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// itemHeight takes two thirds of (width − 24dp), adds one margin and scales by 500/448.
		// Example: width 1080 with dpToPx giving 72 for 24dp and 18 for 6dp gives 1008*2/3 = 672,
		// +18 = 690, then 690*500/448 = 770 (integer division).
		screenWidth = dm.widthPixels;
		// 屏幕整式比例适配
		itemHeight = ((screenWidth - CommonUtils.dpToPx(context, 24.0F)) * 2 / SMALL_RATE
				+ CommonUtils.dpToPx(context, PHOTO_MARGIN)) * 500 / 448;

		// itemList layoutParams
		layoutParams11 = new LinearLayout.LayoutParams((screenWidth - CommonUtils.dpToPx(context, 24.0F))
				* 2 / SMALL_RATE + CommonUtils.dpToPx(context, PHOTO_MARGIN), itemHeight);

		// Small cell: a third of the usable width, and half of the tall height less one margin.
		// With the numbers above that is 1008/3 = 336 wide and (770−18)/2 = 376 high.
		layoutParams12 = new LinearLayout.LayoutParams((screenWidth - CommonUtils.dpToPx(context, 24.0F))
				/ SMALL_RATE, (itemHeight - CommonUtils.dpToPx(context, PHOTO_MARGIN)) / 2);
		// Left margin sets the small cells off from the tall cell to their left in A rows.
		layoutParams12.setMargins(CommonUtils.dpToPx(context, PHOTO_MARGIN), 0, 0, 0);
		layoutParams13 = new LinearLayout.LayoutParams((screenWidth - CommonUtils.dpToPx(context, 24.0F))
				/ SMALL_RATE, (itemHeight - CommonUtils.dpToPx(context, PHOTO_MARGIN)) / 2);
		// Adds a top margin so this cell sits one margin below the cell above it; 376+18+376 = 770
		// fills the tall height.
		layoutParams13.setMargins(CommonUtils.dpToPx(context, PHOTO_MARGIN), CommonUtils.dpToPx(context, PHOTO_MARGIN), 0, 0);
		// Same size as layoutParams11; C rows use it for the tall cell at the right end.
		layoutParams21 = new LinearLayout.LayoutParams((screenWidth - CommonUtils.dpToPx(context, 24.0F))
				* 2 / SMALL_RATE + CommonUtils.dpToPx(context, PHOTO_MARGIN), itemHeight);
		layoutParams22 = new LinearLayout.LayoutParams((screenWidth - CommonUtils.dpToPx(context, 24.0F))
				/ SMALL_RATE, (itemHeight - CommonUtils.dpToPx(context, PHOTO_MARGIN)) / 2);

		// In C rows the small cells sit left of the tall cell, so the margin is on the right.
		layoutParams22.setMargins(0, 0, CommonUtils.dpToPx(context, PHOTO_MARGIN), 0);
		layoutParams23 = new LinearLayout.LayoutParams((screenWidth - CommonUtils.dpToPx(context, 24.0F))
				/ SMALL_RATE, (itemHeight - CommonUtils.dpToPx(context, PHOTO_MARGIN)) / 2);
		// Top and right margins for the lower small cell in C rows.
		layoutParams23.setMargins(0, CommonUtils.dpToPx(context, PHOTO_MARGIN), CommonUtils.dpToPx(context, PHOTO_MARGIN), 0);
		// B rows have three small cells side by side; the first has no margin.
		layoutParams31 = new LinearLayout.LayoutParams((screenWidth - CommonUtils.dpToPx(context, 24.0F))
				/ SMALL_RATE, (itemHeight - CommonUtils.dpToPx(context, PHOTO_MARGIN)) / 2);
		layoutParams32 = new LinearLayout.LayoutParams((screenWidth - CommonUtils.dpToPx(context, 24.0F))
				/ SMALL_RATE, (itemHeight - CommonUtils.dpToPx(context, PHOTO_MARGIN)) / 2);
		// This one object is set on both the second and third cells of a B row.
		layoutParams32.setMargins(CommonUtils.dpToPx(context, PHOTO_MARGIN), 0, 0, 0);

		// Stored by reference, so default entries added in getView show up in the caller's map.
		this.stateMap = stateMap;

		// 读取打招呼用户信息
		SharedPreferences sp = context.getSharedPreferences("mylove", Activity.MODE_PRIVATE);
		// Current user's id, "0" when absent; follow sends it with each request.
		uuid = sp.getString("uuid", "0");
		faceUrl = sp.getString("face_url", "0");

		SharedPreferences sp2 = context.getSharedPreferences("select", Activity.MODE_PRIVATE);
		// Default "1" when no sex was saved.
		userSex = sp2.getString("usersex", "1");
		loader = new ChatDatabase(context);
	}

	/**
	 * A new dialog replaces the reference, so only the latest one can be closed through
	 * dismissLoading.
	 */
	final void showLoading()
	{
		dialog = CommonUtils.createLoadingDialog(context);
		dialog.show();
	}

	/**
	 * Integer division: with 7 users, 7/3 = 2 rows show items 0–5 and item 6 is not shown. Fewer
	 * than 3 users gives 0 rows.
	 */
	@Override
	public int getCount()
	{
		// 每个holderview绑定三个item，如果item不够则删除末尾item
		return (items.size() / SMALL_RATE);
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * position is a row index, not an item index. The row builds its three cells, binds avatars,
	 * badges, text and collection icons, and sets click listeners.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// convertView is not read and view starts null, so each call inflates a new row and
		// holder.
		View view = null;
		ViewHolderA viewholderA = null;
		ViewHolderB viewholderB = null;
		ViewHolderC viewholderC = null;

		// Layout by row: rows 0, 6, 12… use A (tall cell left), rows 3, 9, 15… use C (tall cell
		// right), and all others use B (three small cells). For rows 0–6 that is A B B C B B A.
		if (position % 3 == 0)
		{
			// Of the rows that are multiples of 3, only those that are also multiples of 6 get
			// layout A.
			if (position % (SMALL_RATE * 2) == 0)
			{
				if (view == null)
				{
					viewholderA = new ViewHolderA();
					// Inflated with no parent, so the cell sizes come from the LayoutParams set
					// below, not from the XML.
					view = inflater.inflate(R.layout.home_item1, null);
					view.setTag(viewholderA);

					viewholderA.rowLayoutA = (RelativeLayout) view.findViewById(R.id.rel11);
					// The first cell is the tall one, so the first user gets the large avatar in A
					// rows.
					viewholderA.rowLayoutA.setLayoutParams(layoutParams11);

					viewholderA.rowLayoutB = (RelativeLayout) view.findViewById(R.id.rel12);
					viewholderA.rowLayoutB.setLayoutParams(layoutParams12);

					viewholderA.rowLayoutC = (RelativeLayout) view.findViewById(R.id.rel13);
					viewholderA.rowLayoutC.setLayoutParams(layoutParams13);

					viewholderA.avatarA = (RoundAngleImageView2) view.findViewById(R.id.iv11);
					viewholderA.avatarB = (RoundAngleImageView2) view.findViewById(R.id.iv12);
					viewholderA.avatarC = (RoundAngleImageView2) view.findViewById(R.id.iv13);

					viewholderA.iconG = (ImageView) view.findViewById(R.id.r11);
					viewholderA.iconH = (ImageView) view.findViewById(R.id.r12);
					viewholderA.iconI = (ImageView) view.findViewById(R.id.r13);
					viewholderA.iconJ = (ImageView) view.findViewById(R.id.v11);
					viewholderA.iconK = (ImageView) view.findViewById(R.id.v12);
					viewholderA.iconL = (ImageView) view.findViewById(R.id.v13);
					viewholderA.iconM = (ImageView) view.findViewById(R.id.h11);
					viewholderA.iconN = (ImageView) view.findViewById(R.id.h12);
					viewholderA.iconO = (ImageView) view.findViewById(R.id.h13);
					viewholderA.textP = (TextView) view.findViewById(R.id.name11);
					viewholderA.textQ = (TextView) view.findViewById(R.id.age11);
					viewholderA.textR = (TextView) view.findViewById(R.id.address11);
					viewholderA.textS = (TextView) view.findViewById(R.id.age12);
					viewholderA.textT = (TextView) view.findViewById(R.id.age13);

				}
				else
				{
					viewholderA = (ViewHolderA) view.getTag();
				}
				// 读取数据
				final UserInfo userInfoG = items.get(position * SMALL_RATE);
				// Row p reads items 3p to 3p+2; for example row 4 reads 12, 13 and 14. Because
				// getCount rounds down, 3p+2 stays inside the list.
				final UserInfo userInfoH = items.get(position * SMALL_RATE + 1);
				final UserInfo userInfoI = items.get(position * SMALL_RATE + 2);
				// set头像
				loadImage(viewholderA.avatarA, userInfoG.getAge());
				// The value from getAge is passed as the image URL; an empty or failing one shows
				// the moren drawable.
				loadImage(viewholderA.avatarB, userInfoH.getAge());
				loadImage(viewholderA.avatarC, userInfoI.getAge());

				// OnItemClickListener

				viewholderA.avatarA.setOnClickListener(new UserDetailClickG(this, userInfoG));
				// New listeners are made on each bind, each holding this adapter and the user in
				// its cell.
				viewholderA.avatarB.setOnClickListener(new UserDetailClickH(this, userInfoH));
				viewholderA.avatarC.setOnClickListener(new UserDetailClickI(this, userInfoI));

				// 个人信息

				if (!TextUtils.isEmpty(userInfoG.getFriendState()) && userInfoG.getFriendState().equals("1"))
				{
					// The badge shows only when friend state is exactly "1". isEmpty is checked
					// first, so a null state hides the badge instead of throwing.
					viewholderA.iconG.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderA.iconG.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(userInfoH.getFriendState()) && userInfoH.getFriendState().equals("1"))
				{
					viewholderA.iconH.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderA.iconH.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(userInfoI.getFriendState()) && userInfoI.getFriendState().equals("1"))
				{
					viewholderA.iconI.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderA.iconI.setVisibility(View.GONE);
				}

				if (!TextUtils.isEmpty(userInfoG.getHeight()) && userInfoG.getHeight().equals("2"))
				{
					// The second badge shows only when getHeight returns exactly "2"; null or
					// empty hides it.
					viewholderA.iconJ.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderA.iconJ.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(userInfoH.getHeight()) && userInfoH.getHeight().equals("2"))
				{
					viewholderA.iconK.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderA.iconK.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(userInfoI.getHeight()) && userInfoI.getHeight().equals("2"))
				{
					viewholderA.iconL.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderA.iconL.setVisibility(View.GONE);
				}

				// Only the first user, who is in the tall cell, gets the city and marry lines. The
				// other two get only the 岁 (age) label.
				viewholderA.textP.setText(userInfoG.getCity());
				viewholderA.textQ.setText(userInfoG.getUnreadTotal() + "岁");
				viewholderA.textR.setText(userInfoG.getMarry());
				viewholderA.textS.setText(userInfoH.getUnreadTotal() + "岁");
				viewholderA.textT.setText(userInfoI.getUnreadTotal() + "岁");

				// 初始化收藏
				if (!stateMap.containsKey(position * SMALL_RATE))
				{
					// The default entry is written into the shared map, so it stays after this
					// bind.
					stateMap.put(position * SMALL_RATE, "0");
				}
				// Only "0" picks home_h; any other stored value shows home_h_.
				if (stateMap.get(position * SMALL_RATE).equals("0"))
				{
					viewholderA.iconM.setImageResource(R.drawable.home_h);
				}
				else
				{
					viewholderA.iconM.setImageResource(R.drawable.home_h_);

				}

				if (!stateMap.containsKey(position * SMALL_RATE + 1))
				{
					stateMap.put(position * SMALL_RATE + 1, "0");
				}
				if (stateMap.get(position * SMALL_RATE + 1).equals("0"))
				{
					viewholderA.iconN.setImageResource(R.drawable.home_h);
				}
				else
				{
					viewholderA.iconN.setImageResource(R.drawable.home_h_);

				}

				if (!stateMap.containsKey(position * SMALL_RATE + 2))
				{
					stateMap.put(position * SMALL_RATE + 2, "0");
				}
				if (stateMap.get(position * SMALL_RATE + 2).equals("0"))
				{
					viewholderA.iconO.setImageResource(R.drawable.home_h);
				}
				else
				{
					viewholderA.iconO.setImageResource(R.drawable.home_h_);

				}

				// These listeners get the row position, not the item index 3 * position + slot.
				viewholderA.iconM.setOnClickListener(new PhotoSlotClickC0(this,
						userInfoG, position));
				viewholderA.iconN.setOnClickListener(new PhotoSlotClickC1(this,
						userInfoH, position));
				viewholderA.iconO.setOnClickListener(new PhotoSlotClickC2(this,
						userInfoI, position));
			}
			else
			{
				if (view == null)
				{
					viewholderC = new ViewHolderC();

					// C row: two small cells stacked on the left and the tall cell on the right.
					view = inflater.inflate(R.layout.home_item3, null);
					view.setTag(viewholderC);

					viewholderC.rowLayoutA = (RelativeLayout) view.findViewById(R.id.rel31);
					// Small cells get the right-margin params (22 and 23) and the third cell gets
					// the tall params (21).
					viewholderC.rowLayoutA.setLayoutParams(layoutParams22);

					viewholderC.rowLayoutB = (RelativeLayout) view.findViewById(R.id.rel32);
					viewholderC.rowLayoutB.setLayoutParams(layoutParams23);

					viewholderC.rowLayoutC = (RelativeLayout) view.findViewById(R.id.rel33);
					viewholderC.rowLayoutC.setLayoutParams(layoutParams21);

					viewholderC.avatarA = (RoundAngleImageView2) view.findViewById(R.id.iv31);
					viewholderC.avatarB = (RoundAngleImageView2) view.findViewById(R.id.iv32);
					viewholderC.avatarC = (RoundAngleImageView2) view.findViewById(R.id.iv33);

					viewholderC.iconG = (ImageView) view.findViewById(R.id.r31);
					viewholderC.iconH = (ImageView) view.findViewById(R.id.r32);
					viewholderC.iconI = (ImageView) view.findViewById(R.id.r33);
					viewholderC.iconJ = (ImageView) view.findViewById(R.id.v31);
					viewholderC.iconK = (ImageView) view.findViewById(R.id.v32);
					viewholderC.iconL = (ImageView) view.findViewById(R.id.v33);
					viewholderC.iconM = (ImageView) view.findViewById(R.id.h31);
					viewholderC.iconN = (ImageView) view.findViewById(R.id.h32);
					viewholderC.iconO = (ImageView) view.findViewById(R.id.h33);
					viewholderC.textP = (TextView) view.findViewById(R.id.name33);
					viewholderC.textQ = (TextView) view.findViewById(R.id.age33);
					viewholderC.textR = (TextView) view.findViewById(R.id.address33);
					viewholderC.textS = (TextView) view.findViewById(R.id.age32);
					viewholderC.textT = (TextView) view.findViewById(R.id.age31);

				}
				else
				{
					viewholderC = (ViewHolderC) view.getTag();
				}

				// 读取数据
				final UserInfo userInfoG = items.get(position * SMALL_RATE);
				final UserInfo userInfoH = items.get(position * SMALL_RATE + 1);
				final UserInfo userInfoI = items.get(position * SMALL_RATE + 2);
				// set头像
				loadImage(viewholderC.avatarA, userInfoG.getAge());
				loadImage(viewholderC.avatarB, userInfoH.getAge());
				loadImage(viewholderC.avatarC, userInfoI.getAge());

				viewholderC.avatarA.setOnClickListener(new UserDetailClickA(this, userInfoG));
				viewholderC.avatarB.setOnClickListener(new UserDetailClickB(this, userInfoH));
				viewholderC.avatarC.setOnClickListener(new UserDetailClickC(this, userInfoI));

				// 个人信息
				if (!TextUtils.isEmpty(userInfoG.getFriendState()) && userInfoG.getFriendState().equals("1"))
				{
					viewholderC.iconG.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderC.iconG.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(userInfoH.getFriendState()) && userInfoH.getFriendState().equals("1"))
				{
					viewholderC.iconH.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderC.iconH.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(userInfoI.getFriendState()) && userInfoI.getFriendState().equals("1"))
				{
					viewholderC.iconI.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderC.iconI.setVisibility(View.GONE);
				}

				if (!TextUtils.isEmpty(userInfoG.getHeight()) && userInfoG.getHeight().equals("2"))
				{
					viewholderC.iconJ.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderC.iconJ.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(userInfoH.getHeight()) && userInfoH.getHeight().equals("2"))
				{
					viewholderC.iconK.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderC.iconK.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(userInfoI.getHeight()) && userInfoI.getHeight().equals("2"))
				{
					viewholderC.iconL.setVisibility(View.VISIBLE);
				}
				else
				{
					viewholderC.iconL.setVisibility(View.GONE);
				}

				// In C rows the tall cell is the third one, so the city, 岁 and marry labels come
				// from the third user. age31 shows the first user's value.
				viewholderC.textP.setText(userInfoI.getCity());
				viewholderC.textQ.setText(userInfoI.getUnreadTotal() + "岁");
				viewholderC.textR.setText(userInfoI.getMarry());
				viewholderC.textS.setText(userInfoH.getUnreadTotal() + "岁");
				viewholderC.textT.setText(userInfoG.getUnreadTotal() + "岁");
				
				// Same default-then-pick step as in A rows, keyed by flat item index.
				if (!stateMap.containsKey(position * SMALL_RATE))
				{
					stateMap.put(position * SMALL_RATE, "0");
				}
				if (stateMap.get(position * SMALL_RATE).equals("0"))
				{
					viewholderC.iconM.setImageResource(R.drawable.home_h);
				}
				else
				{
					viewholderC.iconM.setImageResource(R.drawable.home_h_);
				}
				if (!stateMap.containsKey(position * SMALL_RATE + 1))
				{
					stateMap.put(position * SMALL_RATE + 1, "0");
				}
				if (stateMap.get(position * SMALL_RATE + 1).equals("0"))
				{
					viewholderC.iconN.setImageResource(R.drawable.home_h);
				}
				else
				{
					viewholderC.iconN.setImageResource(R.drawable.home_h_);
				}
				if (!stateMap.containsKey(position * SMALL_RATE + 2))
				{
					stateMap.put(position * SMALL_RATE + 2, "0");
				}
				if (stateMap.get(position * SMALL_RATE + 2).equals("0"))
				{
					viewholderC.iconO.setImageResource(R.drawable.home_h);
				}
				else
				{
					viewholderC.iconO.setImageResource(R.drawable.home_h_);
				}

				// As in A rows, the row position is passed, not the item index.
				viewholderC.iconM.setOnClickListener(new PhotoSlotClickA0(this, userInfoG, position));
				viewholderC.iconN.setOnClickListener(new PhotoSlotClickA1(this, userInfoH, position));
				viewholderC.iconO.setOnClickListener(new PhotoSlotClickA2(this, userInfoI, position));
			}
		}
		else
		{
			// B row: three equal small cells and no tall cell.
			if (view == null)
			{
				viewholderB = new ViewHolderB();

				view = inflater.inflate(R.layout.home_item2, null);
				view.setTag(viewholderB);

				viewholderB.rowLayoutA = (RelativeLayout) view.findViewById(R.id.rel21);
				viewholderB.rowLayoutA.setLayoutParams(layoutParams31);

				viewholderB.rowLayoutB = (RelativeLayout) view.findViewById(R.id.rel22);
				viewholderB.rowLayoutB.setLayoutParams(layoutParams32);

				viewholderB.rowLayoutC = (RelativeLayout) view.findViewById(R.id.rel23);
				// This shares the same params object with the second cell, so changing one changes
				// both.
				viewholderB.rowLayoutC.setLayoutParams(layoutParams32);

				viewholderB.avatarA = (RoundAngleImageView2) view.findViewById(R.id.iv21);
				viewholderB.avatarB = (RoundAngleImageView2) view.findViewById(R.id.iv22);
				viewholderB.avatarC = (RoundAngleImageView2) view.findViewById(R.id.iv23);

				viewholderB.iconG = (ImageView) view.findViewById(R.id.r21);
				viewholderB.iconH = (ImageView) view.findViewById(R.id.r22);
				viewholderB.iconI = (ImageView) view.findViewById(R.id.r23);
				viewholderB.iconJ = (ImageView) view.findViewById(R.id.v21);
				viewholderB.iconK = (ImageView) view.findViewById(R.id.v22);
				viewholderB.iconL = (ImageView) view.findViewById(R.id.v23);
				viewholderB.iconM = (ImageView) view.findViewById(R.id.h21);
				viewholderB.iconN = (ImageView) view.findViewById(R.id.h22);
				viewholderB.iconO = (ImageView) view.findViewById(R.id.h23);
				// B rows have only an age label per cell, with no city or marry text.
				viewholderB.textR = (TextView) view.findViewById(R.id.age23);
				viewholderB.textQ = (TextView) view.findViewById(R.id.age22);
				viewholderB.textP = (TextView) view.findViewById(R.id.age21);

			}
			else
			{
				viewholderB = (ViewHolderB) view.getTag();
			}

			// 读取数据
			final UserInfo userInfoG = items.get(position * SMALL_RATE);
			final UserInfo userInfoH = items.get(position * SMALL_RATE + 1);
			final UserInfo userInfoI = items.get(position * SMALL_RATE + 2);
			// set头像
			loadImage(viewholderB.avatarA, userInfoG.getAge());
			loadImage(viewholderB.avatarB, userInfoH.getAge());
			loadImage(viewholderB.avatarC, userInfoI.getAge());

			viewholderB.avatarA.setOnClickListener(new UserDetailClickD(this, userInfoG));
			viewholderB.avatarB.setOnClickListener(new UserDetailClickE(this, userInfoH));
			viewholderB.avatarC.setOnClickListener(new UserDetailClickF(this, userInfoI));

			// 个人信息

			if (!TextUtils.isEmpty(userInfoG.getFriendState()) && userInfoG.getFriendState().equals("1"))
			{
				viewholderB.iconG.setVisibility(View.VISIBLE);
			}
			else
			{
				viewholderB.iconG.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(userInfoH.getFriendState()) && userInfoH.getFriendState().equals("1"))
			{
				viewholderB.iconH.setVisibility(View.VISIBLE);
			}
			else
			{
				viewholderB.iconH.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(userInfoI.getFriendState()) && userInfoI.getFriendState().equals("1"))
			{
				viewholderB.iconI.setVisibility(View.VISIBLE);
			}
			else
			{
				viewholderB.iconI.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(userInfoG.getHeight()) && userInfoG.getHeight().equals("2"))
			{
				viewholderB.iconJ.setVisibility(View.VISIBLE);
			}
			else
			{
				viewholderB.iconJ.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(userInfoH.getHeight()) && userInfoH.getHeight().equals("2"))
			{
				viewholderB.iconK.setVisibility(View.VISIBLE);
			}
			else
			{
				viewholderB.iconK.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(userInfoI.getHeight()) && userInfoI.getHeight().equals("2"))
			{
				viewholderB.iconL.setVisibility(View.VISIBLE);
			}
			else
			{
				viewholderB.iconL.setVisibility(View.GONE);
			}

			// Labels are bound from third to first, each with the 岁 suffix.
			viewholderB.textR.setText(userInfoI.getUnreadTotal() + "岁");
			viewholderB.textQ.setText(userInfoH.getUnreadTotal() + "岁");
			viewholderB.textP.setText(userInfoG.getUnreadTotal() + "岁");
			// 初始化收藏
			if (!stateMap.containsKey(position * SMALL_RATE))
			{
				// As in the other layouts, missing keys default to "0" in the shared map.
				stateMap.put(position * SMALL_RATE, "0");
			}
			if (stateMap.get(position * SMALL_RATE).equals("0"))
			{
				viewholderB.iconM.setImageResource(R.drawable.home_h);
			}
			else
			{
				viewholderB.iconM.setImageResource(R.drawable.home_h_);
			}
			if (!stateMap.containsKey(position * SMALL_RATE + 1))
			{
				stateMap.put(position * SMALL_RATE + 1, "0");
			}
			if (stateMap.get(position * SMALL_RATE + 1).equals("0"))
			{
				viewholderB.iconN.setImageResource(R.drawable.home_h);
			}
			else
			{
				viewholderB.iconN.setImageResource(R.drawable.home_h_);
			}
			if (!stateMap.containsKey(position * SMALL_RATE + 2))
			{
				stateMap.put(position * SMALL_RATE + 2, "0");
			}
			if (stateMap.get(position * SMALL_RATE + 2).equals("0"))
			{
				viewholderB.iconO.setImageResource(R.drawable.home_h);
			}
			else
			{
				viewholderB.iconO.setImageResource(R.drawable.home_h_);
			}

			// Each B-row listener gets its cell's user and the row position.
			viewholderB.iconM.setOnClickListener(new PhotoSlotClickB0(this, userInfoG, position));
			viewholderB.iconN.setOnClickListener(new PhotoSlotClickB1(this, userInfoH, position));
			viewholderB.iconO.setOnClickListener(new PhotoSlotClickB2(this, userInfoI, position));
		}

		// Any of the three layout branches returns the newly inflated row.
		return view;
	}

	/**
	 * Universal Image Loader fetches iconURL into imgview. The moren drawable shows while loading,
	 * for an empty URL and on failure.
	 */
	private void loadImage(ImageView imgview, String iconURL)
	{
		// RGB_565 uses 2 bytes per pixel instead of 4. Memory and disk caching keep scrolled-back
		// avatars from being fetched again, and a new options object is built on each call.
		ImageUtils.getImageLoader().displayImage(iconURL, imgview, new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren)
				.cacheInMemory(true).cacheOnDisc(true).build());

	}

	/**
	 * Sends a greeting request for the user's getProvince() id, passing the app id, version name,
	 * own uuid and "1". The reply goes to GreetResponseCallback with this adapter.
	 */
	void follow(UserInfo userInfo)
	{
		// 联网检测
		lastUid = userInfo.getProvince();

		// When offline, a toast says network error, try again later, and nothing is sent. lastUid
		// has already been updated by then.
		if (!NetworkUtils.isNetworkAvailable(context))
		{
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// unum 对方id
		WebApiClient.getInstance().fetchObjectMapFiveArgsF(CommonUtils.getAppId(context), CommonUtils.getAppVersionName(context), uuid,
				userInfo.getProvince(), "1", new GreetResponseCallback(this));
	}

	/**
	 * Fetches with unum and hands the result to GreetCallbackEmpty. Offline it does nothing and
	 * shows no message.
	 */
	void requestCall(String unum)
	{
		if (NetworkUtils.isNetworkAvailable(context))
		{
			RemoteDataService.getInstance().fetchString(unum, new GreetCallbackEmpty(this));
		}
	}

	/**
	 * Null check plus reset means a second call, or a call with no dialog shown, does nothing.
	 */
	final void dismissLoading()
	{
		if (dialog != null)
		{
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Shows from in the sound_dialog layout inside a dialog that back and outside taps cannot
	 * cancel. Only its two buttons close it.
	 */
	final void showVoiceCallDialog(String from)
	{

		View view = inflater.inflate(R.layout.sound_dialog, null);
		final TextView t = (TextView) view.findViewById(R.id.dec);
		t.setText(from);
		// Cancel has a null listener, so it only closes the dialog; OK runs AdlyLaunchListener
		// with this adapter.
		new AlertDialog.Builder(context).setTitle("设置语音招呼").setView(view).setCancelable(false)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new AdlyLaunchListener(this)).show();
	}

}
