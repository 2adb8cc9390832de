/*
 * Keeps UserInformActivity.reportType in step with the selected radio button, mapping radio1
 * through radio6 to the strings "1" through "6".
 */
package com.quavinia.control.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sphwhoney.R;

class RadioCheckedListener implements
    RadioGroup.OnCheckedChangeListener {

  RadioCheckedListener(UserInformActivity ctx) {
    this.ctx = ctx;
  }

  final UserInformActivity ctx;

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // 获取点击RadioGroup下RadioButton组件的ID
    int radioButtonId = group.getCheckedRadioButtonId();
    // 根据ID获取RadioButton的实例
    RadioButton rb = (RadioButton) ctx.findViewById(radioButtonId);

    // An id that matches none of the six cases, such as -1 when the group is cleared, leaves
    // reportType unchanged.
    switch (radioButtonId) {
      case R.id.radio1:
        ctx.reportType = "1";
        break;
      case R.id.radio2:
        ctx.reportType = "2";
        break;
      case R.id.radio3:
        ctx.reportType = "3";
        break;
      case R.id.radio4:
        ctx.reportType = "4";
        break;
      case R.id.radio5:
        ctx.reportType = "5";
        break;
      case R.id.radio6:
        ctx.reportType = "6";
        break;
    }
  }

}
