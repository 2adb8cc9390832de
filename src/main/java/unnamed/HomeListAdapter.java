/*
 * Lays users out three to a row, so row p shows entries 3p, 3p+1 and 3p+2. The constructor reads
 * the screen width from the Activity's display, and getView uses it to size the three cell layouts
 * when a row is first inflated. Each bind fills the cells that have an entry and loads their
 * avatars through the shared image loader. It also attaches a new click listener that opens that
 * user's detail screen. Cells past the end of the list are hidden but keep their space.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.view.RoundAngleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;

public class HomeListAdapter extends BaseAdapter {

	Context context;
	private int screenWidth;
	private ArrayList<UserInfo> items;

	private String type;
	private LayoutInflater inflater;
	private ListView listView;

	/**
	 * The context must be an Activity, because it is cast to one to reach the window manager. The
	 * width is read only once here.
	 */
	public HomeListAdapter(Context context, ArrayList<UserInfo> items,
			String type, ListView listView) {
		this.context = context;
		this.items = items;
		this.type = type;
		this.listView = listView;
		this.inflater = LayoutInflater.from(context);

		// 获取手机屏幕的尺寸
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		screenWidth = dm.widthPixels;
	}

	/**
	 * Renders a drawable at its intrinsic size into a new bitmap, with an alpha channel only when
	 * the drawable is not opaque. A drawable without an intrinsic size reports -1, and
	 * createBitmap then throws IllegalArgumentException.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		bitmap = Bitmap
				.createBitmap(
						drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(),
						drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
								: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	private void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	private void loadImage(ImageView v, String url) {
		ImageLoader imageLoader = ImageUtils.getImageLoader();
		imageLoader.displayImage(url, v, new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build());
	}

	@Override
	public int getCount() {
		// Rounds up so a partial last row still counts: 7 users give (7+2)/3 = 3 rows, 6 give 2,
		// and an empty list gives 0.
		return (items.size() + 2) / 3;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeItemHolderTwo vh = null;
		if (convertView == null) {

			vh = new HomeItemHolderTwo(this);

			convertView = inflater.inflate(R.layout.home_list_item, null);
			convertView.setTag(vh);

			vh.avatarOne = (RoundAngleImageView) convertView
					.findViewById(R.id.main_item_iv);
			vh.nameOne = (TextView) convertView.findViewById(R.id.main_item_tv1);
			vh.ageOne = (TextView) convertView.findViewById(R.id.main_item_tv2);

			vh.avatarTwo = (RoundAngleImageView) convertView
					.findViewById(R.id.main_item_iv1);
			vh.nameTwo = (TextView) convertView
					.findViewById(R.id.main_item_tv11);
			vh.ageTwo = (TextView) convertView.findViewById(R.id.main_item_tv21);

			vh.avatarThree = (RoundAngleImageView) convertView
					.findViewById(R.id.main_item_iv2);
			vh.nameThree = (TextView) convertView
					.findViewById(R.id.main_item_tv12);
			vh.ageThree = (TextView) convertView
					.findViewById(R.id.main_item_tv22);

			vh.badgeOne = (ImageView) convertView
					.findViewById(R.id.main_item_sub_iv1);
			vh.badgeTwo = (ImageView) convertView
					.findViewById(R.id.main_item_sub_iv2);
			vh.badgeThree = (ImageView) convertView
					.findViewById(R.id.main_item_sub_iv3);

			vh.infoOne = (TextView) convertView
					.findViewById(R.id.main_item_sub_tv1);
			vh.infoTwo = (TextView) convertView
					.findViewById(R.id.main_item_sub_tv2);
			vh.infoThree = (TextView) convertView
					.findViewById(R.id.main_item_sub_tv3);

			vh.layoutOne = (RelativeLayout) convertView
					.findViewById(R.id.grid_rel);
			vh.layoutTwo = (RelativeLayout) convertView
					.findViewById(R.id.grid_rel1);
			vh.layoutThree = (RelativeLayout) convertView
					.findViewById(R.id.grid_rel2);

			// On a 1080-pixel screen each cell is 10*1080/31 = 348 wide and 734400/1705 = 430
			// tall. The second and third cells get a left margin of 1080/62 = 17, so 3*348 + 2*17
			// = 1078 fits the width. Each integer division truncates.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					10 * screenWidth / 31, 10 * screenWidth * 68 / 1705);
			vh.layoutOne.setLayoutParams(params);

			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					10 * screenWidth / 31, 10 * screenWidth * 68 / 1705);
			// One params object serves both the second and third cells, so any later change to it
			// affects both.
			params1.setMargins(screenWidth / 62, 0, 0, 0);
			vh.layoutTwo.setLayoutParams(params1);
			vh.layoutThree.setLayoutParams(params1);
		} else {
			vh = (HomeItemHolderTwo) convertView.getTag();
		}

		// With 7 users, row 2 gives indexTwo 8 and indexThree 9, so only the first cell is filled
		// and the other two are hidden.
		int size = items.size();
		int indexTwo = (position + 1) * 3 - 1;
		int indexThree = (position + 1) * 3;

		// Each check needs the count to reach that cell's index + 1, so a trailing partial row
		// fills only its first cells.
		if (size >= ((position + 1) * 3 - 2)) {
			// (position + 1) * 3 - 3 is 3 * position. Any row below getCount holds at least that
			// entry, which is why the first cell's visibility is never toggled.
			final UserInfo one = items.get((position + 1) * 3 - 3);
			Drawable d = vh.avatarOne.getDrawable();
			if (d != null) {
			}
			loadImage(vh.avatarOne, one.getAvatarUrl());
			vh.avatarOne.setAlpha(255);
			vh.nameOne.setText(one.getUnreadTotal() + "岁");
			vh.ageOne.setText(one.getArea());

			// A new listener on each bind carries the entry now shown, so a recycled row opens the
			// user it currently displays.
			vh.layoutOne.setOnClickListener(new LeftItemClickListener(this,one));

			// A VIP flag of "2" shows the badge and a label flag of "1" shows the info view. Any
			// other value hides them, null included, because equals is called on the literal.
			if ("2".equals(one.getVipFlag())) {
				vh.badgeOne.setVisibility(View.VISIBLE);
			} else {
				vh.badgeOne.setVisibility(View.GONE);
			}

			if ("1".equals(one.getLabelFlag())) {
				vh.infoOne.setVisibility(View.VISIBLE);
			} else {
				vh.infoOne.setVisibility(View.GONE);
			}
		}

		// INVISIBLE rather than GONE keeps the empty cell's space in the row.
		vh.layoutTwo.setVisibility(size >= indexTwo ? View.VISIBLE : View.INVISIBLE);
		if (size >= indexTwo) {
			final UserInfo two = items.get((position + 1) * 3 - 2);

			Drawable d = vh.avatarTwo.getDrawable();
			if (d != null) {
			}
			loadImage(vh.avatarTwo, two.getAvatarUrl());
			vh.avatarTwo.setAlpha(255);
			vh.nameTwo.setText(two.getUnreadTotal() + "岁");
			vh.ageTwo.setText(two.getArea());

			vh.layoutTwo.setOnClickListener(new MiddleItemClickListener(this,two));

			if ("2".equals(two.getVipFlag())) {
				vh.badgeTwo.setVisibility(View.VISIBLE);
			} else {
				vh.badgeTwo.setVisibility(View.GONE);
			}

			if ("1".equals(two.getLabelFlag())) {
				vh.infoTwo.setVisibility(View.VISIBLE);
			} else {
				vh.infoTwo.setVisibility(View.GONE);
			}
		}

		vh.layoutThree.setVisibility(size >= indexThree ? View.VISIBLE : View.INVISIBLE);
		if (size >= indexThree) {
			final UserInfo three = items.get((position + 1) * 3 - 1);

			Drawable d = vh.avatarThree.getDrawable();
			if (d != null) {
			}
			loadImage(vh.avatarThree, three.getAvatarUrl());
			vh.avatarThree.setAlpha(255);
			vh.nameThree.setText(three.getUnreadTotal() + "岁");
			vh.ageThree.setText(three.getArea());

			vh.layoutThree.setOnClickListener(new RightItemClickListener(this,three));

			if ("2".equals(three.getVipFlag())) {
				vh.badgeThree.setVisibility(View.VISIBLE);
			} else {
				vh.badgeThree.setVisibility(View.GONE);
			}

			if ("1".equals(three.getLabelFlag())) {
				vh.infoThree.setVisibility(View.VISIBLE);
			} else {
				vh.infoThree.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
