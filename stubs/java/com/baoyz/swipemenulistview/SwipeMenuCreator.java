// Stand-in for SwipeMenuCreator of the SwipeMenuListView library.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
