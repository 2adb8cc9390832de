/*
 * Background thread that fills name fields on NewInfoActivity from its lookup data. It walks
 * provinceList by index alongside replyMap. It stores the name of the entry whose code equals the
 * profile's city code in provinceName. It then searches that entry's ReplyInfo list for the
 * profile's reply time and stores the matching reply's content in cityName.
 */
package com.quavinia.control.activity;

import java.util.ArrayList;

import unnamed.CityItem2;
import unnamed.ReplyInfo;

class GroupLookupThread extends Thread {
    final NewInfoActivity activity;

    GroupLookupThread(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Finds the entries matching the profile's codes and stores their names
        int groupIndex = 0;
        // The loop is bounded by replyMap.size() but indexes provinceList. So provinceList must
        // hold at least that many entries, and each visited code needs a list in replyMap.
        while (groupIndex < this.activity.replyMap.size()) {
            CityItem2 city = this.activity.provinceList.get(groupIndex);
            String cityName = city.getName();
            if (city.getCode().equals(this.activity.userProfile.getCityCode())) {
                this.activity.provinceName = cityName;
            }
            int itemIndex = 0;
            while (itemIndex < ((ArrayList) this.activity.replyMap.get(city.getCode())).size()) {
                ReplyInfo reply = ((ReplyInfo) ((ArrayList) this.activity.replyMap.get(city.getCode())).get(itemIndex));
                if (this.activity.userProfile.getReplyTime().equals(reply.getReplyTime())) {
                    this.activity.cityName = reply.getReplyContent();
                    // Stops at the first matching reply, so entries after that group are never
                    // checked for provinceName.
                    return;
                }
                itemIndex++;
            }
            groupIndex++;
        }

        return;
    }
}
