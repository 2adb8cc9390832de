/*
 * Shows task rows with a name, a reward, a description split into up to two parts, and a finished
 * or unfinished label. splitMultiValue divides the description on "##". getView places the first
 * part before the reward and the second after it. Every call inflates a fresh row, with no view
 * recycling.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sphwhoney.R;

import java.util.ArrayList;

public class TaskAdapter extends BaseAdapter{

	private Context context;
	private ArrayList<TaskInfo2> tasks;
	private LayoutInflater inflater;

	public TaskAdapter(Context context,ArrayList<TaskInfo2> tasks){
		this.context = context;
		this.tasks = tasks;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Null input gives null, and text without "##" gives a one-element array. E.g. "Invite##Daily"
	 * gives ["Invite","Daily"]. getView ignores any parts after the second.
	 */
	private String[] splitMultiValue(String content){
		String[] data = null;
		if(content != null){
			if(content.contains("##")){
				data = content.split("##");
			}else{
				data = new String[1];
				data[0] = content;
			}
		}
		return data;
	}

	@Override
	public int getCount() {
		return tasks.size();
	}


	@Override
	public Object getItem(int position) {
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TaskInfo2 item = tasks.get(position);
		// Inflates a new row on every call and ignores convertView, so nothing carries over
		// between positions.
		View layout = inflater.inflate(R.layout.getmoney_item, null);
		TextView taskName = (TextView) layout.findViewById(R.id.work_name);
		TextView tv1 = (TextView) layout.findViewById(R.id.work_tv1);
		TextView tv2 = (TextView) layout.findViewById(R.id.work_tv2);
		TextView tv3 = (TextView) layout.findViewById(R.id.work_tv3);
		TextView finishState = (TextView) layout.findViewById(R.id.work_tv4);
		taskName.setText(item.getName());
		String[] content = splitMultiValue(item.getDescription());
		// A null description leaves all three texts at the layout defaults, including the reward.
		// With only one part, tv3 keeps its default text.
		if(content != null){
			if(content.length > 1){
				tv1.setText(content[0]);
				tv2.setText(item.getReward());
				tv3.setText(content[1]);
			}else{
				tv1.setText(content[0]);
				tv2.setText(item.getReward());
			}
		}
		// Only "1" counts as finished; null or any other value gets the unfinished label in gray.
		if(item.getFinishState() != null && item.getFinishState().equals("1")){
			finishState.setText("已完成");
			finishState.setTextColor(context.getResources().getColor(R.color.n_common_red));
		}else{
			finishState.setText("未完成");
			finishState.setTextColor(context.getResources().getColor(R.color.gray));
		}
	

		return layout;
	}
}
