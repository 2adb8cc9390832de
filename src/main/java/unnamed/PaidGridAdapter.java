/*
 * Binds a list of Session entries to list rows holding one, two, three or four square image cells,
 * all sized from the screen width. setItems copies the list and stores a gender value. getCount
 * turns the entry count into a row count, and getView maps each row position back to the entries
 * it shows. Entry 0 fills a wide first row and entries 1 and 2 share a two-cell row. Entries up to
 * index 32 go three per row, and later entries go four per row. Every cell loads its image through
 * the shared loader and gets a click handler that checks the stored gender before opening the
 * entry's user detail screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.quavinia.control.activity.UserDetailActivity;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;

public class PaidGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * This is a shallow copy made by setItems. It stays null until the first non-null setItems,
	 * and in that state getCount returns 0.
	 */
	ArrayList<Session> items;
	private int screenWidth;
	/**
	 * Every cell click handler compares this with "2" at click time, so it must be assigned
	 * through setItems before any cell is tapped.
	 */
	String gender;
	/**
	 * Cell sizes are computed once in the constructor and shared by all rows. The left, middle and
	 * right variants of a size differ only in margins: outer edges get 1% of the width and each
	 * side of an inner gap gets 0.5%.
	 */
	LinearLayout.LayoutParams smallLeftParams;
	LinearLayout.LayoutParams smallMiddleParams;
	LinearLayout.LayoutParams largeLeftParams;
	LinearLayout.LayoutParams firstItemParams;
	LinearLayout.LayoutParams smallRightParams;
	LinearLayout.LayoutParams tinyLeftParams;
	LinearLayout.LayoutParams tinyMiddleParams;
	LinearLayout.LayoutParams tinyRightParams;
	LinearLayout.LayoutParams largeRightParams;
	/**
	 * This context is used to inflate rows, start UserDetailActivity and show toasts. The listener
	 * classes read it through the adapter.
	 */
	Context context;
	/**
	 * The context must be an Activity, because the cast used to read display metrics throws
	 * ClassCastException otherwise. On a 1080-pixel-wide screen the first row is 864 high with
	 * 10-pixel side margins. Large cells are 523 square (1080*97/200 truncated), small cells 345
	 * (1080*96/300) and tiny cells 256 (1080*95/400). So the two-, three- and four-cell rows use
	 * 1076, 1075 and 1074 pixels including margins.
	 */
	public PaidGridAdapter(Context context){
		this.context = context;

		inflater = LayoutInflater.from(context);
		DisplayMetrics dm = new DisplayMetrics(); 
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The width is captured once, so every later row uses the size measured at construction.
		screenWidth=dm.widthPixels;
		// The first row spans the parent's width and is 4/5 of the screen width tall, so it is
		// wider than it is high.
		firstItemParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth*4/5);
		firstItemParams.setMargins(screenWidth/100, 0, screenWidth/100, 0);
		largeLeftParams=new LinearLayout.LayoutParams(screenWidth*97/200, screenWidth*97/200);
		largeLeftParams.setMargins(screenWidth/100, 0, screenWidth/200, 0);
		largeRightParams=new LinearLayout.LayoutParams(screenWidth*97/200, screenWidth*97/200);
		largeRightParams.setMargins(screenWidth/200, 0, screenWidth/100, 0);
		smallLeftParams=new LinearLayout.LayoutParams(screenWidth*96/300, screenWidth*96/300);
		smallLeftParams.setMargins(screenWidth/100, 0, screenWidth/200, 0);
		smallMiddleParams=new LinearLayout.LayoutParams(screenWidth*96/300, screenWidth*96/300);
		smallMiddleParams.setMargins(screenWidth/200, 0, screenWidth/200, 0);
		smallRightParams=new LinearLayout.LayoutParams(screenWidth*96/300, screenWidth*96/300);
		smallRightParams.setMargins(screenWidth/200, 0, screenWidth/100, 0);
		tinyLeftParams=new LinearLayout.LayoutParams(screenWidth*95/400, screenWidth*95/400);
		tinyLeftParams.setMargins(screenWidth/100, 0, screenWidth/200, 0);
		tinyMiddleParams=new LinearLayout.LayoutParams(screenWidth*95/400, screenWidth*95/400);
		tinyMiddleParams.setMargins(screenWidth/200, 0, screenWidth/200, 0);
		tinyRightParams=new LinearLayout.LayoutParams(screenWidth*95/400, screenWidth*95/400);
		tinyRightParams.setMargins(screenWidth/200, 0, screenWidth/100, 0);
	}
	/**
	 * The options are rebuilt on each call. RGB_565 decoding uses 2 bytes per pixel instead of
	 * ARGB_8888's 4. The moren drawable shows until the download finishes. Memory and disk caching
	 * let rows that scroll back into view reuse the image.
	 */
	private void loadImage(ImageView iv,String url) {	
		ImageLoader imageLoader = ImageUtils.getImageLoader();	
		DisplayImageOptions options =new DisplayImageOptions.Builder()	.bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)						
				.cacheInMemory(true)  
				.cacheOnDisc(true)
				.build(); 
		imageLoader.displayImage(url, iv, options);
	}
	/**
	 * A null list is ignored and leaves both the previous list and the previous gender in place.
	 * The ArrayList clone is shallow: later changes to the caller's list do not reach the adapter,
	 * but the Session objects themselves are shared. notifyDataSetChanged makes the list call
	 * getCount and getView again.
	 */
	public void setItems(ArrayList<Session> items,String gender){
		if(items!=null){	
			this.items  = (ArrayList<Session>) items.clone();
			this.gender = gender;
			notifyDataSetChanged();
		}
	}
	@Override
	public int getCount() {
		// Counts rows, not entries. 1 entry gives 1 row, and 2 or 3 entries give 2 rows. From 4 to
		// 33 entries the count is 2 plus (n-3)/3 rounded up, so n=10 gives 7/3=2 remainder 1,
		// hence 5 rows. Above 33, the first 12 rows hold entries 0 to 32 and the rest go four per
		// row, so n=38 gives 5/4=1 remainder 1, hence 14 rows. An empty non-null list reaches the
		// last branch and returns 0.
		return items == null ? 0 : items.size()==1?1:items.size()>1&&items.size()<=3?2:items.size()>3&&items.size()<=33?(items.size()-3)%3==0?(items.size()-3)/3+2:(items.size()-3)/3+3:items.size()>33?(items.size()-33)%4==0?(items.size()-33)/4+12:(items.size()-33)/4+13:items.size();
	}

	@Override
	public Object getItem(int position) {
		// The position is used directly as a flat entry index. getView instead maps a row position
		// to several entry indices, so the two methods number things differently.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View localView = null;
		// With one entry, every call shows entry 0 in the wide layout. getCount returns 1, so only
		// position 0 is ever requested.
		if(items.size()==1){
			localView = inflater.inflate(R.layout.paid_item1, null);
			ImageView iv = (ImageView) localView.findViewById(R.id.iv1);
			RelativeLayout layout1 = (RelativeLayout) localView.findViewById(R.id.layout1);
			layout1.setLayoutParams(firstItemParams);
			final Session item = items.get(0);
			loadImage(iv, item.getImageUrl());
			TextView order_tv = (TextView) localView.findViewById(R.id.order_tv1);
			order_tv.setText(item.getOrderText());
			TextView pay_tv = (TextView) localView.findViewById(R.id.pay_tv1);
			pay_tv.setText(item.getPayText());
			// The listener keeps the adapter itself, so it sees the adapter's current gender and
			// context when the cell is tapped.
			iv.setOnClickListener(new OpenProfileClickListener1(this, item));
		}
		// With two or three entries, row 0 is wide and row 1 shows entry 1 on the left. Entry 2
		// appears on the right only when a third entry exists, and with two entries that right
		// cell stays as inflated.
		if(items.size()>1&&items.size()<=3){
			if(position==0){
				localView = inflater.inflate(R.layout.paid_item1, null);
				ImageView iv = (ImageView) localView.findViewById(R.id.iv1);
				RelativeLayout layout1 = (RelativeLayout) localView.findViewById(R.id.layout1);
				layout1.setLayoutParams(firstItemParams);
				final Session item = items.get(0);
				loadImage(iv, item.getImageUrl());
				TextView order_tv = (TextView) localView.findViewById(R.id.order_tv1);
				order_tv.setText(item.getOrderText());
				TextView pay_tv = (TextView) localView.findViewById(R.id.pay_tv1);
				pay_tv.setText(item.getPayText());
				// This has the same rule as the listener classes. The gender field is read when
				// the cell is tapped, so a later setItems also changes the outcome for rows
				// already on screen.
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(gender.equals("2"))
						{
							Intent intent = new Intent(context, UserDetailActivity.class);
							intent.putExtra("tuid", item.getUserId());
							intent.putExtra("from", "");
							context.startActivity(intent);
						}
						else{
							 NewToast.makeText(context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
						}					}
				});
			}
			if(position==1){
				localView = inflater.inflate(R.layout.paid_item2, null);
				ImageView iv = (ImageView) localView.findViewById(R.id.iv2);
				RelativeLayout layout2 = (RelativeLayout) localView.findViewById(R.id.layout2);
				layout2.setLayoutParams(largeLeftParams);
				final Session item = items.get(1);
				loadImage(iv, item.getImageUrl());
				TextView order_tv = (TextView) localView.findViewById(R.id.order_tv2);
				order_tv.setText(item.getOrderText());
				TextView pay_tv = (TextView) localView.findViewById(R.id.pay_tv2);
				pay_tv.setText(item.getPayText());
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(gender.equals("2"))
						{
							Intent intent = new Intent(context, UserDetailActivity.class);
							intent.putExtra("tuid", item.getUserId());
							intent.putExtra("from", "");
							context.startActivity(intent);
						}
						else{
							 NewToast.makeText(context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
						}					}
				});
				// Without this check, items.get(2) would throw IndexOutOfBoundsException when
				// there are only two entries.
				if(items.size()==3){
					ImageView iv3 = (ImageView) localView.findViewById(R.id.iv3);
					RelativeLayout layout3 = (RelativeLayout) localView.findViewById(R.id.layout3);
					layout3.setLayoutParams(largeRightParams);
					final Session item3 = items.get(2);
					loadImage(iv3, item3.getImageUrl());
					TextView order_tv3 = (TextView) localView.findViewById(R.id.order_tv3);
					order_tv3.setText(item3.getOrderText());
					TextView pay_tv3 = (TextView) localView.findViewById(R.id.pay_tv3);
					pay_tv3.setText(item3.getPayText());
					iv3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if(gender.equals("2"))
							{
								Intent intent = new Intent(context, UserDetailActivity.class);
								intent.putExtra("tuid", item3.getUserId());
								intent.putExtra("from", "");
								context.startActivity(intent);
							}
							else{
								 NewToast.makeText(context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
							}						}
					});
				}
			}
		}
		// From 4 to 33 entries, row 1 always has both cells, since entries 1 and 2 must exist. Row
		// positions from 2 onward hold entries 3*position-3 through 3*position-1.
		if(items.size()>3&&items.size()<=33){
			if(position==0){
				localView = inflater.inflate(R.layout.paid_item1, null);
				ImageView iv = (ImageView) localView.findViewById(R.id.iv1);
				RelativeLayout layout1 = (RelativeLayout) localView.findViewById(R.id.layout1);
				layout1.setLayoutParams(firstItemParams);
				final Session item = items.get(0);
				loadImage(iv, item.getImageUrl());
				TextView order_tv = (TextView) localView.findViewById(R.id.order_tv1);
				order_tv.setText(item.getOrderText());
				TextView pay_tv = (TextView) localView.findViewById(R.id.pay_tv1);
				pay_tv.setText(item.getPayText());
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(gender.equals("2"))
						{
							Intent intent = new Intent(context, UserDetailActivity.class);
							intent.putExtra("tuid", item.getUserId());
							intent.putExtra("from", "");
							context.startActivity(intent);
						}
						else{
							 NewToast.makeText(context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
						}					}
				});
			}
			if(position==1){
				localView = inflater.inflate(R.layout.paid_item2, null);
				ImageView iv = (ImageView) localView.findViewById(R.id.iv2);
				RelativeLayout layout2 = (RelativeLayout) localView.findViewById(R.id.layout2);
				layout2.setLayoutParams(largeLeftParams);
				final Session item = items.get(1);
				loadImage(iv, item.getImageUrl());
				TextView order_tv = (TextView) localView.findViewById(R.id.order_tv2);
				order_tv.setText(item.getOrderText());
				TextView pay_tv = (TextView) localView.findViewById(R.id.pay_tv2);
				pay_tv.setText(item.getPayText());
				iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(gender.equals("2"))
						{
							Intent intent = new Intent(context, UserDetailActivity.class);
							intent.putExtra("tuid", item.getUserId());
							intent.putExtra("from", "");
							context.startActivity(intent);
						}
						else{
							 NewToast.makeText(context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
						}					}
				});
				ImageView iv3 = (ImageView) localView.findViewById(R.id.iv3);
				RelativeLayout layout3 = (RelativeLayout) localView.findViewById(R.id.layout3);
				layout3.setLayoutParams(largeRightParams);
				final Session item3 = items.get(2);
				loadImage(iv3, item3.getImageUrl());
				TextView order_tv3 = (TextView) localView.findViewById(R.id.order_tv3);
				order_tv3.setText(item3.getOrderText());
				TextView pay_tv3 = (TextView) localView.findViewById(R.id.pay_tv3);
				pay_tv3.setText(item3.getPayText());
				iv3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(gender.equals("2"))
						{
							Intent intent = new Intent(context, UserDetailActivity.class);
							intent.putExtra("tuid", item3.getUserId());
							intent.putExtra("from", "");
							context.startActivity(intent);
						}
						else{
							 NewToast.makeText(context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
						}					}
				});			
			}
			if(position>1){
				localView = inflater.inflate(R.layout.paid_item3, null);
				// (position-2)*2+position+1 simplifies to 3*position-3: position 2 gives entries
				// 3, 4 and 5, and position 3 gives 6, 7 and 8. Each cell is filled only if its
				// index is below the size, so the last row can be partly empty. With 10 entries,
				// row 4 shows only entry 9.
				if((position-2)*2+position+1<items.size()){
					ImageView iv4 = (ImageView) localView.findViewById(R.id.iv4);
					RelativeLayout layout4 = (RelativeLayout) localView.findViewById(R.id.layout4);
					layout4.setLayoutParams(smallLeftParams);
					final Session item4 = items.get((position-2)*2+position+1);				
					loadImage(iv4, item4.getImageUrl());
					TextView order_tv4 = (TextView) localView.findViewById(R.id.order_tv4);				
					// Only the first three-cell row, at position 2, gets the paid3 label
					// background. Later rows keep the layout's own background.
					if(position==2){
						order_tv4.setBackgroundResource(R.drawable.paid3);
					}
					order_tv4.setText(item4.getOrderText());
					TextView pay_tv4 = (TextView) localView.findViewById(R.id.pay_tv4);
					pay_tv4.setText(item4.getPayText());
					iv4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if(gender.equals("2"))
							{
								Intent intent = new Intent(context, UserDetailActivity.class);
								intent.putExtra("tuid", item4.getUserId());
								intent.putExtra("from", "");
								context.startActivity(intent);
							}
							else{
								 NewToast.makeText(context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
							}						}
					});	
				}
				// The middle cell's index is 3*position-2, for example entry 4 at position 2. It
				// is filled only when that entry exists.
				if((position-2)*2+position+2<items.size()){
					ImageView iv5 = (ImageView) localView.findViewById(R.id.iv5);
					RelativeLayout layout5 = (RelativeLayout) localView.findViewById(R.id.layout5);
					layout5.setLayoutParams(smallMiddleParams);
					final Session item5 = items.get((position-2)*2+position+2);
					loadImage(iv5, item5.getImageUrl());
					TextView order_tv5 = (TextView) localView.findViewById(R.id.order_tv5);
					if(position==2){
						order_tv5.setBackgroundResource(R.drawable.paid3);
					}
					order_tv5.setText(item5.getOrderText());
					TextView pay_tv5 = (TextView) localView.findViewById(R.id.pay_tv5);
					pay_tv5.setText(item5.getPayText());
					iv5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if(gender.equals("2"))
							{
								Intent intent = new Intent(context, UserDetailActivity.class);
								intent.putExtra("tuid", item5.getUserId());
								intent.putExtra("from", "");
								context.startActivity(intent);
							}
							else{
								 NewToast.makeText(context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
							}						}
					});
				}			
				// The right cell's index is 3*position-1, so position 11 reaches entry 32, the
				// last index this band allows.
				if((position-2)*2+position+3<items.size()){
					ImageView iv6 = (ImageView) localView.findViewById(R.id.iv6);
					RelativeLayout layout6 = (RelativeLayout) localView.findViewById(R.id.layout6);
					layout6.setLayoutParams(smallRightParams);
					final Session item6 = items.get((position-2)*2+position+3);
					loadImage(iv6, item6.getImageUrl());
					TextView order_tv6 = (TextView) localView.findViewById(R.id.order_tv6);
					if(position==2){
						order_tv6.setBackgroundResource(R.drawable.paid3);
					}
					order_tv6.setText(item6.getOrderText());
					TextView pay_tv6 = (TextView) localView.findViewById(R.id.pay_tv6);
					pay_tv6.setText(item6.getPayText());
					// OpenProfileClickListener2 behaves exactly like the inline handlers on the
					// other two cells of this row.
					iv6.setOnClickListener(new OpenProfileClickListener2(this, item6));
				}											
			}
		}
		// With more than 33 entries, rows 2 to 11 always use entries 3 to 32, which all exist.
		// That is why their cells below need no bounds checks.
		if(items.size()>33){
			if(position==0){
				localView = inflater.inflate(R.layout.paid_item1, null);
				ImageView iv = (ImageView) localView.findViewById(R.id.iv1);
				RelativeLayout layout1 = (RelativeLayout) localView.findViewById(R.id.layout1);
				layout1.setLayoutParams(firstItemParams);
				final Session item = items.get(0);
				loadImage(iv, item.getImageUrl());
				TextView order_tv = (TextView) localView.findViewById(R.id.order_tv1);
				order_tv.setText(item.getOrderText());
				TextView pay_tv = (TextView) localView.findViewById(R.id.pay_tv1);
				pay_tv.setText(item.getPayText());
				iv.setOnClickListener(new OpenProfileClickListener3(this, item));
			}
			if(position==1){
				localView = inflater.inflate(R.layout.paid_item2, null);
				ImageView iv = (ImageView) localView.findViewById(R.id.iv2);
				RelativeLayout layout2 = (RelativeLayout) localView.findViewById(R.id.layout2);
				layout2.setLayoutParams(largeLeftParams);
				final Session item = items.get(1);
				loadImage(iv, item.getImageUrl());
				TextView order_tv = (TextView) localView.findViewById(R.id.order_tv2);
				order_tv.setText(item.getOrderText());
				TextView pay_tv = (TextView) localView.findViewById(R.id.pay_tv2);
				pay_tv.setText(item.getPayText());
				iv.setOnClickListener(new OpenProfileClickListener4(this, item));
				ImageView iv3 = (ImageView) localView.findViewById(R.id.iv3);
				RelativeLayout layout3 = (RelativeLayout) localView.findViewById(R.id.layout3);
				layout3.setLayoutParams(largeRightParams);
				final Session item3 = items.get(2);
				loadImage(iv3, item3.getImageUrl());
				TextView order_tv3 = (TextView) localView.findViewById(R.id.order_tv3);
				order_tv3.setText(item3.getOrderText());
				TextView pay_tv3 = (TextView) localView.findViewById(R.id.pay_tv3);
				pay_tv3.setText(item3.getPayText());
				iv3.setOnClickListener(new OpenProfileClickListener5(this, item3));			
			}
			// The position<12 limit keeps the unchecked indices at most 3*11-1 = 32.
			if(position>1&&position<12){
				localView = inflater.inflate(R.layout.paid_item3, null);
				ImageView iv4 = (ImageView) localView.findViewById(R.id.iv4);
				RelativeLayout layout4 = (RelativeLayout) localView.findViewById(R.id.layout4);
				layout4.setLayoutParams(smallLeftParams);
				final Session item4 = items.get((position-2)*2+position+1);				
				loadImage(iv4, item4.getImageUrl());
				TextView order_tv4 = (TextView) localView.findViewById(R.id.order_tv4);				
				order_tv4.setText(item4.getOrderText());
				TextView pay_tv4 = (TextView) localView.findViewById(R.id.pay_tv4);
				pay_tv4.setText(item4.getPayText());
				iv4.setOnClickListener(new OpenProfileClickListener6(this, item4));	
				ImageView iv5 = (ImageView) localView.findViewById(R.id.iv5);
				RelativeLayout layout5 = (RelativeLayout) localView.findViewById(R.id.layout5);
				layout5.setLayoutParams(smallMiddleParams);
				final Session item5 = items.get((position-2)*2+position+2);
				loadImage(iv5, item5.getImageUrl());
				TextView order_tv5 = (TextView) localView.findViewById(R.id.order_tv5);
				order_tv5.setText(item5.getOrderText());
				TextView pay_tv5 = (TextView) localView.findViewById(R.id.pay_tv5);
				pay_tv5.setText(item5.getPayText());
				iv5.setOnClickListener(new OpenProfileClickListener7(this, item5));
				ImageView iv6 = (ImageView) localView.findViewById(R.id.iv6);
				RelativeLayout layout6 = (RelativeLayout) localView.findViewById(R.id.layout6);
				layout6.setLayoutParams(smallRightParams);
				final Session item6 = items.get((position-2)*2+position+3);
				loadImage(iv6, item6.getImageUrl());
				TextView order_tv6 = (TextView) localView.findViewById(R.id.order_tv6);
				order_tv6.setText(item6.getOrderText());
				TextView pay_tv6 = (TextView) localView.findViewById(R.id.pay_tv6);
				pay_tv6.setText(item6.getPayText());
				iv6.setOnClickListener(new OpenProfileClickListener8(this, item6));				
				
			}
			// Rows from 12 onward use the four-cell layout, so the remaining entries fill tiny
			// cells.
			if(position>=12){
				localView = inflater.inflate(R.layout.paid_item4, null);
				// (position-12)*3+position+21 simplifies to 4*position-15: position 12 gives
				// entries 33 to 36, and position 13 gives 37 to 40. Only existing entries are
				// filled, so with 38 entries row 13 shows just entry 37.
				if((position-12)*3+position+21<items.size()){
					ImageView iv7 = (ImageView) localView.findViewById(R.id.iv7);
					RelativeLayout layout7 = (RelativeLayout) localView.findViewById(R.id.layout7);
					layout7.setLayoutParams(tinyLeftParams);
					final Session item7 = items.get((position-12)*3+position+21);				
					loadImage(iv7, item7.getImageUrl());
					TextView order_tv7 = (TextView) localView.findViewById(R.id.order_tv7);				
					order_tv7.setText(item7.getOrderText());
					TextView pay_tv7 = (TextView) localView.findViewById(R.id.pay_tv7);
					pay_tv7.setText(item7.getPayText());
					iv7.setOnClickListener(new OpenProfileClickListener9(this, item7));	
				}
				// The second cell takes entry 4*position-14, for example 34 at position 12.
				if((position-12)*3+position+22<items.size()){
					ImageView iv8 = (ImageView) localView.findViewById(R.id.iv8);
					RelativeLayout layout8 = (RelativeLayout) localView.findViewById(R.id.layout8);
					layout8.setLayoutParams(tinyMiddleParams);
					final Session item8 = items.get((position-12)*3+position+22);
					loadImage(iv8, item8.getImageUrl());
					TextView order_tv8 = (TextView) localView.findViewById(R.id.order_tv8);
					order_tv8.setText(item8.getOrderText());
					TextView pay_tv8 = (TextView) localView.findViewById(R.id.pay_tv8);
					pay_tv8.setText(item8.getPayText());
					iv8.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if(gender.equals("2"))
							{
								Intent intent = new Intent(context, UserDetailActivity.class);
								intent.putExtra("tuid", item8.getUserId());
								intent.putExtra("from", "");
								context.startActivity(intent);
							}
							else{
								 NewToast.makeText(context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
							}						}
					});
				}
				// The third cell takes entry 4*position-13. It uses tinyMiddleParams like the
				// second cell, so both inner cells get 0.5% margins on each side.
				if((position-12)*3+position+23<items.size()){
					ImageView iv9 = (ImageView) localView.findViewById(R.id.iv9);
					RelativeLayout layout9 = (RelativeLayout) localView.findViewById(R.id.layout9);
					layout9.setLayoutParams(tinyMiddleParams);
					final Session item9 = items.get((position-12)*3+position+23);
					loadImage(iv9, item9.getImageUrl());
					TextView order_tv9 = (TextView) localView.findViewById(R.id.order_tv9);
					order_tv9.setText(item9.getOrderText());
					TextView pay_tv9 = (TextView) localView.findViewById(R.id.pay_tv9);
					pay_tv9.setText(item9.getPayText());
					iv9.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if(gender.equals("2"))
							{
								Intent intent = new Intent(context, UserDetailActivity.class);
								intent.putExtra("tuid", item9.getUserId());
								intent.putExtra("from", "");
								context.startActivity(intent);
							}
							else{
								 NewToast.makeText(context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
							}						}
					});
				}			
				// The right cell takes entry 4*position-12, the last of the row, for example 36 at
				// position 12.
				if((position-12)*3+position+24<items.size()){
					ImageView iv10 = (ImageView) localView.findViewById(R.id.iv10);
					RelativeLayout layout10 = (RelativeLayout) localView.findViewById(R.id.layout10);
					layout10.setLayoutParams(tinyRightParams);
					final Session item10 = items.get((position-12)*3+position+24);
					loadImage(iv10, item10.getImageUrl());
					TextView order_tv10 = (TextView) localView.findViewById(R.id.order_tv10);
					order_tv10.setText(item10.getOrderText());
					TextView pay_tv10 = (TextView) localView.findViewById(R.id.pay_tv10);
					pay_tv10.setText(item10.getPayText());
					iv10.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							if(gender.equals("2"))
							{
								Intent intent = new Intent(context, UserDetailActivity.class);
								intent.putExtra("tuid", item10.getUserId());
								intent.putExtra("from", "");
								context.startActivity(intent);
							}
							else{
								 NewToast.makeText(context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
							}						}
					});
				}						
			}
		}
		// This is the single view inflated by whichever size and position branch matched.
		return localView;
	}

}
