/*
 * Returns the value picked in NewInfoSingleActivity to its caller and closes the screen.
 * selectedType chooses two extra keys and a result code: the display text goes under a key ending
 * in "str" and the code under the bare key, and setResult gets a code from 400 to 2400.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class SingleInfoSaveListener implements View.OnClickListener {

    final NewInfoSingleActivity activity;

    SingleInfoSaveListener(NewInfoSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // One Intent carries both values; it is only attached when a case matches.
        Intent intent = new Intent();

        // Types 17, 19 to 30 and any other value without a case finish without setResult, so the
        // caller sees whatever result was set before, RESULT_CANCELED by default.
        switch (activity.selectedType) {
            // Types 1 to 4 use (type + 3) * 100, e.g. type 1 returns heightstr and height under
            // 400.
            case 1:
                intent.putExtra("heightstr", activity.selectedValue);
                intent.putExtra("height", activity.selectedCode);
                activity.setResult(400, intent);
                break;
            case 2:
                intent.putExtra("bloodstr", activity.selectedValue);
                intent.putExtra("blood", activity.selectedCode);
                activity.setResult(500, intent);
                break;
            case 3:
                intent.putExtra("weightstr", activity.selectedValue);
                intent.putExtra("weight", activity.selectedCode);
                activity.setResult(600, intent);
                break;
            case 4:
                intent.putExtra("sxstr", activity.selectedValue);
                intent.putExtra("sx", activity.selectedCode);
                activity.setResult(700, intent);
                break;
            // From type 5 to 16 the code is (type + 4) * 100, e.g. type 10 gives 1400, since 800
            // goes to type 18 instead.
            case 5:
                intent.putExtra("degreestr", activity.selectedValue);
                intent.putExtra("degree", activity.selectedCode);
                activity.setResult(900, intent);
                break;
            case 6:
                intent.putExtra("workstr", activity.selectedValue);
                intent.putExtra("work", activity.selectedCode);
                activity.setResult(1000, intent);
                break;
            case 7:
                intent.putExtra("moneystr", activity.selectedValue);
                intent.putExtra("money", activity.selectedCode);
                activity.setResult(1100, intent);
                break;
            case 8:
                intent.putExtra("carstr", activity.selectedValue);
                intent.putExtra("car", activity.selectedCode);
                activity.setResult(1200, intent);
                break;
            case 9:
                intent.putExtra("housestr", activity.selectedValue);
                intent.putExtra("house", activity.selectedCode);
                activity.setResult(1300, intent);
                break;
            case 10:
                intent.putExtra("marrystr", activity.selectedValue);
                intent.putExtra("marry", activity.selectedCode);
                activity.setResult(1400, intent);
                break;
            case 11:
                intent.putExtra("babystr", activity.selectedValue);
                intent.putExtra("baby", activity.selectedCode);
                activity.setResult(1500, intent);
                break;
            case 12:
                intent.putExtra("ydlstr", activity.selectedValue);
                intent.putExtra("ydl", activity.selectedCode);
                activity.setResult(1600, intent);
                break;
            case 13:
                intent.putExtra("likestr", activity.selectedValue);
                intent.putExtra("like", activity.selectedCode);
                activity.setResult(1700, intent);
                break;
            case 14:
                intent.putExtra("sexstr", activity.selectedValue);
                intent.putExtra("sex", activity.selectedCode);
                activity.setResult(1800, intent);
                break;
            case 15:
                intent.putExtra("parentstr", activity.selectedValue);
                intent.putExtra("parent", activity.selectedCode);
                activity.setResult(1900, intent);
                break;
            case 16:
                intent.putExtra("bodystr", activity.selectedValue);
                intent.putExtra("body", activity.selectedCode);
                activity.setResult(2000, intent);
                break;
            // Type 18 maps to 800, which sits between type 4 (700) and type 5 (900).
            case 18:
                intent.putExtra("xzstr", activity.selectedValue);
                intent.putExtra("xz", activity.selectedCode);
                activity.setResult(800, intent);
                break;
            // Types 31 and 32 return 2300 and 2400; no case here uses 2100 or 2200.
            case 31:
                intent.putExtra("nationstr", activity.selectedValue);
                intent.putExtra("nation", activity.selectedCode);
                activity.setResult(2300, intent);
                break;
            // Type 32 uses the keys pname and pid instead of the str and bare-key pair.
            case 32:
                intent.putExtra("pname", activity.selectedValue);
                intent.putExtra("pid", activity.selectedCode);
                activity.setResult(2400, intent);
                break;
            default:
                break;
        }

        // finish runs for every type, matched or not, after any setResult.
        activity.finish();
    }
}
